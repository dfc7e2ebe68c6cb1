/*
 * Static helpers for news and media lists. Date strings in yyyy-MM-dd HH:mm form are compared
 * newest-first for sorting and turned into relative labels. FoldingCell children of a ViewGroup
 * are checked with i() and switched with h(false). Request parameters are sorted, encoded and
 * hashed with md5 into an uppercase signature. Other helpers build face-merge tag lists, album tag
 * colours, audio file names and bitmaps from base64.
 */
package com.telnovan.huangmei.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ramotion.foldingcell.FoldingCell;
import com.telnovan.huangmei.R;
import com.telnovan.huangmei.entity.News;
import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.mvvm.acc.Acc;
import com.telnovan.huangmei.mvvm.facemerge.FaceMergeTag;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class BusinessUtil {


    /**
     * @param date1 文章时间, 如 2021-01-01 00:00
     * @param date2 文章时间, 如 2021-01-01 00:00
     * @return date1 较新或仅 date1 为空时返回 -1，date2 较新或仅 date2 为空时返回 1，相同、均为空或解析失败返回 0
     */
    public static int compareDates(String date1, String date2) {
        // Delegates to compareDateStrings; sortNewsByDate uses this method as its comparator.
        return compareDateStrings(date1, date2);
    }

    /**
     * Returns true for a null or empty group; otherwise returns false as soon as any FoldingCell
     * child reports true from i(). Children of other types are ignored.
     */
    public static boolean allCellsCollapsed(ViewGroup vg) {

        //还没显示，视为全部收拢
        if (vg == null || vg.getChildCount() == 0)
            return true;

        // 是否所有的都收拢了
        boolean isAllCollapsed = true;

        for (int i = 0; i < vg.getChildCount(); i++) {
            View temp = vg.getChildAt(i);

            if (temp instanceof FoldingCell) {
                if (((FoldingCell) temp).i()) {
                    isAllCollapsed = false;
                    break;
                }
            }
        }

        return isAllCollapsed;
    }


    public static int compareDateStrings(String date1, String date2) {
        // Parsed with the default locale; an empty string here means null or length 0.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        if (TextUtils.isEmpty(date1) && TextUtils.isEmpty(date2))
            return 0;
        if (TextUtils.isEmpty(date1))
            return -1;
        if (TextUtils.isEmpty(date2))
            return 1;

        Date d1, d2;
        try {
            d1 = df.parse(date1);
            d2 = df.parse(date2);

            long diff = d1.getTime() - d2.getTime();

            // Equal times return 0.
            return diff > 0 ? -1 : (diff < 0 ? 1 : 0);  //date1 是较新的news的时间
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable strings compare as equal instead of failing the sort.
            return 0;
        }
    }

    /**
     * 全部折叠
     */
    public static void collapseAllCells(ViewGroup vg) {

        // Only FoldingCell children whose i() is true get h(false); all other children are left
        // untouched.
        if (vg == null || vg.getChildCount() == 0)
            return;

        for (int i = 0; i < vg.getChildCount(); i++) {
            View temp = vg.getChildAt(i);

            if (temp instanceof FoldingCell) {
                FoldingCell newsCell = (FoldingCell) temp;

                if (newsCell.i())
                    newsCell.h(false);
            }
        }
    }

    /**
     * Overwrites each datetime in place. Sorting with sortNewsByDate must happen first, because
     * labels such as 昨天 no longer parse and would compare as equal.
     */
    public static void formatNewsDates(ArrayList<News> newsList) {
        for (News news : newsList) {
            news.datetime = formatDatetime(news.datetime);
        }
    }

    /**
     * @param datetime 2021-01-01 04:23  转为  13:23/昨天/前天/01-01/2020-01-01
     */
    public static String formatDatetime(String datetime) {

        DateFormat shortDatetimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        Date date;

        try {
            date = shortDatetimeFormat.parse(datetime);

        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable input becomes an empty label.
            return "";
        }

        return formatRelativeDate(date);
    }


    /**
     * Returns only the uppercase MD5 of the query, not the query itself. Keys are sorted in String
     * order, entries with null or empty values are dropped, and each value is UTF-8 URL-encoded.
     * app_key is always appended last instead of being sorted in. For example, {b=2, a=x y} with
     * app key k hashes "a=x+y&b=2&app_key=k".
     */
    public static String buildSignedQuery(HashMap<String, String> params, String appKey) throws UnsupportedEncodingException {

        String[] sortedKeys = params.keySet().toArray(new String[0]);
        java.util.Arrays.sort(sortedKeys);

        StringBuilder builder = new StringBuilder();

        for (String key : sortedKeys) {

            String value = params.get(key);

            if (TextUtils.isEmpty(value))
                continue;

            builder.append(key);//不编码
            builder.append("=");
            builder.append(URLEncoder.encode(value, "UTF-8"));
            builder.append("&");//注意，通常&不编码

            LogUtil.log(">>>>>>", key + "::" + value);
        }

        builder.append("app_key=" + URLEncoder.encode(appKey, "UTF-8"));


        String secret = md5(builder.toString()).toUpperCase();
        return secret;
    }

    public static ArrayList<FaceMergeTag> getFaceMergeTags() {
        ArrayList<FaceMergeTag> tags = new ArrayList<>();
        // The first entry is the only one built with true, and it has an empty type string.
        tags.add(new FaceMergeTag("全部", "", 0, true));
        tags.add(new FaceMergeTag("黄梅戏", "genre", 0, false));
        tags.add(new FaceMergeTag("越剧", "genre", 0, false));
        tags.add(new FaceMergeTag("京剧", "genre", 0, false));
        tags.add(new FaceMergeTag("五朵金花", "tag1", 0, false));
        tags.add(new FaceMergeTag("再芬黄梅", "tag1", 0, false));
        tags.add(new FaceMergeTag("双人模式!", "type", 0, false));
        tags.add(new FaceMergeTag("龙女", "tag", 0, false));
        tags.add(new FaceMergeTag("女驸马", "tag", 0, false));
        tags.add(new FaceMergeTag("王君安", "artist", 0, false));
        tags.add(new FaceMergeTag("影视明星", "genre", 0, false));
        tags.add(new FaceMergeTag("其他剧种", "genre", 0, false));
        tags.add(new FaceMergeTag("古装人物", "genre", 0, false));
        tags.add(new FaceMergeTag("军装", "genre", 0, false));
        return tags;
    }

    public static String getAccText(Acc acc) {
        return BizUtilKt.buildAccFileName(acc);
    }

    public static String getOperaFileName(Opera item) {
        // Spaces are stripped after joining, so title "A B" by artist "C" gives "AB-C.mp3".
        return (item.title + "-" + item.artist + ".mp3").replace(" ", "");
    }


    public static ArrayList<FaceMergeTag> parseFaceMergeTags(String json) {

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // FaceMergeTag objects instead of plain maps.
        Type type = new TypeToken<ArrayList<FaceMergeTag>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }


    public static String formatRelativeDate(Date date) {


        Calendar instance = Calendar.getInstance();
        instance.setTime(date);

        Date now = new Date();
        Calendar nowC = Calendar.getInstance();
        nowC.setTime(now);
        // Only hour and minute are cleared, so the boundary is midnight plus the current seconds
        // and milliseconds. Anything after it, including future times, is shown as HH:mm.
        nowC.set(Calendar.HOUR_OF_DAY, 0);
        nowC.set(Calendar.MINUTE, 0);

        // The year check only matters for dates older than two days, since only those reach the
        // MM-dd or yyyy-MM-dd branch.
        boolean isSameYear = instance.get(Calendar.YEAR) == nowC.get(Calendar.YEAR);

        //今天
        if (instance.after(nowC)) {
            SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm");
            return hhmm.format(date);
        }

        // Each step moves the boundary back one day, so a time yesterday evening returns 昨天 and
        // one two days back returns 前天.
        nowC.add(Calendar.DATE, -1);
        //昨天
        if (instance.after(nowC)) {
            return "昨天";
        }

        nowC.add(Calendar.DATE, -1);
        //前天
        if (instance.after(nowC)) {
            return "前天";
        }

        //同一年返回 03-12这种格式
        if (isSameYear) {
            SimpleDateFormat MMdd = new SimpleDateFormat("MM-dd");
            return MMdd.format(date);
        } else {
            //返回 2004-03-12这种格式
            SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd");
            return full.format(date);
        }
    }

    /**
     * 根据专辑 id 返回标签颜色
     *
     * @param albumId
     */
    public static int getAlbumColor(Context context, int albumId) {
        // Ids 1 to 4 map to four colours; any other id, including 0 or a negative id, falls back
        // to the same green as id 1.
        switch (albumId) {
            case 1:
                return ContextCompat.getColor(context, R.color.green);
            case 2:
                return ContextCompat.getColor(context, R.color.logo_yellow);
            case 3:
                return ContextCompat.getColor(context, R.color.logo_blue);
            case 4:
                return ContextCompat.getColor(context, R.color.logo_purple);
            default:
                return ContextCompat.getColor(context, R.color.green);
        }
    }

    public static boolean isOriginal(News news) {
        return (!TextUtils.isEmpty(news.abstractX)) &&
                !news.abstractX.contains("勿转载") &&
                !news.abstractX.contains("版权") &&
                !news.abstractX.contains("禁转载") &&
                !news.abstractX.contains("止转载") &&
                !news.abstractX.contains("记者署名文字") &&
                !news.abstractX.contains("未经授权") &&
                !news.abstractX.equals("dj_高清");
    }

    /**
     * 计算MD5值
     *
     * @return 32位MD5值 小写
     */
    public static String md5(String string) {
        String result = "";
        // Null or empty input returns the empty string without hashing.
        if (TextUtils.isEmpty(string)) return result;

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input is hashed in that
            // encoding.
            byte[] bytes = digest.digest(string.getBytes());

            for (byte b : bytes) {
                String single = Integer.toHexString(b & 0xff);
                // Each byte is masked to 0..255 and padded to two hex digits, so 0x0a becomes "0a"
                // and the result is 32 characters long.
                result += (single.length() == 1) ? "0" + single : single;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static ArrayList sortNewsByDate(ArrayList<News> list) {
        // Sorts the list in place and returns the same instance. Items with an empty datetime come
        // before all dated ones, because compareDateStrings returns -1 when only the first is
        // empty.
        Collections.sort(list, new Comparator<News>() {
            @Override
            public int compare(News o1, News o2) {
                return compareDates(o1.datetime, o2.datetime);
            }
        });
        return list;
    }

    public static Bitmap decodeBase64Bitmap(String base64) {
        Bitmap bitmap = null;
        try {

            String[] values = base64.split(",");
            // An input made only of commas splits to an empty array and returns null.
            if (values.length < 1)
                return null;


            // Taking the last comma-separated part drops a data URI prefix such as
            // data:image/png;base64, while plain base64 passes through whole.
            String imageBase64 = values[values.length - 1];

            byte[] decode = android.util.Base64.decode(imageBase64, android.util.Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);

        } catch (Exception e) {
            // Any failure, including null input or bad base64, leaves bitmap null; decodeByteArray
            // also yields null for bytes that are not an image.
            e.printStackTrace();
        }
        return bitmap;
    }
}

/*
 * Supplies the built-in list of home entrances and sets the script preference from the device
 * locale at start-up.
 */
package unnamed;

import android.content.Context;

import com.telnovan.huangmei.R;
import com.telnovan.huangmei.data.model.HomeEntrance;
import com.telnovan.huangmei.framework.BaseApplication;

import java.util.ArrayList;
import java.util.Locale;

/** App helpers of the merged OperaCard group (only the members the built code uses). */
public final class OperaCard {
    private OperaCard() {
    }

    /** The built-in home entrances, used when none are stored. */
    public static ArrayList homeEntrances() {
        // A new list on every call, in this order; each entry is built from a name, a drawable, a
        // title and a path.
        ArrayList<HomeEntrance> data = new ArrayList<>();
        data.add(new HomeEntrance("artist", R.drawable.ic_home_artist, "角儿", "/artist/list"));
        data.add(new HomeEntrance("opera", R.drawable.ic_home_opera, "唱段", "/opera/operaCollections"));
        data.add(new HomeEntrance("video", R.drawable.ic_home_video, "视频", "/video/list"));
        data.add(new HomeEntrance("acc", R.drawable.ic_home_acc, "伴奏", "/acc/accList"));
        data.add(new HomeEntrance("show", R.drawable.ic_home_show, "演出", "/show/showList"));
        data.add(new HomeEntrance("board", R.drawable.ic_home_board, "专题", "/board/boardList"));
        data.add(new HomeEntrance("pic", R.drawable.ic_home_pic, "图片", "/image/tinder"));
        data.add(new HomeEntrance("focus", R.drawable.ic_home_news, "精选", "/focus/list"));
        return data;
    }

    /**
     * The script default taken from the device locale, run by ChineseConverterPreload at start
     * (the old generation's BizUtil.updateContentLanguage): while the reader has not chosen a
     * script (an even stored value, 0 by default), a Taiwan or Hong Kong locale switches it to 2,
     * traditional.
     */
    public static void prepare() {
        Context app = BaseApplication.instance;
        PrefKey<Integer> key = ConfigKeys.logLevel;
        // Odd stored values count as a reader's choice and are kept, so 1 and 3 stay as they are.
        // With a zh_TW locale, 0 becomes 2, and 2 is written again as 2.
        if (Prefs.get(key, key.defaultValue) % 2 == 0) {
            // Only the first of the device's preferred locales counts.
            Locale locale = app.getApplicationContext().getResources().getConfiguration().getLocales().get(0);
            // Joined as language_country, for example zh_HK. zh_CN, or zh with no country ("zh_"),
            // leaves the value unchanged.
            String lan = locale.getLanguage() + "_" + locale.getCountry();
            if (lan.equals("zh_TW") || lan.equals("zh_HK")) {
                Prefs.put(key, 2);
            }
        }
    }
}

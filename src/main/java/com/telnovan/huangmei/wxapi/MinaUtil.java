/*
 * Builds and sends WeChat mini-program share messages for app content objects. share checks the
 * context and that WeChat is installed, builds the message with buildShareMessage, and picks a
 * cover URL by the object's type. shareMina then loads that cover through Glide into a
 * MinaUtil$shareMina$1 target, which compresses the thumbnail and calls sendToWeChat. Titles that
 * name the opera form always use a Chinese string, which is resolved once when the class loads.
 */
package com.telnovan.huangmei.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.content.res.Resources;
import android.os.LocaleList;

import cn.bmob.v3.BmobObject;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.prinolio.yue.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telnovan.huangmei.data.model.Acc;
import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.data.model.Board;
import com.telnovan.huangmei.data.model.Drama;
import com.telnovan.huangmei.data.model.HmShow;
import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.data.model.Knowledge;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.data.model.Organization;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import com.telnovan.huangmei.framework.BaseApplication;

import unnamed.Toasts;

public final class MinaUtil {
    public static final int $stable = 0;
    /**
     * This singleton is the instance passed as the first argument to share$default.
     */
    public static final MinaUtil INSTANCE = new MinaUtil();
    /** [R.string.opera_name] 的中文（zh）版本。 */
    private static final String operaNameZh;

    /**
     * In both switches below, OPERA and VIDEO have no case of their own. They fall to the default
     * branch, which picks the path and title by the object's runtime type.
     */
    public enum ResType {
        OPERA, VIDEO, ACC, SHOW, NLG, FACE_PATTERN, DRAMA
    }

    static {
        // The class initialiser reads BaseApplication.instance, so the application must be
        // initialised before MinaUtil is first used. A copy of the current configuration, set to
        // the zh locale, gives resources that return the Chinese opera_name whatever the device
        // language is.
        Context localized = BaseApplication.instance;
        Locale zhLocale = Locale.forLanguageTag("zh");
        Configuration config = new Configuration(localized.getResources().getConfiguration());
        config.setLocales(new LocaleList(zhLocale));
        Resources zhRes = localized.createConfigurationContext(config).getResources();
        operaNameZh = zhRes.getString(R.string.opera_name);
    }

    /**
     * 分享小程序。
     */
    public static void share$default(MinaUtil minaUtil, Context ctx, ResType resType,
                                     BmobObject obj, int flags) {
        // Bit 2 clears resType and bit 4 clears obj; bit 1 is not read. For example, flags 6
        // clears both, and share then returns without doing anything.
        if ((flags & 2) != 0) resType = null;
        if ((flags & 4) != 0) obj = null;
        minaUtil.share(ctx, resType, obj);
    }

    public static void share(Context ctx, ResType resType, BmobObject obj) {
        // Sharing needs a context and at least one of resType or obj.
        if (ctx == null || (resType == null && obj == null)) return;
        if (ctx instanceof android.app.Activity && ((android.app.Activity) ctx).isDestroyed()) return;

        if(!WXShareCenterKt.isWxInstalled(ctx)){
            Toasts.showToast(ctx,ctx.getString(R.string.wechat_not_installed),ContextCompat.getMainExecutor(ctx));
            return;
        }
        // 构造分享消息
        WXMediaMessage msg = buildShareMessage(resType, obj);
        // HmVideo falls back from the WeChat cover to the cover image when the first is empty.
        // Artist falls back from banner to avatar, and a null Drama image becomes an empty string.
        String coverUrl;
        if (obj instanceof Opera) coverUrl = ((Opera) obj).headerPic;
        else if (obj instanceof HmVideo) { HmVideo v = (HmVideo) obj; coverUrl = v.getCoverWechat(); if (coverUrl.length() == 0) coverUrl = v.getCoverImage(); }
        else if (obj instanceof Acc) coverUrl = ((Acc) obj).getAvatar();
        else if (obj instanceof Artist) { Artist a = (Artist) obj; coverUrl = a.banner; if (coverUrl.length() == 0) coverUrl = a.avatar; }
        else if (obj instanceof Organization) coverUrl = ((Organization) obj).getCover();
        else if (obj instanceof HmShow) coverUrl = ((HmShow) obj).getAvatar();
        else if (obj instanceof Board) coverUrl = ((Board) obj).coverImage;
        else if (obj instanceof Drama) { coverUrl = ((Drama) obj).getImage(); if (!(coverUrl != null)) coverUrl = ""; }
        else coverUrl = null;
        // Only null triggers the default image. This covers a null obj or an unmatched type; an
        // empty string from a getter is passed to Glide as it is.
        if (coverUrl == null)
            coverUrl = "http://image.example/1708314318.jpeg";
        shareMina(ctx, msg, coverUrl);
    }

    /** 构建小程序分享消息 */
    public static WXMediaMessage buildShareMessage(ResType resType, BmobObject obj) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://mini.example"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        // A null resType is handled as OPERA, which takes the default branch, so the path then
        // depends only on the object's type.
        ResType rt = resType != null ? resType : ResType.OPERA;
        String miniProgramPath = "";
        switch (rt) {
            default:
                if (obj instanceof Organization) {
                    miniProgramPath = "/pages/organization/detail/orgdetail?orgname=" + ((Organization) obj).getName();
                } else if (obj instanceof HmShow) {
                    miniProgramPath = "/pages/showDetail/index?id=" + ((HmShow) obj).getObjectId();
                } else if (obj instanceof HmVideo) {
                    miniProgramPath = "https://video.example/video?id=" + ((HmVideo) obj).getObjectId();
                    try {
                        miniProgramPath = "/pages/webview/webview?url=" + URLEncoder.encode(miniProgramPath, "utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        miniProgramPath = "";
                    }
                } else if (obj instanceof Opera) {
                    miniProgramPath = "/pages/operaDetail/operaDetail?operaId=" + ((Opera) obj).getObjectId();
                } else if (obj instanceof Acc) {
                    miniProgramPath = "/pages/accDetail/accDetail?accId=" + ((Acc) obj).getObjectId();
                } else if (obj instanceof Artist) {
                    miniProgramPath = "/pages/artist/artist?artistName=" + ((Artist) obj).getName();
                } else if (obj instanceof Board) {
                    miniProgramPath = "/pages/BoardDetail/BoardDetail?boardId=" + ((Board) obj).getObjectId();
                }
                break;
            case SHOW:
                miniProgramPath = "/pages/show/index";
                break;
            case ACC:
                miniProgramPath = "/pages/acclist/acclist";
                break;
            case FACE_PATTERN:
                miniProgramPath = "/pages/facepattern/facepattern";
                break;
            case NLG:
                // With an object, its objectId becomes the intro parameter; without one, the list
                // page opens.
                miniProgramPath = obj == null ? "/pages/nlg/nlg" : "/pages/nlg/nlg?intro=" + obj.getObjectId();
                break;
            case DRAMA:
                // DRAMA requires obj to be a Drama: a null obj fails on getName, and another type
                // fails on the cast.
                miniProgramPath = "/pages/dramaDetail/dramaDetail?dramaName=" + ((Drama) obj).getName();
                break;
        }
        miniProgramObj.path = miniProgramPath;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.description = "";
        String title = "";
        switch (rt) {
            // DRAMA has no case in this switch, so its title also comes from the Drama branch
            // here. An object of an unmatched type leaves the title empty.
            default:
                if (obj instanceof Opera)           title = ((Opera) obj).displayTitle();
                else if (obj instanceof HmVideo)    title = ((HmVideo) obj).getTitle();
                else if (obj instanceof Acc)        title = "伴奏:" + ((Acc) obj).getTitle();
                else if (obj instanceof Artist)     title = "角儿风采:" + ((Artist) obj).getName();
                else if (obj instanceof Organization)   title = "推荐剧院:" + ((Organization) obj).getName();
                else if (obj instanceof HmShow)     title = BaseApplication.instance.getString(R.string.show_info) + ":" + ((HmShow) obj).getTitle();
                else if (obj instanceof Board)      title = "精彩专题";
                else if (obj instanceof Drama)      title = "经典剧目:《" + ((Drama) obj).getName() + "》";
                break;
            case SHOW:
                title = operaNameZh + BaseApplication.instance.getString(R.string.show_info);
                break;
            case ACC:
                title = "精选" + operaNameZh + "伴奏";
                break;
            case FACE_PATTERN:
                title = operaNameZh + "脸谱大全";
                break;
            case NLG:
                if (obj instanceof Knowledge) {
                    title = "[" + operaNameZh + "小知识]" + ((Knowledge) obj).getContent();
                }else{
                    // The fallback uses the current locale's opera_name, not the Chinese copy that
                    // the other cases use.
                    title = BaseApplication.instance.getString(R.string.opera_name);
                }
                break;
        }
        msg.title = title;
        return msg;
    }
    /** 发送到微信 */
    public static void sendToWeChat(Context context, WXMediaMessage msg) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession; // 分享到会话
        // A new API handle is created and registered on every send, so callers need no earlier
        // setup.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        wxapi.sendReq(req);
    }

    /** 加载缩略图后发送到微信 */
    public static void shareMina(Context context, WXMediaMessage msg, String thumbUrl) {
        // The destroyed-Activity check runs before Glide.with, which refuses a destroyed Activity.
        // The share is then abandoned with a short toast.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            Toasts.showToast(context, "returned", ContextCompat.getMainExecutor(context));
            return;
        }
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(thumbUrl);
        // The load runs asynchronously; sending happens later in the target's callbacks, not
        // before this method returns.
        request.into(new MinaUtil$shareMina$1(context, msg));
    }

}

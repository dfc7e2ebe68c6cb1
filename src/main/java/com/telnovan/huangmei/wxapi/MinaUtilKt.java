/*
 * Launches a WeChat mini program from the app. It first checks that WeChat is installed, then
 * shows a waiting toast, and sends a launch request whose mini-program id and path can be
 * overridden by non-blank arguments.
 */
package com.telnovan.huangmei.wxapi;

import android.content.Context;

import com.prinolio.yue.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import androidx.core.content.ContextCompat;

import kotlin.text.StringsKt;

import unnamed.Toasts;
import unnamed.ToastTask;

public final class MinaUtilKt {
    /**
     * Default-argument bridge: bits 1, 2 and 4 reset page, user and path to 0, empty and empty.
     */
    public static void openMiniProgram(Context context, int page, String user, String path, int defaultMask) {
        // For example, mask 5 resets page to 0 and path to empty but keeps the caller's user,
        // which opens the index page under that id.
        if ((defaultMask & 1) != 0) page = 0;
        if ((defaultMask & 2) != 0) user = "";
        if ((defaultMask & 4) != 0) path = "";
        if(!WXShareCenterKt.isWxInstalled(context)){
            Toasts.showToast(context, context.getString(R.string.wechat_not_installed), ContextCompat.getMainExecutor(context));
            return;
        }
        // The toast task is posted to the main executor, so this method may be called off the main
        // thread.
        ContextCompat.getMainExecutor(context).execute(new ToastTask(context, "跳转微信中，请稍候...", 1));
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

        req.userName = "YOUR_MINI_PROGRAM_ID";
        // A null or blank user keeps the default mini-program id.
        if(!(user == null || StringsKt.isBlank(user))){
            req.userName = user;
        }

        // page 1 opens app info, 2 the organization map, any other value the index
        // page; a non-blank path overrides it.
        String miniProgramPath = page==1?"/pages/appinfo/appinfo":(page==2) ? "/pages/organization/map/orgmap" : "/pages/index/index";
        req.path=miniProgramPath;
        if(!(path == null || StringsKt.isBlank(path))){
            req.path = path;
        }
        req.miniprogramType =  WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        // The API handle is created and registered for each launch, the same as in
        // MinaUtil.sendToWeChat.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }
}

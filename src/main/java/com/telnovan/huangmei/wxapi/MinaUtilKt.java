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
     * Default-argument bridge: bits 1, 2 and 4 reset i, user and path to 0, empty and empty.
     */
    public static void openMiniProgram(Context context, int i, String user, String path, int i5) {
        if ((i5 & 1) != 0) i = 0;
        if ((i5 & 2) != 0) user = "";
        if ((i5 & 4) != 0) path = "";
        if(!WXShareCenterKt.isWxInstalled(context)){
            Toasts.showToast(context, context.getString(R.string.wechat_not_installed), ContextCompat.getMainExecutor(context));
            return;
        }
        // Toast shown before the switch to WeChat.
        ContextCompat.getMainExecutor(context).execute(new ToastTask(context, "跳转微信中，请稍候...", 1));
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

        req.userName = "YOUR_MINI_PROGRAM_ID";
        // A blank user keeps the default mini-program id.
        if(!(user == null || StringsKt.isBlank(user))){
            req.userName = user;
        }

        // i picks the page: 1 opens app info, 2 the organization map, any other value the index
        // page; a non-blank path overrides it.
        String miniProgramPath = i==1?"/pages/appinfo/appinfo":(i==2) ? "/pages/organization/map/orgmap" : "/pages/index/index";
        req.path=miniProgramPath;
        if(!(path == null || StringsKt.isBlank(path))){
            req.path = path;
        }
        req.miniprogramType =  0;// 正式版:0，测试版:1，体验版:2
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }
}

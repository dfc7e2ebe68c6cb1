/*
 * Pop-up dialog that shows a promotional image at 80% of the screen width, with a close button.
 * onCreate builds the views. The image loads from url when url starts with "http"; otherwise a
 * bundled splash drawable is shown. Tapping the image records an analytics event and dismisses the
 * dialog, as the close button does.
 */
package com.telnovan.huangmei.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.telnovan.huangmei.R;
import com.telnovan.huangmei.framework.ImageLoaderKt;
import com.telnovan.huangmei.utils.LogUtil;

public class HomeActivityDialog extends Dialog implements View.OnClickListener{

    private String url, targetUrl;
    private Context context;

    private ImageView activityImage, closeButton;

    /**
     * url must not be null, because initViews calls startsWith on it.
     */
    public HomeActivityDialog(Context context, String url, String targetUrl) {
        super(context);
        this.context = context;
        this.url = url;
        this.targetUrl = targetUrl;
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_home_activity_clinic, null);
        setContentView(view);
        LogUtil.debug("HomeActivityDialog", "init url:" + url);
        Window dialogWindow = getWindow();
        // Colour 0 is fully transparent, so only the inflated layout's own shapes show around the
        // content.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸

        // On a 1080 px wide screen the dialog is 864 px wide, and its height follows the content.
        lp.width = (int) (d.widthPixels * 0.80);  // 宽度为屏幕宽度 0.80
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        activityImage = view.findViewById(R.id.img_activity);
        closeButton = view.findViewById(R.id.btn_close);

        activityImage.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        if( url.startsWith("http")){
            ImageLoaderKt.loadImage(activityImage, url);
        }else {
            activityImage.setImageResource(R.drawable.ic_splash);
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_close) {

            dismiss();
        }else if( id == R.id.img_activity){
            TextUtils.isEmpty(targetUrl);
            // Logs the enter_face_merge event, labelled with the home-page pop-up as its source,
            // before closing.
            MobclickAgent.onEvent(context, "enter_face_merge", "首页弹出");
            dismiss();
        }
    }

    /**
     * onCreate runs when the dialog is first shown, so the views exist only after show().
     */
    public void onCreate(Bundle onSaved)
    {
        super.onCreate(onSaved);
        initViews();
    }

}

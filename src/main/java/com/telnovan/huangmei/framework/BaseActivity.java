/*
 * Shared base for the app's screens: onCreate stores the activity in mContext, and several helpers
 * (network check, login and phone-binding launches, web pages, opera playback) read that field, so
 * they work only after onCreate has run. One ProgressDialog field backs showLoading and
 * hideLoading, and onDestroy dismisses it and strips window transitions before calling the
 * superclass. Launches through baseStartActivity all end in the Intent form, which starts the
 * activity and overrides its pending transition. The window helpers only set or clear flags and
 * bar colors on the current window.
 */
package com.telnovan.huangmei.framework;

import android.app.ProgressDialog;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.telnovan.huangmei.R;
import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.music.PlayerService;
import com.telnovan.huangmei.mvvm.search.SearchActivity;
import com.telnovan.huangmei.mvvm.user.BindPhoneActivity;
import com.telnovan.huangmei.mvvm.user.LoginActivity;
import com.telnovan.huangmei.ui.WebViewBaseActivity;
import com.telnovan.huangmei.utils.LogUtil;
import com.telnovan.huangmei.utils.NetworkUtils;
import com.telnovan.huangmei.utils.SharedPreferencesUtil;
import com.telnovan.huangmei.utils.ToastUtil;

public abstract class BaseActivity extends KBaseActivity
{
    /**
     * Set to this in onCreate and null before that, so helpers that read it must not run earlier.
     */
    protected BaseActivity mContext;

    /**
     * Holds the last dialog created by showLoading, or null before the first call.
     */
    ProgressDialog progressDialog;

    /**
     * A freshly built Intent has no extras, so the logging branch here does not fire; the target
     * is set against the application context.
     */
    public void baseStartActivity(Class<?> clazz)
    {
        Intent intent = new Intent();
        intent.setClass(this.getApplicationContext(),clazz);
        if(intent.getExtras()!=null)
            LogUtil.print(intent.getExtras().toString());
        baseStartActivity(intent);
    }

    /**
     * Changes the caller's intent in place by setting its target class; any extras it already
     * carries are logged and kept.
     */
    public void baseStartActivity(Class<?> clazz,Intent intent)
    {
        intent.setClass(this.getApplicationContext(),clazz);
        if(intent.getExtras()!=null)
            LogUtil.print(intent.getExtras().toString());
        baseStartActivity(intent);
    }

    public void baseStartActivity(Intent intent)
    {
        startActivity(intent);

        // Called right after startActivity, as the platform requires for overridePendingTransition
        // to affect that launch.
        overridePendingTransition(-1,-1);
    }

    /**
     * Takes a View so it can be wired as an android:onClick handler; the argument is ignored, and
     * any return transition runs before the activity finishes.
     */
    public void finishThis(View v)
    {
        finishAfterTransition();
    }

    public int getActionBarSize()
    {
        TypedValue typedValue = new TypedValue();
        int[] textSizeAttr = new int[]{R.attr.actionBarSize};
        int indexOfAttrTextSize = 0;
        TypedArray a = obtainStyledAttributes(typedValue.data, textSizeAttr);
        // Index 0 is the only requested attribute, and -1 comes back when the theme supplies no
        // dimension for it; the value is read before recycle because a recycled TypedArray must
        // not be used.
        int actionBarSize = a.getDimensionPixelSize(indexOfAttrTextSize, -1);
        a.recycle();
        return actionBarSize;
    }

    public boolean hasNetwork()
    {
        // When offline it shows a short toast on the main thread and returns false, so callers can
        // just return.
        if(NetworkUtils.isNetworkConnected(mContext))
        {
            return true;
        }
        else
        {
            ToastUtil.showShortOnMain(mContext, "网络连接失败");
            return false;
        }
    }

    public void hideLoading()
    {
        // Skips when no dialog exists or it is already hidden, so repeated calls do nothing.
        if (progressDialog != null && progressDialog.isShowing())
        {
            try
            {
                // dismiss can throw IllegalArgumentException when the dialog's window is no longer
                // attached, for example during teardown; catching it lets teardown continue.
                progressDialog.dismiss();
            } catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mContext=this;

        LogUtil.logEvent("onCreate",getLocalClassName());

        // Keeps the soft keyboard hidden when the screen opens, even if a field has focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onDestroy() {
        // Transitions are cleared and the dialog dismissed before super.onDestroy, while the
        // window still exists.
        clearWindowTransitions();
        hideLoading();
        super.onDestroy();
    }

    public void makeNavigetionBarTransparent()
    {
        Window window = getWindow();
        // Sets both translucent flags; transparentStatusBarFullScreen clears the same two, so
        // whichever runs last decides.
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

    }

    /**
     * 登录绑定的时候需要提醒
     */
    public void openBinding(boolean showToast)
    {
        // Opens the phone-binding screen; showToast only adds an explanatory toast and does not
        // change the launch.
        BindPhoneActivity.start2(mContext);
        if(showToast)
            ToastUtil.showShortOnMain(mContext,"根据《互联网安全法》，用户需绑定手机号后才能发表信息");

    }

    /**
     * 登录绑定的时候不提醒
     */
    public void openBinding()
    {
        openBinding(false);
    }

    public void openLogin(boolean showToast)
    {
        // Opens the login screen; showToast only adds a short toast.
        LoginActivity.launch(mContext);
        if(showToast)
            ToastUtil.showShortOnMain(mContext,"请先登录");
    }

    /**
     * 登录的时候不提醒
     */
    public void openLogin()
    {
        openLogin(false);
    }


    public void openPrivacy()
    {
        // Built with the inherited ctx rather than mContext and started with startActivity
        // directly, so baseStartActivity's transition override does not apply.
        Intent intent = new Intent(ctx, WebPureActivity.class);
        intent.putExtra(WebViewBaseActivity.EXTRA_URL, "http://www.opera-app.example/p/privacy.html");
        intent.putExtra(WebViewBaseActivity.EXTRA_TITLE, "隐私政策");
        startActivity(intent);
    }

    /**
     * The View argument is ignored; it only gives the method the shape an onClick handler needs.
     */
    public void openSearch(View e)
    {
        SearchActivity.launchActivity(ctx);
    }


    /**
     * 展示网页 传入标题
     */
    public void openWeb(String url, String title,String cover,String ext)
    {
        WebActivity.startWithCover(mContext, url, title,cover,ext);
    }

    /**
     * 展示网页 传入标题
     */
    public void openWeb(String url, String title)
    {
        WebActivity.startWithTitle(mContext,url,title);
    }

    /**
     * 展示网页
     */
    public void openWeb(String url)
    {
        // Passes empty strings for title, cover and the last argument, so this opens through
        // startWithCover, not startWithTitle.
        openWeb(url,"","","");
    }




    public void openUserAgreement()
    {
        Intent intent = new Intent(ctx, WebPureActivity.class);
        intent.putExtra(WebViewBaseActivity.EXTRA_URL, "https://www.opera-app.example/u/agreement.html");
        intent.putExtra(WebViewBaseActivity.EXTRA_TITLE, "用户协议");
        startActivity(intent);

    }


    public void playOpera(Opera opera)
    {
        // The opera's url is passed alongside the whole object; opera must be non-null, since
        // reading url comes first.
        PlayerService.playOpera(mContext,opera.url,opera);
    }


    public void showLoading()
    {
        // Defaults to a cancelable dialog with the loading string resource as its message.
        showLoading(true);
    }

    public void showLoading(boolean cancelable)
    {
        showLoading(getString(R.string.loading), cancelable);
    }

    public void showLoading(String title,boolean cancelable)
    {
        // Only one dialog at a time: a call while one is showing is ignored, even with a different
        // title or cancelable flag.
        if (progressDialog != null && progressDialog.isShowing())
            return;
        // A hidden earlier dialog is replaced by a new one, not reused.
        progressDialog = new ProgressDialog(this);
        // Must come before show, because window features cannot be requested once the dialog's
        // content is set.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(title);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }


    public void transparentNavigationbar()
    {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }


    public void transparentStatusBarFullScreen()
    {
        Window window = getWindow();
        // The translucent flags are cleared first, because while they are set the window ignores
        // the bar colors set below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Lets content lay out under the status bar while keeping the layout insets stable.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(getResources().getColor(R.color.gray_light));
    }


    public boolean phoneBinded(User user)
    {
        if(user==null)
        {
            return false;
        }
        else
        {
            // A Boolean true flag counts as bound, and null counts as not; an int "sf_level" of 0
            // also counts as bound, with 1 used when it is absent. For example, flag null and no
            // stored level gives 1, so the result is false.
            if((user.getMobilePhoneNumberVerified()!=null&&user.getMobilePhoneNumberVerified())||SharedPreferencesUtil.getIntWithDefault("sf_level",1)==0)
                return true;
            else
                return false;
        }
    }

    public boolean phoneNumberNotBinded(User user)
    {
        // The exact inverse, so a null user counts as not bound.
        return !phoneBinded(user);
    }

    /**
     * 清除所有已保存的过渡
     */
    public final void clearWindowTransitions() {
        // Detach any shared element callbacks
        setEnterSharedElementCallback((SharedElementCallback) null);
        // The casts pick the platform overload; the androidx callback type is cleared separately
        // below.
        setExitSharedElementCallback((SharedElementCallback) null);

        // Cancel any pending links to Activity Transition callbacks
        setEnterSharedElementCallback((androidx.core.app.SharedElementCallback) null);
        setExitSharedElementCallback((androidx.core.app.SharedElementCallback) null);

        Window window = getWindow();
        // getDecorView creates the decor if it does not exist yet, so decor is never null here.
        View decor = window.getDecorView();

        // Get rid of any in-progress Transitions.
        if (decor instanceof ViewGroup) TransitionManager.endTransitions((ViewGroup) decor);

        // Clear any pending view animations
        decor.clearAnimation();

        // Detach any listeners from the Transitions on the Window
        window.setEnterTransition(null);
        // Setting each transition to null drops the window's references to them.
        window.setExitTransition(null);
        window.setReenterTransition(null);
        window.setReturnTransition(null);

        // Detach any Shared Element Transitions from the Window
        window.setSharedElementEnterTransition(null);
        window.setSharedElementExitTransition(null);
        window.setSharedElementReenterTransition(null);
        window.setSharedElementReturnTransition(null);
    }

}

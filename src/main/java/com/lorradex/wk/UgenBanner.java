/*
 * A FrameLayout that renders a template banner ad and slides it in from the top. loadBanner checks
 * the ad's image URL and passes on to requestBanner. requestBanner claims the one-shot loading
 * flag, dispatches the load request with a UgenBannerClosure, and schedules showBanner three
 * seconds later. bannerView must be set through setBannerView before that delayed call, or
 * showBanner does nothing. close hides the view and cancels a running slide, and the closed flag
 * keeps a later showBanner from adding the view.
 */
package com.lorradex.wk;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.lorradex.ad.AdModel;
import com.lorradex.ad.AdModels;
import com.lorradex.annotation.ClassMetadata;
import com.lorradex.dispatch.Dispatcher;
import com.lorradex.host.HostView;
import com.lorradex.listener.BannerListener;
import com.lorradex.request.LoadRequest;
import com.lorradex.template.TemplateListener;
import com.lorradex.template.TemplateRenderer;
import com.lorradex.util.ScreenInfo;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

@ClassMetadata(
	value = {0, 1, 43, 1684}
)
public class UgenBanner extends FrameLayout {
    //banner视图，用于显示广告横幅
    public View bannerView;
    //模板渲染器，负责构建banner视图
    public TemplateRenderer bannerLoader;
    //banner动画对象的弱引用，用于管理动画资源
    public WeakReference<ObjectAnimator> animatorRef;
    //banner的上边距
    public int topMargin;
    //标记banner是否已关闭
    public boolean closed;
    //线程安全的布尔值，标记是否已发起过请求，保证只请求一次
    public final AtomicBoolean loading;

    public UgenBanner(Context context) {
        super(context);
        // The flag starts false so that the first requestBanner call can claim it.
        this.loading = new AtomicBoolean(false);
    }

    //内部方法，负责构建banner视图，接收模板配置、附加配置和监听器
    private View buildBannerView(JSONObject bannerConfig, JSONObject tplConfig, TemplateListener listener) {
        //创建模板渲染器实例
        this.bannerLoader = new TemplateRenderer(this.getContext());
        //渲染模板配置，得到宿主视图
        HostView<View> view = this.bannerLoader.render(bannerConfig);
        //设置模板事件监听器
        this.bannerLoader.setListener(listener);
        //设置附加配置
        this.bannerLoader.setConfig(tplConfig);
        // The renderer is kept in bannerLoader, and it gets its listener and config even when
        // rendering yields no host view.
        if (view == null) {
            return null;
        } else {
            View hostView = view.getView();
            if (hostView != null) {
                // Width and height come from the rendered host view. The 16dp side margins are
                // converted to pixels for this screen.
                LayoutParams params = new LayoutParams(view.getWidth(), view.getHeight());
                //设置左边距，16dp
                params.leftMargin = ScreenInfo.dpToPx(this.getContext(), 16.0F);
                //设置右边距，16dp
                params.rightMargin = ScreenInfo.dpToPx(this.getContext(), 16.0F);
                //将布局参数应用到视图
                hostView.setLayoutParams(params);
            }

            // This can still be null when the host view wraps no view, and callers receive it as
            // it is.
            return hostView;
        }
    }

    //显示banner的方法，处理banner的添加和动画展示
    public void showBanner() {
        //如果banner视图不存在或者已经关闭，直接返回
        if (this.bannerView != null && !this.closed) {
            //获取banner视图的布局参数
            LayoutParams params = (LayoutParams)this.bannerView.getLayoutParams();
            // A view with no layout params gets this layout's defaults, so that topMargin can
            // still be applied.
            if (params == null) {
                params = this.generateDefaultLayoutParams();
            }
            //设置上边距
            params.topMargin = this.topMargin;
           //将banner视图添加到当前布局
            this.addView(this.bannerView, params);
           //创建动画，从上方滑入
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.bannerView, "translationY", new float[]{-400.0F, 0.0F});
            //设置动画时长为600毫秒
            animator.setDuration(600L);
            //开始执行动画
            animator.start();
            // Only a weak reference is kept, so close can cancel the slide while it is still alive
            // without holding on to the animator.
            this.animatorRef = new WeakReference(animator);
        }
    }

    //设置banner距离顶部边距的方法
    public void setTopMargin(int topMargin) {
        // This is read only when showBanner runs, so it must be set before the delayed show to
        // take effect.
        this.topMargin = topMargin;
    }

    //设置banner视图，并返回该视图
    public static View setBannerView(UgenBanner banner, View view) {
        // This static helper lets other code store the view that showBanner will add. It returns
        // its argument so the call can be chained.
        banner.bannerView = view;
        return view;
    }

    //构建banner视图
    public static View callBuildBannerView(UgenBanner banner, JSONObject bannerConfig, JSONObject tplConfig, TemplateListener listener) {
        // This static helper gives other code access to the private builder, with the same null
        // result when rendering fails.
        return banner.buildBannerView(bannerConfig, tplConfig, listener);
    }

    // 加载banner广告的方法
    public void loadBanner(AdModel ad, BannerListener callback) {
        //如果素材数据无效或素材地址为空，直接返回
        if (ad.getImage() != null && !TextUtils.isEmpty(ad.getImage().getUrl())) {
            // The button text falls back to the default label when the ad has none, and clicks do
            // not close the banner on this path.
            LoadRequest loader = AdModels.toLoadRequest(ad);
            this.requestBanner(loader, ad, callback, ad.getImage().getUrl(), ad.getTitle(), TextUtils.isEmpty(ad.getButtonText()) ? "立即下载" : ad.getButtonText(), false);
        }
    }

    //请求加载banner的方法，包含更详细的参数
    public void requestBanner(LoadRequest loader, AdModel adItem, BannerListener callback, String sourceUrl, String bannerName, String description, boolean closeOnClick) {
       //只允许发起一次请求
        if (loader != null && !this.loading.getAndSet(true)) {
           //检查目标地址是否有效，如果为空则直接返回
            if (adItem.getTarget() != null && !TextUtils.isEmpty(adItem.getTarget().getUrl())) {
                // The loading flag is already true here and stays true even if the target URL
                // check fails, so any later request is ignored.
                Dispatcher.dispatch(loader, new UgenBannerClosure(this, adItem, sourceUrl, bannerName, description, callback, closeOnClick));
                //延迟3秒后显示banner
                this.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This runs on the view's thread after 3000 ms, whether or not the
                        // dispatched load has finished.
                        UgenBanner.this.showBanner();
                    }
                }, 3000L);
            }
        }
    }

    //关闭banner的方法，释放相关资源
    public void close() {
       //标记banner为已关闭
        this.closed = true;
        // The view is hidden rather than removed, so it stays attached to this layout.
        if (this.bannerView != null) {
          //隐藏banner视图
            this.bannerView.setVisibility(GONE);
        }

        if (this.animatorRef != null) {
           //获取banner动画对象
            android.animation.Animator animator = (android.animation.Animator)this.animatorRef.get();
            // The animator can already be collected, because only a weak reference holds it.
            if (animator != null) {
               //取消动画
                animator.cancel();
            }
        }

    }

    //获取banner视图
    public static View getBannerView(UgenBanner banner) {
        // Returns the stored view, or null if none has been set yet.
        return banner.bannerView;
    }
}

/*
 * Builds an overlay that hosts one interaction view, picked by the config's interaction type code,
 * on top of a dynamic widget, and turns a finished or tapped interaction into a click on the
 * widget's dynamic click listener. Both constructors store their arguments and then run initView,
 * which caches type, style and hidden flag from the config, gets a behavior from
 * InteractBehaviorFactory, adds optional ripple or background layers under the behavior's view,
 * and calls setupInteraction to pick a touch listener for the type. Each touch listener is built
 * with this container, whose InteractCallback methods onInteractFinish and onInteractClick end in
 * performClick and, unless the config keeps it visible, hide the container. Animation control
 * delegates to the behavior, or to the long-press view for type "2", and detaching from the window
 * stops the behavior.
 */
package com.lorradex.ck;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorradex.dynamic.DynamicBaseWidget;
import com.lorradex.feature.FeatureFlag;
import com.lorradex.log.Logger;
import com.lorradex.model.InteractConfig;
import com.lorradex.model.InteractOptions;
import com.lorradex.render.RenderAdapter;
import com.lorradex.touch.CallbackTouchListener;
import com.lorradex.touch.FlagTouchListener;
import com.lorradex.touch.GroupTouchListener;
import com.lorradex.touch.InterceptTouchListener;
import com.lorradex.touch.ParamTouchListener;
import com.lorradex.touch.SecondaryGroupTouchListener;
import com.lorradex.touch.SimpleTouchListener;
import com.lorradex.touch.StyleTouchListener;
import com.lorradex.view.CircleLongPressView;
import com.lorradex.view.ClickSlideUpShakeView;
import com.lorradex.view.RippleView;
import com.lorradex.view.ShakeAnimationView;
import com.lorradex.view.WriggleGuideAnimationView;

/**
 * 交互视图容器，统一管理各种交互类型的视图和触摸事件
 *
 * 用于根据不同的交互类型创建相应的行为视图，
 * 并处理相关的触摸事件和动画效果。
 */
@com.lorradex.annotation.ClassMeta(values = {0, 1, 1867, 2172})
public class InteractViewContainer extends FrameLayout implements InteractCallback {

    // Kept so initView can build the ripple, its wrapper layout and the background layer.
    public Context context;
    // Supplies the dynamic click listener for every click path, and its clipping is turned off for
    // some types.
    public DynamicBaseWidget widget;
    public InteractConfig config;
    // Cached from the config in initView and compared against string codes by every type check; it
    // is null until initView reads it.
    public String interactType;
    public int styleType;
    // Stays null for types that get no listener in setupInteraction; onInterceptTouchEvent and
    // performDynamicClick both test it.
    public View.OnTouchListener touchListener;
    // Only created for type "6"; onInteractFinish checks it for null before expanding the ripple.
    public RippleView rippleView; // 水波纹视图引用
    // Copy of config.isHidden() handed to StyleTouchListener and FlagTouchListener; isClickEnabled
    // reads the config directly instead.
    public boolean hidden;

    // Null when the three-argument constructor is used, and passed on to the factory as is.
    public InteractOptions options;
    // May be null; every ParamTouchListener call site checks it before asking for the touch
    // parameter.
    public RenderAdapter adapter;
    // Null whenever the factory returns no behavior, which turns setupInteraction, pauseAnimation
    // and resumeAnimation into no-ops.
    public View content; // 交互内容视图
    public InteractBehavior behavior; // 交互行为模板

    /**
     * 构造函数
     * @param context 上下文
     * @param widget 动态部件
     * @param config 交互配置
     */
    public InteractViewContainer(Context context, DynamicBaseWidget widget, InteractConfig config) {
        super(context);
        this.context = context;
        this.widget = widget;
        this.config = config;
        // initView must run last because it reads config, options and adapter, which are assigned
        // just above.
        initView();
    }

    /**
     * 构造函数
     * @param context 上下文
     * @param widget 动态部件
     * @param config 交互配置
     * @param options 配置选项
     * @param adapter 渲染适配器
     */
    public InteractViewContainer(Context context, DynamicBaseWidget widget, InteractConfig config,
                                 InteractOptions options, RenderAdapter adapter) {
        super(context);
        this.context = context;
        this.widget = widget;
        this.config = config;
        this.options = options;
        this.adapter = adapter;
        // Same order as the other constructor: every field is set before initView hands them to
        // the factory.
        initView();
    }

    /**
     * 判断当前交互类型是否支持点击事件
     * @return 是否支持点击
     */
    private boolean isClickEnabled(){
        // Returns false when the config is hidden or the type is one of seven codes. For example
        // type "6" that is not hidden gives true, so a click listener is installed, while type
        // "20" gives false and only clicks after its delayed finish.
        return !config.isHidden()
                && !TextUtils.equals("9", interactType)
                && !TextUtils.equals("16", interactType)
                && !TextUtils.equals("17", interactType)
                && !TextUtils.equals("18", interactType)
                && !TextUtils.equals("20", interactType)
                && !TextUtils.equals("29", interactType)
                && !TextUtils.equals("10", interactType);
    }

    /**
     * 初始化视图和配置
     * 根据交互类型创建相应的行为视图和触摸监听器
     */
    private void initView() {

        // Transparent by default; a mask or type-specific color may be set later, and the last
        // call wins.
        this.setBackgroundColor(Color.TRANSPARENT);
        // Clipping is off on the outer container so children may draw past its bounds; only the
        // ripple wrapper below clips.
        this.setClipChildren(false);
        this.setClipToPadding(false);

        interactType = config.getInteractType();
        styleType = config.getStyleType();
        hidden = config.isHidden();

        // 创建交互行为模板
        behavior = InteractBehaviorFactory.create(context, widget, config, options, adapter);

        // If the factory returns null the container stays empty, gets no listeners and its
        // visibility is left untouched.
        if (behavior != null) {

            /* 获取交互视图 */
            content = behavior.getInteractView();

            // 设置全屏蒙板
            if(config.isShowMask()){
                // setupInteraction runs afterwards and overwrites this color for types "0", "2",
                // "5" and "7", and for "1" and "6" without a custom color.
                this.setBackgroundColor(Color.parseColor("#50000000"));
            }

            // 为水波纹类型添加特殊处理
            if(TextUtils.equals(interactType, "6")){
                // A custom color is used only when enabled and non-empty; otherwise the default
                // ripple color applies.
                if(config.isCustomColorEnabled() && !TextUtils.isEmpty(config.getCustomColor())){
                    // An invalid custom color falls back to the default ripple color.
                    int rippleColor = Color.parseColor("#99000000");
                    try {
                        rippleColor = InteractConfig.parseColor(config.getCustomColor());
                    } catch (Exception e) {
                        // 使用默认颜色
                    }
                    rippleView = new RippleView(context, rippleColor);
                }else {
                    rippleView = new RippleView(context, Color.parseColor("#99000000"));
                }
                // The ripple sits inside its own clipping wrapper, so the expanding circle stays
                // within the wrapper while the outer container keeps clipping off.
                FrameLayout contentLayout = new FrameLayout(context);
                contentLayout.addView(rippleView, new LayoutParams(-1, -1));
                contentLayout.setClipChildren(true);
                // Added before the behavior view, so in FrameLayout drawing order the ripple sits
                // beneath it.
                this.addView(contentLayout,  new LayoutParams(-1, -1));

                // 启动水波纹动画
                this.post(new Runnable() {
                    // Posted so the ripple starts on a later pass of the UI thread, after initView
                    // and the constructor have returned.
                    @Override
                    public void run() {
                        rippleView.startRipple();
                    }
                });
            }

            // 特定交互类型在开关开启时添加背景遮罩
            if(isSpecialType(interactType) && FeatureFlag.isEnabled()){

                // Applies only to types "1", "22", "23", "24" and "25", and only while the feature
                // flag is on.
                int bgColor = Color.parseColor("#99000000");

                if(config.isCustomColorEnabled() && !TextUtils.isEmpty(config.getCustomColor())){
                    try {
                        // A color that fails to parse throws, is caught, and leaves bgColor at the
                        // default set above.
                        bgColor = InteractConfig.parseColor(config.getCustomColor());
                    } catch (Exception e) {
                        // 使用默认颜色
                    }
                }

                View adView = new View(this.context);
                adView.setBackgroundColor(bgColor);
                // Added before the behavior view, so this full-size layer is drawn behind it.
                this.addView(adView, new LayoutParams(-1, -1));
            }

            // Added last, so the interaction view sits above any ripple or background layer.
            this.addView(behavior.getInteractView());
            // Must follow content being set, because setupInteraction does nothing while content
            // is null.
            setupInteraction(behavior.getInteractView());

            this.setVisibility(VISIBLE);
        }
    }

    /**
     * 判断是否为特殊交互类型
     * @param interactType 交互类型
     * @return 是否为特殊类型
     */
    private boolean isSpecialType(String interactType) {
        return TextUtils.equals(interactType, "24")
                || TextUtils.equals(interactType, "23")
                || TextUtils.equals(interactType, "25")
                || TextUtils.equals(interactType, "22")
                || TextUtils.equals(interactType, "1");
    }

    /**
     * 暂停动画（针对长按场景）
     */
    public void pauseAnimation(){
        // No-op unless the type is "2" and the content really is a CircleLongPressView.
        if(content != null && TextUtils.equals(interactType, "2")){
            if(content instanceof CircleLongPressView){
                ((CircleLongPressView)content).pause();
            }
        }
    }

    /**
     * 视图从窗口分离时的清理工作
     */
    @Override
    public void onDetachedFromWindow() {
        // The superclass call runs first; an exception from stopping the behavior is logged and
        // swallowed so detaching still completes.
        super.onDetachedFromWindow();
        try {
            if (behavior != null) {
                behavior.stop();
            }
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    /**
     * 拦截触摸事件
     * @param ev 触摸事件
     * @return 是否拦截事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // 使用拦截型触摸处理器时拦截全部事件
        if(touchListener instanceof InterceptTouchListener){
            // Returning true keeps child views from seeing any touch, so every event reaches this
            // container's own touch listener; this applies to types "5" and "12".
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 启动动画
     */
    public void startAnimation(){
        if(behavior != null){
            // Like stopAnimation, does nothing when the factory returned no behavior.
            behavior.start();
        }
    }

    /**
     * 停止动画
     */
    public void stopAnimation(){
        if(behavior != null){
            behavior.stop();
        }
    }

    /**
     * 恢复动画（针对长按场景）
     */
    public void resumeAnimation(){
        if(content != null && TextUtils.equals(interactType, "2")){
            if(content instanceof CircleLongPressView){
               ((CircleLongPressView)content).resume();
            }
        }
    }

    /**
     * 触发点击事件
     * 对于水波纹类型和类型 20 需要延迟处理
     */
    @Override
    public void onInteractFinish() {

        /* 水波纹类型触发动画效果 */
        if(TextUtils.equals(interactType, "6")){
            if(rippleView != null){
                // The ripple expands first and the click follows 300 ms later; if rippleView is
                // null neither happens.
                rippleView.expandRipple();
                // 延迟触发点击
                this.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                       performDynamicClick();
                    }
                }, 300);
            }
            // Returns so type "6" never also takes the immediate click at the end.
            return;
        }

        /* 类型 20 延迟触发点击 */
        if(TextUtils.equals(interactType, "20")){
            // Type "20" clicks after 400 ms instead of at once.
            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                   performDynamicClick();
                }
            }, 400);
            return;
        }

        // Every other type clicks immediately.
        performDynamicClick();
    }

    /**
     * 执行动态点击操作
     */
    private void performDynamicClick() {

        // Gesture-only types have no touchListener but still click once their interaction
        // finishes, as long as an interaction view exists.
        if(touchListener != null || content != null){
            // The listener is set right before performClick so the click always goes to the
            // widget's current dynamic listener; the cast expects that listener to implement
            // OnClickListener.
            this.setOnClickListener((OnClickListener) widget.getDynamicClickListener());
            this.performClick();

            // Unlike onInteractClick, this path skips isClickEnabled, so types such as "9" or "16"
            // still click once their interaction finishes.
            if(!config.isKeepVisible()){

                this.setVisibility(GONE);
            }
        }
    }

    /**
     * 处理点击事件
     */
    @Override
    public void onInteractClick() {

        // Gated by isClickEnabled, so a tap on type "20" or "29", or on a hidden config, does
        // nothing here.
        if(isClickEnabled()){
            this.setOnClickListener((OnClickListener) widget.getDynamicClickListener());
            this.performClick();
            if(!config.isKeepVisible()){
                this.setVisibility(GONE);
            }
        }
    }

    /**
     * 设置交互触摸事件监听器
     * 根据不同的交互类型设置相应的触摸监听器
     * @param appView 交互视图
     */
    private void setupInteraction(ViewGroup appView) {

        /* 根据动作类型设置触摸监听器 */
        if(content != null){
            // The switch assumes interactType is not null; a config without an interaction type
            // would throw here. Types with no case leave touchListener null, so no touch listener
            // is attached; performDynamicClick still clicks once their interaction finishes.
            switch (interactType){
                case "0":
                    // The adapter's touch parameter is passed when there is an adapter, otherwise
                    // null.
                    touchListener = new ParamTouchListener(this, styleType, adapter != null ? adapter.getTouchParam() : null);
                    // 设置半透明蒙板
                    this.setBackgroundColor(Color.parseColor("#80000000"));
                    break;
                case "1":
                case "6":
                    // Without a custom color the mask is set; with one, the color set in initView
                    // (ripple or special layer) stays visible through the container.
                    if(!config.isCustomColorEnabled() || TextUtils.isEmpty(config.getCustomColor())){
                        // 设置半透明蒙板
                        this.setBackgroundColor(Color.parseColor("#80000000"));
                    }
                    touchListener = new SimpleTouchListener(this);
                    break;
                case "2":
                case "7":
                    // 设置半透明蒙板
                    this.setBackgroundColor(Color.parseColor("#80000000"));
                    // The container is passed twice, once as the view and once as the
                    // InteractCallback.
                    touchListener = new CallbackTouchListener(this, this);
                    break;
                case "5":
                    if(config.isCustomColorEnabled() && !TextUtils.isEmpty(config.getCustomColor())){
                        // The custom color replaces the mask; for this type the background is
                        // always overwritten.
                        this.setBackgroundColor(InteractConfig.parseColor(config.getCustomColor()));
                    }else {
                        // 设置半透明蒙板
                        this.setBackgroundColor(Color.parseColor("#80000000"));
                    }
                    // InterceptTouchListener makes onInterceptTouchEvent claim every event for
                    // this container.
                    touchListener = new InterceptTouchListener(this);
                    content.setTag(2);
                    break;
                case "8":
                case "11":
                    // Clipping is turned off on the widget and its parent so the interaction view
                    // can draw beyond the widget's bounds.
                    this.widget.setClipChildren(false);
                    this.widget.setClipChildren(false);
                    ViewGroup parent = (ViewGroup) this.widget.getParent();
                    // The parent is null while the widget is not attached, in which case only the
                    // widget's own clipping changes.
                    if (parent != null) {
                        parent.setClipChildren(false);
                        parent.setClipToPadding(false);
                    }
                    touchListener = new SimpleTouchListener(this);
                    break;
                case "9":
                case "17":
                    // Types "9" and "17" get no touch listener, only the tag.
                    content.setTag(2);
                    break;
                case "10":
                    touchListener = new StyleTouchListener(this, styleType, hidden);
                    break;
                case "12":
                    touchListener = new InterceptTouchListener(this);
                    content.setTag(2);
                    break;
                case "13":
                case "24":
                    // Type "24" with the flag on gets SimpleTouchListener and unclipped drawing;
                    // type "13", and "24" with the flag off, get ParamTouchListener.
                    if (TextUtils.equals(interactType, "24") && FeatureFlag.isEnabled()) {
                        this.widget.setClipChildren(false);
                        touchListener = new SimpleTouchListener(this);
                    }else {
                        touchListener = new ParamTouchListener(this, styleType, adapter != null ? adapter.getTouchParam() : null);
                    }
                    break;
                case "14":
                    touchListener = new CallbackTouchListener(this, this);
                    break;
                case "16":
                    if(content instanceof ShakeAnimationView){

                        ShakeAnimationView shakeView = (ShakeAnimationView) content;
                        // The inner shake layout is tagged as well when present; the content is
                        // tagged in every case.
                        if (shakeView.getShakeLayout() != null) {
                            shakeView.getShakeLayout().setTag(2);
                        }
                    }
                    content.setTag(2);
                    break;
                case "18":
                    if(content instanceof WriggleGuideAnimationView){

                        WriggleGuideAnimationView wriggleView = (WriggleGuideAnimationView) content;
                        if (wriggleView.getWriggleLayout() != null) {
                            wriggleView.getWriggleLayout().setTag(2);
                        }
                    }
                    content.setTag(2);
                    break;
                case "20":
                    // appView is the behavior's interaction view, the same object as content.
                    touchListener = new GroupTouchListener(this, styleType, appView);
                    break;
                case "22":
                    // Type "22" always gets a listener: FlagTouchListener with the flag on,
                    // SecondaryGroupTouchListener otherwise.
                    if (FeatureFlag.isEnabled()) {
                        touchListener = new FlagTouchListener(this, hidden);
                    }else {
                        touchListener = new SecondaryGroupTouchListener(this, styleType, appView);
                    }
                    break;
                case "23":
                    // With the flag off, types "23" and "25" keep a null touchListener.
                    if (FeatureFlag.isEnabled()) {
                        touchListener = new SimpleTouchListener(this);
                    }
                    break;
                case "25":
                    if (FeatureFlag.isEnabled()) {
                        touchListener = new FlagTouchListener(this, hidden);
                    }
                    break;
                case "29":
                    if(content instanceof ClickSlideUpShakeView){

                        ClickSlideUpShakeView shakeView = (ClickSlideUpShakeView) content;
                        if (shakeView.getShakeView() != null) {
                            shakeView.getShakeView().setTag(2);
                        }
                    }
                    touchListener = new ParamTouchListener(this, styleType, adapter != null ? adapter.getTouchParam() : null);
                    break;
                default:
                    break;
            }


            if(touchListener != null){
                // Types that left touchListener null get no touch listener at all.
                this.setOnTouchListener(touchListener);
            }

            if(isClickEnabled()){
                // For click-enabled types the content is tagged and the widget's click listener is
                // set in advance; both click paths set it again before performClick.
                content.setTag(2);
                this.setOnClickListener((OnClickListener) widget.getDynamicClickListener());
            }
        }
    }
}

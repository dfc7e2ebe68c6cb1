/*
 * Builds an app-information screen whose body is a Compose tree from AppInfoContent, which is
 * given this activity. onCreate first creates the view fields: a splash view, a logo, a
 * hand-configured smile rating view, an image holder and an endless rotation. It also builds an
 * info string that a logo tap copies into nullableState, and it starts the splash scroll last.
 * Picking a smile calls onSmileSelected: each case logs an analytics event when a context exists,
 * and most cases show the one cached snackbar with their own text and action. getSnackbar and
 * getAnimation throw if called before onCreate has assigned the fields they read.
 */
package com.telnovan.huangmei.ui.user;

import android.animation.ArgbEvaluator;
import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.prinolio.yue.R;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.umeng.analytics.MobclickAgent;
import com.telnovan.huangmei.R.drawable;
import com.telnovan.huangmei.wxapi.MinaUtilKt;
import com.telnovan.huangmei.wxapi.WXShareCenter;
import com.telnovan.huangmei.utils.Channel;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import unnamed.AnimatorUpdateAdapter;
import unnamed.ChannelUtil;
import unnamed.SmileAnimatorListener;
import unnamed.TouchSlopTracker;
import unnamed.AppInfoContent;
import unnamed.SmileRatingState;
import unnamed.SnackbarWrapper;
import unnamed.LogoLongClickListener;
import unnamed.FaceShape;
import unnamed.NoOpAnimationListener;
import unnamed.RangeUtils;
import unnamed.PrefKey;
import unnamed.PrefKeys;
import unnamed.Prefs;
import unnamed.PreferenceStore;
import unnamed.Preferences;
import unnamed.Toasts;
import unnamed.IntentHelper;
import unnamed.DrawingView;
import unnamed.BaseActivity;
import unnamed.SplashView;

/**
 * Its view fields are public and only assigned in onCreate; each read goes through a Kotlin-style
 * check that throws UninitializedPropertyAccessException while the field is still null.
 */
public final class AppInfoActivity extends BaseActivity {

    public static final int ZERO_INDEX = 0;

    /** Read by ActionInvoker before it opens this screen. */
    public static final int companionToken = 0;

    /**
     * Scrolled at the end of onCreate, and it is the starting point of getSnackbar's parent
     * search; the error messages for it use the name welcome.
     */
    public SplashView splashView;

    public ImageView ivLogo;

    /**
     * Selection changes on this view are forwarded to onSmileSelected, whose switch covers indices
     * 0 to 4.
     */
    public SmileRatingState smileRating;

    public ImageView ivResHolder;

    /**
     * Cached by getSnackbar on its first call, so every smile case reuses this one instance and
     * rewrites its message, action and action colour each time.
     */
    public SnackbarWrapper snackbar;

    /**
     * Built in onCreate as an endless full turn; read through getAnimation, which throws while it
     * is still null.
     */
    public RotateAnimation animation;

    /**
     * Empty until onCreate builds the multi-line info text; the logo click reads this field at tap
     * time, so a tap publishes the text built there.
     */
    public String appInfoText = "";

    /**
     * Compose state that starts as null and receives appInfoText on a logo tap; under the
     * structural policy, writing an equal string again is not treated as a change.
     */
    public final MutableState nullableState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Compose boolean state that starts false and, like nullableState, compares values with
     * equals.
     */
    public final MutableState flagState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The splash picture goes behind the status and navigation bars; the theme has no action bar.
        setTranslucentFlags();

        Context context = this.mContext;
        float density = context.getResources().getDisplayMetrics().density;

        this.splashView = new SplashView(this.mContext);
        this.splashView.setImageResource(drawable.splash_long);

        this.ivLogo = new ImageView(this.mContext);
        this.ivLogo.setImageResource(drawable.logo);
        ImageView logo = this.ivLogo;
        if (logo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivLogo");
            throw null;
        }
        // The lambda reads appInfoText when clicked, not when registered, so it sees the text
        // assigned a few steps later.
        logo.setOnClickListener(v -> nullableState.setValue(appInfoText));
        logo = this.ivLogo;
        if (logo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivLogo");
            throw null;
        }
        logo.setOnLongClickListener(new LogoLongClickListener());

        String channel = ChannelUtil.getChannel(this.mContext, "develop");
        PreferenceStore store = Preferences.store;
        PrefKey pushIdKey = PrefKeys.PUSH_ID;
        // The key's own default value is passed as the fallback for the push id.
        Object pushId = Prefs.get(pushIdKey, pushIdKey.defaultValue);
        // The timestamp is a fixed constant, not the current time, so the text does not change
        // between runs; no time zone is set, so the printed clock time follows the device's
        // default zone.
        String buildTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Long.valueOf(1795568014000L));
        // widthPixels is an int widened to float, so it prints with a decimal, as in 1080.0, while
        // density prints as its raw scale, as in 3.0.
        float screenWidth = this.mContext.getResources().getDisplayMetrics().widthPixels;
        float screenDensity = this.mContext.getResources().getDisplayMetrics().density;
        // With a width of 1080 and a density of 3, the screen line reads "screen_info:1080.0 by
        // 3.0". The channel and push id are concatenated as they are, so a null push id prints as
        // null.
        this.appInfoText = "hi,v3.1.9(5070)\n uChannel:" + channel + "- develop-com\n pushID:" + pushId + "\n buildTime:"
                + buildTime + "\n screen_info:" + screenWidth + " by " + screenDensity + "\n Good luck!";

        // Smile rating view set up field by field
        SmileRatingState rating = new SmileRatingState(this.mContext);
        // Five ids, matching the five Smiley slots below and the five cases in onSmileSelected.
        rating.smileIds = new int[]{0, 1, 2, 3, 4};
        rating.placeholderColor = -1;
        rating.normalColor = Color.parseColor("#f29a68");
        rating.selectedColor = Color.parseColor("#f2dd68");
        rating.faceColor = Color.parseColor("#353431");
        rating.textSelectedColor = -16777216;
        rating.textNonSelectedColor = Color.parseColor("#AEB3B5");
        rating.lineColor = Color.parseColor("#e6e8ed");
        // Labels come from a string array resource, so the array needs an entry for each of the
        // five smiles.
        rating.names = rating.getResources().getStringArray(R.array.names);
        rating.smileys = new SmileRatingState.Smiley[5];
        rating.smileyPoints = new HashMap<>();
        rating.showLine = true;
        rating.placeholderScale = 1.0F;
        Paint facePaint = new Paint();
        rating.facePaint = facePaint;
        Paint backgroundPaint = new Paint();
        rating.backgroundPaint = backgroundPaint;
        Paint debugFillPaint = new Paint();
        Paint debugStrokePaint = new Paint();
        rating.faceShape = new FaceShape();
        rating.smilePath = new Path();
        Paint placeholderPaint = new Paint();
        rating.placeholderPaint = placeholderPaint;
        Paint lineStrokePaint = new Paint();
        rating.lineStrokePaint = lineStrokePaint;
        Paint lineFillPaint = new Paint();
        rating.lineFillPaint = lineFillPaint;
        ValueAnimator valueAnimator = new ValueAnimator();
        rating.valueAnimator = valueAnimator;
        rating.floatEvaluator = new FloatEvaluator();
        rating.colorEvaluator = new ArgbEvaluator();
        rating.overshootInterpolator = new OvershootInterpolator();
        rating.scaleMatrix = new Matrix();
        rating.faceRect = new RectF();
        rating.eyeRect = new RectF();
        rating.eyePath = new Path();
        Paint textPaint = new Paint();
        rating.textPaint = textPaint;
        // -1 marks no smile as selected, previous, pending or touched; setSelectedSmile(2) further
        // down moves the selection off this value.
        rating.selectedSmile = -1;
        rating.previousSmile = -1;
        rating.pendingSmile = -1;
        rating.touchedSmile = -1;
        rating.clicked = false;
        rating.ratingListener = null;
        // The animation fraction starts complete, so the first frame shows the resting state and
        // not a half-way transition.
        rating.fraction = 1.0F;
        rating.indicatorEnabled = true;
        rating.scrolling = false;
        AnimatorUpdateAdapter updateListener = new AnimatorUpdateAdapter(rating, 2);
        SmileAnimatorListener animatorListener = new SmileAnimatorListener(rating);
        float ratingDensity = rating.getResources().getDisplayMetrics().density;
        // The tracker is built with the view's own display density.
        rating.touchTracker = new TouchSlopTracker(ratingDensity);
        textPaint.setAntiAlias(true);
        // Style 1 is Typeface.BOLD, so the labels draw in bold.
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
        facePaint.setAntiAlias(true);
        facePaint.setStrokeWidth(3.0F);
        facePaint.setColor(rating.faceColor);
        Paint.Style fill = Paint.Style.FILL;
        facePaint.setStyle(fill);
        debugFillPaint.setAntiAlias(true);
        debugFillPaint.setColor(-65536);
        debugFillPaint.setStyle(fill);
        debugStrokePaint.setAntiAlias(true);
        debugStrokePaint.setColor(-16776961);
        Paint.Style stroke = Paint.Style.STROKE;
        debugStrokePaint.setStyle(stroke);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(fill);
        placeholderPaint.setAntiAlias(true);
        placeholderPaint.setColor(rating.placeholderColor);
        placeholderPaint.setStyle(fill);
        lineFillPaint.setAntiAlias(true);
        lineFillPaint.setColor(rating.lineColor);
        lineFillPaint.setStyle(fill);
        lineStrokePaint.setAntiAlias(true);
        lineStrokePaint.setColor(rating.lineColor);
        lineStrokePaint.setStyle(stroke);
        // One shared animator with a 250 ms duration and an ease-in-out curve; its listeners are
        // attached once here, so each later run reuses them and does not add duplicates.
        valueAnimator.setDuration(250L);
        valueAnimator.addListener(animatorListener);
        valueAnimator.addUpdateListener(updateListener);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The view is stored only after every field and paint is set up, so the checks below and
        // any later reader see a fully configured view.
        this.smileRating = rating;

        this.ivResHolder = new ImageView(this.mContext);
        this.ivResHolder.setImageResource(drawable.umeng_push_notification_default_large_icon);
        ImageView resHolder = this.ivResHolder;
        if (resHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivResHolder");
            throw null;
        }

        resHolder.setImageResource(drawable.umeng_push_notification_default_small_icon);
        resHolder = this.ivResHolder;
        if (resHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivResHolder");
            throw null;
        }

        // Each call replaces the previous image, so the holder ends up showing the last resource
        // that was set.
        resHolder.setImageResource(drawable.ic_home_nlg);
        resHolder = this.ivResHolder;
        if (resHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivResHolder");
            throw null;
        }

        resHolder.setImageResource(drawable.ic_home_museum);
        resHolder = this.ivResHolder;
        if (resHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivResHolder");
            throw null;
        }

        resHolder.setImageResource(drawable.ic_home_fp);
        // Type 1 is Animation.RELATIVE_TO_SELF, so the 0.5 pivots put the centre of rotation at
        // the middle of whichever view runs it.
        this.animation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
        this.getAnimation().setInterpolator(new LinearInterpolator());
        // A repeat count of -1 is Animation.INFINITE; with fillAfter the final transform is kept
        // if the rotation is cancelled.
        this.getAnimation().setRepeatCount(-1);
        this.getAnimation().setFillAfter(true);
        // Each full turn takes 4000 ms, so the view spins at 90 degrees per second.
        this.getAnimation().setDuration(4000);
        this.getAnimation().setAnimationListener(new NoOpAnimationListener());
        SmileRatingState smileRatingView = this.smileRating;
        if (smileRatingView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("smileRating");
            throw null;
        }

        // The middle smile is preselected while ratingListener is still null, so this initial
        // choice cannot reach onSmileSelected through the listener set on the next step.
        smileRatingView.setSelectedSmile(2);
        smileRatingView = this.smileRating;
        if (smileRatingView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("smileRating");
            throw null;
        }

        // The second argument is dropped, so onSmileSelected cannot tell a repeated choice from a
        // new one.
        smileRatingView.setOnSmileySelectionListener((smile, reselected) -> onSmileSelected(this, smile));
        // A fixed text is passed only for the GOOGLE channel; every other channel passes an empty
        // string.
        String info = RangeUtils.isChannel(this, Channel.GOOGLE) ? "\u4eacICP\u590718043201\u53f7-4A" : "";
        AppInfoContent content = new AppInfoContent(this, info, 0);
        // A null parent means the composition gets no parent composition context; the lambda key
        // is a fixed integer that Compose uses to identify this lambda.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1894140371, true, content));

        BaseActivity baseContext = this.mContext;
        if (baseContext != null) {
            // The view event is logged once per onCreate, so a recreation such as a rotation logs
            // it again.
            MobclickAgent.onEvent(baseContext, "appinfo_view");
        }

        SplashView splash = this.splashView;
        if (splash == null) {
            Intrinsics.throwUninitializedPropertyAccessException("welcome");
            throw null;
        }

        // The scroll offset moves 400 pixels in y over 5000 ms from the current offset; invalidate
        // schedules the redraw in which the scroller's progress can be applied.
        splash.scroller.startScroll(splash.getScrollX(), splash.getScrollY(), 0, 400, 5000);
        splash.invalidate();
    }

    /**
     * Builds the snackbar lazily and caches it: it walks up from splashView to find a host,
     * inflates a content layout chosen by theme attributes, styles it, then stores it. It throws
     * IllegalArgumentException when no host is found, and the uninitialized error when called
     * before onCreate.
     */
    public final SnackbarWrapper getSnackbar() {
        if (snackbar != null) {
            return snackbar;
        } else {

            View current = this.splashView;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("welcome");
                throw null;
            }

            ViewGroup parentGroup = null;
            // The walk stops at the first CoordinatorLayout or at a FrameLayout whose id is
            // 16908290. Any other FrameLayout is remembered but the climb goes on, so when neither
            // stop is met, the outermost FrameLayout wins. For splashView inside FrameLayout A
            // inside FrameLayout B, the host is B.
            do {
                if (current instanceof CoordinatorLayout) {
                    parentGroup = (ViewGroup) current;
                    break;
                }

                if (current instanceof FrameLayout) {
                    if (current.getId() == 16908290) {
                        parentGroup = (ViewGroup) current;
                        break;
                    }

                    parentGroup = (ViewGroup) current;
                }

                // A parent that is not a View, such as the view root, ends the walk.
                ViewParent parent = current.getParent();
                if (parent instanceof View) {
                    current = (View) parent;
                } else {
                    current = null;
                }
            } while (current != null);

            if (parentGroup != null) {
                Context context = parentGroup.getContext();
                LayoutInflater inflater = LayoutInflater.from(context);
                TypedArray attributes = context.obtainStyledAttributes(SnackbarWrapper.STYLE_ATTRS);
                // Both attributes must resolve, not -1, for the Material layout to be used; if
                // either is missing, the older design layout is inflated. The TypedArray is
                // recycled right after the two reads.
                int firstResId = attributes.getResourceId(0, -1);
                int secondResId = attributes.getResourceId(1, -1);
                attributes.recycle();
                SnackbarContentLayout contentLayout;
                if (firstResId != -1 && secondResId != -1) {
                    contentLayout = (SnackbarContentLayout) inflater.inflate(R.layout.mtrl_layout_snackbar_include, parentGroup, false);
                } else {
                    contentLayout = (SnackbarContentLayout) inflater.inflate(R.layout.design_layout_snackbar_include, parentGroup, false);
                }

                SnackbarWrapper wrapper = new SnackbarWrapper(context, parentGroup, contentLayout, contentLayout);

                ViewGroup snackbarView = wrapper.view;
                // The casts rely on the content layout being the first child of the wrapper's
                // view.
                SnackbarContentLayout layout = (SnackbarContentLayout) snackbarView.getChildAt(0);
                TextView textView = layout.getMessageView();
                // The message starts empty; each smile case sets its own text before show.
                textView.setText("");

                // The action text starts in the accent colour and the message in white; cases 0
                // and 1 recolour the action afterwards.
                int accentColor = getColor(R.color.colorAccent);
                layout = (SnackbarContentLayout) snackbarView.getChildAt(0);
                textView = layout.getActionView();
                textView.setTextColor(accentColor);
                View ww = snackbarView.findViewById(R.id.snackbar_text);
                TextView messageText = (TextView) ww;
                int whiteColor = getColor(R.color.white);
                messageText.setTextColor(whiteColor);

                // Cached only on success, so a failed host search throws again on the next call
                // and is retried.
                snackbar = wrapper;
                return snackbar;
            } else {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
        }
    }

    /**
     * Returns the rotation built in onCreate, typed as a plain Animation.
     */
    public final Animation getAnimation() {
        RotateAnimation rotation = animation;
        if (rotation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animation");
            throw null;
        }

        return rotation;
    }

    /**
     * Click action for case 0's snackbar: it opens a mini program through MinaUtilKt with the
     * fixed arguments shown and logs a feedback event. The local map with the rate value is not
     * passed on.
     */
    public static final void reportRatingZero(AppInfoActivity activity) {
        HashMap params = new HashMap();
        params.put("rate", "0");
        BaseActivity context = activity.mContext;
        MinaUtilKt.openMiniProgram(context, 1, null, null, 6);
        MobclickAgent.onEvent(context, "feedback");

        BaseActivity eventContext = activity.mContext;
        if (eventContext != null) {
            MobclickAgent.onEvent(eventContext, "feedback");
        }

    }

    /**
     * Click action for case 1; it differs from reportRatingZero only in the rate value placed in
     * its local map.
     */
    public static final void reportRatingOne(AppInfoActivity activity) {
        HashMap params = new HashMap();
        params.put("rate", "1");
        BaseActivity context = activity.mContext;
        MinaUtilKt.openMiniProgram(context, 1, null, null, 6);
        MobclickAgent.onEvent(context, "feedback");

        BaseActivity eventContext = activity.mContext;
        if (eventContext != null) {
            MobclickAgent.onEvent(eventContext, "feedback");
        }

    }

    /**
     * Dispatches on the smile index. Cases 0 and 1 show the snackbar with a logo_red action that
     * calls the matching report method, then play the logo. Case 2 shows only a toast. Case 3
     * shows an action that opens the app market. Case 4 shows a share action. Any other index does
     * nothing.
     */
    public static final void onSmileSelected(AppInfoActivity activity, int smile) {
        BaseActivity context;
        SnackbarWrapper wrapper;
        ViewGroup snackbarView;
        int color;
        DrawingView drawingView;
        ImageView logo;
        switch (smile) {
            case 0:
                context = activity.mContext;
                if (context != null) {
                    MobclickAgent.onEvent(context, "smile_rating", "0");
                }

                // getSnackbar returns the cached instance, so the text and action set here replace
                // whatever a previous selection left.
                wrapper = activity.getSnackbar();

                snackbarView = wrapper.view;
                ((SnackbarContentLayout) snackbarView.getChildAt(0)).getMessageView()
                        .setText("\u62b1\u6b49\u8ba9\u60a8\u5931\u671b\u4e86\uff0c\u8bf7\u544a\u8bc9\u6211\u4eec\u53ef\u4ee5\u4ece\u4ec0\u4e48\u65b9\u9762\u6539\u8fdb\u5427\uff01");
                wrapper.setAction("\u5410\u69fd", v -> reportRatingZero(activity));
                // The action is recoloured after getSnackbar has applied the accent; cases 3 and 4
                // set the accent again because the cached snackbar keeps the last colour.
                color = activity.mContext.getColor(R.color.logo_red);
                ((SnackbarContentLayout) snackbarView.getChildAt(0)).getActionView().setTextColor(color);
                wrapper.show();
                // Plays the logo view through the DrawingView obtained for the activity context.
                drawingView = DrawingView.get(activity.mContext);
                logo = activity.ivLogo;
                if (logo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivLogo");
                    throw null;
                }
                drawingView.play(logo);
                break;
            case 1:
                context = activity.mContext;
                if (context != null) {
                    MobclickAgent.onEvent(context, "smile_rating", "1");
                }

                wrapper = activity.getSnackbar();

                snackbarView = wrapper.view;
                ((SnackbarContentLayout) snackbarView.getChildAt(0)).getMessageView()
                        .setText("\u62b1\u6b49\u8ba9\u60a8\u5931\u671b\u4e86\uff0c\u8bf7\u544a\u8bc9\u6211\u4eec\u53ef\u4ee5\u4ece\u4ec0\u4e48\u65b9\u9762\u6539\u8fdb\u5427\uff01");
                wrapper.setAction("\u5410\u69fd", v -> reportRatingOne(activity));
                color = activity.mContext.getColor(R.color.logo_red);
                ((SnackbarContentLayout) snackbarView.getChildAt(0)).getActionView().setTextColor(color);
                wrapper.show();
                drawingView = DrawingView.get(activity.mContext);
                logo = activity.ivLogo;
                if (logo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivLogo");
                    throw null;
                }
                drawingView.play(logo);
                break;
            case 2:
                context = activity.mContext;
                if (context != null) {
                    // Only a toast is shown, posted through the main executor; the snackbar is
                    // left untouched, so any earlier one is not dismissed here.
                    Toasts.showToast(context, "\u611f\u8c22\u60a8\uff0c\u6211\u4eec\u4f1a\u7ee7\u7eed\u52a0\u6cb9\uff01",
                            ContextCompat.getMainExecutor(context));
                }

                context = activity.mContext;
                if (context != null) {
                    MobclickAgent.onEvent(context, "smile_rating", "2");
                }
                break;
            case 3:
                context = activity.mContext;
                if (context != null) {
                    MobclickAgent.onEvent(context, "smile_rating", "3");
                }

                wrapper = activity.getSnackbar();

                snackbarView = wrapper.view;
                // Joining with an empty separator concatenates the parts, placing the app_name
                // string between the two fixed fragments.
                String praiseText = String.join("", "\u611f\u8c22\u60a8\u7684\u8ba4\u53ef\uff0c\u8bf7\u6253\u5f00\u5e94\u7528\u5e02\u573a\u7ed9",
                        activity.getString(R.string.app_name),
                        "\u4e94\u661f\u597d\u8bc4\uff0c\u8877\u5fc3\u611f\u8c22\u60a8\uff01");
                ((SnackbarContentLayout) snackbarView.getChildAt(0)).getMessageView().setText(praiseText);
                // The market page opens for the fixed package id given here, not for the running
                // package.
                wrapper.setAction("\u6b23\u7136\u524d\u5f80", v -> IntentHelper.openAppMarket(activity, "com.prinolio.yue"));
                color = activity.mContext.getColor(R.color.colorAccent);
                ((SnackbarContentLayout) snackbarView.getChildAt(0)).getActionView().setTextColor(color);
                wrapper.show();
                break;
            case 4:
                context = activity.mContext;
                if (context != null) {
                    MobclickAgent.onEvent(context, "smile_rating", "4");
                }

                wrapper = activity.getSnackbar();

                snackbarView = wrapper.view;
                // The message combines two string resources, app_name and opera_name, with three
                // fixed fragments.
                String recommendText = String.join("", "\u611f\u8c22\u60a8\u7684\u8ba4\u53ef\uff0c\u8bf7\u5c06",
                        activity.getString(R.string.app_name), "\u63a8\u8350\u7ed9\u60a8\u559c\u6b22",
                        activity.getString(R.string.opera_name), "\u7684\u670b\u53cb\u4eec\uff01");
                ((SnackbarContentLayout) snackbarView.getChildAt(0)).getMessageView().setText(recommendText);
                wrapper.setAction("\u5fae\u4fe1\u5206\u4eab", v -> shareToWeChat(activity));
                // The accent colour is restored because case 0 or 1 may have left the action red.
                color = activity.mContext.getColor(R.color.colorAccent);
                ((SnackbarContentLayout) snackbarView.getChildAt(0)).getActionView().setTextColor(color);
                wrapper.show();
                break;
        }

    }

    /**
     * Action for case 4: it gets the share center instance for the activity's context and calls
     * shareApp.
     */
    public static final void shareToWeChat(AppInfoActivity activity) {
        WXShareCenter.Companion companion = WXShareCenter.Companion;
        BaseActivity context = activity.mContext;
        companion.getInstance(context).shareApp();
    }

    /**
     * Runs the same logo play as cases 0 and 1, and throws the uninitialized error if ivLogo is
     * still null.
     */
    public static final void loadLogo(AppInfoActivity activity) {
        DrawingView drawingView = DrawingView.get(activity.mContext);
        ImageView logo = activity.ivLogo;
        if (logo != null) {
            drawingView.play(logo);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ivLogo");
            throw null;
        }
    }

    public static final void showCopyright(AppInfoActivity activity) {
        BaseActivity context = activity.mContext;
        String copyright = activity.getString(R.string.copyright);
        if (context != null) {
            Toasts.showToast(context, copyright, ContextCompat.getMainExecutor(context));
        }
    }
}

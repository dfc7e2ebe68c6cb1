/*
 * Runs the playback page for one opera. onCreate needs an "opera_id" extra and shows the avatar
 * passed in the intent as a placeholder. It then sets the Compose content and starts loading the
 * opera in the view-model scope. updateOperaState handles each new PlaylistState: it compares two
 * version counters so work runs once per change, fills the lyric list, starts playback, loads the
 * share avatar and posts delayed checks on the main-thread handler, which onDestroy clears. The
 * static helpers receive the activity explicitly and read the current opera from the view model's
 * playerStateFlow or from a passed State. onFabAction sends each floating-menu action to WeChat,
 * QQ, a video loader or a hint toast.
 */
package com.telnovan.huangmei.ui.opera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.connect.auth.QQToken;
import com.tencent.connect.share.ImageCompressCallback;
import com.tencent.connect.share.ImageSaveCallback;
import com.tencent.connect.share.QQShare;
import com.tencent.open.TDialog;
import com.tencent.open.report.ReportCenter;
import com.tencent.open.utils.AsynLoadImg;
import com.tencent.open.utils.AsynScaleCompressImage;
import com.tencent.open.utils.CallbackHandler;
import com.tencent.open.utils.Global;
import com.tencent.open.utils.HttpUtils;
import com.tencent.open.utils.ImageLoadRunnable;
import com.tencent.open.utils.SystemUtils;
import com.tencent.open.utils.Util;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.telnovan.huangmei.R;
import com.telnovan.huangmei.data.model.Acc;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.tool.music.PlayerService;
import com.telnovan.huangmei.ui.acc.AccActivity;
import com.telnovan.huangmei.ui.common.TextDisplayActivity;
import com.telnovan.huangmei.ui.mscore.MScoreActivity;
import com.telnovan.huangmei.utils.ImageUtils;
import com.telnovan.huangmei.wxapi.MinaUtil;
import com.telnovan.huangmei.wxapi.WXShareCenter;
import com.telnovan.huangmei.wxapi.WXShareCenterKt;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.tencent.open.log.SLog;
import unnamed.ActivityRunnable;
import unnamed.ShareResultListener;
import unnamed.OperaStartedCoroutineKt;
import unnamed.CoverLoadListener;
import unnamed.DownloadStatusCached;
import unnamed.Toasts;
import unnamed.LoopMode;
import unnamed.QueueState;
import unnamed.DownloadStatusIdle;
import unnamed.PlayQueue;
import unnamed.OperaActions;
import unnamed.PlaylistState;
import unnamed.FabAction;
import unnamed.LoadOperaTask;
import unnamed.VideoLoadTask;
import unnamed.BaseActivity;
import unnamed.ActivityBase;
import unnamed.OperaDownloadViewModel;
import unnamed.OperaLazyInit;
import unnamed.ContextRunner;
import unnamed.PrefKey;
import unnamed.PrefKeys;
import unnamed.OperaComposeContent;
import unnamed.ShareImageTarget;
import unnamed.OperaCheckRunnable;
import unnamed.AppUtils;
import unnamed.TransitionHelper;
import unnamed.ActivityStarter;
import unnamed.Prefs;

/**
 * Lifecycle methods and the static helpers share the view model, mContext, shareBitmap and the
 * handler through this instance; the Compose states below are read by the content that onCreate
 * sets.
 */
public class OperaActivity extends ActivityBase {
    /**
     * Set to 0 in the static initializer and never changed in this class.
     */
    public static final int defaultFlag;
    /**
     * Holds the result of TransitionHelper.prepare in onCreate; when true, the intent avatar is
     * only preloaded into Glide's cache instead of being bound to the cover view.
     */
    public boolean transitionEnabled;
    /**
     * The moment-share path uses this bitmap as the thumbnail when it is non-null and otherwise
     * draws the cover view. Both WeChat paths accept it in place of a ready cover.
     * updateOperaState requests the avatar again while it is null, even if the avatar is
     * unchanged.
     */
    public Bitmap shareBitmap;
    /**
     * The last operaVersion that updateOperaState handled. It starts at 0, so a state whose
     * operaVersion is 0 never triggers the per-opera work.
     */
    public int lastStateVersion;
    /**
     * The last playVersion seen. It also starts at 0, so only a non-zero playVersion can switch
     * the loading flag to true.
     */
    public int lastPlayState;
    /**
     * One-shot flag: onPageVisible clears it before reloading, so each time it is set it causes at
     * most one reload.
     */
    public boolean pendingRefresh;
    /**
     * Built on first access through getViewModel; onCreate reaches it before any coroutine is
     * launched.
     */
    public final Lazy viewModel;
    /**
     * Bound to the main looper, so the delayed checks posted in updateOperaState run on the UI
     * thread; onDestroy drops everything queued here.
     */
    public final Handler handler;
    public final Lazy coverImage;
    /**
     * Created on first access; onCreate posts a runnable on it as its last view-related step.
     */
    public final Lazy rootLayout;
    // 状态
    public final MutableState loadingState;
    /**
     * All three flags use structural equality, so writing a value equal to the current one is not
     * treated as a change and causes no recomposition.
     */
    public final MutableState playingState;
    public final MutableState errorState;
    /**
     * Glide target that receives the centre-cropped share avatar requested in updateOperaState.
     */
    public final ShareImageTarget imageTarget;

    static {
        defaultFlag = 0;
    }

    /**
     * Builds only the lazy holders and state objects. The view model and views are created on
     * their first getter call, and the first such call is getCoverImage inside onCreate, after
     * super.onCreate.
     */
    public OperaActivity() {
        OperaLazyInit viewModelInit = new OperaLazyInit(this, 0);
        viewModel = LazyKt.lazy(viewModelInit);
        handler = new Handler(Looper.getMainLooper());
        OperaLazyInit coverImageInit = new OperaLazyInit(this, 3);
        coverImage = LazyKt.lazy(coverImageInit);
        OperaLazyInit rootLayoutInit = new OperaLazyInit(this, 10);
        rootLayout = LazyKt.lazy(rootLayoutInit);
        Boolean initial = Boolean.FALSE;
        loadingState = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
        playingState = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
        errorState = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
        this.imageTarget = new ShareImageTarget(this, 4);
    }

    /**
     * Exposes mContext to static callers, which use this field instead of the activity itself for
     * toasts, events and navigation.
     */
    public static final BaseActivity getContextOf(OperaActivity activity) {
        return activity.mContext;
    }

    /**
     * Builds a centre-cropping ImageView on mContext, so images of any aspect ratio fill the view
     * and are clipped rather than letterboxed.
     */
    public static final ImageView createCoverView(OperaActivity activity) {
        ImageView view = new ImageView(activity.mContext);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    /**
     * Reads the opera from the given State, not from the view model. A null header picture or
     * description is replaced with an empty string, so showHeaderImage never receives null.
     * Nothing happens when no opera is loaded.
     */
    public static final void openHeaderDetail(State holder, OperaActivity activity) {
        Opera opera = ((PlaylistState) holder.getValue()).opera;
        if (opera != null) {
            BaseActivity mContext = activity.mContext;
            String headerPic = opera.headerPic;
            String pic = headerPic == null ? "" : headerPic;
            String desc = opera.desc;
            OperaActions.showHeaderImage(mContext, pic, desc != null ? desc : "");
        }
    }

    /**
     * playQueue holds the lyric lines that updateOperaState stored. The page is opened only when
     * an opera is loaded and that list is non-empty. The extra list is the title, then a spacer
     * entry, then the lines: ["a","b"] becomes [title, " \n", "a", "b"].
     */
    public static final void openLyricsPage(OperaActivity activity) {
        Opera opera = ((PlaylistState) activity.getViewModel().playerStateFlow.getValue()).opera;
        if (opera != null) {
            Collection lyrics = (List) activity.getViewModel().playQueue.getValue();
            if (!lyrics.isEmpty()) {
                ArrayList list = new ArrayList<>();
                list.add(opera.displayTitle());
                list.add(" \n");
                list.addAll(lyrics);
                Context mContext = activity.mContext;
                Intent intent = new Intent(mContext, SimpleLyricActivity.class);
                // A raw ArrayList matches the Serializable overload of putExtra, so the receiving
                // page must read it as a serializable extra.
                intent.putExtra("lyrics", list);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Both the opera and its description must be non-null; the text is passed whole under
     * "text_content" with a plain startActivity.
     */
    public static final void openDescriptionPage(State holder, OperaActivity activity) {
        Opera opera = ((PlaylistState) holder.getValue()).opera;
        if (opera != null) {
            String desc = opera.desc;
            if (desc != null) {
                Activity mContext = activity.mContext;
                Intent intent = new Intent(mContext, TextDisplayActivity.class);
                intent.putExtra("text_content", desc);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Needs an account on the opera. Its object id and avatar go into the intent, and the page
     * starts through ActivityStarter with options built from null; openScorePage passes null
     * options directly.
     */
    public static final void openAccountPage(State holder, OperaActivity activity) {
        Opera opera = ((PlaylistState) holder.getValue()).opera;
        if (opera != null) {
            Acc acc = opera.acc;
            if (acc != null) {
                BaseActivity mContext = activity.mContext;
                String objectId = acc.getObjectId();
                String avatar = acc.getAvatar();
                Intent intent = new Intent(mContext, AccActivity.class);
                intent.putExtra("acc_id", objectId);
                intent.putExtra("acc_avatar", avatar);
                ActivityStarter.start(mContext, intent, ActivityStarter.buildOptions(null));
            }
        }
    }

    /**
     * Opens the score page only when the opera carries a score id, passed under "MUSIC_SCORE_ID".
     */
    public static final void openScorePage(State holder, OperaActivity activity) {
        Opera opera = ((PlaylistState) holder.getValue()).opera;
        if (opera != null) {
            String scoreId = opera.scoreId;
            if (scoreId != null) {
                BaseActivity mContext = activity.mContext;
                Intent intent = new Intent(mContext, MScoreActivity.class);
                intent.putExtra("MUSIC_SCORE_ID", scoreId);
                ActivityStarter.start(mContext, intent, null);
            }
        }
    }

    /**
     * finish only schedules this page to close, so mContext can still start playback of the chosen
     * opera right after. The current playlist is read from the view model before the new opera is
     * played.
     */
    public static final void playOtherOpera(OperaActivity activity, Opera opera) {
        activity.finish();
        OperaActions.playOpera(activity.mContext,
                ((PlaylistState) activity.getViewModel().playerStateFlow.getValue()).playlist, opera, null, 24);
    }

    /**
     * Wraps the current opera in a one-element list. A positive count from addToPlaylist selects
     * the first toast text and zero or less selects the second: a return of 1 shows the first and
     * 0 shows the second.
     */
    public static final void addCurrentToPlaylist(OperaActivity activity) {
        Opera opera = ((PlaylistState) activity.getViewModel().playerStateFlow.getValue()).opera;
        if (opera != null) {
            BaseActivity mContext = activity.mContext;
            int added = OperaActions.addToPlaylist(mContext, CollectionsKt.listOf(opera));
            BaseActivity toastContext = activity.mContext;
            String text = added > 0 ? "\u5df2\u52a0\u5165\u64ad\u653e\u5217\u8868"
                    : "\u5df2\u5728\u64ad\u653e\u5217\u8868\u4e2d";
            if (toastContext != null) {
                Toasts.showToast(toastContext, text, ContextCompat.getMainExecutor(toastContext));
            }
        }
    }

    /**
     * The WeChat and moment cases leave the switch with break only when WeChat is missing, and
     * then fall to the single toast at the end with the context and executor set here. Every other
     * exit returns inside its case. Each case except the hint case logs an "image_fab_menu" event
     * with its own label.
     */
    public static final void onFabAction(OperaActivity activity, FabAction action) {
        BaseActivity infoContext;
        Executor infoExecutor;
        String infoText;
        BaseActivity weChatContext;
        Executor weChatExecutor;
        // Any enum constant without a case, including one added later, throws
        // NoWhenBranchMatchedException instead of being silently ignored.
        switch (action) {
            case SHARE_WECHAT:
                {
                    // With WeChat missing and mContext present, the break leads to the final
                    // toast; with mContext null the method returns with neither toast nor event.
                    if (!WXShareCenterKt.isWxInstalled(activity.ctx)) {
                        weChatContext = activity.mContext;
                        if (weChatContext != null) {
                            weChatExecutor = ContextCompat.getMainExecutor(weChatContext);
                            break;
                        }
                        return;
                    }
                    Opera opera = ((PlaylistState) activity.getViewModel().playerStateFlow.getValue()).opera;
                    if (opera != null) {
                        // The share goes ahead only when shareBitmap exists or the cover view has
                        // a drawable and a positive width and height; otherwise a retry toast is
                        // shown and nothing is shared.
                        if (activity.shareBitmap == null
                                && (activity.getCoverImage().getDrawable() == null
                                || activity.getCoverImage().getWidth() <= 0
                                || activity.getCoverImage().getHeight() <= 0)) {
                            BaseActivity toastContext = activity.mContext;
                            if (toastContext != null) {
                                Toasts.showToast(toastContext,
                                        "\u56fe\u7247\u4e0b\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5",
                                        ContextCompat.getMainExecutor(toastContext));
                            }
                        } else {
                            BaseActivity ctx = activity.ctx;
                            // This path only gates on the cover being ready; MinaUtil.share
                            // receives the opera and a null second argument, not the bitmap.
                            MinaUtil.share(ctx, null, opera);
                            BaseActivity eventContext = activity.mContext;
                            String label = "wechat:" + opera.getTitle();
                            if (eventContext != null) {
                                MobclickAgent.onEvent(eventContext, "share_opera_to_wechat", label);
                            }
                        }
                    }
                    // Logged with label "0" whether or not the share ran, including when no opera
                    // is loaded, but not when WeChat is missing.
                    BaseActivity eventContext = activity.mContext;
                    if (eventContext != null) {
                        MobclickAgent.onEvent(eventContext, "image_fab_menu", "0");
                    }
                    return;
                }
            case SHARE_MOMENT:
                {
                    if (!WXShareCenterKt.isWxInstalled(activity.ctx)) {
                        weChatContext = activity.mContext;
                        if (weChatContext != null) {
                            weChatExecutor = ContextCompat.getMainExecutor(weChatContext);
                            break;
                        }
                        return;
                    }
                    Opera opera = ((PlaylistState) activity.getViewModel().playerStateFlow.getValue()).opera;
                    // Breaking out of this label on a missing cover skips the share but still
                    // reaches the menu event below.
                    momentShare: {
                        if (opera != null) {
                            Bitmap thumb = activity.shareBitmap;
                            if (thumb == null) {
                                // Drawing needs a drawable and a positive size; without them the
                                // retry toast is shown instead of sending a blank thumbnail.
                                if (activity.getCoverImage().getDrawable() == null
                                        || activity.getCoverImage().getWidth() <= 0
                                        || activity.getCoverImage().getHeight() <= 0) {
                                    BaseActivity toastContext = activity.mContext;
                                    if (toastContext != null) {
                                        Toasts.showToast(toastContext,
                                                "\u56fe\u7247\u4e0b\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5",
                                                ContextCompat.getMainExecutor(toastContext));
                                    }
                                    break momentShare;
                                }
                                // 将封面视图绘制成分享缩略图
                                View view = activity.getCoverImage();
                                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                                // A view can have a positive size and still not have finished
                                // layout; in that case this throws, and nothing in this method
                                // catches it.
                                if (!view.isLaidOut()) {
                                    throw new IllegalStateException("View needs to be laid out before calling drawToBitmap()");
                                }
                                // The bitmap matches the view size at 4 bytes per pixel: a 1080 by
                                // 600 cover needs 1080 × 600 × 4 = 2,592,000 bytes.
                                thumb = Bitmap.createBitmap(view.getWidth(), view.getHeight(), config);
                                Canvas canvas = new Canvas(thumb);
                                // Shifting by the negative scroll offsets draws the visible part
                                // of the view at the bitmap origin rather than its unscrolled
                                // content.
                                canvas.translate(-(float) view.getScrollX(), -(float) view.getScrollY());
                                view.draw(canvas);
                            }
                            WXShareCenter.Companion companion = WXShareCenter.Companion;
                            BaseActivity shareContext = activity.mContext;
                            WXShareCenter center = companion.getInstance(shareContext);
                            String url = opera.url;
                            String title = opera.getTitle();
                            // The artist, a space, then the play name wrapped in the two escaped
                            // bracket characters. A null artist becomes the text "null" through
                            // string concatenation.
                            String description = opera.artist + " \u300a" + opera.getPlayName() + "\u300b";
                            // A second install check through the share centre; if it fails, no
                            // message is sent but the share event below is still logged.
                            if (center.isWxAppInstalled()) {
                                WXMusicObject musicObject = new WXMusicObject();
                                musicObject.musicUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.example.operaapp";
                                musicObject.musicDataUrl = url;
                                WXMediaMessage message = new WXMediaMessage();
                                message.mediaObject = musicObject;
                                message.title = title;
                                message.description = description;
                                message.messageAction = "http://www.musicapp.example";
                                // Uses either shareBitmap or the freshly drawn cover as the
                                // thumbnail, compressed by ImageUtils before it goes into the
                                // message.
                                message.thumbData = ImageUtils.compressBitmapToSize(thumb, 32f);
                                center.sendMessage(message, 1);
                            }
                            BaseActivity eventContext = activity.mContext;
                            String label = "wechat_moment:" + opera.getTitle();
                            if (eventContext != null) {
                                MobclickAgent.onEvent(eventContext, "share_opera_to_wechat", label);
                            }
                        }
                    }
                    // Logged with label "1" whenever WeChat is installed, whether the share was
                    // sent or skipped.
                    BaseActivity eventContext = activity.mContext;
                    if (eventContext != null) {
                        MobclickAgent.onEvent(eventContext, "image_fab_menu", "1");
                    }
                    return;
                }
            case OPEN_VIDEO:
                {
                    // Runs only when the opera has a web video URL. The loading indicator is shown
                    // first, then the load runs in the lifecycle scope, which is cancelled when
                    // the page is destroyed.
                    Opera opera = ((PlaylistState) activity.getViewModel().playerStateFlow.getValue()).opera;
                    if (opera != null) {
                        String videoUrlWeb = opera.videoUrlWeb;
                        if (videoUrlWeb != null) {
                            BaseActivity videoContext = activity.mContext;
                            videoContext.showLoading();
                            ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(videoContext), null, null,
                                    (scope, cont) -> VideoLoadTask.loadVideo(videoUrlWeb, videoContext, cont), 3);
                        }
                    }
                    BaseActivity eventContext = activity.mContext;
                    if (eventContext != null) {
                        // This label is "2t", unlike the single-character labels of the other
                        // cases.
                        MobclickAgent.onEvent(eventContext, "image_fab_menu", "2t");
                    }
                    return;
                }
            case SHARE_QQ:
                {
                    // A null ctx or a false permission result skips the package scan and leads to
                    // the same "not installed" toast as a missing QQ app.
                    Context ctx = activity.ctx;
                    if (ctx != null && Tencent.isPermissionGranted()) {
                        // 检查是否安装了 QQ
                        SLog.info("openSDK_LOG", "check if installed");
                        // Scans the installed packages linearly for QQ's package name; the first
                        // match ends the scan.
                        Iterable installedPackages = ctx.getPackageManager().getInstalledPackages(0);
                        Iterator iterator = installedPackages.iterator();
                        // Each pass either skips a non-matching package or falls through with
                        // found set; an exhausted iterator sets found to null. A match shares and
                        // returns, and the break at the end leaves the loop for the toast.
                        while (true) {
                            Object found;
                            if (iterator.hasNext()) {
                                found = iterator.next();
                                if (!((PackageInfo) found).packageName.equals("com.tencent.mobileqq")) {
                                    continue;
                                }
                            } else {
                                found = null;
                            }
                            if (found != null) {
                                Opera opera = ((PlaylistState) activity.getViewModel().playerStateFlow.getValue()).opera;
                                // Every validation failure below breaks out of this label. Control
                                // then still reaches the "4" menu event, so that event is logged
                                // for every attempt once QQ is found.
                                qqShare: {
                                    if (opera != null) {
                                        Tencent client = Tencent.getInstance(activity.mContext);
                                        Bundle bundle = new Bundle();
                                        // Request type 2 is read back below and sets shareType to
                                        // "3". The full mapping is 1 to "1", 2 to "3", 5 to "2", 7
                                        // to "9", and any other value leaves it empty.
                                        bundle.putInt("req_type", 2);
                                        bundle.putString("title", opera.getTitle());
                                        bundle.putString("summary", opera.artist + " \u300a" + opera.getPlayName() + "\u300b");
                                        bundle.putString("targetUrl",
                                                "http://a.app.qq.com/o/simple.jsp?pkgname=com.example.operaapp");
                                        // The opera avatar becomes the remote image and the opera
                                        // URL the audio link; the target URL is fixed.
                                        bundle.putString("imageUrl", opera.avatar);
                                        bundle.putString("audio_url", opera.url);
                                        bundle.putString("appName", "\u9ec4\u6885\u8ff7");
                                        ShareResultListener listener = new ShareResultListener(activity, 1);
                                        SLog.info("openSDK_LOG.Tencent", "shareToQQ()");
                                        Tencent.reportEvent("shareToQQ");
                                        TextUtils.isEmpty(null);
                                        QQToken token = client.authHolder.session;
                                        QQShare share = new QQShare(token);
                                        share.shareType = "";
                                        SLog.info("openSDK_LOG.QQShare", "shareToQQ() -- start.");
                                        String imageUrl = bundle.getString("imageUrl");
                                        String title = bundle.getString("title");
                                        String summary = bundle.getString("summary");
                                        String targetUrl = bundle.getString("targetUrl");
                                        // These three keys are never put into this bundle, so
                                        // getString returns null for each of them here.
                                        String imageLocalUrl = bundle.getString("imageLocalUrl");
                                        String miniAppId = bundle.getString("mini_program_appid");
                                        String miniPath = bundle.getString("mini_program_path");
                                        int reqType = bundle.getInt("req_type", 1);
                                        SLog.info("openSDK_LOG.QQShare", "shareToQQ -- type: " + reqType);
                                        if (reqType != 1) {
                                            if (reqType != 2) {
                                                if (reqType != 5) {
                                                    if (reqType == 7) {
                                                        share.shareType = "9";
                                                    }
                                                } else {
                                                    share.shareType = "2";
                                                }
                                            } else {
                                                share.shareType = "3";
                                            }
                                        } else {
                                            share.shareType = "1";
                                        }
                                        // With no SD card and a QQ version below 4.5.0, the share
                                        // stops here with a failure toast, a log line and a check
                                        // report.
                                        if (!Util.hasSdcard() && Util.isQqVersionBelow(activity, "4.5.0")) {
                                            BaseActivity toastContext = activity.mContext;
                                            if (toastContext != null) {
                                                Toasts.showToast(toastContext,
                                                        "\u5206\u4eab\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5",
                                                        ContextCompat.getMainExecutor(toastContext));
                                            }
                                            SLog.error("openSDK_LOG.QQShare", "shareToQQ sdcard is null--end");
                                            ReportCenter.getInstance();
                                            String code = String.valueOf(0);
                                            Long elapsed = SystemClock.elapsedRealtime();
                                            ReportCenter.reportCheck(1, "SHARE_CHECK_SDK", "YOUR_QQ_APP_ID", code, elapsed,
                                                    "shareToQQ sdcard is null");
                                        } else {
                                            // Only request type 5 needs QQ 4.3.0 or later and an
                                            // existing local image file; with the type 2 set
                                            // above, control passes straight to the URL and title
                                            // checks.
                                            if (reqType == 5) {
                                                if (Util.isQqVersionBelow(activity, "4.3.0")) {
                                                    BaseActivity toastContext = activity.mContext;
                                                    if (toastContext != null) {
                                                        Toasts.showToast(toastContext,
                                                                "\u5206\u4eab\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5",
                                                                ContextCompat.getMainExecutor(toastContext));
                                                    }
                                                    SLog.error("openSDK_LOG.QQShare",
                                                            "shareToQQ, version below 4.3 is not support.");
                                                    ReportCenter.getInstance();
                                                    String code = String.valueOf(0);
                                                    Long elapsed = SystemClock.elapsedRealtime();
                                                    ReportCenter.reportCheck(1, "SHARE_CHECK_SDK", "YOUR_QQ_APP_ID", code, elapsed,
                                                            "shareToQQ, version below 4.3 is not support.");
                                                    break qqShare;
                                                }
                                                if (imageLocalUrl == null || !Util.fileExists(imageLocalUrl)) {
                                                    BaseActivity toastContext = activity.mContext;
                                                    if (toastContext != null) {
                                                        Toasts.showToast(toastContext,
                                                                "\u5206\u4eab\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5",
                                                                ContextCompat.getMainExecutor(toastContext));
                                                    }
                                                    SLog.error("openSDK_LOG.QQShare",
                                                            "shareToQQ -- error: \u975e\u6cd5\u7684\u56fe\u7247\u5730\u5740!");
                                                    ReportCenter.getInstance();
                                                    String code = String.valueOf(0);
                                                    Long elapsed = SystemClock.elapsedRealtime();
                                                    ReportCenter.reportCheck(1, "SHARE_CHECK_SDK", "YOUR_QQ_APP_ID", code, elapsed,
                                                            "\u975e\u6cd5\u7684\u56fe\u7247\u5730\u5740!");
                                                    break qqShare;
                                                }
                                            }
                                            if (reqType != 5 && reqType != 7) {
                                                if (TextUtils.isEmpty(targetUrl) || !targetUrl.startsWith("http://")
                                                        && !targetUrl.startsWith("https://")) {
                                                    BaseActivity toastContext = activity.mContext;
                                                    if (toastContext != null) {
                                                        Toasts.showToast(toastContext,
                                                                "\u5206\u4eab\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5",
                                                                ContextCompat.getMainExecutor(toastContext));
                                                    }
                                                    SLog.error("openSDK_LOG.QQShare",
                                                            "shareToQQ, targetUrl is empty or illegal..");
                                                    ReportCenter.getInstance();
                                                    String code = String.valueOf(0);
                                                    Long elapsed = SystemClock.elapsedRealtime();
                                                    ReportCenter.reportCheck(1, "SHARE_CHECK_SDK", "YOUR_QQ_APP_ID", code, elapsed,
                                                            "shareToQQ, targetUrl is empty or illegal..");
                                                    break qqShare;
                                                }
                                                if (TextUtils.isEmpty(title)) {
                                                    BaseActivity toastContext = activity.mContext;
                                                    if (toastContext != null) {
                                                        Toasts.showToast(toastContext,
                                                                "\u5206\u4eab\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5",
                                                                ContextCompat.getMainExecutor(toastContext));
                                                    }
                                                    SLog.error("openSDK_LOG.QQShare", "shareToQQ, title is empty.");
                                                    ReportCenter.getInstance();
                                                    String code = String.valueOf(0);
                                                    Long elapsed = SystemClock.elapsedRealtime();
                                                    ReportCenter.reportCheck(1, "SHARE_CHECK_SDK", "YOUR_QQ_APP_ID", code, elapsed,
                                                            "shareToQQ, title is empty.");
                                                    break qqShare;
                                                }
                                            }
                                            // Applies only to type 7. Breaking out of this label
                                            // passes the check, breaking out of miniProgramFailed
                                            // shows the failure toast, and breaking out of qqShare
                                            // ends silently when no context is available.
                                            miniProgramCheck: {
                                                if (reqType == 7) {
                                                    BaseActivity miniToastContext;
                                                    Executor miniToastExecutor;
                                                    miniProgramFailed: {
                                                        // The mini program needs an app id, a path and a
                                                        // target URL; if any is empty, control drops to the
                                                        // toast after this block.
                                                        if (!TextUtils.isEmpty(miniAppId) && !TextUtils.isEmpty(miniPath)
                                                                && !TextUtils.isEmpty(targetUrl)) {
                                                            if (!TextUtils.isEmpty("YOUR_QQ_APP_ID")) {
                                                                // The mini program is refused unless QQ is at least
                                                                // 8.0.8, TIM is at least 3.1, or the lite QQ package
                                                                // is installed; any one of the three is enough.
                                                                if (SystemUtils.compareVersion(SystemUtils.getAppVersion(activity, "com.tencent.mobileqq"), "8.0.8") < 0
                                                                        && SystemUtils.compareVersion(SystemUtils.getAppVersion(activity, "com.tencent.tim"), "3.1") < 0
                                                                        && SystemUtils.getAppVersion(activity, "com.tencent.qqlite") == null) {
                                                                    miniToastContext = activity.mContext;
                                                                    if (miniToastContext != null) {
                                                                        miniToastExecutor = ContextCompat.getMainExecutor(miniToastContext);
                                                                        break miniProgramFailed;
                                                                    }
                                                                    break qqShare;
                                                                }
                                                                // Even with a supported client, an empty title or
                                                                // summary still fails the mini program check.
                                                                if (!TextUtils.isEmpty(title)
                                                                        && !TextUtils.isEmpty(summary)) {
                                                                    break miniProgramCheck;
                                                                }
                                                                miniToastContext = activity.mContext;
                                                                if (miniToastContext != null) {
                                                                    miniToastExecutor = ContextCompat.getMainExecutor(miniToastContext);
                                                                    break miniProgramFailed;
                                                                }
                                                                break qqShare;
                                                            }
                                                        }
                                                        miniToastContext = activity.mContext;
                                                        if (miniToastContext == null) {
                                                            break qqShare;
                                                        }
                                                        miniToastExecutor = ContextCompat.getMainExecutor(miniToastContext);
                                                    }
                                                    Toasts.showToast(miniToastContext,
                                                            "\u5206\u4eab\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5",
                                                            miniToastExecutor);
                                                    break qqShare;
                                                }
                                            }
                                            // A non-empty image URL must be http(s) or an existing
                                            // local file; an empty URL passes this check.
                                            if (!TextUtils.isEmpty(imageUrl) && !imageUrl.startsWith("http://")
                                                    && !imageUrl.startsWith("https://") && !Util.fileExists(imageUrl)) {
                                                BaseActivity toastContext = activity.mContext;
                                                if (toastContext != null) {
                                                    Toasts.showToast(toastContext,
                                                            "\u5206\u4eab\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5",
                                                            ContextCompat.getMainExecutor(toastContext));
                                                }
                                                SLog.error("openSDK_LOG.QQShare",
                                                        "shareToQQ, image url is emprty or illegal.");
                                                ReportCenter.getInstance();
                                                String code = String.valueOf(0);
                                                Long elapsed = SystemClock.elapsedRealtime();
                                                ReportCenter.reportCheck(1, "SHARE_CHECK_SDK", "YOUR_QQ_APP_ID", code, elapsed,
                                                        "shareToQQ, image url is emprty or illegal.");
                                            } else {
                                                // Titles over 128 characters are cut to 128 and
                                                // summaries over 512 to 512: a 200-character title
                                                // is stored back as 128 characters. The mobile path
                                                // below reads the trimmed values from the bundle.
                                                if (!TextUtils.isEmpty(title) && title.length() > 128) {
                                                    bundle.putString("title", Util.truncate(title, 128));
                                                }
                                                if (!TextUtils.isEmpty(summary) && summary.length() > 512) {
                                                    bundle.putString("summary", Util.truncate(summary, 512));
                                                }
                                                bundle.getInt("cflag", 0);
                                                // && binds tighter than ||, so sharing is supported
                                                // on a tablet with the HD client, with QQ 4.1 or
                                                // later, or with TIM or the lite QQ installed;
                                                // otherwise the download dialog is shown.
                                                if (Util.isPad(activity) && SystemUtils.getAppVersion(activity, "com.tencent.minihd.qq") != null
                                                        || SystemUtils.compareVersion(SystemUtils.getAppVersion(activity, "com.tencent.mobileqq"), "4.1") >= 0
                                                        || SystemUtils.getAppVersion(activity, "com.tencent.tim") != null
                                                        || SystemUtils.getAppVersion(activity, "com.tencent.qqlite") != null) {
                                                    SLog.info("openSDK_LOG.QQShare", "shareToQQ, support share");
                                                    SLog.info("openSDK_LOG.QQShare", "shareToMobileQQ() -- start.");
                                                    // Read back from the bundle so the truncated title
                                                    // and summary, not the originals, reach the
                                                    // callbacks.
                                                    String mobileImageUrl = bundle.getString("imageUrl");
                                                    String mobileTitle = bundle.getString("title");
                                                    String mobileSummary = bundle.getString("summary");
                                                    SLog.verbose("openSDK_LOG.QQShare",
                                                            "shareToMobileQQ -- imageUrl: " + mobileImageUrl);
                                                    mobileShare: {
                                                        // A local image path is cleared from the bundle and
                                                        // then shared directly on QQ below 4.3.0 or scaled
                                                        // first. A web image is shared directly on newer QQ
                                                        // or downloaded to a temp file on older QQ. With no
                                                        // image, type 5 shares a local file and any other
                                                        // type shares at once.
                                                        if (!TextUtils.isEmpty(mobileImageUrl)) {
                                                            if (mobileImageUrl == null || !mobileImageUrl.startsWith("http://")
                                                                    && !mobileImageUrl.startsWith("https://")) {
                                                                // The bundle no longer carries the local path; the
                                                                // compress callback is built with the bundle and
                                                                // takes the scaled result from its own onResult.
                                                                bundle.putString("imageUrl", null);
                                                                if (Util.isQqVersionBelow(activity, "4.3.0")) {
                                                                    SLog.debug("openSDK_LOG.QQShare",
                                                                            "shareToMobileQQ -- QQ Version is < 4.3.0 ");
                                                                    share.doShare(activity, bundle, listener);
                                                                } else {
                                                                    SLog.debug("openSDK_LOG.QQShare",
                                                                            "shareToMobileQQ -- QQ Version is > 4.3.0:isAppSpecificDir="
                                                                            + Util.isAppSpecificDir(mobileImageUrl) + ",hasSDPermission:"
                                                                            + Util.hasSdPermission());
                                                                    ImageCompressCallback compressCallback = new ImageCompressCallback(share, bundle,
                                                                            mobileTitle, mobileSummary, listener, activity);
                                                                    SLog.info("openSDK_LOG.AsynScaleCompressImage",
                                                                            "scaleCompressImage()");
                                                                    // An empty path reports code 1 and a missing SD card
                                                                    // reports code 2 right away on this thread; only
                                                                    // otherwise does the scale task run on a new thread.
                                                                    if (TextUtils.isEmpty(mobileImageUrl)) {
                                                                        compressCallback.onResult(1, null);
                                                                    } else if (!Util.hasSdcard()) {
                                                                        compressCallback.onResult(2, null);
                                                                    } else {
                                                                        // The callback handler is built with the main looper
                                                                        // and the compress callback before the background
                                                                        // scale thread starts.
                                                                        Looper mainLooper = activity.getMainLooper();
                                                                        CallbackHandler callbackHandler = new CallbackHandler(mainLooper, compressCallback);
                                                                        AsynScaleCompressImage scaleTask = new AsynScaleCompressImage(mobileImageUrl, callbackHandler, activity);
                                                                        new Thread(scaleTask).start();
                                                                    }
                                                                }
                                                            } else if (!Util.isQqVersionBelow(activity, "4.3.0")) {
                                                                share.doShare(activity, bundle, listener);
                                                            } else {
                                                                // 低版本 QQ 需先把网络图片下载到本地
                                                                AsynLoadImg loader = new AsynLoadImg();
                                                                loader.loadTask = new ImageLoadRunnable(loader, 1);
                                                                // The weak reference is used only to pick the temp
                                                                // directory; if it no longer yields the activity,
                                                                // the directory is not recomputed.
                                                                Reference reference = new WeakReference<>(activity);
                                                                Looper mainLooper = activity.getMainLooper();
                                                                loader.handler = new CallbackHandler(loader, mainLooper, 10);
                                                                ImageSaveCallback saveCallback = new ImageSaveCallback();
                                                                saveCallback.share = share;
                                                                saveCallback.params = bundle;
                                                                saveCallback.title = mobileTitle;
                                                                saveCallback.summary = mobileSummary;
                                                                saveCallback.listener = listener;
                                                                saveCallback.activity = activity;
                                                                SLog.verbose("AsynLoadImg", "--save---");
                                                                // An empty URL reports code 1 and a missing SD card
                                                                // code 2 to the save callback; otherwise the temp
                                                                // directory is set and the download thread starts.
                                                                if (mobileImageUrl.equals("")) {
                                                                    saveCallback.onResult(1, null);
                                                                } else if (!Util.hasSdcard()) {
                                                                    saveCallback.onResult(2, null);
                                                                } else {
                                                                    // tempDir is static on AsynLoadImg, so when this
                                                                    // block is skipped the directory from an earlier run
                                                                    // stays in effect.
                                                                    if (reference.get() != null) {
                                                                        Context weakContext = (Activity) reference.get();
                                                                        File[] externalFilesDirs;
                                                                        File file;
                                                                        // Uses the first external files directory for
                                                                        // "Images"; null or an empty array leaves file null
                                                                        // and aborts with code 2 below.
                                                                        if (weakContext != null
                                                                                && (externalFilesDirs = weakContext.getExternalFilesDirs("Images"))
                                                                                != null && externalFilesDirs.length > 0) {
                                                                            file = externalFilesDirs[0];
                                                                        } else {
                                                                            file = null;
                                                                        }
                                                                        File externalStorageDirectory = Environment.getExternalStorageDirectory();
                                                                        if (file == null) {
                                                                            SLog.error("AsynLoadImg",
                                                                                    "externalImageFile is null");
                                                                            saveCallback.onResult(2, null);
                                                                            break mobileShare;
                                                                        }
                                                                        StringBuilder builder = new StringBuilder();
                                                                        String absolutePath;
                                                                        // When both the target SDK and the device are at Q
                                                                        // (API 29) or later, the app directory is used
                                                                        // unless legacy storage is reported; otherwise the
                                                                        // shared external root is used. A reflection failure
                                                                        // leaves legacyStorage false, which selects the app
                                                                        // directory.
                                                                        if (weakContext != null
                                                                                && weakContext.getApplicationInfo().targetSdkVersion
                                                                                >= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                                            boolean legacyStorage = false;
                                                                            try {
                                                                                legacyStorage = (Boolean) Environment.class
                                                                                        .getMethod("isExternalStorageLegacy",
                                                                                        null).invoke(Environment.class, null);
                                                                            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {}
                                                                            if (!legacyStorage) {
                                                                                absolutePath = file.getAbsolutePath();
                                                                            } else {
                                                                                absolutePath = externalStorageDirectory.getAbsolutePath();
                                                                            }
                                                                        } else {
                                                                            absolutePath = externalStorageDirectory.getAbsolutePath();
                                                                        }
                                                                        // The directory is the chosen path followed by
                                                                        // "/tmp/": with an app directory D it becomes D +
                                                                        // "/tmp/".
                                                                        AsynLoadImg.tempDir = builder.append(absolutePath).append("/tmp/").toString();
                                                                    }
                                                                    // Start time, URL and callback are set before the
                                                                    // thread starts, so the download task sees them all
                                                                    // from the beginning.
                                                                    loader.startTime = System.currentTimeMillis();
                                                                    loader.url = mobileImageUrl;
                                                                    loader.callback = saveCallback;
                                                                    ImageLoadRunnable loadTask = (ImageLoadRunnable) loader.loadTask;
                                                                    new Thread(loadTask).start();
                                                                }
                                                            }
                                                        } else if (bundle.getInt("req_type", 1) == 5) {
                                                            String localPath = bundle.getString("imageLocalUrl");
                                                            // 5242880 bytes is 5 × 1024 × 1024. Because the test
                                                            // is >=, a file of exactly that size is also
                                                            // rejected.
                                                            if (new File(localPath).length() >= 5242880L) {
                                                                BaseActivity toastContext = activity.mContext;
                                                                if (toastContext != null) {
                                                                    Toasts.showToast(toastContext,
                                                                            "\u5206\u4eab\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5",
                                                                            ContextCompat.getMainExecutor(toastContext));
                                                                }
                                                                SLog.error("openSDK_LOG.QQShare",
                                                                        "doShareImageToQQ -- error: \u56fe\u7247\u592a\u5927\uff0c\u8bf7\u538b\u7f29\u52305M\u5185\u518d\u5206\u4eab!");
                                                            } else {
                                                                // Uses the SDK's global context rather than the
                                                                // activity to find the app-specific Images
                                                                // directory.
                                                                Context appContext = Global.getContext();
                                                                if (appContext == null) {
                                                                    appContext = null;
                                                                }
                                                                File[] externalFilesDirs;
                                                                File file;
                                                                if (appContext != null
                                                                        && (externalFilesDirs = appContext.getExternalFilesDirs("Images"))
                                                                        != null && externalFilesDirs.length > 0) {
                                                                    file = externalFilesDirs[0];
                                                                } else {
                                                                    file = null;
                                                                }
                                                                String imageDir;
                                                                if (file != null) {
                                                                    // The target directory is the external files
                                                                    // directory plus Util.IMAGE_DIR; without an external
                                                                    // directory it stays null and no copy is attempted.
                                                                    imageDir = file.getAbsolutePath() + File.separator + Util.IMAGE_DIR;
                                                                } else {
                                                                    SLog.info("openSDK_LOG.QQShare",
                                                                            "doShareImageToQQ() getExternalFilesDir return null");
                                                                    imageDir = null;
                                                                }
                                                                File localFile = new File(localPath);
                                                                String absolutePath = localFile.getAbsolutePath();
                                                                String name = localFile.getName();
                                                                boolean inAppDir = Util.isAppSpecificDir(absolutePath);
                                                                SLog.info("openSDK_LOG.QQShare",
                                                                        "doShareImageToQQ() check file: isAppSpecificDir="
                                                                        + inAppDir + ",hasSDPermission=" + Util.hasSdPermission()
                                                                        + ",fileDir=" + absolutePath);
                                                                // Holds two paths: the original file and the path QQ
                                                                // should read. A file outside the app directory is
                                                                // copied in when the directory is known, and a
                                                                // failed copy falls back to the original. For
                                                                // example, an outside file a.jpg becomes imageDir +
                                                                // "/a.jpg"; on failure both entries are the original
                                                                // path.
                                                                ArrayList list = new ArrayList<>(2);
                                                                String destPath;
                                                                if (!inAppDir && !TextUtils.isEmpty(imageDir)) {
                                                                    destPath = imageDir + File.separator + name;
                                                                    boolean copied = Util.copyFile(absolutePath, destPath);
                                                                    SLog.info("openSDK_LOG.QQShare",
                                                                            "doShareImageToQQ() sd permission not denied. copy to app specific:"
                                                                            + destPath + ",isSuccess=" + copied);
                                                                    if (!copied) {
                                                                        destPath = absolutePath;
                                                                    }
                                                                } else {
                                                                    destPath = absolutePath;
                                                                }
                                                                list.add(absolutePath);
                                                                list.add(destPath);
                                                                SLog.info("openSDK_LOG.QQShare",
                                                                        "doShareImageToQQ() destFilePaths=["
                                                                        + (String) list.get(0) + ","
                                                                        + (String) list.get(1) + "]");
                                                                // The pair is stored under "imageLocalUrlArray" just
                                                                // before the share call, so doShare sees the copied
                                                                // path.
                                                                bundle.putStringArrayList("imageLocalUrlArray", list);
                                                                share.doShare(activity, bundle, listener);
                                                            }
                                                        } else {
                                                            share.doShare(activity, bundle, listener);
                                                        }
                                                    }
                                                    SLog.info("openSDK_LOG.QQShare", "shareToMobileQQ() -- end");
                                                } else {
                                                    // Unsupported clients get a download dialog built
                                                    // from the share parameters. A RuntimeException from
                                                    // showing it, which the log attributes to not being
                                                    // on the main thread, is logged and turned into a
                                                    // failure toast.
                                                    try {
                                                        SLog.warn("openSDK_LOG.QQShare",
                                                                "shareToQQ, don't support share, will show download dialog");
                                                        Bundle params = share.buildParams();
                                                        if (!TextUtils.isEmpty("")) {
                                                            params.putString("need_version", "");
                                                        }
                                                        String jumpUrl = "https://openmobile.qq.com/oauth2.0/m_jump_by_version?"
                                                                .concat(HttpUtils.encodeUrl(params));
                                                        new TDialog(activity, jumpUrl, null, token).show();
                                                    } catch (RuntimeException ex) {
                                                        SLog.errorWithCause("openSDK_LOG.QQShare",
                                                                " shareToQQ, TDialog.show not in main thread", ex);
                                                        ex.printStackTrace();
                                                        BaseActivity toastContext = activity.mContext;
                                                        if (toastContext != null) {
                                                            Toasts.showToast(toastContext,
                                                                    "\u5206\u4eab\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5",
                                                                    ContextCompat.getMainExecutor(toastContext));
                                                        }
                                                    }
                                                }
                                                SLog.info("openSDK_LOG.QQShare", "shareToQQ() -- end.");
                                            }
                                        }
                                    }
                                }
                                // Logged with label "4" after any outcome of the share block, and
                                // only once QQ has been found.
                                BaseActivity eventContext = activity.mContext;
                                if (eventContext != null) {
                                    MobclickAgent.onEvent(eventContext, "image_fab_menu", "4");
                                }
                                return;
                            }
                            // No matching package leaves the loop and falls to the "not installed"
                            // toast below.
                            break;
                        }
                    }
                    infoContext = activity.mContext;
                    if (infoContext != null) {
                        infoExecutor = ContextCompat.getMainExecutor(infoContext);
                        infoText = "\u672a\u5b89\u88c5QQ";
                        Toasts.showToast(infoContext, infoText, infoExecutor);
                        return;
                    }
                    return;
                }
            // Shows only a hint toast; unlike every other case, no menu event is logged.
            case RELATED_IMAGE:
                infoContext = activity.mContext;
                if (infoContext != null) {
                    infoExecutor = ContextCompat.getMainExecutor(infoContext);
                    infoText = "\u8bf7\u70b9\u51fb\u9875\u9762\u4e2d\u95f4\u6807\u9898\u3001\u5267\u76ee\u6216\u8005\u827a\u672f\u5bb6\u6765\u67e5\u770b\u76f8\u5173\u4fe1\u606f";
                    Toasts.showToast(infoContext, infoText, infoExecutor);
                    return;
                }
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Reached only through the break in the two WeChat cases, with the context and executor
        // set there.
        Toasts.showToast(weChatContext, "\u672a\u5b89\u88c5\u5fae\u4fe1", weChatExecutor);
    }

    /**
     * Consumes pendingRefresh once and reloads the current opera if one is loaded; without an
     * opera the flag is still cleared.
     */
    @Override
    public final void onPageVisible() {
        super.onPageVisible();
        if (pendingRefresh) {
            pendingRefresh = false;
            Opera opera = ((PlaylistState) getViewModel().playerStateFlow.getValue()).opera;
            if (opera != null) {
                getViewModel().reload(opera);
            }
        }
    }

    public final ImageView getCoverImage() {
        return (ImageView) coverImage.getValue();
    }

    public final OperaDownloadViewModel getViewModel() {
        return (OperaDownloadViewModel) viewModel.getValue();
    }

    /**
     * Two counters decide what runs. A new operaVersion runs the per-opera work and clears
     * loading; a new playVersion sets loading. For operaVersion 1 then playVersion 1 in later
     * states, loading goes false then true. If both change in one state, it ends true because the
     * play check runs last.
     */
    public final void updateOperaState(PlaylistState state) {
        int version = state.operaVersion;
        int lastVersion = this.lastStateVersion;
        MutableState loading = this.loadingState;
        if (version != lastVersion) {
            this.lastStateVersion = version;
            loading.setValue(Boolean.FALSE);
            Opera opera = state.opera;
            if (opera != null) {
                OperaDownloadViewModel model = getViewModel();
                MutableState lyricsText = model.bufferingText;
                String lyricString = opera.lyricString;
                String[] lyrics = opera.lyrics;
                List list;
                // Lyrics come from the comma-separated string first, then the array, otherwise an
                // empty list. "a,b,c" splits into three lines, and "a,,b" keeps the empty middle
                // entry because split drops nothing.
                if (lyricString != null && lyricString.length() != 0) {
                    list = StringsKt.split(lyricString, new String[]{","}, false, 0);
                } else if (lyrics != null && lyrics.length != 0) {
                    list = new ArrayList<>();
                    // Arrays longer than 99 entries are capped at exactly 100 lines: an array of
                    // 150 keeps the first 100, and one of 100 keeps all of them.
                    if (lyrics.length < 100) {
                        Collections.addAll(list, Arrays.copyOf(lyrics, lyrics.length));
                    } else {
                        Collections.addAll(list, Arrays.copyOf(lyrics, 100));
                    }
                } else {
                    list = CollectionsKt.emptyList();
                }
                // The lyric lines are stored in playQueue, which openLyricsPage later reads to
                // build the lyrics page.
                model.playQueue.setValue(list);
                // Copies the global loop mode into the view model as a single-repeat flag.
                boolean isSingle = ((QueueState) PlayQueue.state.flow.getValue()).loopMode == LoopMode.SINGLE;
                model.isSingleMode.setValue(isSingle);
                // Download state is cached when the opera is already downloaded and idle
                // otherwise; the same check picks the playback source below.
                boolean isCached = model.isDownloaded(opera);
                model.setDownloadState(isCached ? DownloadStatusCached.INSTANCE : DownloadStatusIdle.INSTANCE);
                // The buffering text is set only for an opera that is not downloaded and only when
                // the current text is empty, so existing text is kept.
                if (!isCached && ((String) lyricsText.getValue()).length() == 0) {
                    lyricsText.setValue("\u7f13\u51b2\u4e2d");
                }
                boolean playing = PlayerService.isRunning;
                model.isPlaying.setValue(playing);
                // Playback starts only when this opera is not already playing, so reopening the
                // page for the current track does not restart it.
                if (!OperaDownloadViewModel.isCurrentlyPlaying(opera)) {
                    getViewModel().playOpera(opera, getViewModel().isDownloaded(opera));
                }
                // 加载分享用的封面图
                String lastAvatar = getIntent().getStringExtra("opera_avatar");
                // The avatar is fetched when it is non-empty and either differs from the one
                // passed in the intent or no share bitmap exists yet. The same avatar with an
                // existing bitmap skips the request; Intrinsics.areEqual treats two nulls as
                // equal.
                if (!TextUtils.isEmpty(opera.avatar) && (!Intrinsics.areEqual(opera.avatar, lastAvatar) || shareBitmap == null)) {
                    BaseActivity mContext = this.mContext;
                    // Requested as a bitmap with the app logo as placeholder and centre-cropped
                    // before being delivered to imageTarget.
                    RequestBuilder<Bitmap> request = Glide.with(mContext).asBitmap().load(String.valueOf(opera.avatar));
                    RequestOptions options = new RequestOptions().placeholder(R.drawable.logo);
                    RequestBuilder<Bitmap> styledRequest = request.apply(options.centerCrop());
                    styledRequest.into(imageTarget);
                }
                // 记录事件统计
                BaseActivity mContext = this.mContext;
                String title = opera.getTitle();
                // The view event is logged only when both a context and a title exist.
                if (mContext != null && title != null) {
                    MobclickAgent.onEvent(mContext, "opera_view", title);
                }
                // Each new opera version posts two checks, at 2 and 3 seconds, differing only in
                // the selector passed to OperaCheckRunnable; onDestroy removes any that have not
                // run yet.
                OperaCheckRunnable firstCheck = new OperaCheckRunnable(this, opera, 0);
                Handler handler = this.handler;
                handler.postDelayed(firstCheck, 2000L);
                handler.postDelayed(new OperaCheckRunnable(this, opera, 1), 3000L);
            }
        }
        int playVersion = state.playVersion;
        if (playVersion != this.lastPlayState) {
            this.lastPlayState = playVersion;
            loading.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String operaId = getIntent().getStringExtra("opera_id");
        if (operaId == null) {
            finish();
            return;
        }
        String lastAvatar = getIntent().getStringExtra("opera_avatar");
        // getCoverImage here is the first access, which creates the cover view before the
        // transition is prepared.
        this.transitionEnabled = TransitionHelper.prepare(this, getCoverImage(), null, 8);
        if (!TextUtils.isEmpty(lastAvatar)) {
            RequestBuilder<Drawable> request = Glide.with(this).load(lastAvatar);
            // GIF animation is turned off so an animated avatar shows as a still image. With a
            // transition, preload only warms Glide's cache; without one, the image goes straight
            // into the cover view.
            RequestBuilder<Drawable> builder = request.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)
                    .listener(new CoverLoadListener(this, 0));
            if (this.transitionEnabled) {
                builder.preload();
            } else {
                builder.into(getCoverImage());
            }
        }
        OperaComposeContent content = new OperaComposeContent(this, 2);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-196388217, true, content));
        OperaDownloadViewModel model = getViewModel();
        // Loading runs in the view-model scope, so it continues across configuration changes and
        // stops only when the view model is cleared.
        ContextRunner.launch(ViewModelKt.getViewModelScope(model), null, null, (scope, cont) -> LoadOperaTask.loadOpera(model, operaId, cont), 3);
        // 多次打开后提示开启通知
        if (!isDestroyed() && !isFinishing() && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            PrefKey openCountKey = PrefKeys.OPEN_COUNT;
            // The stored count comes back as a Number and is incremented before being written, so
            // the first counted open stores 1.
            int openCount = ((Number) Prefs.get(openCountKey, 0)).intValue() + 1;
            Prefs.put(openCountKey, openCount);
            if (openCount >= 2 && !isDestroyed() && !isFinishing() && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                int sdkInt = Build.VERSION.SDK_INT;
                long noTime = 0L;
                // TIRAMISU is API level 33, the first level where posting notifications needs a
                // runtime permission.
                if (sdkInt >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                    PrefKey askedKey = PrefKeys.NOTIFICATION_ASKED;
                    // The permission dialog is requested only once; the flag is saved before the
                    // request, so a later open goes to the timed prompt instead.
                    if (!Prefs.get(askedKey, Boolean.FALSE)) {
                        Prefs.put(askedKey, Boolean.TRUE);
                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 100);
                    } else {
                        PrefKey timeKey = PrefKeys.LAST_PROMPT_TIME;
                        // The last prompt time is stored as text. A missing or unparseable value
                        // becomes 0, which makes the prompt due at once.
                        Long lastTime = StringsKt.toLongOrNull((String) Prefs.get(timeKey, timeKey.defaultValue));
                        long last = lastTime != null ? lastTime.longValue() : noTime;
                        // DAY_IN_MILLIS is 86,400,000, so the prompt shows at most once per 24
                        // hours: a last time 90,000,000 ms ago qualifies, one 3,600,000 ms ago
                        // does not.
                        if (System.currentTimeMillis() - last >= DateUtils.DAY_IN_MILLIS) {
                            AppUtils.showNotificationPrompt(this);
                        }
                    }
                } else {
                    PrefKey timeKey = PrefKeys.LAST_PROMPT_TIME;
                    Long lastTime = StringsKt.toLongOrNull((String) Prefs.get(timeKey, timeKey.defaultValue));
                    long last = lastTime != null ? lastTime.longValue() : noTime;
                    if (System.currentTimeMillis() - last >= DateUtils.DAY_IN_MILLIS) {
                        AppUtils.showNotificationPrompt(this);
                    }
                }
            }
        }
        ((FrameLayout) rootLayout.getValue()).post(new ActivityRunnable(this, 5));
        Tencent.isPermissionGranted();
        // This coroutine uses the lifecycle scope, so unlike the opera load it is cancelled when
        // the page is destroyed.
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> OperaStartedCoroutineKt.operaStartedCoroutine(this, cont), 3);
    }

    @Override
    public final void onDestroy() {
        // Drops the pending delayed checks before teardown so none runs against a destroyed page.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Opera opera = ((PlaylistState) getViewModel().playerStateFlow.getValue()).opera;
        if (opera != null && opera.url != null && PlayerService.mediaInfo.isEmpty()) {
            if (!OperaDownloadViewModel.isCurrentlyPlaying(opera)) {
                getViewModel().playOpera(opera, getViewModel().isDownloaded(opera));
            }
        }
    }
}

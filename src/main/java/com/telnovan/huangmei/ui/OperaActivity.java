/*
 * Shows the detail screen for one opera recording, plays or downloads its audio, and offers
 * sharing, lyrics, accompaniment, score and related items. start() puts an id and an optional
 * avatar URL into the intent. onCreate sizes the collapsing header, makes a stub Opera that holds
 * only that id, and calls loadOpera; when the Bmob query succeeds, setupOpera replaces the stub,
 * starts playback, binds the views, registers the local broadcast receiver and queues delayed work
 * on the main-thread handler. The shared `opera` field, `downloadPath` and `thumbnail` tie the
 * playback, download, delete and share paths together. Window insets and the app bar's collapse
 * fraction drive the toolbar padding and the title fades.
 */
package com.telnovan.huangmei.ui;

import android.Manifest;
import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.SlideInBottomAnimation;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.internal.NavigationMenu;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.telnovan.huangmei.R;
import com.telnovan.huangmei.ads.BaseAdActivity;
import com.telnovan.huangmei.bmob.BmobCallback;
import com.telnovan.huangmei.bmob.BmobCoroutines;
import com.telnovan.huangmei.bmob.BmobUtilKt;
import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.framework.ActivityTransitionHelper;
import com.telnovan.huangmei.framework.BaseActivity;
import com.telnovan.huangmei.framework.DownloadService;
import com.telnovan.huangmei.music.PlayerService;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;
import com.telnovan.huangmei.mvvm.acc.AccActivity;
import com.telnovan.huangmei.mvvm.assist.TextDisplayActivity;
import com.telnovan.huangmei.mvvm.drama.DramaDetailActivity;
import com.telnovan.huangmei.mvvm.image.PicPager2Activity;
import com.telnovan.huangmei.mvvm.lyric.SimpleLyricActivity;
import com.telnovan.huangmei.mvvm.mscore.MScoreActivity;
import com.telnovan.huangmei.mvvm.video.VideoPlayActivity;
import com.telnovan.huangmei.ui.adapter.OperaRelatedAdapter;
import com.telnovan.huangmei.utils.BizUtil;
import com.telnovan.huangmei.utils.BizUtilKt;
import com.telnovan.huangmei.utils.BusinessUtil;
import com.telnovan.huangmei.utils.FileSizeUtil;
import com.telnovan.huangmei.utils.FileUtils;
import com.telnovan.huangmei.utils.GlobalSettings;
import com.telnovan.huangmei.utils.LogUtil;
import com.telnovan.huangmei.utils.NetworkUtils;
import com.telnovan.huangmei.utils.NotificationPermissionUtil;
import com.telnovan.huangmei.utils.ScopedStorageUtils;
import com.telnovan.huangmei.utils.ScreenUtils;
import com.telnovan.huangmei.utils.SysUtilKt;
import com.telnovan.huangmei.utils.ToastUtil;
import com.telnovan.huangmei.views.CollapsibleTextView;
import com.telnovan.huangmei.wxapi.MinaUtil;
import com.telnovan.huangmei.wxapi.WXShareCenter;
import com.telnovan.huangmei.wxapi.WXShareCenterKt;

import io.github.yavski.fabspeeddial.FabSpeedDial;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Detail activity built on BaseAdActivity; `mContext` and `ctx` come from the superclass and serve
 * as the Context for toasts, services, analytics and queries, and the static helpers at the end
 * return `mContext` as a BaseActivity.
 */
public class OperaActivity extends BaseAdActivity {

    public SeekBar seekBar;
    public TextView titleView, subTitleView, artistView;
    public ImageView playButton;
    public TextView downloadButton;
    public CollapsibleTextView descView;
    public RecyclerView lyricsRecycler;
    public RecyclerView relatedRecycler;
    public ImageView avatarImage;
    public ProgressBar progressBar;
    public LinearLayout downloadedLayout, ecLayout;
    public CollapsingToolbarLayout collapsingLayout;
    public ImageView headerBackdrop;
    public LinearLayout titleContainer;
    public FrameLayout titleFrame;
    public AppBarLayout appBar;
    public TextView toolbarTitle;
    public Toolbar toolbar;
    public FabSpeedDial fabDial;
    public TextView timePlayed;
    public TextView timeTotal;
    public ImageView loopButton;
    public LinearLayout accLayout, mscLayout;
    public TextView genreText;
    /**
     * Starts as a stub carrying only the objectId, then is replaced by the fetched record in
     * loadOpera; almost every handler reads it, and onResume does nothing while its url is still
     * null.
     */
    public Opera opera;
    /**
     * The adapter holds the same list instance as relatedOperas, so the related loaders change
     * that list in place and then call notifyDataSetChanged instead of swapping adapters.
     */
    public OperaRelatedAdapter relatedAdapter;
    public ArrayList<Opera> relatedOperas;
    /**
     * Local path built from the opera's file name; setupOpera sets it and onResume refreshes it,
     * and the pre-API-29 delete, download and ringtone branches read it.
     */
    public String downloadPath;
    /**
     * Both flags hold the current fade state, so a scroll fires a fade animation only when a
     * threshold is crossed, not on every offset change.
     */
    public boolean collapsedTitleShown = false;
    public boolean titleContainerShown = true;
    /**
     * 100x100 copy of the avatar that the share paths use; it stays null until one of the avatar
     * loads succeeds.
     */
    public Bitmap thumbnail;
    /**
     * Null until bindOperaData fills it from either the comma-separated string or the array field.
     */
    public ArrayList<String> lyrics;
    public String titleText;
    /**
     * -1 cannot equal a real inset, so the first applyStatusBarInset call always runs.
     */
    public int lastInset = -1;
    /**
     * -1 means the toolbar metrics are not cached yet; cacheLayoutMetrics fills this and the three
     * fields below once, so later insets are added to the original values and do not pile up.
     */
    public int toolbarBaseHeight = -1;
    public int toolbarPaddingTop = 0;
    public int backMarginTop = 0;
    public int actionsMarginTop = 0;

    /**
     * Runs the delayed play, related-load and read-count tasks; onDestroy clears it so none of
     * them fire after the screen is gone.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Registered in setupOpera for five local actions, so it only receives events after the record
     * has loaded.
     */
    public BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "action_opera_finish":
                    finish();
                    break;
                case "hmm_play_progress":
                    // Any missing id skips the event, because progress broadcasts are matched to
                    // this screen by objectId.
                    if (opera == null || intent.getStringExtra("play_id") == null ||
                            opera.getObjectId() == null) {
                        break;
                    }
                    if (intent.getStringExtra("play_id").equals(opera.getObjectId())) {
                        int progress1 = intent.getIntExtra("opera_play_progress", 0);
                        // The extra is a percentage scaled to the bar's max; multiplying before
                        // dividing keeps integer precision, e.g. max 1000 and 37% gives
                        // 1000*37/100 = 370.
                        seekBar.setProgress(seekBar.getMax() * progress1 / 100);

                        // Times arrive in milliseconds and are cut to whole seconds for
                        // formatElapsedTime, e.g. 125000 → 125 → "02:05".
                        int playTime = intent.getIntExtra("opera_play_time_played", 0) / 1000;
                        timePlayed.setText(DateUtils.formatElapsedTime(playTime));
                        // A played time of zero shows the buffering label in place of the total,
                        // because the total is not useful before audio starts.
                        if (playTime == 0) {
                            timeTotal.setText("缓冲中");
                        } else {
                            int timeTotalText = intent.getIntExtra("opera_play_time_total", 0) / 1000;
                            timeTotal.setText(DateUtils.formatElapsedTime(timeTotalText));
                        }

                        // The icon mirrors PlayerService's static flag on every progress tick, so
                        // it corrects itself even if a pause event was missed.
                        if (PlayerService.isPlaying) {
                            playButton.setImageResource(R.drawable.ic_pause);
                        } else {
                            playButton.setImageResource(R.drawable.ic_play);
                        }
                    }
                    break;
                case "hmm_play_pause":
                    if (PlayerService.isPlaying) {
                        playButton.setImageResource(R.drawable.ic_pause);
                    } else {
                        playButton.setImageResource(R.drawable.ic_play);
                    }
                    break;
                case "hmm_buffering_update":
                    // The buffered amount is passed to the bar as is, with no scaling.
                    int bufferProgress = intent.getIntExtra("buffering_progress", 0);
                    seekBar.setSecondaryProgress(bufferProgress);
                    break;
                // Download events are handed to updateDownloadProgress, which checks that the URL
                // matches.
                case "hmm_download_progress":
                    updateDownloadProgress(intent);
                    break;
            }
        }
    };
    /**
     * Glide target for the header picture: it shows the bitmap, reveals the backdrop with a
     * circular animation, then tints the chrome from the image's palette.
     */
    public SimpleTarget headerTarget = new SimpleTarget<Object>() {

        // Called on each animation frame; the same interpolated ARGB value goes to the title
        // frame, the toolbar, and the status and navigation bars so all four change together.
        public final void applyPaletteColor(ValueAnimator valueAnimator) {
            titleFrame.setBackgroundColor((int) valueAnimator.getAnimatedValue());
            toolbar.setBackgroundColor((int) valueAnimator.getAnimatedValue());
            Window window = getWindow();
            window.setStatusBarColor((int) valueAnimator.getAnimatedValue());
            window.setNavigationBarColor((int) valueAnimator.getAnimatedValue());
        }

        public final void applyPalette(Palette palette) {
            // Prefers the muted swatch and falls back to the vibrant one; if the palette has
            // neither, the colors stay unchanged.
            Palette.Swatch swatch = palette.getMutedSwatch();
            if (swatch == null) {
                swatch = palette.getVibrantSwatch();
            }
            if (swatch == null) {
                return;
            }

            // The animation runs from the translucent background color to the swatch color through
            // ArgbEvaluator, which blends each channel separately.
            final int baseColor = getResources().getColor(R.color.background_90_transparent);
            // Animate the header colors towards the palette swatch
            ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), baseColor, swatch.getRgb());
            valueAnimator.addUpdateListener(valueAnimator1 -> applyPaletteColor(valueAnimator1));
            valueAnimator.start();
        }

        private void revealHeaderAnimation() {
            int centerX = (headerBackdrop.getLeft() + headerBackdrop.getRight()) / 2;
            int centerY = (headerBackdrop.getTop() + headerBackdrop.getBottom()) / 2;
            // The reveal radius grows from 0 to the larger of the backdrop's width and height over
            // 300 ms.
            int maxRadius = Math.max(headerBackdrop.getWidth(), headerBackdrop.getHeight());

            // Only reveal when the backdrop is attached to a window
            if (ViewCompat.isAttachedToWindow(headerBackdrop)) {
                Animator reveal = ViewAnimationUtils.createCircularReveal(headerBackdrop, centerX, centerY, 0, maxRadius);
                reveal.setDuration(300);
                // The backdrop was set INVISIBLE in onCreate, so it must become visible before the
                // reveal can be seen.
                headerBackdrop.setVisibility(View.VISIBLE);
                if (ViewCompat.isAttachedToWindow(headerBackdrop)) {
                    reveal.start();
                }
            }
        }

        @Override
        public void onResourceReady(@NonNull Object obj, @Nullable Transition<? super Object> transition) {
            // Only BitmapDrawable results are used; a finished load on a destroyed activity is
            // dropped so no detached views get touched.
            if (!(obj instanceof BitmapDrawable)) return;
            if (isDestroyed()) return;

            Bitmap bitmap = ((BitmapDrawable) obj).getBitmap();
            headerBackdrop.setImageBitmap(bitmap);
            // Posting waits for a layout pass, so the reveal uses real view bounds rather than
            // zeros.
            headerBackdrop.post(() -> revealHeaderAnimation());
            // Palette runs off the main thread, and applyPalette starts the color animation from
            // its callback.
            Palette.generateAsync(bitmap, palette -> applyPalette(palette));
        }
    };

    /**
     * Glide target for the avatar that accepts either a BitmapDrawable or a raw Bitmap; any other
     * type is ignored.
     */
    public SimpleTarget avatarTarget = new SimpleTarget<Object>() {

        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {
            Bitmap avatarBitmap = null;
            if (resource instanceof BitmapDrawable) {
                avatarBitmap = ((BitmapDrawable) resource).getBitmap();
            } else if (resource instanceof Bitmap) {
                avatarBitmap = (Bitmap) resource;
            }
            if (avatarBitmap != null) {
                avatarImage.setImageBitmap(avatarBitmap);
                // ThumbnailUtils.extractThumbnail scales and center-crops to 100x100, which is the
                // share thumbnail.
                thumbnail = ThumbnailUtils.extractThumbnail(avatarBitmap, 100, 100);
            }
        }
    };

    /**
     * Entry point for other screens: an empty id shows a toast and opens nothing, and the avatar
     * view is used as the transition starter only when there is an avatar URL to show in it.
     */
    public static void start(Context ctx, String operaId, String avatarUrl, View avatarView) {
        if (TextUtils.isEmpty(operaId)) {
            ToastUtil.showShortOnMain(ctx, "打开失败，请稍后重试");
            return;
        }
        Intent intent = new Intent(ctx, OperaActivity.class);
        intent.putExtra("opera_id", operaId);
        intent.putExtra("opera_avatar", avatarUrl);
        View starterView = TextUtils.isEmpty(avatarUrl) ? null : avatarView;
        ActivityTransitionHelper.startActivityWithTransition(ctx, intent, starterView);
    }

    /**
     * On API 29+ the file is removed through the scoped-storage helper; on older versions the file
     * at downloadPath is deleted. On success the download button comes back and the downloaded
     * badge is hidden; on failure only a toast is shown and the layout stays.
     */
    private void deleteDownloaded() {
        if (Build.VERSION.SDK_INT >= 29) {
            ScopedStorageUtils scopedStorageUtils = ScopedStorageUtils.INSTANCE;
            boolean deleted = scopedStorageUtils.deleteOperaFile(opera, mContext);
            if (deleted) {
                ToastUtil.showShortOnMain(mContext, "删除成功");
                downloadButton.setVisibility(View.VISIBLE);
                downloadedLayout.setVisibility(View.GONE);
            } else {
                ToastUtil.showShortOnMain(mContext, "删除失败，请稍后重试");
            }
        } else {
            boolean deleted = FileUtils.deleteFile(downloadPath);
            if (deleted) {
                ToastUtil.showShortOnMain(mContext, "已删除");
                downloadedLayout.setVisibility(View.GONE);
                downloadButton.setVisibility(View.VISIBLE);
            } else {
                ToastUtil.showShortOnMain(mContext, "文件不存在");
            }
        }
    }

    /**
     * Looks up the platform status_bar_height dimension by name and returns 0 when it is not
     * defined; setupInsets uses this only as a first guess before real window insets arrive.
     */
    private int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opera);
        bindViews();
        setupAppBar();

        // Kept hidden until the header image loads and revealHeaderAnimation shows it.
        headerBackdrop.setVisibility(View.INVISIBLE);

        int statusBarHeight = getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
        ViewGroup.LayoutParams headerBackdropLayoutParams = headerBackdrop.getLayoutParams();
        // The header takes half of the screen height plus the status bar, e.g. screen 2000 px and
        // status bar 80 px give (2000+80)/2 = 1040 px.
        headerBackdropLayoutParams.height = (int) ((ScreenUtils.getScreenHeight(mContext) + statusBarHeight) / 2f);
        headerBackdrop.setLayoutParams(headerBackdropLayoutParams);

        ViewGroup.LayoutParams fLayoutParams = titleFrame.getLayoutParams();
        // The title frame is the header height divided by 2.5, e.g. 1040 / 2.5 = 416 px.
        fLayoutParams.height = (int) (headerBackdropLayoutParams.height / 2.5);
        titleFrame.setLayoutParams(fLayoutParams);

        ViewGroup.LayoutParams collLayoutParams = collapsingLayout.getLayoutParams();
        // The collapsing layout must hold both stacked children, so its height is their sum, e.g.
        // 1040 + 416 = 1456 px.
        collLayoutParams.height = headerBackdropLayoutParams.height + fLayoutParams.height;
        collapsingLayout.setLayoutParams(collLayoutParams);

        String id = getIntent().getStringExtra("opera_id");
        String avatarUrl = getIntent().getStringExtra("opera_avatar");
        // The stub Opera carries only the id so loadOpera can query by objectId; with no id the
        // screen closes at once.
        if (id != null) {
            opera = new Opera();
            opera.setObjectId(id);
            if (!TextUtils.isEmpty(avatarUrl)) {
                // The avatar passed in by the caller is shown right away so the shared-element
                // transition has an image before the full record loads.
                Glide.with(OperaActivity.this)
                        .load(avatarUrl)
                        .k()
                        .G0(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            // Takes a 100x100 thumbnail from the caller's avatar so sharing works
                            // early; returning false in both callbacks leaves display of the image
                            // to the target view as usual.
                            @Override
                            public boolean onResourceReady(@NonNull Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                if (drawable instanceof BitmapDrawable) {
                                    Bitmap avatarBitmap = ((BitmapDrawable) drawable).getBitmap();
                                    thumbnail = ThumbnailUtils.extractThumbnail(avatarBitmap, 100, 100);
                                }
                                return false;
                            }
                        })
                        .into(avatarImage);
            }
            loadOpera();
        } else {
            finish();
        }
        bindListeners();
        // The related list starts empty; the keyword query, or the fallback popular query, fills
        // it later.
        relatedRecycler = findViewById(R.id.rv_related_operas);
        relatedOperas = new ArrayList<>();
        relatedAdapter = new OperaRelatedAdapter(mContext, relatedOperas);
        relatedRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        relatedRecycler.setAdapter(relatedAdapter);
        relatedRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The current screen finishes before the related item opens, so tapping through
                // related items replaces this screen instead of stacking copies.
                finish();
                Opera o = relatedOperas.get(position);
                start(relatedClickContext(OperaActivity.this), o.getObjectId(), o.avatar, view.findViewById(R.id.iv_opera));
            }
        });

        NotificationPermissionUtil.promptIfNeeded(this);
        // Review builds hide the floating share/video menu.
        if (BizUtilKt.isReviewingVersion(this)) {
            View fab = findViewById(R.id.fsd_image);
            fab.setVisibility(View.GONE);
        }
        loadAd();
        BizUtil.showAdIfAllowed(this);

    }

    @Override
    public void onDestroy() {
        // Removes every pending delayed task on this handler, such as the deferred playback or the
        // related and read-count loads.
        handler.removeCallbacksAndMessages(null);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(progressReceiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while only the stub exists, since it has no url.
        if (opera == null || opera.url == null) return;

        // If this opera is already the one playing, playback is left alone; otherwise the path is
        // recomputed and playback restarts for this opera, e.g. after returning from another item.
        if (!isPlayingThisOpera()) {
            downloadPath = FileUtils.getDownloadPath(BusinessUtil.getOperaFileName(opera));
            refreshPlayState();
        }

        // The loop flag is static in PlayerService and can change on other screens, so the icon is
        // synced on every resume.
        if (PlayerService.canReplay) {
            loopButton.setImageResource(R.drawable.ic_loop_one);
        } else {
            loopButton.setImageResource(R.drawable.ic_loop_no);
        }
    }

    /**
     * Downloaded files play at once from local storage; on API 29+ this needs a content URI found
     * through MediaStore, and nothing plays if none is found. Otherwise the download button is
     * shown, the network is checked, and streaming starts after a 2-second delay that onDestroy
     * cancels.
     */
    public final void refreshPlayState() {
        if (isDownloaded()) {
            downloadButton.setVisibility(View.GONE);
            downloadedLayout.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= 29) {
                ScopedStorageUtils scopedStorageUtils = ScopedStorageUtils.INSTANCE;
                Uri operaUri = scopedStorageUtils.findOperaUri(opera, mContext);
                if (operaUri != null) {
                    PlayerService.playOpera(mContext, operaUri.toString(), opera);
                }
            } else {
                PlayerService.playOpera(mContext, opera.url, opera);
            }
        } else {
            downloadButton.setVisibility(View.VISIBLE);
            downloadedLayout.setVisibility(View.GONE);
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                ToastUtil.showShortOnMain(mContext, "暂无网络");
                finish();
            }
            // The total-time label shows buffering text until the first progress broadcast with a
            // non-zero played time replaces it.
            timeTotal.setText("缓冲中");
            handler.postDelayed(() -> playOpera(), 2000);
        }
    }

    public final void playOpera() {
        PlayerService.playOpera(mContext, opera.url, opera);
    }

    /**
     * Shows a loading state and runs the detail fetch through BmobCoroutines bound to this
     * activity. The callback hides the loading state, closes the screen with a toast on an error
     * or a null result, and on success replaces the stub and hands off to setupOpera.
     */
    public final void loadOpera() {

        showLoading(false);
        BmobQuery<Opera> query = new BmobQuery<>();

        BmobCallback<Opera> callback = new BmobCallback<Opera>() {
            @Override
            public void onResult(Opera result, BmobException e) {
                // Results that arrive after the user has left are dropped, so finish and view
                // updates never touch a dead activity.
                if (isFinishing() || isDestroyed()) return;
                hideLoading();
                if (e != null || result == null) {
                    ToastUtil.showShortOnMain(dataErrorContext(OperaActivity.this), "数据错误，请稍后重试");
                    finish();
                } else {
                    opera = result;
                    dispatchSetupOpera(OperaActivity.this);
                }
            }
        };
        BmobCoroutines.execute(this,
                listener -> fetchOperaDetail(query, listener),
                callback);
    }

    /**
     * Fetches one record by the stub's objectId and returns Bmob's Disposable; the result and
     * error are forwarded unchanged to the callback.
     */
    public final Disposable fetchOperaDetail(BmobQuery<Opera> query, BmobCallback<Opera> callback) {
        return query.getObject(opera.getObjectId(), new QueryListener<Opera>() {
            @Override
            public void done(Opera op, BmobException e) {
                callback.onResult(op, e);
            }
        });
    }

    /**
     * Fills the screen from the fetched record: header and avatar images, description, titles,
     * artist, lyrics, the accompaniment and score entries, and genres.
     */
    public final void bindOperaData() {

        try {
            // Concatenating with an empty string always hands Glide a String model; a null field
            // becomes the text "null".
            Glide.with(mContext)
                    .load("" + opera.headerPic)
                    .into(headerTarget);

            String avatarPassedIn = getIntent().getStringExtra("opera_avatar");

            if (!TextUtils.isEmpty(opera.avatar)) {
                // The avatar is reloaded only when the server's URL differs from the one passed
                // in, or when no thumbnail was taken from the first load.
                if (!opera.avatar.equals(avatarPassedIn) || thumbnail == null) {
                    Glide.with(mContext)
                            .load("" + opera.avatar)
                            .apply(new RequestOptions()
                                    .a0(R.drawable.logo)
                                    .g())
                            .into(avatarTarget);
                }
            }

        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        // Runs before any text field is read.
        BmobUtilKt.sanitizeFields(opera);
        titleText = opera.title;
        if (opera == null || opera.desc == null) {
            View iv_zoom = findViewById(R.id.iv_desc_zoom);
            iv_zoom.setVisibility(View.GONE);
        } else {
            // Stored descriptions hold literal backslash-n pairs, which become real line breaks
            // here; the four leading spaces indent the first line.
            descView.setDescText("    " + opera.desc.replace("\\n", "\n"), TextView.BufferType.NORMAL);
        }
        titleView.setText(opera.title);
        subTitleView.setText(opera.getPlayAndExcerptName());
        if (opera != null && opera.artist != null) {
            artistView.setText(opera.artist);
        }
        // When the excerpt title is the same as the play name, the subtitle would repeat it, so it
        // is hidden and the title is wrapped in book-title brackets, e.g. "X" becomes "《X》".
        if (opera.title != null && opera.title.equals(opera.playName)) {
            subTitleView.setVisibility(View.GONE);
            titleView.setText("《" + opera.title + "》");
        }

        // A non-empty comma-separated lyric string wins; otherwise the array is used and capped at
        // 100 lines, e.g. 150 lines keep indices 0–99 and 40 lines keep all 40.
        if (!TextUtils.isEmpty(opera.lyricString)) {
            lyrics = new ArrayList<>(Arrays.asList(opera.lyricString.split(",")));
        } else if (opera.lyrics != null && opera.lyrics.length > 0) {
            lyrics = new ArrayList<String>();
            if (opera.lyrics.length < 100) {
                Collections.addAll(lyrics, opera.lyrics);
            } else {
                // Keep at most the first 100 lines
                Collections.addAll(lyrics, Arrays.copyOf(opera.lyrics, 100));
            }
        }

        if (lyrics != null && !lyrics.isEmpty()) {
            // Only the first 20 lines are shown inline, e.g. 100 lines show 20 and 12 lines show
            // 12. The sublist is copied so the adapter does not hold a view backed by `lyrics`.
            SimpleBrvahAdapter adapter = new SimpleBrvahAdapter(R.layout.item_lyric_opera, new ArrayList<>(lyrics.subList(0, Math.min(lyrics.size(), 20))));
            adapter.openLoadAnimation(new SlideInBottomAnimation());
            lyricsRecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            lyricsRecycler.setNestedScrollingEnabled(false);
            lyricsRecycler.setAdapter(adapter);
            // Tapping an inline line opens the full lyric screen, except in review builds.
            if (!BizUtilKt.isReviewingVersion(ctx)) {
                adapter.setOnItemClickListener((adapter1, view, position) -> onLyricClick(adapter1, view, position));
            }
        } else {
            // With no lyrics at all, the button that opens the full lyric is hidden.
            View btn = findViewById(R.id.btn_lyric);
            btn.setVisibility(View.GONE);
        }

        // The accompaniment and score entries start out hidden and appear only when the record
        // points to them.
        if (opera.acc != null) {
            accLayout.setVisibility(View.VISIBLE);
        }

        if (opera.scoreId != null && !opera.scoreId.isEmpty()) {
            mscLayout.setVisibility(View.VISIBLE);
        }

        // Genres are joined with a comma when both are set, e.g. "A" and "B" give "A,B"; with one
        // set it is shown alone, and with neither the label is hidden.
        if (!TextUtils.isEmpty(opera.genre) || !TextUtils.isEmpty(opera.genre2)) {
            genreText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(opera.genre) && !TextUtils.isEmpty(opera.genre2)) {
                genreText.setText(opera.genre + "," + opera.genre2);
            } else if (!TextUtils.isEmpty(opera.genre)) {
                genreText.setText(opera.genre);
            } else {
                genreText.setText(opera.genre2);
            }
        } else {
            genreText.setVisibility(View.GONE);
        }
    }

    /**
     * Opens SimpleLyricActivity with the display title, a blank spacer line and every stored lyric
     * line, not just the 20 shown inline.
     */
    public final void showLyricDialog() {
        if (lyrics == null || lyrics.isEmpty()) return;
        ArrayList<String> alllyrics = new ArrayList<String>();
        alllyrics.add(opera.displayTitle());
        alllyrics.add(" \n");
        alllyrics.addAll(lyrics);

        SimpleLyricActivity.launch(mContext, alllyrics);
    }

    /**
     * Reacts only to broadcasts whose download_url equals this opera's url. Progress -1 means
     * failure (button text changes and stays visible), 100 means done (downloaded badge shown),
     * and any other value shows the bar at that percentage with the button hidden.
     */
    private void updateDownloadProgress(Intent intent) {
        if (intent.getStringExtra("download_url") != null &&
                intent.getStringExtra("download_url").equals(opera.url)) {
            int p = intent.getIntExtra("download_progress", 0);
            if (p == -1) {
                downloadButton.setText(getString(R.string.download_failed));
                progressBar.setVisibility(View.GONE);
                downloadButton.setVisibility(View.VISIBLE);
            } else if (p == 100) {
                downloadedLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                downloadedLayout.setVisibility(View.VISIBLE);
                downloadButton.setVisibility(View.GONE);
            } else {
                downloadButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(p);
            }
        }
    }

    // Download button
    public final void onDownloadClick(View view) {
        downloadMe();
    }

    /**
     * Returns 0 when the view is missing or its layout params carry no margins.
     */
    public final int getTopMargin(View view) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return 0;
        }
        return ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin;
    }

    /**
     * Runs once: later calls return early because toolbarBaseHeight is no longer negative. A
     * non-positive height, such as MATCH_PARENT or WRAP_CONTENT, falls back to the action bar
     * size.
     */
    public final void cacheLayoutMetrics() {
        if (toolbarBaseHeight >= 0) return;
        int height = toolbar.getLayoutParams().height;
        toolbarBaseHeight = height > 0 ? height : getActionBarSize();
        toolbarPaddingTop = toolbar.getPaddingTop();
        backMarginTop = getTopMargin(findViewById(R.id.iv_opera_back));
        actionsMarginTop = getTopMargin(findViewById(R.id.ll_opera_actions));
    }

    /**
     * Does nothing for a missing view or params without margins, matching getTopMargin.
     */
    public final void setTopMargin(View view, int topMargin) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = topMargin;
        view.setLayoutParams(params);
    }

    /**
     * Skips an inset equal to the last one applied. Otherwise the toolbar height becomes the
     * cached base plus the inset, e.g. 168 + 72 = 240 px, and the same inset is added to the
     * cached top padding and to the back button and action row margins.
     */
    public final void applyStatusBarInset(int insetTop) {
        if (lastInset == insetTop) return;
        cacheLayoutMetrics();

        ViewGroup.LayoutParams toolbarLayoutParams = toolbar.getLayoutParams();
        toolbarLayoutParams.height = toolbarBaseHeight + insetTop;
        toolbar.setLayoutParams(toolbarLayoutParams);
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbarPaddingTop + insetTop, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        setTopMargin(findViewById(R.id.iv_opera_back), backMarginTop + insetTop);
        setTopMargin(findViewById(R.id.ll_opera_actions), actionsMarginTop + insetTop);

        lastInset = insetTop;
    }

    /**
     * Fades alpha only: the view's visibility property never changes, fillAfter keeps the final
     * alpha, and a detached view gets no animation at all.
     */
    public static void toggleVisibility(View view, long duration, int toVisibility) {
        AlphaAnimation animation = toVisibility == View.VISIBLE
                ? new AlphaAnimation(0f, 1f)
                : new AlphaAnimation(1f, 0f);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        if (ViewCompat.isAttachedToWindow(view)) {
            view.startAnimation(animation);
        }
    }

    /**
     * At 30% collapse or more the expanded title block fades out, and below that it fades back in;
     * the flag makes sure each fade starts only once per crossing.
     */
    public final void updateTitleContainer(float progress) {
        boolean shouldShow = progress >= 0.3f;
        if (shouldShow && titleContainerShown) {
            toggleVisibility(titleContainer, 200, View.INVISIBLE);
            titleContainerShown = false;
        } else if (!shouldShow && !titleContainerShown) {
            toggleVisibility(titleContainer, 200, View.VISIBLE);
            titleContainerShown = true;
        }
    }

    /**
     * At 90% collapse the toolbar title fades in with titleText and the avatar is hidden; below
     * that the title fades out and the avatar returns. The visibility checks skip redundant
     * setVisibility calls on every scroll frame.
     */
    public final void updateCollapsedTitle(float progress) {
        boolean shouldShow = progress >= 0.9f;
        if (shouldShow) {
            if (!collapsedTitleShown) {
                toggleVisibility(toolbarTitle, 200, View.VISIBLE);
                collapsedTitleShown = true;
                toolbarTitle.setText(titleText);
                avatarImage.setVisibility(View.INVISIBLE);
            }
            if (avatarImage.getVisibility() != View.GONE) {
                avatarImage.setVisibility(View.GONE);
            }
        } else {
            if (collapsedTitleShown) {
                toggleVisibility(toolbarTitle, 200, View.INVISIBLE);
                collapsedTitleShown = false;
                avatarImage.setVisibility(View.VISIBLE);
            }
            if (avatarImage.getVisibility() != View.VISIBLE) {
                avatarImage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Increments readCount on the local object and then asks BmobUtilKt to increment it on the
     * server.
     */
    public void incrementReadCount() {
        opera.increment("readCount");
        BmobUtilKt.incrementReadCount(opera);
    }

    /**
     * The casts require both views to sit directly inside the CollapsingToolbarLayout. The header
     * gets multiplier 0.9 and the title frame 0.3, so the two move at different rates while the
     * bar collapses.
     */
    public final void setupCollapseParams() {

        CollapsingToolbarLayout.LayoutParams headerParams = (CollapsingToolbarLayout.LayoutParams) headerBackdrop.getLayoutParams();
        CollapsingToolbarLayout.LayoutParams titleFrameParams = (CollapsingToolbarLayout.LayoutParams) titleFrame.getLayoutParams();

        headerParams.setParallaxMultiplier(0.9f);
        titleFrameParams.setParallaxMultiplier(0.3f);

        headerBackdrop.setLayoutParams(headerParams);
        titleFrame.setLayoutParams(titleFrameParams);
    }

    // Check if this opera IS playing.
    public final Boolean isPlayingThisOpera() {
        if (PlayerService.playbackSources.containsKey("opera")) {
            if (PlayerService.playbackSources.get("opera") != null && ((Opera) PlayerService.playbackSources.get("opera")).getObjectId() != null
                    && opera != null && opera.getObjectId() != null &&
                    ((Opera) PlayerService.playbackSources.get("opera")).getObjectId().equals(opera.getObjectId())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @AfterPermissionGranted(101)
    private void downloadMe() {
        if (Build.VERSION.SDK_INT >= 29) {
            progressBar.setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.GONE);
            WeakReference<OperaActivity> weakSelf = new WeakReference<>(this);
            ScopedStorageUtils.downloadOpera(opera, uri -> {
                OperaActivity self = weakSelf.get();
                if (self == null || self.isFinishing() || self.isDestroyed()) return null;
                // The completion callback switches to the UI thread before it touches views.
                self.runOnUiThread(() -> {
                    self.progressBar.setVisibility(View.GONE);
                    self.downloadButton.setVisibility(View.GONE);
                    self.downloadedLayout.setVisibility(View.VISIBLE);
                });
                return null;
            }, mContext);
        } else {
            if (EasyPermissions.hasPermissions(OperaActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                DownloadService.startDownload(mContext, opera.url, downloadPath);
            } else {
                // Without permission, a dialog explains the need first; its positive button asks
                // for permission with code 101, which ties back to the annotation above.
                new AlertDialog.Builder(mContext)
                        .setTitle("下载唱段文件需要存储权限")
                        .setMessage("请授予存储权限以下载唱段文件")
                        .setCancelable(true)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("授予权限", (dialog, which) -> requestStoragePermission(dialog, which))
                        .show();
            }
        }
    }

    /**
     * On API 29+ the scoped-storage helper decides. Older versions need read permission, an
     * existing file and a size above zero, so an empty file does not count as downloaded.
     */
    public final boolean isDownloaded() {
        if (Build.VERSION.SDK_INT >= 29) {
            ScopedStorageUtils scopedStorageUtils = ScopedStorageUtils.INSTANCE;
            return scopedStorageUtils.hasOperaFile(opera, mContext);
        } else {
            File file = new File(FileUtils.getDownloadPath(BusinessUtil.getOperaFileName(opera)));
            return EasyPermissions.hasPermissions(mContext, "android.permission.READ_EXTERNAL_STORAGE") && file.exists() && FileSizeUtil.getSingleFileSize(file) > 0;
        }
    }

    /**
     * Stores only progress changes made by the user, so the bar updates from progress broadcasts
     * do not overwrite the seek target; the seek to the last stored value (in the bar's own scale)
     * is sent when the finger lifts.
     */
    public class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {
        public int progress;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                LogUtil.log(progress + ">>>" + fromUser);
                this.progress = progress;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            PlayerService.seekTo(seekContext(OperaActivity.this), this.progress);
            LogUtil.log(this.progress + ">>>");
        }
    }

    /**
     * Connects the click handlers to the views from bindViews; it runs in onCreate before the
     * record loads, so handlers that read `opera` fields depend on the fetched data being in
     * place.
     */
    public final void bindListeners() {
        playButton.setOnClickListener(this::togglePlay);

        seekBar.setOnSeekBarChangeListener(new SeekBarChangeEvent());

        downloadButton.setOnClickListener(this::onDownloadClick);

        ecLayout.setOnClickListener(this::showErrorReport);

        fabDial.setMenuListener(new FabSpeedDial.MenuListener() {
            @Override
            public boolean onPrepareMenu(NavigationMenu navigationMenu) {
                // Runs each time the menu opens, so the video item is shown only while the record
                // has a non-empty videoUrlWeb.
                MenuItem item = navigationMenu.findItem(R.id.action_opera_video);
                item.setVisible(!TextUtils.isEmpty(opera.videoUrlWeb));
                return true;
            }

            @Override
            public void onMenuClosed() {

            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                // Each share option first checks that the target app is installed and shows a
                // toast if not; otherwise it dispatches the share and logs an analytics event with
                // its own label.
                int menuId = menuItem.getItemId();
                if (menuId == R.id.action_opera_share) {
                    if (!WXShareCenterKt.isWechatInstalled(ctx)) {
                        ToastUtil.showShortOnMain(wechatToastContext(OperaActivity.this), "未安装微信");
                    } else {
                        dispatchShareWechat(OperaActivity.this);
                        MobclickAgent.onEvent(wechatEventContext(OperaActivity.this), "image_fab_menu", "0");
                    }
                } else if (menuId == R.id.action_opera_share_moment) {
                    if (!WXShareCenterKt.isWechatInstalled(ctx)) {
                        ToastUtil.showShortOnMain(momentToastContext(OperaActivity.this), "未安装微信");
                    } else {
                        dispatchShareMoments(OperaActivity.this);
                        MobclickAgent.onEvent(momentEventContext(OperaActivity.this), "image_fab_menu", "1");
                    }
                } else if (menuId == R.id.action_opera_video) {
                    dispatchOpenVideo(OperaActivity.this);
                    MobclickAgent.onEvent(videoEventContext(OperaActivity.this), "image_fab_menu", "2t");
                } else if (menuId == R.id.action_opera_ringtone) {
                    // The ringtone item only shows a toast here.
                    ToastUtil.showShortOnMain(ctx, "功能升级中...");
                } else if (menuId == R.id.action_opera_share_qq) {
                    if (!SysUtilKt.isAppInstalled(ctx, "com.tencent.mobileqq")) {
                        ToastUtil.showShortOnMain(qqToastContext(OperaActivity.this), "未安装QQ");
                    } else {
                        dispatchShareQq(OperaActivity.this);
                        MobclickAgent.onEvent(qqEventContext(OperaActivity.this), "image_fab_menu", "4");
                    }
                } else if (menuId == R.id.action_opera_related_image) {
                    ToastUtil.showShortOnMain(relatedImageContext(OperaActivity.this), "请点击页面中间标题、剧目或者艺术家来搜索相关唱段、视频");
                }
                return true;
            }
        });

        headerBackdrop.setOnClickListener(this::previewHeaderPic);

        downloadedLayout.setOnClickListener(this::showDeleteDialog);
    }

    /**
     * The collapse fraction is the absolute offset over the total scroll range, e.g. offset -450
     * with range 900 gives 0.5: the title block hides (≥0.3) but the toolbar title does not yet
     * show (<0.9).
     */
    public final void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int scrollRange = appBarLayout.getTotalScrollRange();
        float progress = (float) Math.abs(verticalOffset) / scrollRange;
        updateTitleContainer(progress);
        updateCollapsedTitle(progress);
    }

    /**
     * Insets are applied first so the toolbar has its final height before the offset listener and
     * the parallax settings take effect.
     */
    public final void setupAppBar() {
        setupInsets();
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) -> onAppBarOffsetChanged(appBarLayout, offset));
        setupCollapseParams();
    }

    /**
     * Runs the query and forwards Bmob's list and error to the callback unchanged; the Disposable
     * comes from findObjects.
     */
    public final Disposable findRelatedOperas(BmobQuery<Opera> query, BmobCallback<List<Opera>> callback) {
        return query.findObjects(new FindListener<Opera>() {
            @Override
            public void done(List<Opera> list, BmobException e) {
                callback.onResult(list, e);
            }
        });
    }

    /**
     * Does the same forwarding as findRelatedOperas, but for the keyword query.
     */
    public final Disposable findRelatedByKeywords(BmobQuery<Opera> query, BmobCallback<List<Opera>> callback) {
        return query.findObjects(new FindListener<Opera>() {
            @Override
            public void done(List<Opera> list, BmobException e) {
                callback.onResult(list, e);
            }
        });
    }

    /**
     * Fallback list: up to 8 records by descending readCount, not deleted, not this opera, and
     * with url, title and avatar present, fetching only the listed keys. On an error or an empty
     * result the section title is hidden.
     */
    public final void loadRelatedOperas() {
        BmobQuery<Opera> query = new BmobQuery<>();
        query.order("-readCount");
        query.addWhereEqualTo("isDeleted", false);
        query.setLimit(8);
        query.addQueryKeys("objectId,avatar,title,artist,playName");
        query.addWhereNotEqualTo("objectId", opera.getObjectId());
        query.addWhereExists("url");
        query.addWhereExists("title");
        query.addWhereExists("avatar");

        BmobCoroutines.execute(this,
                listener -> findRelatedOperas(query, listener),
                new BmobCallback<List<Opera>>() {
                    @Override
                    public void onResult(List<Opera> list, BmobException e) {
                        if (isFinishing() || isDestroyed()) return;
                        if (e == null && list != null && !list.isEmpty()) {
                            relatedOperas.clear();
                            // BizUtil.sortRelatedArtists sets the order shown, based on the
                            // current opera.
                            relatedOperas.addAll(BizUtil.sortRelatedArtists(opera, list));
                            relatedAdapter.notifyDataSetChanged();
                        } else {
                            findViewById(R.id.rv_related_operas_title).setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Uses the same base limits as loadRelatedOperas, ANDed with an OR of "contains" clauses on
     * title, play name, optional search keyword and artist. If this returns an error or nothing,
     * it falls back to loadRelatedOperas.
     */
    public final void loadRelatedByKeywords() {
        BmobQuery<Opera> query = new BmobQuery<>();
        query.order("-readCount");
        query.addWhereEqualTo("isDeleted", false);
        query.setLimit(8);
        query.addQueryKeys("objectId,avatar,title,artist,playName");
        query.addWhereNotEqualTo("objectId", opera.getObjectId());
        query.addWhereExists("url");
        query.addWhereExists("title");
        query.addWhereExists("avatar");

        ArrayList<BmobQuery<Opera>> queries = new ArrayList<>();
        queries.add(new BmobQuery<Opera>().addWhereContains("title", opera.title));
        queries.add(new BmobQuery<Opera>().addWhereContains("play", opera.playName));
        if (!TextUtils.isEmpty(opera.searchKeyword)) {
            queries.add(new BmobQuery<Opera>().addWhereContains("searchKeyword", opera.searchKeyword));
        }

        // Artists joined by hyphens get one clause each, e.g. "A-B" adds clauses for "A" and "B";
        // a name with no hyphen adds a single clause for the whole string.
        if (opera.artist.split("-").length > 1) {
            for (int i = 0; i < opera.artist.split("-").length; i++) {
                queries.add(new BmobQuery<Opera>().addWhereContains("artist", opera.artist.split("-")[i]));
            }
        } else {
            queries.add(new BmobQuery<Opera>().addWhereContains("artist", opera.artist));
        }

        query.or(queries);

        BmobCoroutines.execute(this,
                listener -> findRelatedByKeywords(query, listener),
                new BmobCallback<List<Opera>>() {
                    @Override
                    public void onResult(List<Opera> list, BmobException e) {
                        if (isFinishing() || isDestroyed()) return;
                        if (e == null && list != null && !list.isEmpty()) {
                            relatedOperas.clear();
                            relatedOperas.addAll(BizUtil.sortRelatedArtists(opera, list));
                            relatedAdapter.notifyDataSetChanged();
                        } else {
                            dispatchLoadRelatedOperas(OperaActivity.this);
                        }
                    }
                });
    }

    /**
     * Flips PlayerService's static replay flag, which is not limited to this screen, and updates
     * the icon and the toast to match.
     */
    public void changeLoop(View view) {
        PlayerService.canReplay = !PlayerService.canReplay;
        if (PlayerService.canReplay) {
            loopButton.setImageResource(R.drawable.ic_loop_one);
            ToastUtil.showShortOnMain(mContext, "已设置成单曲循环");
        } else {
            loopButton.setImageResource(R.drawable.ic_loop_no);
            ToastUtil.showShortOnMain(mContext, "已取消循环");
        }
    }

    /**
     * Opens the inherited error-report dialog with category 2 and this opera's id.
     */
    public final void showErrorReport(View view) {
        showErrorDialog(2, opera.getObjectId());
    }

    /**
     * A tap on the subtitle opens the drama detail for the play name; every other view goes to the
     * inherited search.
     */
    @Override
    public void openSearch(View view) {
        if (view.getId() == R.id.tv_sub_title) {
            DramaDetailActivity.Companion.start(ctx, opera.playName);
            return;
        }
        super.openSearch(view);
    }

    /**
     * Opens the accompaniment screen only when the record links one.
     */
    public void openAcc(View view) {
        if (opera.acc != null) {
            AccActivity.Companion.start(mContext, opera.acc.getObjectId(), opera.acc.getAvatar(), null);
        }
    }

    /**
     * Opens the score screen with scoreId; the entry is visible only when scoreId is non-empty.
     */
    public void openMsc(View view) {
        MScoreActivity.Companion.start(mContext, opera.scoreId);
    }

    public void displayLyric(View view) {
        showLyricDialog();
    }

    public void displayText(View view) {
        if (opera != null && opera.desc != null) {
            TextDisplayActivity.launch(mContext, opera.desc);
        }
    }

    /**
     * Needs WRITE_SETTINGS, and request code 103 makes the annotation run this again once it is
     * granted. On API 29+ the ringtone needs a MediaStore URI, and without one a toast asks the
     * user to download first; older versions pass downloadPath.
     */
    @AfterPermissionGranted(103)
    public void doSetRing() {
        if (EasyPermissions.hasPermissions(mContext, "android.permission.WRITE_SETTINGS")) {
            if (Build.VERSION.SDK_INT >= 29) {
                ScopedStorageUtils scopedStorageUtils = ScopedStorageUtils.INSTANCE;
                Uri operaUri = scopedStorageUtils.findOperaUri(opera, mContext);
                if (operaUri == null) {
                    ToastUtil.showShortOnMain(mContext, "请先下载至本地");
                    return;
                }
                SysUtilKt.setRingtone(mContext, null, operaUri);
            } else {
                SysUtilKt.setRingtone(mContext, downloadPath, null);
            }
        } else {
            EasyPermissions.requestPermissions(mContext, "设置铃声需要在弹出的授权页选择允许设置",
                    103,
                    Manifest.permission.WRITE_SETTINGS);
        }
    }

    /**
     * Opens the video player with the record's web video id; the menu item that calls this is
     * shown only when that field is non-empty.
     */
    public final void openVideoPlayer() {
        VideoPlayActivity.openVideoById(mContext, opera.videoUrlWeb);
    }

    /**
     * Opens the header picture full screen, with the description as its caption text.
     */
    public final void previewHeaderPic(View v) {
        PicPager2Activity.Companion.start(mContext, opera.headerPic, opera.desc);
    }

    public final void onLyricClick(BaseQuickAdapter adapter, View view, int position) {
        showLyricDialog();
    }

    /**
     * Runs from the 2-second handler post in setupOpera.
     */
    public final void loadRelatedDelayed() {
        loadRelatedByKeywords();
    }

    /**
     * Runs from the 3-second handler post in setupOpera.
     */
    public final void incrementReadCountDelayed() {
        incrementReadCount();
    }

    /**
     * Asks for confirmation before deleting; only the positive button goes on to deleteDownloaded.
     */
    public final void showDeleteDialog(View view) {
        String desc = "文件:" + opera.title + "-" + opera.artist + ".mp3";
        FileUtils.getFileSize(downloadPath).equals("0");
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.confirm_delete_downloaded)
                .setCancelable(true)
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> onConfirmDelete(dialog, which))
                .show();
    }

    public final void onConfirmDelete(DialogInterface dialog, int which) {
        deleteDownloaded();
    }

    /**
     * Hands play/pause to PlayerService; the icon is not changed here, but the receiver sets it
     * from PlayerService.isPlaying when play/pause and progress broadcasts arrive.
     */
    public final void togglePlay(View view) {
        PlayerService.pausePlayback(mContext);
    }

    /**
     * Code 101 matches downloadMe's annotation, so granting the permission restarts the download.
     */
    public final void requestStoragePermission(DialogInterface dialog, int which) {
        EasyPermissions.requestPermissions(OperaActivity.this, "请允许使用权限以下载唱段文件", 101, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Ready when a thumbnail exists or the avatar view's drawing cache can be built; otherwise a
     * toast says the image is still loading. Drawing cache is switched on as a side effect.
     */
    private boolean isReadyForShare() {
        if (thumbnail == null) {
            avatarImage.setDrawingCacheEnabled(true);
            if (avatarImage.getDrawingCache() == null) {
                ToastUtil.showShortOnMain(mContext, "图片下载中，请稍后重试");
                return false;
            }
        }
        return true;
    }

    /**
     * The resource-based status bar height is applied at once so the first layout leaves room; the
     * listener then applies the real inset, and requestApplyInsets asks for an inset dispatch to
     * the root.
     */
    public final void setupInsets() {
        View root = findViewById(R.id.root_opera);
        applyStatusBarInset(getStatusBarHeight());
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> onApplyWindowInsets(view, insets));
        ViewCompat.requestApplyInsets(root);
    }

    /**
     * Takes the top of the status-bar insets and returns the insets unchanged, so child views
     * still receive them.
     */
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        applyStatusBarInset(statusBars.top);
        return insets;
    }

    /**
     * Entry point for the WeChat share; it goes through the same readiness check as the menu path.
     */
    public void shareByWechat(View view) {
        shareToWechat();
    }

    /**
     * Builds the QQ share Bundle with request type 2, title, an "artist 《play》" summary, the
     * target URL from GlobalSettings, the avatar as image and the audio URL. Of the listener
     * callbacks, only onError does anything (a toast).
     */
    public final void shareToQq() {
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext);
        Bundle params = new Bundle();
        params.putInt("req_type", 2);
        params.putString("title", opera.title);
        params.putString("summary", opera.artist + " 《" + opera.playName + "》");
        params.putString("targetUrl", GlobalSettings.shareTargetUrl);
        params.putString("imageUrl", opera.avatar);
        params.putString("audio_url", opera.url);
        params.putString("appName", "黄梅迷");
        tencent.n(mContext, params, new IUiListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onComplete(Object o) {
            }

            @Override
            public void onError(UiError uiError) {
                ToastUtil.showShortOnMain(shareFailContext(OperaActivity.this), "分享失败，请稍后重试");
            }

            @Override
            public void onWarning(int i) {
            }
        });
    }

    /**
     * Stops early when no image is ready, then shares through MinaUtil and logs the title.
     */
    public final void shareToWechat() {
        if (!isReadyForShare()) return;
        MinaUtil.shareOpera(ctx, null, opera);
        MobclickAgent.onEvent(mContext, "share_opera_to_wechat", "wechat:" + opera.title);
    }

    /**
     * Uses the stored thumbnail, or else copies the avatar's drawing cache into a new bitmap so
     * the shared image does not depend on the cache. It then shares a music item with the audio
     * URL, title and "artist 《play》" description.
     */
    public final void shareToMoments() {
        Bitmap thumb = thumbnail;
        if (thumb == null) {
            avatarImage.setDrawingCacheEnabled(true);
            if (avatarImage.getDrawingCache() == null) {
                ToastUtil.showShortOnMain(mContext, "图片下载中，请稍后重试");
                return;
            } else thumb = Bitmap.createBitmap(avatarImage.getDrawingCache());
        }
        WXShareCenter.getInstance(mContext)
                .shareMusic(opera.url, opera.title, opera.artist + " 《" + opera.playName + "》",
                        thumb, false);
        MobclickAgent.onEvent(mContext, "share_opera_to_wechat", "wechat_moment:" + opera.title);
    }

    /**
     * Must run before anything reads the view fields; onCreate calls it right after
     * setContentView.
     */
    public final void bindViews() {
        seekBar = findViewById(R.id.seekbar);
        titleView = findViewById(R.id.tv_title);
        subTitleView = findViewById(R.id.tv_sub_title);
        artistView = findViewById(R.id.tv_artist);
        playButton = findViewById(R.id.iv_play);
        downloadButton = findViewById(R.id.tv_download);
        descView = findViewById(R.id.tv_desc);
        lyricsRecycler = findViewById(R.id.lv_lyrics);
        avatarImage = findViewById(R.id.iv_avatar);
        progressBar = findViewById(R.id.cpb);
        downloadedLayout = findViewById(R.id.tv_downloaded_in_wifi);
        ecLayout = findViewById(R.id.ll_ec);
        collapsingLayout = findViewById(R.id.collapsingToolbarLayout);
        headerBackdrop = findViewById(R.id.iv_header_backdrop);
        titleContainer = findViewById(R.id.main_ll_title_container);
        titleFrame = findViewById(R.id.main_fl_title);
        appBar = findViewById(R.id.main_abl_app_bar);
        toolbarTitle = findViewById(R.id.main_tv_toolbar_title);
        toolbar = findViewById(R.id.main_tb_toolbar);
        fabDial = findViewById(R.id.fsd_image);
        timePlayed = findViewById(R.id.tv_time_played);
        timeTotal = findViewById(R.id.tv_time_total);
        loopButton = findViewById(R.id.iv_loop);
        accLayout = findViewById(R.id.ll_acc);
        mscLayout = findViewById(R.id.ll_msc);
        genreText = findViewById(R.id.tv_genre);
    }

    /**
     * Runs once the record has loaded. The path is set first so the download and delete branches
     * see it; then playback starts and the data is bound. The receiver is registered only now, so
     * earlier broadcasts are not seen. Related items load after 2 seconds and the read count rises
     * after 3.
     */
    public final void setupOpera() {
        downloadPath = FileUtils.getDownloadPath(BusinessUtil.getOperaFileName(opera));

        refreshPlayState();
        bindOperaData();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("hmm_download_progress");
        intentFilter.addAction("hmm_play_progress");
        intentFilter.addAction("hmm_play_pause");
        intentFilter.addAction("hmm_buffering_update");
        intentFilter.addAction("action_opera_finish");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(progressReceiver,
                intentFilter);
        MobclickAgent.onEvent(mContext, "opera_view", "" + opera.title);

        handler.postDelayed(() -> loadRelatedDelayed(), 2000);
        handler.postDelayed(() -> incrementReadCountDelayed(), 3000);
    }

    /**
     * This helper and the ones below it each return the activity's `mContext`, which callers use
     * as the Context for toasts, analytics events, seeking and starting screens.
     */
    public static BaseActivity videoEventContext(OperaActivity operaActivity) {
        return operaActivity.mContext;
    }

    public static BaseActivity qqToastContext(OperaActivity operaActivity) {
        return operaActivity.mContext;
    }

    public static BaseActivity qqEventContext(OperaActivity operaActivity) {
        return operaActivity.mContext;
    }

    public static BaseActivity relatedClickContext(OperaActivity operaActivity) {
        return operaActivity.mContext;
    }

    public static BaseActivity dataErrorContext(OperaActivity operaActivity) {
        return operaActivity.mContext;
    }

    public static BaseActivity relatedImageContext(OperaActivity operaActivity) {
        return operaActivity.mContext;
    }

    public static BaseActivity shareFailContext(OperaActivity operaActivity) {
        return operaActivity.mContext;
    }

    public static BaseActivity seekContext(OperaActivity operaActivity) {
        return operaActivity.mContext;
    }

    public static BaseActivity wechatToastContext(OperaActivity operaActivity) {
        return operaActivity.mContext;
    }

    public static BaseActivity wechatEventContext(OperaActivity operaActivity) {
        return operaActivity.mContext;
    }

    public static BaseActivity momentToastContext(OperaActivity operaActivity) {
        return operaActivity.mContext;
    }

    public static BaseActivity momentEventContext(OperaActivity operaActivity) {
        return operaActivity.mContext;
    }

    /**
     * Static setter for the share thumbnail.
     */
    public static void setThumbnail(OperaActivity operaActivity, Bitmap bitmap) {
        operaActivity.thumbnail = bitmap;
    }

    /**
     * Static forwarders like this one and those below call the matching instance method, which
     * lets anonymous callbacks and lambdas earlier in the class reach it through an explicit
     * activity reference.
     */
    public static void dispatchDownloadProgress(OperaActivity operaActivity, Intent intent) {
        operaActivity.updateDownloadProgress(intent);
    }

    /**
     * Called by the keyword query when it fails or finds nothing, to switch to the popular-items
     * query.
     */
    public static void dispatchLoadRelatedOperas(OperaActivity operaActivity) {
        operaActivity.loadRelatedOperas();
    }

    public static void dispatchOpenVideo(OperaActivity operaActivity) {
        operaActivity.openVideoPlayer();
    }

    /**
     * Called from loadOpera's callback once the fetched record has replaced the stub.
     */
    public static void dispatchSetupOpera(OperaActivity operaActivity) {
        operaActivity.setupOpera();
    }

    public static void dispatchShareMoments(OperaActivity operaActivity) {
        operaActivity.shareToMoments();
    }

    public static void dispatchShareQq(OperaActivity operaActivity) {
        operaActivity.shareToQq();
    }

    public static void dispatchShareWechat(OperaActivity operaActivity) {
        operaActivity.shareToWechat();
    }
}

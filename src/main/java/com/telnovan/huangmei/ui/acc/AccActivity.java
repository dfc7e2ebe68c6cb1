/*
 * Shows the detail page of one accompaniment track, chosen by the "acc_id" intent extra, and
 * handles its playback, queueing, download and deletion. onCreate seeds the loader with an Acc
 * that carries only that id. It then starts two lifecycle coroutines, sets the Compose content and
 * posts the banner load, or finishes at once when the id is blank. loadData copies the loaded Acc
 * into the MutableState fields the screen reads. Both loadData and onResume check whether the
 * track is stored locally, through MediaStore on API 29 and above or a file path below it, to
 * choose the download state and the source handed to PlayerHelper.playAcc. The static helpers take
 * the activity and act on that same loaded Acc.
 */
package com.telnovan.huangmei.ui.acc;

import static unnamed.StateFactory.mutableStateOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import cn.bmob.v3.BmobObject;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.Acc;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.tool.music.PlayerService;
import com.telnovan.huangmei.ui.mscore.MScoreActivity;
import com.telnovan.huangmei.ui.opera.OperaActivity;
import com.telnovan.huangmei.ui.opera.SimpleLyricActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.AccActivityStartedLauncher;
import unnamed.AccFiles;
import unnamed.AccScreenKt;
import unnamed.ActivityStarter;
import unnamed.BannerAdLoader;
import unnamed.BaseComposeActivity;
import unnamed.ContextRunner;
import unnamed.DownloadEnqueuer;
import unnamed.DownloadState;
import unnamed.MediaStoreHelper;
import unnamed.OperaActions;
import unnamed.PlayerHelper;
import unnamed.SuspendLoader;
import unnamed.Toasts;

public final class AccActivity extends BaseComposeActivity {
    public static final int $stable = 0;

    /**
     * Each MutableState below is the screen's observable copy of the loaded data or player status;
     * writing one with setValue is what updates the Compose UI.
     */
    public final MutableState<Boolean> isFavorite = mutableStateOf(Boolean.valueOf(false));
    public final MutableState<String> title = mutableStateOf("");
    public final MutableState<String> avatar = mutableStateOf("");
    /**
     * Stays null when the track has no description, because loadData maps an empty description to
     * null rather than "".
     */
    public final MutableState<String> description = mutableStateOf(null);
    public final MutableState<String> providerText = mutableStateOf("");
    public final MutableState<Opera> opera = mutableStateOf(null);
    public final MutableState<Boolean> hasScore = mutableStateOf(Boolean.valueOf(false));
    public final MutableState<DownloadState> downloadState = mutableStateOf(DownloadState.NOT_DOWNLOADED);
    public final MutableState<Boolean> isCollected = mutableStateOf(Boolean.valueOf(false));
    public final MutableState<Boolean> isLiked = mutableStateOf(Boolean.valueOf(false));
    public final MutableState<Boolean> isDeleting = mutableStateOf(Boolean.valueOf(false));
    public final MutableState<Integer> progress = mutableStateOf(0);
    /**
     * Sampled once from PlayerService.isRunning when the activity object is built.
     */
    public final MutableState<Boolean> isPlaying = mutableStateOf(Boolean.valueOf(PlayerService.isRunning));
    /**
     * Seeded from PlayerService.repeatSingle and re-read at the end of every onResume and whenever
     * it starts playback.
     */
    public final MutableState<Boolean> isPlayerBusy = mutableStateOf(Boolean.valueOf(PlayerService.repeatSingle));
    public final MutableState<Float> seekProgress = mutableStateOf(0f);
    /**
     * Null until seekTo stores the last requested position.
     */
    public final MutableState<Float> seekValue = mutableStateOf(null);
    public final MutableState<String> timeText = mutableStateOf("00:00");
    public final MutableState<String> durationText = mutableStateOf("");
    /**
     * Empty until loadData fills it with the comma-split lyric lines.
     */
    public final MutableState lyricLines = mutableStateOf(CollectionsKt.emptyList());

    // 懒加载
    public final Lazy<FrameLayout> bannerContainer = LazyKt.lazy(() -> createBannerContainer(this));
    /**
     * Built on first getValue, which onCreate does when it hands the view to
     * ActivityStarter.tryLoadCached.
     */
    public final Lazy<ImageView> coverImage = LazyKt.lazy(() -> createCoverView(this));

    /**
     * onPermissionGranted consumes this flag: it clears it and starts the download at most once
     * per set.
     */
    public boolean isPendingStart;
    public boolean adShown;
    /**
     * Assigned in onCreate; until then getViewModel throws instead of returning null.
     */
    public SuspendLoader viewModel;
    /**
     * Local file path of the download, recomputed in onResume and loadData; below API 29,
     * startDownload writes to it and deleteDownload removes it.
     */
    public String filePath = "";

    /**
     * Creates the lazy banner host with the fixed R.id.bannerContainer id.
     */
    public static final FrameLayout createBannerContainer(AccActivity activity) {
        FrameLayout container = new FrameLayout(activity.mContext);
        container.setId(R.id.bannerContainer);
        return container;
    }

    public static final ImageView createCoverView(AccActivity activity) {
        ImageView imageView = new ImageView(activity.mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * A blank URL skips addToPlaylist and counts as 0 added, so the user sees the "already in
     * playlist" toast; any positive count from addToPlaylist selects the "added" toast instead.
     */
    public static final void addToQueue(AccActivity activity) {
        Context context = activity.mContext;
        Acc acc = activity.getViewModel().getData();
        int added = StringsKt.isBlank(acc.getUrl()) ? 0 : OperaActions.addToPlaylist(context, CollectionsKt.listOf(acc.toQueueOpera()));
        Context toastContext = activity.mContext;
        String message = added > 0 ? "已加入播放列表" : "已在播放列表中";
        if (toastContext != null) {
            Toasts.showToast(toastContext, message, ContextCompat.getMainExecutor(toastContext));
        }
    }

    /**
     * The state is set first so the UI can show the target at once; the service receives a whole
     * percentage, so 0.456f becomes (int) 45.6 = 45, truncated toward zero.
     */
    public static final void seekTo(AccActivity activity, float percent) {
        activity.seekValue.setValue(Float.valueOf(percent));
        Context context = activity.mContext;
        Intent intent = new Intent(context, PlayerService.class);
        intent.setAction("action_opera_seek_to");
        intent.putExtra("seek_to", (int) (percent * 100.0F));
        PlayerHelper.startService(context, intent);
    }

    public static final void showPlayer(AccActivity activity) {
        PlayerHelper.openPlayer(activity.mContext);
    }

    /**
     * An empty opera object id shows a failure toast and returns before anything is opened;
     * otherwise the player is opened, then OperaActivity is started with the opera id and avatar.
     */
    public static final void openOperaPage(AccActivity activity) {
        Context context = activity.mContext;
        String operaId = activity.getViewModel().getData().getOpera().getObjectId();
        String operaAvatar = activity.getViewModel().getData().getOpera().avatar;
        if (TextUtils.isEmpty(operaId)) {
            Toasts.showToast(context, "打开失败，请稍后重试", ContextCompat.getMainExecutor(context));
            return;
        }
        PlayerHelper.openPlayer(activity.mContext);

        Intent intent = new Intent(context, OperaActivity.class);
        intent.putExtra("opera_id", operaId);
        intent.putExtra("opera_avatar", operaAvatar);

        // 有封面时使用共享元素动画
        View sharedView = null;
        if (!TextUtils.isEmpty(operaAvatar)) {
            sharedView = null;
        }
        ActivityStarter.start(context, intent, ActivityStarter.buildOptions(sharedView));
    }

    /**
     * Passes the loaded score id to MScoreActivity under "MUSIC_SCORE_ID", with no start options.
     */
    public static final void openScorePage(AccActivity activity) {
        Context context = activity.mContext;
        String scoreId = activity.getViewModel().getData().getScoreId();
        Intent intent = new Intent(context, MScoreActivity.class);
        intent.putExtra("MUSIC_SCORE_ID", scoreId);
        ActivityStarter.start(context, intent, null);
    }

    /**
     * Clears isDeleting first, then deletes the copy that matches the current storage model and
     * resets the state to NOT_DOWNLOADED only when the delete succeeds; every other outcome leaves
     * the state as it was and shows a failure toast.
     */
    public static final void deleteDownload(AccActivity activity) {
        activity.isDeleting.setValue(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Acc acc = activity.getViewModel().getData();
            Context ctx = activity.mContext;
            // The MediaStore entry is found by the same fileNameOf name that startDownload saved
            // it under.
            Uri uri = MediaStoreHelper.query(ctx, AccFiles.fileNameOf(acc));
            Boolean deleted;
            if (uri != null) {
                deleted = ctx.getContentResolver().delete(uri, null, null) > 0;
            } else {
                deleted = null;
            }
            // No matching entry (null) and zero deleted rows both end up as failure.
            boolean success = deleted != null ? deleted : false;
            Context context = activity.mContext;
            if (success) {
                if (context != null) {
                    Toasts.showToast(context, "删除成功", ContextCompat.getMainExecutor(context));
                }
                activity.setDownloadState(DownloadState.NOT_DOWNLOADED);
            } else if (context != null) {
                Toasts.showToast(context, "删除失败", ContextCompat.getMainExecutor(context));
            }
        } else {
            // Below API 29 the state is reset only when the local file is deleted.
            boolean exists = new java.io.File(activity.filePath).delete();
            Context context2 = activity.mContext;
            if (exists) {
                if (context2 != null) {
                    Toasts.showToast(context2, "已删除", ContextCompat.getMainExecutor(context2));
                }
                activity.setDownloadState(DownloadState.NOT_DOWNLOADED);
            } else if (context2 != null) {
                Toasts.showToast(context2, "文件不存在", ContextCompat.getMainExecutor(context2));
            }
        }
    }

    /**
     * Does nothing while lyrics are null; otherwise the list sent to SimpleLyricActivity starts
     * with the title and a "\n" entry, followed by each lyric line.
     */
    public static final void openLyrics(AccActivity activity) {
        List<String> lyrics = activity.getViewModel().getData().getLyrics();
        if (lyrics != null) {
            Context context = activity.mContext;
            ArrayList list = CollectionsKt.arrayListOf(new String[]{activity.getViewModel().getData().getTitle(), "\n"});
            list.addAll(lyrics);
            Intent intent = new Intent(context, SimpleLyricActivity.class);
            intent.putExtra("lyrics", list);
            context.startActivity(intent);
        }
    }

    public final void onPermissionGranted() {
        if (isPendingStart) {
            isPendingStart = false;
            startDownload();
        }
    }

    /**
     * On API 29 and above, the state moves to DOWNLOADING and the callback sets DOWNLOADED or
     * FAILED. Below that, the URL is only enqueued to filePath, and the state is not changed here.
     */
    public final void startDownload() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setDownloadState(DownloadState.DOWNLOADING);
            Acc acc = getViewModel().getData();
            MediaStoreHelper.saveToMediaStore(AccFiles.fileNameOf(acc), Uri.parse(acc.getUrl()), ok -> {
                setDownloadState(ok ? DownloadState.DOWNLOADED : DownloadState.FAILED);
                return kotlin.Unit.INSTANCE;
            }, mContext);
            return;
        }
        DownloadEnqueuer.enqueueDownload(mContext, getViewModel().getData().getUrl(), filePath);
    }

    public final SuspendLoader getViewModel() {
        SuspendLoader viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return viewModel;
    }

    /**
     * The track counts as current only when PlayerService.mediaInfo holds an Acc under "acc" whose
     * object id equals the loaded one; a missing or non-Acc entry compares null against that id.
     */
    public final boolean isCurrentAcc() {
        Object current = PlayerService.mediaInfo.get("acc");
        BmobObject playing;
        if (current instanceof Acc) {
            playing = (Acc) current;
        } else {
            playing = null;
        }
        return Intrinsics.areEqual(playing != null ? playing.getObjectId() : null, getViewModel().getData().getObjectId());
    }

    /** Fills the banner frame below the player with a banner ad. */
    public final void loadBanner(FrameLayout container) {
        BannerAdLoader.load(this, container);
    }

    public final void setDownloadState(DownloadState downloadState) {
        this.downloadState.setValue(downloadState);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(mContext.getColor(R.color.colorPrimary));
        getWindow().setNavigationBarColor(mContext.getColor(R.color.transparent));
        // Must run before the first getViewModel call below, or that call would throw.
        this.viewModel = new SuspendLoader();
        String accId = getIntent().getStringExtra("acc_id");
        String str = "";
        // A missing id becomes "", which leads to the finish() call at the end of this method.
        if (accId == null) {
            accId = "";
        }
        SuspendLoader viewModel = getViewModel();
        Acc acc = new Acc();
        acc.setObjectId(accId);
        // The placeholder Acc carries only the object id; AccScreenKt.loadAccDetail loads the
        // rest.
        viewModel.data = acc;
        String accAvatar = getIntent().getStringExtra("acc_avatar");
        if (accAvatar == null) {
            accAvatar = str;
        }
        // The avatar passed by the caller is shown right away; loadData replaces it only with a
        // different non-blank value.
        avatar.setValue(accAvatar);

        adShown = ActivityStarter.tryLoadCached(this, coverImage.getValue(), null, 12);

        if (!StringsKt.isBlank(accId)) {
            ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> AccScreenKt.loadAccDetail(this, cont), 3);
            ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> new AccActivityStartedLauncher(this).invoke(cont), 3);
            Object composable = ComposableLambdaKt.composableLambdaInstance(991066741, true, AccScreenKt.accContent(this));
            ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) composable);
            // Posting runs the banner load later on the UI thread, after onCreate has returned and
            // the content has been set.
            bannerContainer.getValue().post(() -> loadBanner(bannerContainer.getValue()));
            return;
        }
        // A blank id never sets any content, so the activity closes instead.
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // An empty URL, such as the placeholder's before details have loaded, skips every storage
        // and playback check.
        if (TextUtils.isEmpty(getViewModel().getData().getUrl())) {
            return;
        }
        // 如果是当前播放的歌曲，跳过文件检查
        if (!isCurrentAcc()) {
            filePath = AccFiles.localPath(AccFiles.fileNameOf(getViewModel().getData()));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (MediaStoreHelper.query(mContext, AccFiles.fileNameOf(getViewModel().getData())) == null) {
                    setDownloadState(DownloadState.NOT_DOWNLOADED);
                    PlayerHelper.playAcc(mContext, getViewModel().getData().getUrl(), getViewModel().getData());
                    isPlayerBusy.setValue(PlayerService.repeatSingle);
                    return;
                }
            } else if (AccFiles.localFile(AccFiles.fileNameOf(getViewModel().getData())).length() <= 0) {
                setDownloadState(DownloadState.NOT_DOWNLOADED);
                PlayerHelper.playAcc(mContext, getViewModel().getData().getUrl(), getViewModel().getData());
                isPlayerBusy.setValue(PlayerService.repeatSingle);
                return;
            }
            setDownloadState(DownloadState.DOWNLOADED);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri downloadUri = MediaStoreHelper.query(mContext, AccFiles.fileNameOf(getViewModel().getData()));
                // String.valueOf turns the content Uri into its string form, which is the source
                // passed to playAcc.
                PlayerHelper.playAcc(mContext, String.valueOf(downloadUri), getViewModel().getData());
            } else {
                PlayerHelper.playAcc(mContext, filePath, getViewModel().getData());
            }
        }
        isPlayerBusy.setValue(PlayerService.repeatSingle);
    }

    public final void loadData() {
        // Titles and descriptions pass through AccScreenKt.cleanText before they reach the UI
        // state.
        title.setValue(AccScreenKt.cleanText(getViewModel().getData().getTitle()));
        String descStr = getViewModel().getData().getDesc();
        String desc = descStr.length() <= 0 ? null : descStr;
        if (desc != null) {
            desc = AccScreenKt.cleanText(desc);
        }
        description.setValue(desc);

        try {
            // The cleaned lyric string is split on commas, so "a,b,c" gives three lines; if the
            // split result is not an ArrayList, the cast throws and the lyrics become an empty
            // list.
            List<String> split = StringsKt.split(AccScreenKt.cleanText(getViewModel().getData().getLyricString()), new String[]{","}, false, 0);
            getViewModel().getData().setLyrics((ArrayList<String>) split);
        } catch (ClassCastException unused) {
            getViewModel().getData().setLyrics(new ArrayList<>());
        }
        ArrayList<String> value = getViewModel().getData().getLyrics();
        if (value == null) {
            value = new ArrayList<>();
        }
        lyricLines.setValue(value);
        // Set before the check so filePath is also valid when the track is already playing and the
        // block below is skipped.
        filePath = AccFiles.localPath(AccFiles.fileNameOf(getViewModel().getData()));
        // Breaking out of this block skips the DOWNLOADED branch after playback has started from
        // the URL.
        checkFile:
        {
            if (!isCurrentAcc()) {
                filePath = AccFiles.localPath(AccFiles.fileNameOf(getViewModel().getData()));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (MediaStoreHelper.query(mContext, AccFiles.fileNameOf(getViewModel().getData())) == null) {
                        setDownloadState(DownloadState.NOT_DOWNLOADED);
                        PlayerHelper.playAcc(mContext, getViewModel().getData().getUrl(), getViewModel().getData());
                        break checkFile;
                    }
                } else if (AccFiles.localFile(AccFiles.fileNameOf(getViewModel().getData())).length() <= 0) {
                    setDownloadState(DownloadState.NOT_DOWNLOADED);
                    PlayerHelper.playAcc(mContext, getViewModel().getData().getUrl(), getViewModel().getData());
                    break checkFile;
                }
                setDownloadState(DownloadState.DOWNLOADED);
                Context context = mContext;
                // On API 29 and above the source is the MediaStore Uri string; below that it is
                // filePath.
                String valueOf = String.valueOf(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStoreHelper.query(mContext, AccFiles.fileNameOf(getViewModel().getData())) : filePath);
                PlayerHelper.playAcc(context, valueOf, getViewModel().getData());
            }
        }
        String providerStr;
        // A linked user's display name takes priority; otherwise a non-empty provider string is
        // used; otherwise the label is empty.
        if (getViewModel().getData().getUser() != null) {
            User user = getViewModel().getData().getUser();
            Objects.requireNonNull(user);
            providerStr = AccScreenKt.concat("提供者:", user.getDisplayName());
        } else {
            providerStr = getViewModel().getData().getProvider().length() > 0 ? AccScreenKt.concat("提供者:", getViewModel().getData().getProvider()) : "";
        }
        providerText.setValue(providerStr);
        Opera operaParam = getViewModel().getData().getOpera();
        // The opera is exposed only when it has an object id and is not marked deleted; every
        // other case stores null.
        Opera leftOpera = operaParam != null && operaParam.getObjectId() != null && !operaParam.isDeleted ? operaParam : null;
        opera.setValue(leftOpera);
        // The score entry counts as present exactly when the score id is non-empty.
        hasScore.setValue(Boolean.valueOf(getViewModel().getData().getScoreId().length() > 0));
        // Replaces the avatar only when the loaded one is non-blank and differs from the one
        // passed in the intent, which avoids a needless state write.
        if (!StringsKt.isBlank(getViewModel().getData().getAvatar()) && !Intrinsics.areEqual(getViewModel().getData().getAvatar(), avatar.getValue())) {
            avatar.setValue(getViewModel().getData().getAvatar());
        }
    }
}

package com.telnovan.huangmei.ui.opera;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.prinolio.yue.R;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.Checks;
import unnamed.ClipboardUtils;
import unnamed.ComposableLayout;
import unnamed.ComposeHost;
import unnamed.DialogActions;
import unnamed.DialogBuilder;
import unnamed.DialogParams;
import unnamed.GestureMath;
import unnamed.LateInitChecks;
import unnamed.ListJoiner;
import unnamed.LyricContent;
import unnamed.LyricDialogActions;
import unnamed.RangeUtils;
import unnamed.RewardAdActivity;
import unnamed.StyleConfig;
import unnamed.ToastDefaults;
import unnamed.UiState;

/**
 * Shows lyrics passed in the intent; copying them needs a VIP or ad-free user, or a watched reward
 * video.
 */
public final class SimpleLyricActivity extends RewardAdActivity {
    public ArrayList lyrics;
    public final UiState isInBackground;
    public final UiState canCopy;
    public final UiState hasWatchedVideo;
    public AlertDialog copyDialog;
    public static final int DEFAULT_MODE = 0;

    public SimpleLyricActivity() {
        Boolean valueOf = false;
        this.isInBackground = Checks.stateOf(valueOf);
        this.canCopy = Checks.stateOf(valueOf);
        this.hasWatchedVideo = Checks.stateOf(valueOf);
    }

    /**
     * After the ad closes, copying stays offered only if the reward was not earned.
     */
    @Override
    public final void onRewardAdClosed() {
        super.onRewardAdClosed();
        this.isInBackground.setValue(true);
        this.canCopy.setValue(!(Boolean) this.hasWatchedVideo.getValue());
    }

    /**
     * Once the reward is verified the copy runs at once and the offer is withdrawn;
     * hasWatchedVideo keeps later copies free for this activity.
     */
    @Override
    public final void onRewardVerified() {
        super.onRewardVerified();
        this.canCopy.setValue(false);
        this.hasWatchedVideo.setValue(true);
        copyLyricsToClipboard();
    }

    public final void tryCopyLyrics() {
        // VIP and ad-free users return here without copying.
        if (RangeUtils.isVip(this) || RangeUtils.isAdFree()) return;
        if (((Boolean) this.hasWatchedVideo.getValue()).booleanValue()) {
            copyLyricsToClipboard();
        } else {
            // The ad is loaded before the dialog is shown, so it can be ready by the time the user
            // taps watch.
            loadRewardAd();
            DialogBuilder typeBuilder = new DialogBuilder(this.mContext, 0);
            DialogParams options = (DialogParams) typeBuilder.params;
            options.title = getString(R.string.tip);
            options.message = getString(R.string.will_copy_after_watch_video);
            options.cancelable = true;
            typeBuilder.setNegativeButton(getString(R.string.cancel), new DialogActions(2));
            typeBuilder.setPositiveButton(getString(R.string.watch_video), new LyricDialogActions(this, 2));
            AlertDialog create = typeBuilder.create();
            this.copyDialog = create;
            create.show();
        }
    }

    public final void copyLyricsToClipboard() {
        ArrayList list = this.lyrics;
        if (list == null) {
            LateInitChecks.throwUninitialized("lyrics");
            throw null;
        }
        // The lines are joined with no separator, so each entry must carry its own line breaks.
        String text = ListJoiner.join(list, "", null, null, null, 62);
        String appName = getString(R.string.app_name);
        // The copied text ends with a source note that names the app.
        ClipboardUtils.copy(this, new StringBuilder(text).append("\n \u3010唱词来源于").append(appName).append("App\u3011").toString());
        BaseActivity context = this.mContext;
        String message = getString(R.string.copied_to_clipboard);
        if (context != null) {
            ComposableLayout.showToast(context, message, ToastDefaults.forContext(context));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTranslucentNavigation();
        GestureMath.setNavigationBarColor(this, this.mContext.getColor(R.color.transparent));
        // Without a lyrics extra there is nothing to show, so the screen closes.
        ArrayList<String> intentStrings = getIntent().getStringArrayListExtra("lyrics");
        if (intentStrings == null) {
            finish();
            return;
        }
        this.lyrics = intentStrings;
        boolean watched = RangeUtils.isVip(this) || RangeUtils.isAdFree();
        UiState inBackground = this.isInBackground;
        UiState copyAllowed = this.canCopy;
        // For VIP or ad-free users both flags start false; everyone else starts with the copy
        // offer shown.
        if (watched) {
            inBackground.setValue(false);
            copyAllowed.setValue(false);
        } else {
            inBackground.setValue(true);
            copyAllowed.setValue(true);
        }
        ComposeHost.setContent(this, new StyleConfig(new LyricContent(this, 0), -1349914233, true));
    }
}

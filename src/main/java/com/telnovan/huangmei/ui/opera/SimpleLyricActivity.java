/*
 * Shows the lyric lines passed in the "lyrics" extra and copies them to the clipboard as one
 * string with a source note appended. Outside VIP or ad-free mode, copying goes through a reward
 * video, and hasWatchedVideo lets later copies go straight through. isInBackground and canCopy are
 * UI flags: onCreate sets them from VIP or ad-free status, and the reward ad callbacks update
 * them.
 */
package com.telnovan.huangmei.ui.opera;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.compose.ComponentActivityKt;
import androidx.appcompat.app.AlertDialog;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.content.ContextCompat;

import com.prinolio.yue.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import unnamed.BaseActivity;
import unnamed.LyricContent;
import unnamed.RangeUtils;
import unnamed.RewardAdActivity;
import unnamed.Toasts;

public final class SimpleLyricActivity extends RewardAdActivity {
    /**
     * Set from the intent in onCreate; copyLyricsToClipboard throws if it runs before that.
     */
    public ArrayList lyrics;
    public final MutableState<Boolean> isInBackground;
    public final MutableState<Boolean> canCopy;
    public final MutableState<Boolean> hasWatchedVideo;
    public AlertDialog copyDialog;
    public static final int DEFAULT_MODE = 0;

    public SimpleLyricActivity() {
        Boolean valueOf = false;
        this.isInBackground = SnapshotStateKt.mutableStateOf(valueOf, SnapshotStateKt.structuralEqualityPolicy());
        this.canCopy = SnapshotStateKt.mutableStateOf(valueOf, SnapshotStateKt.structuralEqualityPolicy());
        this.hasWatchedVideo = SnapshotStateKt.mutableStateOf(valueOf, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final void onRewardAdClosed() {
        super.onRewardAdClosed();
        this.isInBackground.setValue(true);
        // canCopy becomes the inverse of hasWatchedVideo; if onRewardVerified already ran, it
        // stays false.
        this.canCopy.setValue(!this.hasWatchedVideo.getValue());
    }

    @Override
    public final void onRewardVerified() {
        super.onRewardVerified();
        this.canCopy.setValue(false);
        this.hasWatchedVideo.setValue(true);
        copyLyricsToClipboard();
    }

    public final void tryCopyLyrics() {
        // For VIP or ad-free users, this method returns without copying.
        if (RangeUtils.isVip(this) || RangeUtils.isAdFree()) return;
        if (this.hasWatchedVideo.getValue().booleanValue()) {
            copyLyricsToClipboard();
        } else {
            // The reward ad is requested before the dialog is built, ahead of the showRewardAd
            // call in the positive button.
            loadRewardAd();
            AlertDialog.Builder typeBuilder = new AlertDialog.Builder(this.mContext);
            typeBuilder.setTitle(getString(R.string.tip));
            typeBuilder.setMessage(getString(R.string.will_copy_after_watch_video));
            typeBuilder.setCancelable(true);
            typeBuilder.setNegativeButton(getString(R.string.cancel), null);
            // Watching plays the reward video; the copy runs from onRewardVerified.
            typeBuilder.setPositiveButton(getString(R.string.watch_video), (dialog, which) -> {
                showRewardAd();
                this.copyDialog.dismiss();
            });
            AlertDialog create = typeBuilder.create();
            // Kept in a field so the positive button's listener can dismiss this same dialog.
            this.copyDialog = create;
            create.show();
        }
    }

    public final void copyLyricsToClipboard() {
        ArrayList list = this.lyrics;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lyrics");
            throw null;
        }
        // Lines are joined with no separator, so ["a", "b"] becomes "ab" before the source note is
        // appended.
        String text = TextUtils.join("", list);
        String appName = getString(R.string.app_name);
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, new StringBuilder(text).append("\n \u3010唱词来源于").append(appName).append("App\u3011").toString()));
        // The confirmation toast is shown only when mContext is non-null.
        BaseActivity context = this.mContext;
        String message = getString(R.string.copied_to_clipboard);
        if (context != null) {
            Toasts.showToast(context, message, ContextCompat.getMainExecutor(context));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTranslucentNavigation();
        getWindow().setNavigationBarColor(this.mContext.getColor(R.color.transparent));
        ArrayList<String> intentStrings = getIntent().getStringArrayListExtra("lyrics");
        // Without the extra there is nothing to show, so the activity finishes before any content
        // is set.
        if (intentStrings == null) {
            finish();
            return;
        }
        this.lyrics = intentStrings;
        // The flag is true for VIP or ad-free users, who get both UI flags false; everyone else
        // starts with both true.
        boolean watched = RangeUtils.isVip(this) || RangeUtils.isAdFree();
        MutableState<Boolean> inBackground = this.isInBackground;
        MutableState<Boolean> copyAllowed = this.canCopy;
        if (watched) {
            inBackground.setValue(false);
            copyAllowed.setValue(false);
        } else {
            inBackground.setValue(true);
            copyAllowed.setValue(true);
        }
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1349914233, true, new LyricContent(this, 0)));
    }
}

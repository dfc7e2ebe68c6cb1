/*
 * Runs the splash countdown's messages on the given looper and turns them into screen state. Ticks
 * update secondsLeft, which SplashScreen reads, so the skip button's number recomposes. The final
 * message moves on to Home unless the activity is already finishing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.telnovan.huangmei.ui.SplashActivity;

/**
 * Main-thread handler of the splash: the countdown posts the seconds left and, at the end, the
 * hand-over to Home. SplashActivity.directToHome clears whatever is still queued here, so a skip
 * leaves no late hand-over behind.
 */
public final class SplashHandler extends Handler {
    /** arg1 = seconds left, shown on the skip button. */
    public static final int MSG_TICK = 1;
    /** The countdown has run out: go to Home. */
    public static final int MSG_HOME = 2;

    public final SplashActivity activity;
    /** Seconds left, read by SplashContent; starts at the whole splash time. */
    public final MutableState<Integer> secondsLeft;

    /**
     * kind is the selector of the shared handler body the caller passes (8 for the splash); this
     * class serves only the splash.
     */
    public SplashHandler(SplashActivity activity, Looper looper, int kind) {
        super(looper);
        this.activity = activity;
        // Example: splashDelayMs = 5000 starts the label at 5. Integer division drops the
        // remainder, so 5500 also starts at 5.
        this.secondsLeft = SnapshotStateKt.mutableStateOf(activity.splashDelayMs / 1000,
                SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_TICK:
                // Writing the snapshot state updates the composed skip label. Under structural
                // equality, an equal value causes no recomposition.
                secondsLeft.setValue(msg.arg1);
                break;
            case MSG_HOME:
                // A skip may already have left for Home.
                if (!activity.isFinishing()) {
                    activity.directToHome(null);
                }
                break;
            default:
                break;
        }
    }
}

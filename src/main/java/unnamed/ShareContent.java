package unnamed;

import android.content.Intent;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.SharePendingActivity;
import com.telnovan.huangmei.wxapi.WXShareCenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Root Compose body of SharePendingActivity: the share sheet. With a link it shares that page to a
 * WeChat friend or the moments; without one it shares the app; every choice closes the screen.
 */
public final class ShareContent implements Function2<Composer, Integer, Unit> {
    public final boolean wxInstalled;
    public final boolean hasUrl;
    public final SharePendingActivity activity;
    public final int kind;

    public ShareContent(boolean wxInstalled, boolean hasUrl, SharePendingActivity activity, int kind) {
        this.wxInstalled = wxInstalled;
        this.hasUrl = hasUrl;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        SharePendingActivity activity = this.activity;
        Function0<Unit> toFriend = () -> {
            WXShareCenter center = WXShareCenter.Companion.getInstance(activity);
            if (hasUrl) {
                center.shareWebPageToFriend(activity.webTitle, activity.webUrl, activity.webCover, activity.webAbs);
            } else {
                center.shareApp();
            }
            activity.finish();
            return Unit.INSTANCE;
        };
        Function0<Unit> toMoment = () -> {
            WXShareCenter center = WXShareCenter.Companion.getInstance(activity);
            if (hasUrl) {
                center.shareWebPageToMoment(activity.webTitle, activity.webUrl, activity.webCover, activity.webAbs);
            } else {
                center.shareApp();
            }
            activity.finish();
            return Unit.INSTANCE;
        };
        Function0<Unit> toOthers = () -> {
            // Without WeChat the link goes to the system share sheet as plain text.
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, activity.webTitle);
            send.putExtra(Intent.EXTRA_TEXT, activity.webTitle + " " + activity.webUrl);
            activity.startActivity(Intent.createChooser(send, "分享到"));
            activity.finish();
            return Unit.INSTANCE;
        };
        Function0<Unit> cancel = () -> {
            activity.finish();
            return Unit.INSTANCE;
        };
        SharePendingScreenKt.SharePendingScreen(wxInstalled, hasUrl, activity.webTitle, toFriend, toMoment, toOthers, cancel, composer, 0);
        return Unit.INSTANCE;
    }
}

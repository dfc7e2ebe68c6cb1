package unnamed;

import android.content.Context;
import android.content.Intent;

import com.telnovan.huangmei.ui.SharePendingActivity;

/** Sharing entry points. */
public final class ShareUtils {
    private ShareUtils() {
    }

    /**
     * Opens the share sheet (SharePendingActivity) for a web link; the link, title, cover and
     * abstract travel as its web_url, web_title, web_cover and web_abs extras.
     */
    public static void shareLink(Context context, String url, String title, String cover, String abs) {
        Intent intent = new Intent(context, SharePendingActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("web_title", title);
        intent.putExtra("web_cover", cover);
        intent.putExtra("web_abs", abs);
        context.startActivity(intent);
    }
}

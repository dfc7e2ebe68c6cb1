/*
 * Reads the clipboard as trimmed text and starts other screens from a Context. The two policy
 * openers pass a fixed address and title to WebPureActivity. openAppMarket checks for a handler
 * before starting and falls back to a toast.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.telnovan.huangmei.ui.web.WebPureActivity;
import android.net.Uri;
import android.widget.Toast;

/** Intents the settings page sends: policy pages, the app market, and the link on the clipboard. */
public final class IntentHelper {
    private IntentHelper() {
    }

    /** The text on the clipboard, trimmed; empty when there is none. */
    public static String getCurrentUrl(Context context) {
        // A missing clipboard service, an empty clip or a null text all end in the empty string.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard != null ? clipboard.getPrimaryClip() : null;
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // Only the first item is read; coerceToText also turns a URI or intent item into text.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString().trim();
    }

    /** The page address and title travel as the web_url and web_title extras of WebPureActivity. */
    public static void openPrivacyPolicy(Context context) {
        Intent intent = new Intent(context, WebPureActivity.class);
        intent.putExtra("web_url", "http://www.sample-app.example/p/yue.html");
        intent.putExtra("web_title", "隐私政策");
        // No FLAG_ACTIVITY_NEW_TASK is added here, so context is expected to be an Activity.
        context.startActivity(intent);
    }

    public static void openUserAgreement(Context context) {
        Intent intent = new Intent(context, WebPureActivity.class);
        intent.putExtra("web_url", "https://www.sample-app.example/u/jing.html");
        intent.putExtra("web_title", "用户协议");
        context.startActivity(intent);
    }

    /** Opens the app's page in an installed store; a device without one gets a toast. */
    public static void openAppMarket(Context context, String pkgName) {
        // pkgName is appended to the market details URI; a null pkgName makes concat throw.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=".concat(pkgName)));
        // NEW_TASK lets any Context, not only an Activity, start the store.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // An empty query result means no installed app handles the URI, so the toast is shown
            // instead of starting anything.
            if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "未找到已安装的应用市场", Toast.LENGTH_SHORT).show();
            }
        } catch (ActivityNotFoundException e) {
            // This covers a handler that disappears between the query and the start.
            Toast.makeText(context, "未找到已安装的应用市场", Toast.LENGTH_SHORT).show();
        }
    }
}

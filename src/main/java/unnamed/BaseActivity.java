/*
 * Base activity that the app's screens extend, holding shared window setup, dialogs, permission
 * handling and navigation helpers. The constructor registers a multiple-permission launcher whose
 * results go to handlePermissionResults, which either runs pendingPermissionAction or drops it.
 * Two dialogs are kept in fields: progressDialog, which showProgress builds and
 * dismissProgressDialog closes, and ecDialog, which showDialog$default builds with Compose
 * content; onDestroy closes both. View click handlers such as searchThis, searchArtist and
 * searchDrama read a TextView's text and pass it with a mode number to dispatchSearch, which
 * splits the text into candidate names and either opens one through openByMode or lets the user
 * pick from a list.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

import com.prinolio.yue.R;
import com.umeng.analytics.MobclickAgent;
import com.telnovan.huangmei.data.model.Genre;
import com.telnovan.huangmei.ui.fp.FacePatternListActivity;
import com.telnovan.huangmei.ui.genre.GenreActivity;
import com.telnovan.huangmei.ui.search.SearchActivity;
import com.telnovan.huangmei.ui.user.LoginActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public abstract class BaseActivity extends AppCompatActivity {
    public static final BaseActivityCompanion Companion = new BaseActivityCompanion();
    /**
     * ctx and mContext both hold this activity itself, set in the constructor.
     */
    public final BaseActivity ctx;
    protected final BaseActivity mContext;

    /**
     * Kept so showProgress can skip building a second dialog while one is showing, and so
     * dismissProgressDialog can close it.
     */
    private AlertDialog progressDialog;
    /**
     * Last dialog built by showDialog$default, which getEcDialog returns; onDestroy dismisses and
     * clears it.
     */
    private Dialog ecDialog;

    /**
     * Action to run once a permission request succeeds; handlePermissionResults clears it on
     * either outcome, so each result consumes it once.
     */
    private Function0<?> pendingPermissionAction;
    private final ActivityResultLauncher<String[]> permissionLauncher;

    public BaseActivity() {
        ctx = this;
        mContext = this;
        ActivityResultContracts.RequestMultiplePermissions permissionContract = new ActivityResultContracts.RequestMultiplePermissions();
        // Registered during construction, because activity result launchers must be registered
        // before the activity reaches the started state.
        this.permissionLauncher = this.registerForActivityResult(permissionContract, results -> {
            handlePermissionResults(this, results);
        });
    }

    // Runs the pending action only when every requested permission was granted.
    public static final void handlePermissionResults(BaseActivity activity, Map<String, Boolean> results) {
        // An empty results map leaves allGranted true, so the pending action still runs.
        boolean allGranted = true;
        for (Boolean granted : results.values()) {
            if (!granted) {
                allGranted = false;
                break;
            }
        }

        if (allGranted) {
            Function0<?> action = activity.pendingPermissionAction;
            // Cleared before invoking, so a later permission result finds null and cannot run the
            // same action again.
            activity.pendingPermissionAction = null;
            if (action != null) {
                action.invoke();
            }
        } else {
            activity.pendingPermissionAction = null;
            BaseActivity ctx = activity.ctx;
            if (ctx != null) {
                // Shows a fixed message through Toasts on the main executor when any permission
                // was denied.
                Toasts.showToast(ctx, "\u7f3a\u5c11\u5fc5\u8981\u6743\u9650", ContextCompat.getMainExecutor(ctx));
            }
        }
    }

    // Bit 1 of the mask defaults resType to 0, bit 2 defaults resId to "".
    public static void showDialog$default(BaseActivity baseActivity, int resType, String resId, int mask) {
        // Mask-driven default arguments: with mask 3 both resType and resId are replaced whatever
        // was passed in.
        if ((mask & 1) != 0) {
            resType = 0;
        }
        if ((mask & 2) != 0) {
            resId = "";
        }
        Dialog dialog = new Dialog(baseActivity.ctx);
        // Binds the dialog to this activity through DialogBinder and stores it in ecDialog so
        // getEcDialog and onDestroy can reach it.
        DialogBinder.bind(dialog, baseActivity);
        baseActivity.ecDialog = dialog;
        WindowManager.LayoutParams attrs = (dialog.getWindow()).getAttributes();
        int width_dp = 100;
        // Width is the screen width less 100dp, and height is 1.5 times that width; e.g. 1080px
        // wide at density 3 gives 1080 - 300 = 780px wide and 1170px high.
        int widthPixels = (int) (baseActivity.getResources().getDisplayMetrics().widthPixels -
                (width_dp * baseActivity.getResources().getDisplayMetrics().density));
        attrs.width = widthPixels;
        double defHeight = attrs.width * 1.5d;
        attrs.height = (int) defHeight;
        (dialog.getWindow()).setAttributes(attrs);
        (dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        // Back presses do not close the dialog, but a touch outside it does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        ComposeView composeView = new ComposeView(baseActivity);
        DialogContent dialogContent = new DialogContent(resType, baseActivity, dialog, resId, "", 0);
        // DialogContent is built from resType and resId and wrapped in a composable lambda. That
        // lambda is set on a ComposeView that becomes the dialog's whole content view.
        kotlin.jvm.functions.Function2 composable = ComposableLambdaKt.composableLambdaInstance(31775496, true, dialogContent);
        composeView.setContent(composable);
        dialog.setContentView(composeView);
        dialog.show();
    }

    public final Dialog getEcDialog() {
        return this.ecDialog;
    }

    public final void dismissProgressDialog() {
        AlertDialog dialog = this.progressDialog;
        // Dismiss runs only while the dialog is showing. An IllegalArgumentException from dismiss
        // is logged rather than rethrown, and the field keeps its reference.
        if (dialog != null && dialog.isShowing()) {
            try {
                AlertDialog alertDialog = this.progressDialog;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                Log.e(">>>>>>>>>>>>", "unexpected exception", e);
            }
        }
    }

    public final void setTranslucentFlags() {
        // Makes both system bars translucent; applyStatusBarStyle clears these same flags again.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    public final void startLoginActivity(boolean showHint) {
        // Opens the login screen, and shows a fixed toast as well only when showHint is true.
        startActivity(new Intent(this, LoginActivity.class));
        if (showHint) {
            Toasts.showToast(this, "请先登录", ContextCompat.getMainExecutor(this));
        }
    }

    public final void openGenre(Genre genre) {
        Intent intent = new Intent(this, GenreActivity.class);
        // Puts the Genre object and an encoded empty name in the extras, then starts GenreActivity
        // with options from ActivityStarter.buildOptions(null).
        intent.putExtra("Genre", genre);
        intent.putExtra("name", GenreNameCodec.encode(""));
        ActivityStarter.start(this, intent, ActivityStarter.buildOptions(null));
    }

    public final void dispatchSearch(final Context context, final int mode, final String text) {
        // Mode 2 skips splitting: the whole text, encoded, becomes the genre name.
        if (mode == 2) {
            Intent intent = new Intent(context, GenreActivity.class);
            intent.putExtra("Genre", (Serializable) null);
            intent.putExtra("name", GenreNameCodec.encode(text));
            ActivityStarter.start(context, intent, ActivityStarter.buildOptions(null));
            return;
        }
        // Trims the text and splits it on spaces, underscores, commas, slashes, hyphens and
        // several bracket and quote marks, in both ASCII and full-width forms. Adjacent separators
        // make split return empty pieces as well.
        Iterator<String> it = StringsKt.split(StringsKt.trim((CharSequence) text).toString(), new String[]{" ", "_", "·", ",", "，", "/", "-", "《", "》", "(", ")", "（", "）", "[", "]", "<", ">", "「", "」"}, false, 0).iterator();
        List<String> destination = new ArrayList<>();
        while (it.hasNext()) {
            String element = it.next();
            // Keeps only pieces longer than one character, which drops those empty pieces and any
            // single characters; e.g. "ab / cd - e" keeps "ab" and "cd".
            if (element.length() > 1) {
                destination.add(element);
            }
        }
        // toSet removes duplicates while keeping first-seen order, so the chooser lists names in
        // the order they appeared.
        final String[] names = (String[]) CollectionsKt.toList(CollectionsKt.toSet(destination)).toArray(new String[0]);

        // Two or more names open a chooser whose ArtistPickListener holds mode, context and names.
        // One name goes straight to openByMode, and no names does nothing, e.g. for the text "x".
        if (names.length > 1) {
            AlertDialog.Builder dialogHolder = new AlertDialog.Builder(this);
            dialogHolder.setTitle("请选择");
            ArtistPickListener pickListener = new ArtistPickListener(mode, context, names);
            dialogHolder.setItems(names, pickListener);
            AlertDialog dialog = dialogHolder.create();
            ListView listView = dialog.getListView();
            if (listView != null) {
                // The divider colour comes from ctx, this activity, not from the context argument.
                listView.setDivider(new ColorDrawable(ctx.getColor(R.color.line_gray)));
                listView.setDividerHeight(1);
            }
            dialog.show();
            return;
        }
        if (names.length == 0) return;

        openByMode(context, mode, names[0]);
    }

    /** Runs the search of the given mode for name (1 artist, 2 genre, 3 search results, other keyword search). */
    static void openByMode(Context context, int mode, String name) {
        switch (mode) {
            case 1:
                // Modes 1 and 3 pass the name to ArtistSearch and SearchLauncher without encoding
                // it; only mode 2 encodes.
                ArtistSearch.openAsArtist(context, null, name, null, 26);
                break;
            case 2: {
                Intent intent = new Intent(context, GenreActivity.class);
                intent.putExtra("Genre", (Serializable) null);
                intent.putExtra("name", GenreNameCodec.encode(name));
                ActivityStarter.start(context, intent, ActivityStarter.buildOptions(null));
                break;
            }
            case 3:
                SearchLauncher.openSearchResult(context, name, null, null, 12);
                break;
            default:
                KeywordSearch.search(context, name);
                break;
        }
    }

    public final void showLoading() {
        showProgress(getString(R.string.loading), true);
    }

    public final void showProgress(String text, boolean cancelable) {
        AlertDialog alertDialog = this.progressDialog;
        // Returns at once if a progress dialog is already showing, so repeated calls never stack
        // dialogs; the new text is not applied to the dialog that is showing.
        if (!(alertDialog == null || !alertDialog.isShowing())) {
            return;
        }
        // These convert 20dp and 16dp to pixels.
        int padding20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, getResources().getDisplayMetrics());
        int padding16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, getResources().getDisplayMetrics());

        // Builds the content in code: a horizontal row with 20dp padding, holding a spinner and a
        // message indented 16dp.
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setPadding(padding20, padding20, padding20, padding20);
        ProgressBar progressBar = new ProgressBar(linearLayout.getContext());
        linearLayout.addView(progressBar);
        TextView messageView = new TextView(linearLayout.getContext());
        String message = text;
        // A null text falls back to the loading string, which is the same string showLoading
        // passes.
        if (message == null) {
            message = getString(R.string.loading);
        }
        messageView.setText(message);
        messageView.setPadding(padding16, 0, 0, 0);
        linearLayout.addView(messageView);
        AlertDialog.Builder dialogHolder = new AlertDialog.Builder(this);
        dialogHolder.setView(linearLayout);
        dialogHolder.setCancelable(cancelable);
        AlertDialog dialog = dialogHolder.create();
        dialog.show();
        // Stored after show, so dismissProgressDialog and the showing check above see this dialog.
        this.progressDialog = dialog;
    }

    public final void setTranslucentNavigation() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    public final void applyStatusBarStyle() {
        // Clears both translucent flags before drawing the bars ourselves;
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what setStatusBarColor needs in order to take
        // effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // false asks for light status bar icons, suited to a dark background.
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        (getWindow()).setStatusBarColor(0);
        (getWindow()).setNavigationBarColor(getColor(R.color.gray_light));
    }

    /**
     * closeThis finishes at once, while finishThis runs any exit shared-element transition first;
     * both ignore the view, matching the signature of an XML onClick handler.
     */
    public final void closeThis(View view) {
        finish();
    }

    public void finishThis(View view) {
        finishAfterTransition();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLocalClassName();
        // Screens whose smallest width is under 600dp are locked to portrait (1); larger ones use
        // -1, unspecified, so they can rotate.
        setRequestedOrientation((getResources().getConfiguration().smallestScreenWidthDp < 600) ? 1 : -1);
        // 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN, which keeps the keyboard closed when the window
        // gains focus.
        getWindow().setSoftInputMode(3);
    }

    @Override
    public void onDestroy() {
        // Drops the shared-element callbacks, running transitions, the decor view animation and
        // every window transition, then closes both dialogs. All of this happens before
        // super.onDestroy.
        setEnterSharedElementCallback((android.app.SharedElementCallback) null);
        setExitSharedElementCallback((android.app.SharedElementCallback) null);

        View decorView = getWindow().getDecorView();
        if (decorView instanceof ViewGroup) {
            TransitionManager.endTransitions((ViewGroup) decorView);
        }
        decorView.clearAnimation();

        getWindow().setEnterTransition(null);
        getWindow().setExitTransition(null);
        getWindow().setReenterTransition(null);
        getWindow().setReturnTransition(null);
        getWindow().setSharedElementEnterTransition(null);
        getWindow().setSharedElementExitTransition(null);
        getWindow().setSharedElementReenterTransition(null);
        getWindow().setSharedElementReturnTransition(null);
        dismissProgressDialog();
        Dialog ecDialog = this.ecDialog;
        if (ecDialog != null) {
            ecDialog.dismiss();
        }
        // Nulled so that getEcDialog returns null after destruction.
        this.ecDialog = null;
        super.onDestroy();
        getLocalClassName();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item finishes the activity, not only home or up; super still receives the item.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng analytics session tracking, paired with the call in onResume.
        MobclickAgent.onPause(this);
        getLocalClassName();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        getLocalClassName();
    }

    @Override
    public final void onStop() {
        super.onStop();
        getLocalClassName();
    }

    public final void openOrg(View view) {
        // Does nothing when Connectivity reports the device offline. The view must be a TextView,
        // because it is cast without a check.
        if (Connectivity.isOffline(this)) return;
        String text = ((TextView) view).getText().toString();
        // Drop anything from the first "(" on.
        if (StringsKt.contains(text, "(", false)) {
            // e.g. "Troupe (east)" becomes "Troupe ", keeping the space before the bracket.
            text = text.substring(0, StringsKt.indexOf(text, "(", 0, false));
        }
        OrgPages.openOrganization(ctx, null, text, null, null, 26);
    }

    public void openSearch(View view) {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("keyword", "");
        startActivity(intent);
    }

    public final void searchArtist(View view) {
        if (!(view instanceof TextView)) {
            return;
        }
        // The trimmed text is encoded before dispatchSearch, so the mode 1 splitting runs on the
        // encoded string.
        String keyword = GenreNameCodec.encode(StringsKt.trim((CharSequence) ((TextView) view).getText().toString()).toString());
        dispatchSearch(((TextView) view).getContext(), 1, keyword);
    }

    public final void searchDrama(View view) {
        if (!(view instanceof TextView)) {
            return;
        }
        String keyword = ((TextView) view).getText().toString();
        // Mode 3 sends each resulting name to SearchLauncher.openSearchResult through openByMode.
        dispatchSearch(((TextView) view).getContext(), 3, keyword);
    }

    public final void searchGenre(final View view) {
        if (!(view instanceof TextView)) {
            return;
        }
        // Text with a comma is split on commas only, keeping every piece, including empty and
        // one-character ones. The pieces are offered in a chooser handled by DialogClickHandler
        // with mode 1.
        if (StringsKt.contains(((TextView) view).getText().toString(), ",", false)) {
            final Iterator<String> it = StringsKt.split(StringsKt.trim((CharSequence) ((TextView) view).getText().toString()).toString(), new String[]{","}, false, 0).iterator();
            List<String> destination = new ArrayList<>();
            while (it.hasNext()) {
                final String element = it.next();
                destination.add(element);
            }
            String[] names = (String[]) ((Collection) destination).toArray(new String[0]);
            AlertDialog.Builder dialogHolder = new AlertDialog.Builder(this);
            dialogHolder.setTitle("选择流派");
            DialogClickHandler dialogClickHandler = new DialogClickHandler(view, 1, names);
            dialogHolder.setItems(names, dialogClickHandler);
            AlertDialog dialog = dialogHolder.create();
            dialog.show();
            return;
        }
        // Without a comma, the untrimmed text is encoded and opens GenreActivity, the same as mode
        // 2 of openByMode.
        Context context = ((TextView) view).getContext();
        String name = ((TextView) view).getText().toString();
        Intent intent = new Intent(context, GenreActivity.class);
        intent.putExtra("Genre", (Serializable) null);
        intent.putExtra("name", GenreNameCodec.encode(name));
        ActivityStarter.start(context, intent, ActivityStarter.buildOptions(null));
    }

    public final void searchThis(View view) {
        if (!(view instanceof TextView)) {
            return;
        }
        String keyword = ((TextView) view).getText().toString();
        // Mode 0 reaches the default branch of openByMode, KeywordSearch.search.
        dispatchSearch(((TextView) view).getContext(), 0, keyword);
    }

    public final void searchThisAsArtist(View view) {
        if (!(view instanceof TextView)) {
            return;
        }
        Context context = ((TextView) view).getContext();
        // Skips splitting and passes the raw text straight to ArtistSearch.
        ArtistSearch.openAsArtist(context, null, ((TextView) view).getText().toString(), null, 26);
    }

    public final void showFacePattern(View view) {
        if (!(view instanceof TextView)) {
            return;
        }
        // The text is never read; the TextView check only decides whether FacePatternListActivity
        // opens.
        Context context = view.getContext();
        context.startActivity(new Intent(context, FacePatternListActivity.class));
    }
}

/*
 * Wraps BaseTransientBottomBar so that a caller-built SnackbarContentLayout shows as a
 * long-lasting snackbar with one optional action. The constructor hands the content and its
 * animation callback to the base bar. setAction reaches the action button through the root view's
 * first child and makes it dismiss the bar after running the caller's listener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.prinolio.yue.R;

/**
 * A snackbar built on the real BaseTransientBottomBar around a SnackbarContentLayout (message and
 * one action), for callers that inflate and style the content themselves.
 */
public final class SnackbarWrapper extends BaseTransientBottomBar<SnackbarWrapper> {
    /** The themed button and text styles of a snackbar's content, as Snackbar reads them. */
    public static final int[] STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    /** The bar's root view; its first child is the content layout. */
    public final ViewGroup view;

    public SnackbarWrapper(Context context, ViewGroup parent, View content, com.google.android.material.snackbar.ContentViewCallback callback) {
        super(context, parent, content, callback);
        // The base class's view is kept here so that setAction can reach the content layout.
        this.view = super.view;
        setDuration(LENGTH_LONG);
    }

    /** Shows the action button with text; a tap runs listener and dismisses the bar. */
    public final SnackbarWrapper setAction(CharSequence text, View.OnClickListener listener) {
        Button action = ((SnackbarContentLayout) view.getChildAt(0)).getActionView();
        // Empty text or a missing listener hides the button and drops any earlier click listener.
        if (TextUtils.isEmpty(text) || listener == null) {
            action.setVisibility(View.GONE);
            action.setOnClickListener(null);
        } else {
            action.setVisibility(View.VISIBLE);
            action.setText(text);
            action.setOnClickListener(v -> {
                listener.onClick(v);
                // The dismissal is reported as an action event, after the caller's listener has
                // run.
                dispatchDismiss(BaseCallback.DISMISS_EVENT_ACTION);
            });
        }
        return this;
    }
}

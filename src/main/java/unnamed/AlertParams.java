/*
 * Holds the settings for one alert dialog as mutable public fields that are filled in one by one
 * and read back later. Only the context and the inflater are fixed at construction. The other
 * fields start as null, false or -1 (no checked item), and cancelable starts as true.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public final class AlertParams {
    public ListAdapter adapter;
    public boolean cancelable;
    public DialogListener dialogListener;
    public DialogInterface.OnClickListener itemClickListener;
    public LinearLayout scrollContainer;
    public boolean checked = false;
    public int checkedItem = -1;
    public final ContextThemeWrapper context;
    public final LayoutInflater inflater;
    public CharSequence[] items;
    public Drawable icon = null;
    public CharSequence title = null;
    public View customView = null;
    public CharSequence positiveButtonText = null;
    public DialogInterface.OnClickListener positiveButtonListener = null;
    public CharSequence negativeButtonText = null;
    public DialogInterface.OnClickListener negativeButtonListener = null;
    public String tag = null;

    public AlertParams(ContextThemeWrapper contextThemeWrapper) {
        this.context = contextThemeWrapper;
        this.cancelable = true;
        // The inflater comes from the theme wrapper, so views it inflates use that wrapper's
        // theme.
        this.inflater = (LayoutInflater) contextThemeWrapper.getSystemService("layout_inflater");
    }
}

package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * One page of the home screen's tab pager: its title, its tab icon and the view it shows. The
 * pager creates the view once, with the inflater of the hosting activity.
 */
public abstract class TabPage {
    public String title;
    public int iconRes;
    private Context context;

    /** Creates this page's view. */
    public abstract View o(LayoutInflater inflater);

    /** The hosting activity, set when the pager creates the view. */
    public final Context u() {
        return context;
    }

    public final View createView(LayoutInflater inflater) {
        context = inflater.getContext();
        return o(inflater);
    }
}

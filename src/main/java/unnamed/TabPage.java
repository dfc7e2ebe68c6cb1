/*
 * Base for the home pager's pages. Subclasses build their view in onCreatePageView, and createView
 * records the inflater's context first, so the activity accessors work from that call on. Until
 * then the context is null, which is how callers tell a page whose view exists from one not yet
 * built.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;

/**
 * One page of the home screen's tab pager: its title, its tab icon and the view it shows. The
 * pager creates the view once, with the inflater of the hosting activity.
 */
public abstract class TabPage {
    public String title;
    public int iconRes;
    private Context context;

    /** Creates this page's view. */
    public abstract View onCreatePageView(LayoutInflater inflater);

    /** The hosting activity, set when the pager creates the view. */
    public final Context getAttachedContext() {
        return context;
    }

    /** The hosting activity, or null before the pager has created this page's view. */
    public final ComponentActivity getActivity() {
        // The cast requires the inflater's context to be a ComponentActivity; any other context
        // throws ClassCastException here.
        return (ComponentActivity) context;
    }

    /** The hosting activity; throws when the page is not attached yet. */
    public final ComponentActivity requireActivity() {
        if (context == null) {
            throw new IllegalStateException("Page " + this + " not attached to an activity.");
        }
        return (ComponentActivity) context;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    /** Called by the pager each time this page becomes the shown tab. */
    public void onPageShown() {
    }

    public final View createView(LayoutInflater inflater) {
        // The context is set before onCreatePageView runs, so subclasses may call requireActivity
        // inside it.
        context = inflater.getContext();
        return onCreatePageView(inflater);
    }
}

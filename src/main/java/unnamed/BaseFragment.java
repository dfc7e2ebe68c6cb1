/*
 * Gives a TabPage fragment-style steps. onCreatePageView builds the view through onCreateView2,
 * records the activity as view lifecycle owner, then runs onViewCreated, and onPageShown forwards
 * to onResume. Context, the view model store and the host lookups all resolve to the attached
 * activity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

/**
 * A home pager page with a fragment's steps: its view is created (onCreateView2), then
 * onViewCreated runs on it; onResume runs each time the page is shown. The hosting activity is
 * its context, its view lifecycle owner and the owner of its view models.
 */
public abstract class BaseFragment extends TabPage implements NavigationHost {
    public boolean resumed;
    public LifecycleOwner viewLifecycleOwner;

    public abstract View onCreateView2(LayoutInflater inflater);

    public void onViewCreated(View view) {
    }

    public void onResume() {
        // resumed is only ever set to true in this class; a subclass that overrides onResume
        // without super leaves it unset.
        this.resumed = true;
    }

    @Override
    public final View onCreatePageView(LayoutInflater inflater) {
        View view = onCreateView2(inflater);
        // Set before onViewCreated so a subclass can observe with it there. Being the activity, it
        // keeps observers alive as long as the activity, not the page.
        this.viewLifecycleOwner = requireActivity();
        onViewCreated(view);
        return view;
    }

    @Override
    public final void onPageShown() {
        onResume();
    }

    @Override
    public final Context getContext() {
        return getAttachedContext();
    }

    @Override
    public final ViewModelStore getStore() {
        // View models come from the activity's store, so every page of that activity that asks for
        // the same class gets the same instance.
        return requireActivity().getViewModelStore();
    }

    public final ComponentActivity getHostActivity() {
        return getActivity();
    }

    public final Context getHostContext() {
        return getAttachedContext();
    }

    public final Context requireHostContext() {
        return requireContext();
    }
}

/*
 * Gives a screen-opening action what it needs from the page it runs on: the activity, a context
 * and a view model store.
 */
package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

/** A page that opens screens (NavigationAction): its activity, its context and its view model store. */
public interface NavigationHost {
    ViewModelStore getStore();

    ComponentActivity getActivity();

    Context getContext();
}

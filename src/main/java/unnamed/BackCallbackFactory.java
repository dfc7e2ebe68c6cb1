/*
 * Builds an OnBackInvokedCallback by wrapping the given handler together with this factory
 * instance.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory extends BackCallbackFactoryBase {
    @Override
    public final OnBackInvokedCallback createCallback(BackCallbackHandler onBackInvoked) {
        return new BackCallbackImpl(this, onBackInvoked);
    }
}

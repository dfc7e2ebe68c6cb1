/*
 * Adapts CompoundButton check changes to a shared Listener and adds the integer id given at
 * construction, so one listener can serve many views and tell them apart.
 */
package com.telnovan.huangmei.generated.callback;

import android.widget.CompoundButton;

public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    // callback source
    final Listener listener;
    // callback ID
    final int position;

    public OnCheckedChangeListener(Listener aListener, int method) {
        listener = aListener;
        position = method;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Passes the stored id first, then the button and its new state.
        listener.onItemChecked(position, callbackArg_0, callbackArg_1);
    }

    public static interface Listener {

        void onItemChecked(int position, android.widget.CompoundButton view, boolean isChecked);
    }
}

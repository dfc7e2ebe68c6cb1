/*
 * Chooses the delegate once at construction: an sd5 wrapping the view on API level 35 and above,
 * and an IndexedStub(23) on earlier levels.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollCompat {

    public final td5 delegate;

    public NestedScrollCompat(NestedScrollView view) {
        if (Build.VERSION.SDK_INT >= 35) {
            delegate = new sd5(view);
        } else
            delegate = new IndexedStub(23);
    }
}

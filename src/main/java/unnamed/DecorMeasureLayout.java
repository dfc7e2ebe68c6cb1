/*
 * A RelativeLayout whose measure pass reads the size from the height spec and asks the window's
 * decor view for its visible display frame, so its context must be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

public final class DecorMeasureLayout extends RelativeLayout {
    protected DecorMeasureLayout() {
        super(null);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        View.MeasureSpec.getSize(i2);
        ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(null);
        throw null;
    }
}

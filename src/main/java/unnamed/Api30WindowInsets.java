/*
 * Adapts a platform WindowInsets held in the inherited field c: each query converts the type mask
 * with vy6.a, asks the platform object, and wraps any Insets result with qr2.d.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class Api30WindowInsets extends py6 {

    public static final xy6 CONSUMED =
            xy6.g(i95.c(), null);

    public Api30WindowInsets(xy6 windowInsetsCompat,
            WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    public Api30WindowInsets(xy6 windowInsetsCompat,
            Api30WindowInsets insetsImpl) {
        super(windowInsetsCompat, insetsImpl);
    }

    /**
     * Empty override, so passing a view here does nothing.
     */
    @Override
    public final void d(View view) {
    }

    @Override
    public qr2 i(int typeMask) {
        WindowInsets windowInsets = c;
        android.graphics.Insets insets = windowInsets.getInsets(vy6.a(typeMask));
        return qr2.d(insets);
    }

    /**
     * Same as i, except that hidden bars still report their insets.
     */
    @Override
    public qr2 j(int typeMask) {
        WindowInsets windowInsets = c;
        android.graphics.Insets insets = windowInsets.getInsetsIgnoringVisibility(
                vy6.a(typeMask));
        return qr2.d(insets);
    }

    @Override
    public boolean u(int typeMask) {
        WindowInsets windowInsets = c;
        return windowInsets.isVisible(vy6.a(typeMask));
    }
}

/*
 * Reads and writes one View property as a float, chosen by the type passed at construction. The
 * setter and the getter use the same mapping: 0 alpha, 1 scaleX, 2 scaleY, 3 rotation, 4
 * rotationX, and any other value rotationY. The target is cast to View, so anything that is not a
 * View throws ClassCastException.
 */
package unnamed;

import android.view.View;

public final class ViewPropertyAccessor extends AppUtils {
    public final int type;

    public ViewPropertyAccessor(int t) {
        super();
        type = t;
    }

    @Override
    public final void setDragVelocity(PropertyTarget v, float value) {
        // Uses the same type mapping as the getter, so a value written here is read back from the
        // same property.
        switch (type) {
            case 0:
                ((View) (Object) v).setAlpha(value);
                return;
            case 1:
                ((View) (Object) v).setScaleX(value);
                return;
            case 2:
                ((View) (Object) v).setScaleY(value);
                return;
            case 3:
                ((View) (Object) v).setRotation(value);
                return;
            case 4:
                ((View) (Object) v).setRotationX(value);
                return;
            // Any type above 4, or below 0, falls through to rotationY.
            default:
                ((View) (Object) v).setRotationY(value);
                return;
        }
    }

    @Override
    public final float getFlingVelocity(PropertyTarget v) {
        switch (type) {
            case 0:
                return ((View) (Object) v).getAlpha();
            case 1:
                return ((View) (Object) v).getScaleX();
            case 2:
                return ((View) (Object) v).getScaleY();
            case 3:
                return ((View) (Object) v).getRotation();
            case 4:
                return ((View) (Object) v).getRotationX();
            // Unknown types read rotationY, matching the setter's default.
            default:
                return ((View) (Object) v).getRotationY();
        }
    }
}

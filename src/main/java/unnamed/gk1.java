package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

/** colorResource(id) inside its own replaceable group. */
public final class gk1 {
    private gk1() {
    }

    public static long d(Composer composer, int key, int id, Composer composer2, boolean flag) {
        composer.startReplaceGroup(key);
        long color = ColorResources_androidKt.colorResource(id, composer, 0);
        composer.endReplaceGroup();
        return color;
    }
}

/*
 * Looks up three hidden list methods by reflection once, when the class loads: AbsListView's
 * positionSelector taking (int, View, boolean, float, float), and AdapterView's
 * setSelectedPositionInt and setNextSelectedPositionInt taking one int. Each is made accessible so
 * it can be invoked from outside. Callers should check reflectionAvailable before using the Method
 * fields.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class AbsListViewReflection {

    public static final Method setSelectedPositionIntMethod;
    public static final Method setNextSelectedPositionIntMethod;
    public static final Method positionSelectorMethod;
    public static final boolean reflectionAvailable;

    static {
        // Lookups run in order, so if one throws, the later ones stay null while earlier ones keep
        // their value; only the flag tells whether the whole set is usable.
        boolean available = true;
        Method setNextSelectedPositionIntMethod1 = null;
        Method setSelectedPositionIntMethod1 = null;
        Method positionSelectorMethod1 = null;
        try {
            positionSelectorMethod1 = AbsListView.class.getDeclaredMethod("positionSelector",
                    new Class[]{int.class, View.class, boolean.class, float.class, float.class});
            positionSelectorMethod1.setAccessible(true);
            setSelectedPositionIntMethod1 = AdapterView.class.getDeclaredMethod("setSelectedPositionInt",
                    new Class[]{int.class});
            setSelectedPositionIntMethod1.setAccessible(true);
            setNextSelectedPositionIntMethod1 = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt",
                    new Class[]{int.class});
            setNextSelectedPositionIntMethod1.setAccessible(true);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            available = false;
        }
        // The results pass through locals because each static final field must be assigned exactly
        // once, after the try block has finished.
        setNextSelectedPositionIntMethod = setNextSelectedPositionIntMethod1;
        setSelectedPositionIntMethod = setSelectedPositionIntMethod1;
        positionSelectorMethod = positionSelectorMethod1;
        reflectionAvailable = available;
    }
}

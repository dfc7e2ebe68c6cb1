/*
 * Holds one Gson made when the class loads; get always returns that same instance.
 */
package unnamed;

import com.google.gson.Gson;

/** The app's shared Gson. */
public final class GsonProvider {
    private static final Gson GSON = new Gson();

    public static Gson get() {
        return GSON;
    }
}

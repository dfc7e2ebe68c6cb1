package unnamed;

import android.content.Context;

/** Holds an instance of {@link Context}. */
public final class AppContextHolder2 {
    public final Context context;

    /**
     * Stores the given context as passed.
     */
    public AppContextHolder2(Context context) {
        this.context = context;
    }
}

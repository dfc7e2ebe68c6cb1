/*
 * Builds a fixed set of bindings that share one task runner: three AppContextBinding instances
 * numbered 0, 1 and 2 over the application context, plus a LegacyBinding only on devices below API
 * 28. Every field is final and is set once in the constructor, so the set never changes after it
 * is created.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.Objects;

public final class BindingSet {
    public final Context context;
    public final ContextBinding primary;
    public final AppContextBinding secondary;
    public final LegacyBinding legacy;
    public final ContextBinding tertiary;

    public BindingSet(Context context, TaskRunner taskRunner) {
        // requireNonNull throws a NullPointerException here if the application context is null.
        AppContextBinding first = new AppContextBinding(Objects.requireNonNull(context.getApplicationContext()), taskRunner, 0);
        AppContextBinding second = new AppContextBinding(Objects.requireNonNull(context.getApplicationContext()), taskRunner, 1);
        LegacyBinding legacyBinding;
        // only created below API 28
        if (Build.VERSION.SDK_INT < 28) {
            Context applicationContext = context.getApplicationContext();
            applicationContext.getClass();
            String str = LegacyConstants.VALUE;
            legacyBinding = new LegacyBinding(applicationContext, taskRunner);
        } else {
            legacyBinding = null;
        }
        AppContextBinding third = new AppContextBinding(Objects.requireNonNull(context.getApplicationContext()), taskRunner, 2);
        this.context = context;
        this.primary = first;
        this.secondary = second;
        this.legacy = legacyBinding;
        this.tertiary = third;
    }
}

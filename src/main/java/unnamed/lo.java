/*
 * Lazily created singleton around an i75 manager; Drawable lookups go to that manager while the
 * instance's lock is held.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class lo {
    public static lo c;
    public static final PorterDuff.Mode b = PorterDuff.Mode.SRC_IN;
    public i75 a;

// 类似单例模式
    public static synchronized lo a() {
        if (c == null) {
            c();
        }

        return c;
    }

    public static synchronized void c() {
        // Both static methods lock the class, so concurrent callers create the instance once, and
        // the p47 hooks are set under the manager's own lock.
        if (c == null) {
            c = new lo();
            c.a = i75.c();
            final i75 manager = c.a;
            p47 hooks = new p47(1);
            synchronized(manager) {
                manager.e = hooks;
            }
        }

    }

// 从资源管理器中获取 Drawable
    public final synchronized Drawable b(Context context, int resId) {
        return this.a.d(context, resId);
    }
}

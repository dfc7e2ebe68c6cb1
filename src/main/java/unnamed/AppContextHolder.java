/*
 * Looks up the running app's Application through reflection on android.app.ActivityThread and
 * caches it in a static field, which is filled when the class loads. It tries currentApplication()
 * first, then currentActivityThread().getApplication(). Any reflection failure is printed and
 * leaves the field null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public abstract class AppContextHolder {

    public static Context appContext = findAppContext();

    public static Context findAppContext() {
        // The lookup runs only while nothing is cached, so repeated calls return the same object
        // without more reflection.
        if (AppContextHolder.appContext == null) {
            String[] stringTable = AppConstants.STRING_TABLE;
            try {
                AppContextHolder.appContext = ((Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, (Object[]) null));
                if (AppContextHolder.appContext == null) {
                    Object thread = Class.forName("android.app.ActivityThread")
                            .getMethod("currentActivityThread").invoke(null, (Object[]) null);
                    AppContextHolder.appContext = ((Application) Class.forName("android.app.ActivityThread")
                            .getMethod("getApplication").invoke(thread, (Object[]) null));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This stores the application-level context rather than the Application object itself,
            // and only when a lookup succeeded.
            if (AppContextHolder.appContext != null) {
                AppContextHolder.appContext = AppContextHolder.appContext.getApplicationContext();
            }
        }
        return AppContextHolder.appContext;
    }
}

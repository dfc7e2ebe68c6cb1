/*
 * Tracks registered module names in a set and in a comma-separated string that begins with
 * media3.common.
 */
package unnamed;

import java.util.HashSet;

public abstract class ModuleRegistry {
    public static final HashSet<String> modules = new HashSet<>();

    public static String moduleNames = "media3.common";

    public static synchronized void register(String newModule) {
        // A duplicate name makes add return false, so the string grows only once per distinct
        // name.
        if (modules.add(newModule)) {
            moduleNames += ", " + newModule;
        }
    }
}

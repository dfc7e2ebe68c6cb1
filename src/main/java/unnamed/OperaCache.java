/*
 * Reads the last-played opera that the player service left in the widget's preferences and
 * rebuilds it with Gson.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.telnovan.huangmei.data.model.Opera;

/** The last opera the player service played, as it saved it for the home-screen widget. */
public final class OperaCache {
    private OperaCache() {
    }

    /** The opera in the widget's last_opera_json, or null when none was played (or an accompaniment was last). */
    public static Opera getLastOpera(Context context) {
        // The application context is used, so any context reads the same preferences file.
        String json = context.getApplicationContext().getSharedPreferences("mini_player_widget", Context.MODE_PRIVATE)
                .getString("last_opera_json", null);
        // Gson returns null for a null string, so a missing entry gives null.
        return new Gson().fromJson(json, Opera.class);
    }
}

/*
 * Rebuilds the mini-player widgets from saved preferences: it reads the title, subtitle, avatar,
 * last opera JSON and playing flag, renders them into views and pushes those views to every given
 * widget id.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.Log

suspend fun miniPlayerWidgetUpdate(
    appContext: Context,
    appWidgetManager: AppWidgetManager,
    ids: IntArray,
    onDone: () -> Unit
) {
    try {
        val prefs = appContext.applicationContext.getSharedPreferences("mini_player_widget", Context.MODE_PRIVATE)
        val title = prefs.getString("title", "") ?: ""
        val subtitle = prefs.getString("subtitle", "") ?: ""
        val avatar = prefs.getString("avatar", "") ?: ""
        val isPlaying = prefs.getBoolean("is_playing", false)

        val status = MiniPlayerState(
            title = title,
            subtitle = subtitle,
            avatar = avatar,
            lastOperaJson = prefs.getString("last_opera_json", null),
            isPlaying = isPlaying
        )

        val rv = MiniPlayerWidgetRenderer.render(appContext, status)
        appWidgetManager.updateAppWidget(ids, rv)
    } catch (e: Exception) {
        // Any exception while reading or rendering is logged and not rethrown.
        Log.e(">>>>>>>>>>>>", "unexpected exception", e)
    } finally {
        // Runs after both success and failure, so the caller's completion callback is not skipped.
        onDone()
    }
}

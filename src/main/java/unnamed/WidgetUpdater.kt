/*
 * Refreshes all placed mini player widgets on the IO dispatcher, using one process-wide scope.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import com.telnovan.huangmei.widget.MiniPlayerWidgetProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Redraws every placed mini player widget off the main thread. */
object WidgetUpdater {
    /**
     * SupervisorJob keeps one failed update from cancelling the scope and the updates queued after
     * it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Queues a redraw of all the provider's widgets from the saved player state; onDone runs after it. */
    @JvmStatic
    fun enqueue(context: Context, onDone: () -> Unit) {
        // Only the application context is kept, since the scope can outlive the caller's context.
        val appContext = context.applicationContext
        val manager = AppWidgetManager.getInstance(appContext)
        // Widget ids are read at call time, so widgets placed after this call wait for a later
        // enqueue.
        val ids = manager.getAppWidgetIds(ComponentName(appContext, MiniPlayerWidgetProvider::class.java))
        scope.launch { miniPlayerWidgetUpdate(appContext, manager, ids, onDone) }
    }
}

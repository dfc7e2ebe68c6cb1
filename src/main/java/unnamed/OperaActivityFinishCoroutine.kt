/*
 * Finishes the opera activity only when networkUnavailable is exactly true; null or false keeps it
 * open.
 */
package unnamed

import com.telnovan.huangmei.ui.opera.OperaActivity
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.finishOperaActivity(operaActivity: OperaActivity) {
    if (operaActivity.getViewModel().networkUnavailable.value == true) {
        operaActivity.finish()
    }
}

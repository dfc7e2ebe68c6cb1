/*
 * Fetches the opera through model.coroutineScope.fetchOperaById and hands a success to
 * model.showOpera; getOrNull turns a failure into an early return.
 */
@file:JvmName("LoadOperaTask")

package unnamed

import com.telnovan.huangmei.data.model.Opera

/**
 * Loads the opera with this id into the screen state (a new opera version, so the activity applies it).
 * A failed load leaves the state as it was. The related playlist follows from OperaCheckRunnable.
 */
suspend fun loadOpera(model: OperaDownloadViewModel, operaId: String) {
    val opera = model.coroutineScope.fetchOperaById(operaId).getOrNull() ?: return
    model.showOpera(opera)
}

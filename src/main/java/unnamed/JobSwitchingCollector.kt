/*
 * Runs block in scope for each emitted value and keeps only the latest run: the previous job is
 * cancelled and joined first, and jobRef then holds the new job.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class JobSwitchingCollector(
    val jobRef: AtomicReference<Job?>,
    val scope: CoroutineScope,
    val block: suspend CoroutineScope.(value: Any?) -> Unit,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Cancel and wait for the job of the previous value before starting a new one.
        val previousJob = jobRef.get()
        if (previousJob != null) {
            previousJob.cancel(ChildCancelledException())
            previousJob.join()
        }
        // UNDISPATCHED starts the new job on the emitting thread and runs it up to its first
        // suspension before emit returns.
        jobRef.set(
            scope.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = `ValueBlockCoroutine`(block, value, scope),
            )
        )
    }
}

@file:JvmName("EventObserver")

package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Hands each event of the flow to the handler while the owner is at least STARTED. */
fun observe(flow: Flow<*>, owner: LifecycleOwner, handler: kotlin.jvm.functions.Function1<Any?, *>) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { handler.invoke(it) }
        }
    }
}

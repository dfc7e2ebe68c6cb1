package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 将 owner 的标志置为 true 并挂起，直到 pending 被恢复
 */
class AwaitFlagReset(private val owner: AwaitOwner) {

    suspend fun await() {
        suspendCancellableCoroutine<Unit> { cont ->
            owner.state.active.value = true
            // The coroutine stays suspended until other code resumes pending.
            owner.pending = cont
        }
    }
}

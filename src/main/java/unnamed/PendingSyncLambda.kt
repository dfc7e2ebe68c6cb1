/*
 * Drives an endless coroutine loop against a CompositionScheduler whose stateLock guards the
 * shared fields it reads and clears. Eight work buffers are allocated once per invocation and
 * handed to every FrameWorkCallback, so frames reuse them. Each pass waits for work, runs a frame
 * through the FrameClock, detaches removed references with their states under the lock, then
 * resets the frame signal counter and posts an action. The companion helpers empty the buffers
 * after abandoning or completing their compositions, and move pending inserts out under the same
 * lock.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

// Recompose loop: waits until the scheduler has work, runs one frame, then drops
// the content states of references removed in the meantime.
class PendingSyncLambda(
    private val owner: CompositionScheduler,
) : suspend (CoroutineScope, FrameClock) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, frameClock: FrameClock) {
        val toRecompose = ArrayList<TrackedComposition>()
        val toInsert = ArrayList<ContentReference>()
        val toApply = ArrayList<TrackedComposition>()
        val toLateApply = ScatterHashSet<TrackedComposition>()
        val alreadyComposed = ScatterHashSet<TrackedComposition>()
        val modifiedValues = ScatterHashSet<Any>()
        val modifiedValuesSet: Set<Any> = ScatterSetView(modifiedValues)
        val toComplete = ScatterHashSet<TrackedComposition>()
        while (true) {
            val scheduler = owner
            synchronized(scheduler.stateLock) {}
            // Suspend until the scheduler reports pending work.
            if (!scheduler.hasWork()) {
                // hasWork is read again under the lock before parking: if work arrived after the
                // unlocked check, the continuation is resumed at once instead of being stored, so
                // that signal is not lost.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val toResume = synchronized(scheduler.stateLock) {
                        if (scheduler.hasWork()) {
                            continuation
                        } else {
                            // Parks the coroutine; it stays suspended until this stored
                            // continuation is resumed through the scheduler.
                            scheduler.workContinuation = continuation
                            null
                        }
                    }
                    // Done after stateLock is released; a resume here, before the block returns,
                    // lets the call return without suspending.
                    toResume?.resume(Unit)
                }
            }
            // When the scheduler says not to keep recomposing, no frame runs and the loop returns
            // to the work check.
            if (!owner.shouldKeepRecomposing()) continue
            // The callback receives the same buffer instances on every pass, so anything left in
            // them carries over to the next frame unless cleared.
            frameClock.withFrame(
                FrameWorkCallback(
                    owner,
                    modifiedValues,
                    toComplete,
                    toRecompose,
                    toInsert,
                    toLateApply,
                    toApply,
                    alreadyComposed,
                    modifiedValuesSet,
                )
            )
            // Under stateLock the removed references are copied and the list cleared, so each
            // removal is handled once; the index maps and releasedStates are cleared in the same
            // step, and with nothing removed the shared empty list is returned.
            val removed = synchronized(owner.stateLock) {
                if (owner.removedReferences.isNotEmpty()) {
                    val references = ObjectLists.copyOf(owner.removedReferences)
                    owner.removedReferences.clear()
                    val index = owner.referenceIndex
                    (index.first as KeyedMap).clear()
                    (index.second as KeyedMap).clear()
                    owner.releasedStates.clear()
                    val pairs = GrowableObjectList(references.size)
                    val content = references.content
                    val size = references.size
                    for (i in 0 until size) {
                        val reference = content[i] as ContentReference
                        // Each state is taken out by its reference before statesByReference is
                        // cleared wholesale, so it survives only inside the pair.
                        val state = owner.statesByReference.remove(reference)
                        pairs.add(Pair(reference, state))
                    }
                    owner.statesByReference.clear()
                    pairs
                } else {
                    EmptyObjectLists.EMPTY
                }
            }
            val entries = removed.content
            val count = removed.size
            for (i in 0 until count) {
                @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
                val (reference, state) = entries[i] as Pair<ContentReference, ContentState?>
            }
            // After every frame the frame signal counter is reset to zero and an action is posted
            // to its queue.
            val frameSignal = owner.frameSignal
            (frameSignal.counter as AtomicCounter).set(0)
            (frameSignal.queue as ActionQueue).post(IndexedAction(27))
        }
    }

    companion object {
        // Abandons the compositions still holding changes and empties all work buffers.
        @JvmStatic
        fun clearAll(
            owner: CompositionScheduler,
            toRecompose: MutableList<*>,
            toInsert: MutableList<*>,
            toApply: MutableList<*>,
            toLateApply: ScatterHashSet<*>,
            toComplete: ScatterHashSet<*>,
            alreadyComposed: ScatterHashSet<*>,
            toAbandon: ScatterHashSet<*>,
        ) {
            // One lock spans the whole teardown, so no other holder of stateLock sees the buffers
            // half-cleared; compositions in toApply, toLateApply and toAbandon are abandoned and
            // recorded as failed.
            synchronized(owner.stateLock) {
                toRecompose.clear()
                toInsert.clear()
                val applySize = toApply.size
                for (i in 0 until applySize) {
                    val composition = toApply[i] as TrackedComposition
                    composition.abandonChanges()
                    owner.recordFailedComposition(composition)
                }
                toApply.clear()

                // Walk the occupied slots of the hash set, eight metadata bytes per word.
                val lateElements = toLateApply.elements
                val lateMetadata = toLateApply.metadata
                // The walk stops at size - 2, so the final metadata word is never visited; with
                // fewer than two words nothing is scanned.
                val lateLastIndex = lateMetadata.size - 2
                if (lateLastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var slot = lateMetadata[index]
                        // A word is skipped only when every byte has its top bit set and its
                        // lowest bit clear; any byte below 128 makes the test fail and the word is
                        // scanned.
                        if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Eight slots per word, but seven in the last scanned word: index 3
                            // with lastIndex 5 gives (-2).inv() = 1, shifted to 0, so 8; index 5
                            // gives (0).inv() = -1, top bit 1, so 7.
                            val slotCount = 8 - ((index - lateLastIndex).inv() ushr 31)
                            for (j in 0 until slotCount) {
                                if ((slot and 0xffL) < 128L) {
                                    val composition = lateElements[(index shl 3) + j] as TrackedComposition
                                    composition.abandonChanges()
                                    owner.recordFailedComposition(composition)
                                }
                                slot = slot shr 8
                            }
                            if (slotCount != 8) break
                        }
                        if (index == lateLastIndex) break
                        index++
                    }
                }
                toLateApply.clear()

                val completeElements = toComplete.elements
                val completeMetadata = toComplete.metadata
                val completeLastIndex = completeMetadata.size - 2
                if (completeLastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var slot = completeMetadata[index]
                        if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val slotCount = 8 - ((index - completeLastIndex).inv() ushr 31)
                            for (j in 0 until slotCount) {
                                // Unlike the other sets, completed compositions are not abandoned
                                // or recorded as failed, only marked applied.
                                if ((slot and 0xffL) < 128L) {
                                    (completeElements[(index shl 3) + j] as TrackedComposition).markChangesApplied()
                                }
                                slot = slot shr 8
                            }
                            if (slotCount != 8) break
                        }
                        if (index == completeLastIndex) break
                        index++
                    }
                }
                toComplete.clear()
                alreadyComposed.clear()

                val abandonElements = toAbandon.elements
                val abandonMetadata = toAbandon.metadata
                val abandonLastIndex = abandonMetadata.size - 2
                if (abandonLastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var slot = abandonMetadata[index]
                        if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val slotCount = 8 - ((index - abandonLastIndex).inv() ushr 31)
                            for (j in 0 until slotCount) {
                                if ((slot and 0xffL) < 128L) {
                                    val composition = abandonElements[(index shl 3) + j] as TrackedComposition
                                    composition.abandonChanges()
                                    owner.recordFailedComposition(composition)
                                }
                                slot = slot shr 8
                            }
                            if (slotCount != 8) break
                        }
                        if (index == abandonLastIndex) break
                        index++
                    }
                }
                toAbandon.clear()
            }
        }

        // Moves the references waiting for insertion into the given list.
        @JvmStatic
        fun drainPending(list: MutableList<ContentReference>, owner: CompositionScheduler) {
            // Any earlier contents of list are discarded; the copy and the clear of pendingInserts
            // happen under one lock, so each pending reference is handed out once.
            list.clear()
            synchronized(owner.stateLock) {
                val pending = owner.pendingInserts
                val size = pending.size
                for (i in 0 until size) {
                    list.add(pending[i] as ContentReference)
                }
                owner.pendingInserts.clear()
            }
        }
    }
}

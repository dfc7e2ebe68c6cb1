/*
 * Waits on pointer events at the caller's pass and writes the outcome into a shared ObjectRef. It
 * stores a SourceWrapper of the first change when every change passes UiHelpers.isEndSelected. It
 * stores Miss for classification 2. It stores Hit when any change is consumed or out of bounds, or
 * is consumed at the Final pass.
 */
package unnamed

import kotlin.jvm.internal.Ref

class PassSearchCoroutine(private val pass: PassMode, private val result: Ref.ObjectRef<Any?>) {
    /**
     * Any receiver that is not a DensityDelegate2 makes this cast throw.
     */
    suspend operator fun invoke(receiver: StateHolder3) = with(receiver as DensityDelegate2) {
        var es = startWait(pass)

        wait@ while (true) {
            // Every change passed the check: report the first one
            if (es.pointers.all { UiHelpers.isEndSelected(it) }) {
                result.element = SourceWrapper(es.pointers[0])
                return@with
            }

            if (es.classification == 2) {
                result.element = PassResult.Miss
                return@with
            }

            for (s in es.pointers) {
                // Bounds are checked against owner.x and centerOffset(), both read fresh on each
                // event.
                if (s.isConsumed || UiHelpers.isOutOfBounds(s, owner.x, centerOffset())) {
                    result.element = PassResult.Hit
                    return@with
                }
            }
            // The second wait at PassMode.Final lets consumption done after the requested pass
            // also count as Hit.
            es = startWait(PassMode.Final)

            for (s in es.pointers) {
                if (s.isConsumed) {
                    result.element = PassResult.Hit
                    return@with
                }
            }
            // The loop ends only through one of the result assignments above.
            es = startWait(pass)
        }
    }
}

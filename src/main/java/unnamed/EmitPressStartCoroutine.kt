package unnamed

/**
 * Emits a [PressInteraction2] to [keyedValue] and records it in
 * [booleanState].
 *
 * If a previous [PressInteraction2] is already pending in [booleanState],
 * a [PressCancel] is emitted for it first, and the state
 * is cleared before the new press is emitted.
 *
 * @param booleanState Tracks the current press interaction to release.
 * @param from The position at which the press started.
 * @param keyedValue Destination for press interaction events, or null.
 */
internal suspend fun emitPressStart(booleanState: BooleanState,
                                    from: Long,
                                    keyedValue: KeyedValue?,
) {
    // A press still recorded here was never ended, so it must be cancelled before a new one
    // starts.
    val p = booleanState.value as PressInteraction2?
    if (p != null) {
        // Cancelling the stale press first keeps every start paired with exactly one end for
        // observers.
        keyedValue?.emit(PressCancel(p))
        booleanState.value = null
    }
    val press = PressInteraction2(from)
    keyedValue?.emit(press)
    // Recorded only after emitting, so the end handler sees the press that observers actually
    // received.
    booleanState.value = press
}

package unnamed

/**
 * Emits a release or cancel event for the current press.
 *
 * When no press is pending in [booleanState], the function returns early without
 * emitting anything. Otherwise, it emits [PressRelease] when
 * [with] is true, or [PressCancel] when false, then clears the
 * press state from [booleanState].
 *
 * @param booleanState Tracks the current press interaction to release.
 * @param with Whether the press completed successfully.
 * @param keyedValue Destination for press interaction events, or null.
 */
internal suspend fun emitPressEnd(booleanState: BooleanState,
                                  with: Boolean,
                                  keyedValue: KeyedValue?,
) {
    val p = booleanState.value as PressInteraction2?
    if (p == null) return
    val interaction: Interaction = if (with) PressRelease(p) else PressCancel(p)
    keyedValue?.emit(interaction)
    // Clearing after the emit lets a later start treat this press as finished instead of
    // cancelling it again.
    booleanState.value = null
}

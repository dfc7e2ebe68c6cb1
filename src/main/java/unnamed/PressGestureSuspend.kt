/*
 * Calls onPress with pressScope and the down item's downTime wrapped in LongBox.
 */
package unnamed

suspend fun pressGesture(
  onPress: ComposeFunction,
  pressScope: PressScope,
  down: SelectionItem,
) {
  onPress.invoke(pressScope, LongBox(down.downTime))
}

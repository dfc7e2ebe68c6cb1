/*
 * Boxes the second down event's position in a LongBox and passes it to onPress with the given
 * press scope.
 */
package unnamed

/**
 * 第二次按下的动作逻辑块。
 */
internal suspend fun SecondDownPressAction(onPress: suspend (PressScope, LongBox) -> Unit, pressScope: PressScope, secondDown: SelectionItem) {
    val downPosition = LongBox(secondDown.position)
    onPress.invoke(pressScope, downPosition)
}

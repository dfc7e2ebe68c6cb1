/*
 * Hides the toolbar while the list's first visible item index grows and shows it when the index
 * falls.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow

suspend fun toolbarHiddenListCoroutine(
    listState: ScreenState,
    onToolbarHiddenChanged: Function1<Boolean, Unit>
) {
    // Starting at -1 makes the first emission, even index 0, hide the toolbar.
    var lastFirstVisibleItem = -1L  // 1. 初始化滚动状态变量，记录上一次第一个可见项
    snapshotFlow { listState.firstVisibleItem }.collect { firstVisibleItem ->
        // 3. 核心逻辑：判断是否需要隐藏Toolbar
        // 触发条件：当前第一个可见项 > 上一次，即下滑
        // 否则显示Toolbar
        if (firstVisibleItem > lastFirstVisibleItem) {
            onToolbarHiddenChanged(true)
        } else {
            onToolbarHiddenChanged(false)
        }
        // 4. 关键：更新滚动状态，为下一次滚动事件做准备
        lastFirstVisibleItem = firstVisibleItem
    }
}

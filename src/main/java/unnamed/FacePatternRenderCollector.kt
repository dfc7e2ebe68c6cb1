/*
 * Collects the render state from the activity's page state and pushes each emission into the
 * activity's filter panel and its pattern, color and recommended lists.
 */
package unnamed

import com.telnovan.huangmei.ui.fp.FacePatternActivity

/** 收集渲染状态并刷新 UI */
class FacePatternRenderCollector(
    private val activity: FacePatternActivity
) {

    suspend fun collectRender() {
        (activity.pageState.value as FacePatternScreenState).renderState.collect { state ->
            // 同步过滤面板展开/收起
            if (state.expanded != activity.expandedState) {
                if (state.expanded) activity.showFilters() else activity.hideFilters()
                // Storing the new value means a repeated equal emission does not run show or hide
                // again.
                activity.expandedState = state.expanded
            }
            // 更新各列表
            activity.patternList.value = state.patterns
            activity.colorList.value = state.colors
            activity.recommendedList.value = state.recommended
        }
    }
}

/*
 * Fetches six home operas and dismisses loading on success. Matching cover URLs get a thumbnail
 * query, then the list is handed to queryOperas with a cache key and published into the view
 * model's state. Failures go to handleError.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun OperaLoadCoroutine(
    vm: HomeViewModel,
    firstShow: Boolean,
) {
    val result = vm.recorder.fetchHomeOperas(6, firstShow)
    result.fold(
        onSuccess = { opera ->
            // 隐藏骨架屏
            vm.dismissLoading()
            // 更新首页戏剧数据
            if (opera.isEmpty()) return@fold
            ArrayList(opera).forEach { item ->
                // 获取封面的采样缩放图
                item.avatar?.let {
                    val avatarUrl = "image.cdn.example"
                    // Covers from other hosts, and covers that already carry a thumbnail query,
                    // are skipped, so the suffix is never added twice.
                    if (!it.contains(avatarUrl) || it.contains("?imageView2")) return@let
                    item.avatar = it + "?imageView2/1/w/280/h/350"
                }
            }
            vm.queryOperas("home_json_cache_opera", opera)
            // 更新 UI 状态
            vm._state.update { currentState ->
                currentState.copy(operas = opera)
            }
        },
        onFailure = { exception ->
            vm.handleError(exception)
        },
    )
}

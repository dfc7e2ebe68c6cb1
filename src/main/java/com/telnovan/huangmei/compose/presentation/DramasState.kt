/*
 * Immutable screen state whose defaults mean no dramas, nothing loading or refreshing, and an
 * empty query.
 */
package com.telnovan.huangmei.compose.presentation

import com.telnovan.huangmei.compose.Drama

data class DramasState(
    val dramas: List<Drama> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val searchQuery: String = ""
)

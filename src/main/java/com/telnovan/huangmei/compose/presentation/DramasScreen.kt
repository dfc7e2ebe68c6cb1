/*
 * Shows the view model's dramas as a full-screen lazy column, one DramaItem per list entry.
 */
package com.telnovan.huangmei.compose.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.telnovan.huangmei.compose.DramaItem

@Composable
fun DramasScreen(
    model: DramasViewModel = hiltViewModel()
) {
    // Because the view model holds state in mutableStateOf, reading it here makes this composable
    // recompose whenever a new state is assigned.
    val state = model.state
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        items(state.dramas.size) { i ->
            val item = state.dramas[i]
            DramaItem(item)
        }
    }
}

/*
 * Compose UI for dramas. DramaItem draws one drama as a text line, and DramaList places those
 * items in a horizontally scrolling lazy row. The rest is a theme preview and a row that shows a
 * count.
 */
package com.telnovan.huangmei.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.telnovan.huangmei.compose.ui.theme.HmmTheme

@Composable
fun DramaItem(drama: Drama, modifier: Modifier = Modifier) {
    // The title is inserted into a fixed greeting, and the caller's modifier applies to this Text.
    Text(
        text = "Salam ${drama.title}!",
        modifier = modifier
    )
}

@Composable
fun DramaList(dramas: ArrayList<Drama>, modifier: Modifier = Modifier) {
    LazyRow {
        // Only the items in view are composed, in list order, and an empty list draws nothing.
        items(dramas) { drama ->
            DramaItem(drama)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun GreetingPreview2() {
    HmmTheme {
    }
}


@Composable
fun ListWithBug(dramas: List<Drama>) {
    // the shown count is never updated
    val count = 0
    Row(horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
        Text(
            text = "Count: $count",
        )
    }
}

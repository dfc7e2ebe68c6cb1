/*
 * Builds the lyrics page from the activity's current values on every composition: the lyrics
 * become strings, two activity flags decide whether the copy row and its lock appear, and the
 * lines go into a lazy list, so only visible ones are composed. The row's only action is calling
 * tryCopyLyrics on the activity.
 */
@file:JvmName("SimpleLyricScreen")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinolio.yue.R
import com.telnovan.huangmei.ui.opera.SimpleLyricActivity

/**
 * The lyrics screen: one centred text per line on a dark page, with the copy row at the top.
 * The row shows while isInBackground is set; its lock shows while copying still needs a watched
 * reward video (canCopy), and a tap goes to tryCopyLyrics.
 */
@Composable
fun LyricScreen(activity: SimpleLyricActivity) {
    // A null lyrics list gives an empty page rather than a failure, and each element is turned
    // into text with toString.
    val lines: List<String> = activity.lyrics?.map { it.toString() } ?: emptyList()
    // Both flags are cast to Boolean, so the activity's values must hold Boolean values or the
    // cast throws.
    val showCopy = activity.isInBackground.value as Boolean
    val locked = activity.canCopy.value as Boolean
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF1E1E1E))
            .statusBarsPadding()
    ) {
        if (showCopy) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { activity.tryCopyLyrics() }
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // While locked, the lock icon shows and the label is white; once unlocked the icon
                // goes and the label takes the other colour.
                if (locked) {
                    Icon(Icons.Filled.Lock, contentDescription = null, tint = Color(0xFFFFC107))
                }
                Text(
                    text = stringResource(R.string.copy_lyrics),
                    color = if (locked) Color.White else Color(0xFF4CAF50),
                    fontSize = 16.sp,
                    modifier = Modifier.padding(start = 4.dp)
                )
            }
        }
        Box(modifier = Modifier.fillMaxSize()) {
            LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp)) {
                // Items use only the line text; the index is ignored and no keys are given.
                itemsIndexed(lines) { _, line ->
                    Text(
                        text = line.trimEnd('\n'),
                        color = Color.White,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)
                    )
                }
            }
        }
    }
}

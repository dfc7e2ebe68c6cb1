/*
 * Draws one face pattern's detail page from the activity's holders, reading each current value
 * when it composes. A back button, the header and each list section are separate LazyColumn items,
 * and every tap is passed back to an activity method: going back, spinning the image, showing the
 * description, or opening an opera or a related pattern. The image is a classic view hosted inside
 * Compose, and its instance is handed to the activity. A progress indicator is laid over the whole
 * column while the activity's loading flag holds.
 */
package unnamed

import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.telnovan.huangmei.data.model.FacePattern
import com.telnovan.huangmei.ui.fp.FacePatternActivity

/**
 * The face pattern detail: the image (a tap spins it), character, play and description, then the
 * operas of the play, the related face patterns in a row and the character's pictures in two
 * columns. Section titles show only when their list has items.
 */
@Composable
fun FacePatternScreen(activity: FacePatternActivity) {
    // Nothing is drawn until the activity has a face pattern; the early return leaves this pass
    // empty.
    val fp = activity.facePattern.value ?: return
    // The stored theme colour is wrapped into a Compose Color once and tints the name, play,
    // description button and section titles.
    val color = Color(activity.themeColor.value)
    val operas = activity.operaList.value
    val related = activity.relatedList.value
    val pics = activity.picList.value
    val density = LocalDensity.current
    // The Box stacks its children, so the progress indicator placed after the LazyColumn is drawn
    // on top of it.
    Box(Modifier.fillMaxSize().background(Color.White)) {
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 24.dp)) {
            item {
                Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onClick = { activity.finish() }) { Text("返回") }
                }
            }
            item {
                Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    // The factory runs once for the hosted view and stores it in the activity,
                    // while update reapplies the description and image source when recomposed, so
                    // a new face pattern reuses the same view.
                    AndroidView(
                        factory = { context ->
                            RemoteImageView(context).also {
                                it.imageScaleType = ImageView.ScaleType.FIT_CENTER
                                activity.ivFpImg = it
                            }
                        },
                        modifier = Modifier.size(200.dp, 260.dp).clickable { activity.spinImage() },
                        update = { view ->
                            view.contentDescription = fp.character
                            view.source = fp.image
                        },
                    )
                    Text(fp.character, color = color, fontSize = 24.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 8.dp))
                    // A blank play name hides the whole line, brackets included.
                    if (fp.playName.isNotBlank()) {
                        Text("《${fp.playName}》", color = color, fontSize = 16.sp)
                    }
                    // The description is not shown inline: the button asks the activity to show it
                    // and is left out when the description is blank.
                    if (fp.desc.isNotBlank()) {
                        TextButton(onClick = { activity.showDesc() }) { Text("简介", color = color) }
                    }
                }
            }
            if (operas.isNotEmpty()) {
                item { SectionTitle("相关戏曲", color) }
                items(operas) { opera ->
                    Row(
                        Modifier.fillMaxWidth().clickable { activity.openOpera(opera) }.padding(horizontal = 16.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The whole opera row is one tap target; the thumbnail is clipped to
                        // rounded corners and the text column takes the remaining width through
                        // its weight.
                        asyncImage(opera.avatar, Modifier.size(56.dp).clip(RoundedCornerShape(6.dp)), contentDescription = opera.title)
                        Column(Modifier.padding(start = 12.dp).weight(1f)) {
                            Text(opera.title, fontSize = 16.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                            // A null artist shows as an empty second line, so the row still has
                            // two lines.
                            Text(opera.artist ?: "", fontSize = 13.sp, color = Color.Gray, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        }
                    }
                }
            }
            if (related.isNotEmpty()) {
                item { SectionTitle("相关脸谱", color) }
                item {
                    // The related patterns scroll sideways inside a single vertical item, with 8dp
                    // between tiles.
                    LazyRow(contentPadding = PaddingValues(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        items(related) { pattern -> RelatedPattern(pattern) { activity.openFacePattern(pattern) } }
                    }
                }
            }
            if (pics.isNotEmpty()) {
                item { SectionTitle("相关图片", color) }
                // Two columns; each tile keeps the height the view model scaled from the picture.
                items(pics.chunked(2)) { row ->
                    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Example: five pictures give rows of 2, 2 and 1. Tiles share the row's
                        // width through equal weights, and displayHeight is taken as pixels and
                        // converted to dp with the screen density.
                        row.forEach { pic ->
                            val height = with(density) { pic.displayHeight.toDp() }
                            asyncImage(pic.url, Modifier.weight(1f).height(height).clip(RoundedCornerShape(6.dp)), contentDescription = pic.character)
                        }
                        // A lone last picture gets an empty weighted spacer beside it, so it stays
                        // half width instead of filling the row.
                        if (row.size == 1) Spacer(Modifier.weight(1f))
                    }
                }
            }
        }
        // Laid over the list rather than in its place, so content already shown stays beneath the
        // indicator.
        if (activity.loadingVisible.value) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}

/**
 * A bold section heading in the theme colour; the top padding separates it from the previous
 * section.
 */
@Composable
private fun SectionTitle(title: String, color: Color) {
    Text(title, color = color, fontSize = 17.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp))
}

/** A related face pattern: the image, the character and the play in 《 》. */
@Composable
private fun RelatedPattern(pattern: FacePattern, onClick: () -> Unit) {
    // The fixed 90dp width keeps the row's tiles even, the whole column is one tap target, and
    // text longer than one line ends with an ellipsis.
    Column(Modifier.width(90.dp).clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        asyncImage(pattern.image, Modifier.size(80.dp, 120.dp), contentDescription = pattern.character, scaleType = ImageView.ScaleType.CENTER_INSIDE)
        Text(pattern.character, fontSize = 16.sp, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.padding(top = 5.dp))
        Text("《${pattern.playName}》", fontSize = 14.sp, color = Color.Gray, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

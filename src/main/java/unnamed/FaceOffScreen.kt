/*
 * Builds the face-off screen from the activity's state holders, read on each composition: the
 * background colour, the tag list, the model list of the selected filter and the two busy flags.
 * Every button passes a number to FaceOffAction, which does the work. A tap on a tag or a model
 * calls selectTag or selectModel with its position. The big picture is the activity's own view,
 * hosted through AndroidView.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.telnovan.huangmei.data.model.FaceMergeModel
import com.telnovan.huangmei.data.model.FaceMergeTag
import com.telnovan.huangmei.ui.faceoff.FaceOffActivity

/**
 * The face-off ("变脸") screen: the big picture (a model or the merged result), the actions (pick
 * a photo, preview, the original picture in the picture pager, share to WeChat friends or
 * moments), the filter tags and the models.
 */
@Composable
fun FaceOffScreen(activity: FaceOffActivity) {
    val background = Color(activity.backgroundColor.value as Int)
    // Only the list itself is checked by these casts. A wrong element type shows only when an
    // item's fields are read below.
    @Suppress("UNCHECKED_CAST")
    val tags = activity.filterTags.value as List<FaceMergeTag>
    @Suppress("UNCHECKED_CAST")
    val models = activity.selectedFilter.value as List<FaceMergeModel>
    Column(Modifier.fillMaxSize().background(background)) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { FaceOffAction(activity, 4).invoke() }) { Text("返回", color = Color.White) }
            Text("戏曲变脸", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        Box(Modifier.weight(1f).fillMaxWidth()) {
            // bigImageView must be set before the first composition, since the factory
            // dereferences it with !!.
            AndroidView(factory = { activity.bigImageView!! }, modifier = Modifier.fillMaxSize())
            // The spinner shows while either flag is true, so compression, tracked by
            // uploadingState, and loadingState share one indicator.
            if (activity.uploadingState.value as Boolean || activity.loadingState.value as Boolean) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            TextButton(onClick = { FaceOffAction(activity, 1).invoke() }) { Text("选择照片", color = Color.White) }
            TextButton(onClick = { FaceOffAction(activity, 5).invoke() }) { Text("预览", color = Color.White) }
            TextButton(onClick = { FaceOffAction(activity, 6).invoke() }) { Text("原图", color = Color.White) }
            TextButton(onClick = { FaceOffAction(activity, 7).invoke() }) { Text("微信好友", color = Color.White) }
            TextButton(onClick = { FaceOffAction(activity, 0).invoke() }) { Text("朋友圈", color = Color.White) }
        }
        LazyRow(contentPadding = PaddingValues(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // index is the tag's position in the list read at the top, and it is what selectTag
            // receives.
            itemsIndexed(tags) { index, tag ->
                FilterChip(selected = tag.isChecked, onClick = { activity.selectTag(index) }, label = { Text(tag.text) })
            }
        }
        LazyRow(contentPadding = PaddingValues(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            itemsIndexed(models) { index, model ->
                Column(
                    Modifier.clip(RoundedCornerShape(6.dp)).clickable { activity.selectModel(index) },
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    asyncImage(model.modelUrl, Modifier.size(72.dp, 96.dp), contentDescription = model.info)
                    // A model with an empty info falls back to its artist as the label. The
                    // checked model is drawn in yellow and the rest in white.
                    Text(model.info.ifEmpty { model.artist }, color = if (model.checked) Color.Yellow else Color.White, fontSize = 12.sp, maxLines = 1)
                }
            }
            // FaceOffAction with 3 is used here as a query: only a result equal to true adds the
            // 更多 item, so false, null or any non-Boolean hides it. That item's button then passes
            // 2.
            if (FaceOffAction(activity, 3).invoke() == true) {
                item {
                    TextButton(onClick = { FaceOffAction(activity, 2).invoke() }) { Text("更多", color = Color.White) }
                }
            }
        }
    }
}

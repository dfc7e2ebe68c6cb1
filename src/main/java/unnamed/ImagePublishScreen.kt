/*
 * Draws the publish form from three view-model flows (the form selection, the picked image's info
 * and the user) and two activity states (the preview bitmap and the upload progress). Every edit
 * goes back through vm.updateSelection as a copy of the form with one field changed, so the inputs
 * show only what the view model emits back. A tap on the preview runs activity.pickCallback. The
 * header button calls ImagePublishActivity.openMyPublish, and the bottom button calls
 * ImagePublishActivity.publish.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnovan.huangmei.ui.image.ImagePublishActivity

/**
 * The publish form: the picked picture (a tap picks another), its size, who is in it, the
 * description, fan or artist photo, anonymity, the uploader, the confirmation box and 发布.
 */
@Composable
fun ImagePublishScreen(activity: ImagePublishActivity) {
    val vm = activity.getViewModel()
    // collectAsState recomposes the screen on every emission of these flows, and form is the
    // source of every input value below.
    val form by vm.mutableSelection.collectAsState()
    val image by vm.mutableImage.collectAsState()
    val user by vm.mutableUser.collectAsState()
    // The as? cast gives null both for a missing value and for anything that is not a Bitmap, and
    // either way the box shows the placeholder text instead of a preview.
    val bitmap = activity.imageState.value as? Bitmap
    // Any non-null progress value counts as an upload in flight and disables the publish button.
    val uploading = activity.progressState.value != null
    Column(Modifier.fillMaxSize().background(Color(0xFFF2F2F2)).verticalScroll(rememberScrollState())) {
        Row(Modifier.fillMaxWidth().padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("\u53d1\u5e03\u56fe\u7247", fontSize = 18.sp, modifier = Modifier.weight(1f))
            TextButton(onClick = { ImagePublishActivity.openMyPublish(activity) }) { Text("\u6211\u7684\u56fe\u7247") }
        }
        // height comes before padding, so the grey, tappable area is 240 minus 2 × 10 = 220 dp
        // tall, and taps in the outer padding do nothing.
        Box(Modifier.fillMaxWidth().height(240.dp).padding(10.dp).background(Color.LightGray)
            .clickable { activity.pickCallback.invoke() }, contentAlignment = Alignment.Center) {
            if (bitmap != null) {
                // Fit scales the whole picture into the box without cropping, leaving grey bars on
                // the shorter side.
                Image(bitmap.asImageBitmap(), "\u9009\u62e9\u56fe\u7247", Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
            } else {
                Text("\u9009\u62e9\u56fe\u7247")
            }
        }
        // A local copy is needed because a delegated property like image cannot be smart-cast to
        // non-null.
        val selected = image
        Text(
            if (selected != null) "[\u56fe\u7247\u4fe1\u606f] \u9ad8\u5ea6:${selected.height} \u5bbd\u5ea6:${selected.width}\u5927\u5c0f:${selected.sizeBytes / 1024}k"
            else "\u8bf7\u70b9\u51fb\u4e0a\u65b9\u56fe\u7247\u8fdb\u884c\u4e0a\u4f20",
            Modifier.padding(10.dp), fontSize = 12.sp,
        )
        Row(Modifier.fillMaxWidth().padding(horizontal = 10.dp)) {
            // The field is controlled: it shows form.artist, so a keystroke appears only after
            // updateSelection emits the copied form.
            OutlinedTextField(form.artist, { v -> vm.updateSelection { it.copy(artist = v) } }, Modifier.weight(1f), label = { Text("\u56fe\u4e2d\u4eba\u7269") })
        }
        Row(Modifier.fillMaxWidth().padding(horizontal = 10.dp)) {
            OutlinedTextField(form.artist2, { v -> vm.updateSelection { it.copy(artist2 = v) } }, Modifier.weight(1f), label = { Text("\u56fe\u4e2d\u4eba\u72692") })
        }
        OutlinedTextField(form.description, { v -> vm.updateSelection { it.copy(description = v) } }, Modifier.fillMaxWidth().padding(10.dp), label = { Text("\u56fe\u7247\u63cf\u8ff0") })
        Row(Modifier.padding(horizontal = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            // The two chips act as a radio pair on status. Tapping the selected one sets the same
            // value again, and a status other than 0 or 1 leaves both unselected.
            FilterChip(form.status == 1, { vm.updateSelection { it.copy(status = 1) } }, { Text("\u7c89\u4e1d\u968f\u62cd") })
            FilterChip(form.status == 0, { vm.updateSelection { it.copy(status = 0) } }, { Text("\u540d\u5bb6\u5267\u7167") }, Modifier.padding(start = 20.dp))
        }
        Row(Modifier.padding(horizontal = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            // The toggle reads anonymous from the lambda's current form it, not from the captured
            // form, so each flip starts from the latest value.
            FilterChip(form.anonymous, { vm.updateSelection { it.copy(anonymous = !it.anonymous) } }, { Text("\u533f\u540d\u53d1\u5e03") })
            val name = user?.displayName
            // With no user, or a null displayName, the label is empty.
            Text(if (name != null) "\u4e0a\u4f20\u8005:$name" else "", Modifier.padding(start = 10.dp))
        }
        Row(Modifier.padding(horizontal = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(form.confirmed, { c -> vm.updateSelection { it.copy(confirmed = c) } })
            Text("\u4e0a\u4f20\u7684\u56fe\u7247\u65e0\u8fdd\u89c4\u4fe1\u606f\u4e0d\u6d89\u53ca\u9690\u79c1\u53ca\u7248\u6743\u95ee\u9898", fontSize = 12.sp, color = Color.Gray)
        }
        // enabled depends only on uploading; the confirmation checkbox is stored in the form but
        // not checked here.
        Button({ ImagePublishActivity.publish(activity) }, Modifier.fillMaxWidth().padding(10.dp), enabled = !uploading) {
            Text("\u53d1\u5e03")
        }
    }
}

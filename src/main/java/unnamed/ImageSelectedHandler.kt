package unnamed

import android.net.Uri
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.telnovan.huangmei.ui.image.ImagePublishActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ImageSelectedHandler(activity: ImagePublishActivity, selectedImageUri: Uri) {
    val file: File? = withContext(Dispatchers.IO) {
        CopyUriToCacheFile(activity, selectedImageUri)
    }
    if (file != null && file.exists()) {
        activity.selectedFile = file
        activity.selectedUri = Uri.fromFile(file)
        // The preview state is cleared before Glide fills previewTarget with a 25 ms crossfade.
        activity.previewState.value = null
        Glide.with(activity)
            .load(file)
            .apply(RequestOptions().centerCrop())
            .transition(DrawableTransitionOptions.withCrossFade(25))
            .into(activity.previewTarget)
        return
    }
    Toast.makeText(activity, "\u65e0\u6cd5\u8bfb\u53d6\u6240\u9009\u56fe\u7247", Toast.LENGTH_SHORT).show()
}

package unnamed

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File

/**
 * 将 URI 指向的图片复制到缓存目录中的新文件，文件扩展名取自该 URI 的类型。
 * 如果是 file:// URI，则验证文件是否可读，如果可以则直接使用现有文件。*/
fun CopyUriToCacheFile(context: Context, uri: Uri): File? {
    // 首先检查是否为文件类型的URI，如果是则尝试直接使用现有文件
    if (uri.scheme == "file") {
        val file = uri.path?.let { File(it) }
        if (file != null && file.exists() && file.isFile && file.canRead()) {
            return file
        }
        // 如果文件不存在或不可读，继续尝试复制到缓存文件
    }
    
    val resolver = context.contentResolver
    // A missing type, an unknown mapping or a blank extension all fall back to jpg, so image/png
    // gives png and an unknown type gives jpg.
    val extension = resolver.getType(uri)
        ?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
        ?.takeUnless { it.isBlank() }
        ?: "jpg"

    val target = File(context.cacheDir, "picked_image_${System.currentTimeMillis()}.$extension")
    return try {
        // If the resolver gives no stream, null is returned at once and the target is never opened
        // for writing.
        resolver.openInputStream(uri)?.use { input ->
            target.outputStream().use { output ->
                input.copyTo(output)
            }
        } ?: return null
        // A copy of zero bytes counts as a failure and yields null.
        target.takeIf { it.exists() && it.length() > 0 }
    } catch (e: Exception) {
        target.delete()
        null
    }
}

/*
 * Helpers the picture screens chain when saving. They load a bitmap with Glide, name it with
 * hashName, then write it as JPEG at quality 100. The write goes to a file under the public
 * download folder or, from Android Q, to a new MediaStore entry. Both writers return false on
 * failure instead of throwing.
 */
@file:JvmName("PicFiles")

package unnamed

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream
import java.math.BigInteger
import java.security.MessageDigest

/** Where the picture screens save pictures on the device and under which names. */

/** The last n hex digits of the MD5 of text (padded to 32 digits); "" for n outside 1..32. */
fun hashName(n: Int, text: String): String {
    if (n < 1 || n > 32) return ""
    val hash = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
    // BigInteger drops leading zeros, so the hex is padded back to 32 digits before the tail is
    // taken; for example, n = 8 keeps substring(24, 32).
    return BigInteger(1, hash).toString(16).padStart(32, '0').substring(32 - n, 32)
}

/** A file in the app's folder of the public download directory (before Android Q). */
fun downloadPath(fileName: String): String {
    @Suppress("DEPRECATION")
    val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "huangmei")
    // Creates the huangmei folder when missing, so the later write has a place to go.
    dir.mkdirs()
    return File(dir, fileName).path
}

/** Loads url as a bitmap; done gets null when loading fails. */
fun loadBitmap(context: Context, url: String, done: (Bitmap?) -> Unit) {
    Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = done(resource)
        override fun onLoadFailed(errorDrawable: Drawable?) = done(null)
        override fun onLoadCleared(placeholder: Drawable?) {}
    })
}

fun saveToFile(bitmap: Bitmap, path: String): Boolean = try {
    // The result is what compress reports; an exception while opening or writing the file gives
    // false.
    FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
} catch (e: Exception) {
    false
}

/** Android Q and above: a new image in MediaStore's Pictures, found again by its display name. */
fun saveToMediaStore(context: Context, bitmap: Bitmap, displayName: String): Boolean {
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // RELATIVE_PATH exists only from API 29, so older systems leave it out.
        if (Build.VERSION.SDK_INT >= 29) put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
    }
    val resolver = context.contentResolver
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
    return try {
        // A null output stream gives false.
        resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } ?: false
    } catch (e: Exception) {
        // Removes the entry inserted above, so a write that throws leaves no empty image behind.
        resolver.delete(uri, null, null)
        false
    }
}

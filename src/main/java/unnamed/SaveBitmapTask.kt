/*
 * Decodes the image at filePath and writes it as a new, time-stamped file in an image folder under
 * the app's files directory. Returns the new path, or null if no file is written.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.telnovan.huangmei.framework.BaseApplication
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Objects

class SaveBitmapTask(private val filePath: String?) {

    fun save(): String? {
        filePath?.let {
            val bitmap = BitmapFactory.decodeFile(it)
            if (null != bitmap) {
                val fileName: String = System.currentTimeMillis().toString() + ".jpg"
                val context: Context = BaseApplication.instance
                val externalFilesDir = context.getExternalFilesDir(null)
                // If no external files directory is available, the internal filesDir is used
                // instead.
                val path: String = (externalFilesDir ?: context.filesDir).absolutePath
                val fileDir: File = File(
                    StringBuffer(Objects.requireNonNull(path))
                        .append(File.separator).append("image")
                        .append(File.separator).append(fileName).toString()
                )
                fileDir.parentFile?.mkdirs()
                // An existing file with the same millisecond name is deleted before the new one is
                // written.
                if (fileDir.exists()) {
                    fileDir.delete()
                }

                try {
                    val fos = FileOutputStream(fileDir)
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                    fos.close()
                } catch (e: FileNotFoundException) {
                    Log.e(">>>>>>>>>>>>", "unexpected exception", e)
                    return null
                } catch (e: IOException) {
                    Log.e(">>>>>>>>>>>>", "unexpected exception", e)
                    return null
                } finally {
                    // The bitmap is recycled on both success and failure, so it must not be used
                    // after this block.
                    bitmap.recycle()
                }
                // The path is returned only when writing did not throw; otherwise null is returned.
                return fileDir.path
            }
        }
        // Reached when filePath is null or the file cannot be decoded into a bitmap.
        return null
    }
}

/*
 * Saves a copy of the chosen image on the IO dispatcher, then answers the host's pending
 * valueCallback with that file's Uri, or null if saving failed, and clears the callback so it is
 * answered only once.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class FileChooserTask(
    private val chromeClient: FileChooserHost,
    private val filePath: String?
) {
    suspend fun run() {
        val path = withContext(Dispatchers.IO) { SaveBitmapTask(filePath).save() }
        if (path != null) {
            val uri = Uri.fromFile(File(path))
            chromeClient.valueCallback?.onReceiveValue(arrayOf(uri))
        } else {
            chromeClient.valueCallback?.onReceiveValue(null)
        }
        chromeClient.valueCallback = null
    }
}

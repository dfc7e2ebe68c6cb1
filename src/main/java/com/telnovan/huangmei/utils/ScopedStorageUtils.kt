/*
 * Saves bitmaps into the shared image collection, looks up and deletes downloaded audio by display
 * name through MediaStore queries, and downloads files into the public Music directory with
 * DownloadManager. The audio look-up, check and delete methods all rebuild the name with
 * getAccFileName or getOperaFileName, the same names downloadAcc and downloadOpera save under.
 * Because of this, changing either naming rule stops earlier downloads from being found. Download
 * success is reported through SimpleCallBack from a background thread that polls DownloadManager.
 */
package com.telnovan.huangmei.utils

import android.app.DownloadManager
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.telnovan.huangmei.R
import com.telnovan.huangmei.entity.Opera
import com.telnovan.huangmei.mvvm.acc.Acc
import java.io.File
import java.io.OutputStream
import java.lang.ref.WeakReference
import kotlin.io.use

internal object ScopedStorageUtils {

    /**
     * Returns false only on API 29 and later, when insert or openOutputStream yields null. The
     * result of compress and of insertImage is not checked, so every other path returns true.
     */
    fun saveBitmap(context: Context, bitmap: Bitmap, key: String = ""): Boolean {

        val fileName = getSafeFileName(key) + ".jpg"

        var fos: OutputStream?

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.contentResolver.also { resolver ->

                val contentValues = ContentValues().apply {

                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)

                }

                val imageUri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // The elvis return exits saveBitmap itself, not only the also block.
                fos =
                    imageUri?.let { resolver.openOutputStream(it) } ?: return false

            }

            // use closes the stream after the JPEG is written at quality 100.
            fos?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            true

        } else {
            MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, fileName, "")
            true
        }

    }

    /**
     * On API 29 and later this checks for an image row with the exact display name. Older releases
     * check whether the file exists at the path FileUtils.getFilePath builds.
     */
    fun hasImageFile(url: String,context: Context):Boolean{

        val fileName = getSafeFileName(url)+".jpg"
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var id: Any? = null
            val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME)
            val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val selection = "${MediaStore.Images.Media.DISPLAY_NAME} == ?"
            val selectionArgs = arrayOf(fileName)
            context.contentResolver.query(
                collection,
                projection,
                selection,
                selectionArgs,
                null
            )?.use { cursor ->

                LogUtil.log(">>>>>>>>>>>>>>" + cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))

                if (cursor.moveToFirst()) {
                    val idCol = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                    id = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, idCol)
                    LogUtil.debug(">>>>>>>>>>>>>>>>>$id")
                } else {
                    id = null
                }
            }
            // Only whether some row matched matters; the built URI itself is not returned.
            id!=null

        } else {

            // fileName already ends in ".jpg", so it is used as is.
            val fileName = FileUtils.getFilePath(fileName)
            File(fileName).exists()
        }

    }

    fun getSafeFileName(oldFileName: String?): String {
        // A null name falls back to the current time in milliseconds, so two null calls in
        // different milliseconds give different names.
        return oldFileName?.toSafeFileName() ?: System.currentTimeMillis().toString()
    }

    /**
     * Matches by the name the download methods use, so a file saved under any other name reads as
     * absent.
     */
    fun hasAccFile(acc: Acc,context: Context):Boolean{

        val fileName = getAccFileName(acc)
        val id = findMediaUriByName(fileName, context)
        return id!=null
    }

    fun hasOperaFile(opera: Opera,context: Context):Boolean{

        val fileName = getOperaFileName(opera)
        val id = findMediaUriByName(fileName, context)
        return id!=null
    }

    fun deleteAccFile(acc: Acc,context: Context) :Boolean {

        val id = findAccUri(acc,context)
        // Returns false when no matching row exists, as well as when deleteUri fails.
        return id?.let { deleteUri(id,context) }?:false
    }

    fun deleteOperaFile(opera: Opera,context: Context) :Boolean {

        val id = findOperaUri(opera,context)
        return id?.let { deleteUri(id,context) }?:false
    }

    fun findAccUri(acc: Acc, context: Context):Uri?{

        val fileName = getAccFileName(acc)
        return findMediaUriByName(fileName, context)
    }

    fun findOperaUri(opera: Opera, context: Context):Uri?{

        val fileName = getOperaFileName(opera)
        return findMediaUriByName(fileName, context)
    }

    /**
     * delete returns the number of rows removed; only a positive count, with no exception, counts
     * as deleted.
     */
    fun deleteUri(id:Uri ,context: Context) :Boolean{
        var deleted = false
        try {
            val row:Int
                row = context.contentResolver.delete(id,null,null)
            SysUtil.logDebug("删除 uri = $id 结果 row = $row")
            if(row>0){
                deleted = true
            }
        }catch (e:Exception){
            // Exceptions such as a security or provider error are logged and reported as not
            // deleted rather than thrown.
            SysUtil.logDebug(e)
        }
        return deleted
    }

    fun getAccFileName(acc: Acc):String{

        return buildAccFileName(acc)
    }

    fun getOperaFileName(opera: Opera):String{

        val title = opera.title
        val artist = opera.artist
        val url = opera.url
        // For title A and artist B this gives "A_B-" followed by url?.md5Hex(6) and ".mp3". A null
        // url puts the text null into the name.
        return "${title}_${artist}-${url?.md5Hex(6)}" + ".mp3"
    }

    fun findMediaUriByName(fileName: String,context: Context) :Uri?{

        var id:Uri? = null

        // The Images column constants are the shared _id and _display_name columns, so they work
        // against the Audio collection as well.
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME)
        val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val selection = "${MediaStore.Images.Media.DISPLAY_NAME} == ?"
        val selectionArgs = arrayOf(fileName)
        val query = context.contentResolver.query(
            collection,
            projection,
            selection,
            selectionArgs,
            null
        )
        // A null cursor, when the provider cannot be queried, leaves id null, so the method
        // returns null.
        LogUtil.log(">>>>>>>>>>>>>>$fileName")
        query?.use { cursor ->

            LogUtil.log(">>>>>>>>>>>>>>" + cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))

            // If several audio rows share the name, only the first row's URI is returned.
            if (cursor.moveToFirst()) {
                val idCol = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                id = ContentUris.withAppendedId(collection, idCol)
                LogUtil.debug(">>>>>>>>>>>>>>>>>$id")
            } else {
                id = null
            }
        }

        return id
    }

    @JvmStatic
    fun downloadAcc(acc: Acc, callBack: SimpleCallBack, context: Context) {
        val fileName = getAccFileName(acc)
        // The name comes from acc, but the bytes come from acc.url. Both must stay stable for the
        // look-up methods to find the file later.
        val uri = Uri.parse(acc.url)
        
        enqueueDownload(fileName, uri, callBack, context)
    }

    @JvmStatic
    fun downloadOpera(opera: Opera, callBack: SimpleCallBack, context: Context) {
        val fileName = getOperaFileName(opera)
        val uri = Uri.parse(opera.url)

        enqueueDownload(fileName, uri, callBack, context)
    }

    fun enqueueDownload(fileName: String, uri: Uri, callBack: SimpleCallBack, context: Context) {
        // Schemes other than http and https, including a missing scheme, return silently; the
        // callback is never called.
        if (uri.scheme !in listOf("http", "https")) return
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE)!! as DownloadManager
        var request = DownloadManager.Request(uri)
        request.setTitle(context.getString(R.string.downloading))
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        request.allowScanningByMediaScanner()
        try {
            // Errors from setting the destination or from enqueueing are caught below and shown as
            // a toast, and no polling thread starts.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MUSIC, fileName)
            val id = manager.enqueue(request)
            // The callback is held until the download succeeds or fails, which ends polling.
            // polls the download status every two seconds until the download finishes
            Thread {

                var isDownloading = true
                while (isDownloading) {
                    val q = DownloadManager.Query()
                    q.setFilterById(id)
                    val cursor = manager.query(q)

                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                            if (statusIndex >= 0) {
                                val status = cursor.getInt(statusIndex)
                                when (status) {
                                    // Failure ends polling without calling the callback, so
                                    // callers receive nothing on failure.
                                    DownloadManager.STATUS_FAILED -> {
                                        isDownloading = false
                                    }

                                    DownloadManager.STATUS_SUCCESSFUL -> {
                                        isDownloading = false
                                        // onResult runs on this worker thread, so callers that
                                        // update views must switch to the main thread themselves.
                                        callBack.onResult("")
                                    }
                                }
                            }
                        } else {
                            // The download was removed, so it will never finish.
                            isDownloading = false
                        }
                        cursor.close()
                    }
                    if (isDownloading) {
                        try {
                            // Polls every 2000 ms, so a download that ends 7 s in is noticed on
                            // about the fourth check. An interrupt stops polling with no callback.
                            Thread.sleep(2000)
                        } catch (e: InterruptedException) {
                            isDownloading = false
                        }
                    }
                }

            }.start()

        } catch (e: NullPointerException) {
            ToastUtil.showShortOnMain(context, "下载失败")
        } catch (e: Exception) {
            ToastUtil.showShortOnMain(context, "下载失败")
        }
    }
}

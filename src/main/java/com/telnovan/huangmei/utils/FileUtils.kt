/*
 * Maps URIs to file paths and builds paths under an app folder in external storage. uriToFile
 * relies on getPathFromUri for content URIs. The image, audio and named-directory helpers all
 * start from getBaseDir and create their directory on demand. deleteFile removes trees
 * recursively, and getFileSize feeds formatFileSize's megabyte text.
 */
package com.telnovan.huangmei.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlin.math.roundToInt

/**
 * A helper class used to manage files
 */
object FileUtils{

    /**
     * Name of the app's folder directly under the external storage root. Every path built here is
     * nested inside it.
     */
    private var appFolderName="yue"//APP文件夹名称
    private var imageFolderName="image"

    /**
     * 将Uri转为File，无法解析时返回null
     */
    @JvmStatic
    fun uriToFile(ctx: Context,selectedUri: Uri?): File? {
        selectedUri?.let {
            return when {

                // Content URIs are resolved through the MediaStore lookup in getPathFromUri. When
                // that lookup yields nothing, the result is null.
                selectedUri.toString().startsWith("content") -> {
                    val path=getPathFromUri(ctx,selectedUri)
                    if (path != null) {
                        File(path)
                    } else
                        null

                }

                // substring(4) drops "/raw" but keeps the following slash. For example,
                // "/raw/storage/a.jpg" becomes "/storage/a.jpg".
                selectedUri.toString().startsWith("/raw/") -> File(
                    selectedUri.toString().substring(
                        4
                    )
                )
                else -> File(selectedUri.path ?: return null)
            }
        }
        return null
    }



    /**
     * 构造app中的路径
     * @param folder 子路径
     * @param fileName
     * @return
     */
    @JvmStatic
    fun buildAppFilePath(folder:String?,fileName:String?):String?{
        // Returns null when storage is not mounted. For example, folder "img" with a null fileName
        // gives "<root>/yue/img". A null part is simply left out of the path.
        val root = getExternalStorageRoot()
        root?.let{
            val sb=StringBuffer(root).append(File.separator).append(appFolderName)
            if(folder!=null)
                sb.append(File.separator).append(folder)
            if(fileName!=null)
                sb.append(File.separator).append(fileName)
            return sb.toString()
        }
        return null
    }



    /**
     * Deletes recursively: children first, then the directory itself. A null or empty path, or one
     * that does not exist, returns false.
     */
    @JvmStatic
    fun deleteFile(filePath: String?): Boolean {
        if(filePath!=null&&!TextUtils.isEmpty(filePath)) {
            val fi = File(filePath)
            if (fi.exists()) {
                when {
                    fi.isFile -> return fi.delete()
                    fi.isDirectory -> {
                        val cs = fi.listFiles()
                        when {
                            // A null listing (an I/O error) or an empty one deletes the directory
                            // directly and returns the result of that call.
                            cs==null || cs.size == 0  -> return fi.delete()
                            else -> {
                                for (c in cs) {
                                    deleteFile(c.absolutePath)
                                }
                                fi.delete()
                            }
                        }

                    }
                    else -> return false
                }
            }
        }
        return false

    }

    //获取uri对应的文件路径
    @JvmStatic
    fun getPathFromUri(context: Context, uri: Uri?): String? {
        // Tries several cases in order. Paths already under /storage/ are returned unchanged. A
        // "/raw/" prefix is stripped. A scheme-less URI is treated as a media content URI. A file
        // URI yields its path. A content URI is looked up in the DATA column. Unknown schemes
        // return an empty string.
        if(uri==null)
            return null
        // already path
        if(uri.path!=null&&uri.path!!.startsWith("/storage/"))
            return uri.path
        else if(uri.path!=null&&uri.path!!.startsWith("/raw/storage/"))
            // For example, "/raw/storage/x.jpg" becomes "/storage/x.jpg".
            return uri.path!!.replace("/raw/","/")

        var uri2 = uri
        var scheme = uri2.scheme
        var filePath: String?= ""
        if(scheme==null){
            uri2 = Uri.parse("content://media" + uri)
            scheme="content"
        }

        if (ContentResolver.SCHEME_FILE == scheme) {
            filePath = uri2.path
        }else if (ContentResolver.SCHEME_CONTENT == scheme) {
            val cursor = context.getContentResolver().query(uri2,
                arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
            if (cursor != null) {
                val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                // An empty cursor or a missing DATA column gives an empty string instead of null.
                filePath = if (cursor.moveToFirst() && index > -1)
                    cursor.getString(index)
                else
                    ""
                cursor.close()
            }
        }
        // raw
        if(filePath!=null&&filePath.startsWith("/raw/"))
            return filePath.replace("/raw/","/")
        return filePath
    }


    //构造存储文件的磁盘目录
    private fun getBaseDir():String{
        // Unlike getExternalStorageRoot, this does not check whether storage is mounted.
        return Environment.getExternalStorageDirectory().toString() + File.separator + appFolderName
    }

    //SD卡根目录
    fun getExternalStorageRoot():String?{
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)//判断SD想能否使用
            Environment.getExternalStorageDirectory().toString()
        else
            null
    }

    //构造AppImg路径
    //通过生成此工具类能够保证目录的创建
    @JvmStatic
    fun getImageFilePath(fileName: String): String {
        // Creates "<storage>/yue/image" if it is missing before returning the file's path. The
        // file itself is not created.
        val baseDir=getBaseDir()
        val p = baseDir + File.separator + imageFolderName
        val f = File(p)
        if (!f.exists())
            f.mkdirs()
        return p + File.separator + fileName
    }

    @JvmStatic
    fun getAudioDir(): File {
        // Same directory as getAudioFilePath, "<storage>/yue/audio", returned as a File after
        // being created if needed.
        val baseDir=getBaseDir()
        val p = baseDir + File.separator + "audio"
        val f = File(p)
        if (!f.exists())
            f.mkdirs()
        return f
    }

    @JvmStatic
    fun getAudioFilePath(fileName: String): String {
        val baseDir=getBaseDir()
        val p = baseDir + File.separator + "audio"
        val f = File(p)
        if (!f.exists())
            f.mkdirs()
        return p + File.separator + fileName
    }
    /**
     * 返回音频文件路径不存在则返回空字符串
     */
    fun getAudioPathIfExists(fileName:String):String{
        // Creates no directories. Returns an empty string when the file is absent.
        val p = getBaseDir() + File.separator + "audio"+File.separator+fileName
        return if(File(p).exists()) p else ""
    }

    //构造文件目录并获取路径
    @JvmStatic
    fun getExternalDirPath(dirName:String):String{
        // For example, dirName "cache" gives "<storage>/yue/cache", creating it first if missing.
        val externalDir=File(Environment.getExternalStorageDirectory().toString() + File.separator + appFolderName + File.separator + dirName)
        if(!externalDir.exists()) {
            externalDir.mkdirs()
        }
        return externalDir.path
    }

    //获取指定文件大小
    @Throws(IOException::class)
    fun getFileSize(file:File):Long{
        // The size is the number of bytes available() reports on a freshly opened stream. A
        // missing file gives 0 and logs an error.
        var size: Long = 0
        if (file.exists()) {
            val fis: FileInputStream?
            fis = FileInputStream(file)
            size = fis.available().toLong()
        } else {
            Log.e("获取文件大小","文件不存在!")
        }
        return size
    }

    /**
     * 获取目录中指定类型的文件名
     * @param fileDir 文件目录
     * @param fileType 文件类型
     */
    fun listFileNames(fileDir:File,fileType:String): MutableList<String> {

        // The extension is the text after the last dot, compared exactly and case-sensitively.
        // fileType is given without a dot, such as "mp3". A name with no dot is compared whole, so
        // "README" matches "README". A null listing gives an empty list.
        val fileNames = mutableListOf<String>()

        fileDir.listFiles()?.forEach {
            if (it.isFile) {

                val fileName = it.name
                val end = fileName.substring(fileName.lastIndexOf(".") + 1)
                if (fileType == end)
                    fileNames.add(fileName)
            }
        }
        return fileNames
    }



    /**
     * 将文件大小格式化为m单位
     */
    @JvmStatic
    fun formatFileSize(filePath:String?):String{
        // Null gives an empty string, and any exception gives "0". For example, 1,572,864 bytes
        // becomes 1536 KB, then 15360 / 1024 = 15 after scaling by 10, rounds to 15, and divides
        // by 10 for "1.5m". A missing file gives "0.0m".
        if (filePath == null) return ""
        TextUtils.isEmpty(filePath)
        try {
            val round = (getFileSize(File(filePath)) / 1024.0f * 10.0f / 1024.0f).roundToInt() / 10.0f
            return "${round}m"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "0"
    }

}

/*
 * Keeps the cached opera list and downloaded audio files in step, and offers stateless helpers for
 * the filter tag list, ordered lookup by id and Base64 image decoding. removeCachedOpera reads and
 * writes the cache on the IO dispatcher before deleting the file.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Base64
import android.util.Log
import com.telnovan.huangmei.data.model.FaceMergeTag
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.framework.BaseApplication
import com.telnovan.huangmei.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The shared instance removeOperaCacheCoroutine goes through. */
val operaUtils = OperaUtils()

class OperaUtils {

    /**
     * 从缓存移除指定戏曲
     */
    suspend fun removeCachedOpera(opera: Opera) {
        // 先从缓存移除
        val cached: ArrayList<Opera> = withContext(Dispatchers.IO) {
            PaperCacheListReader().read("operas_cache", Opera::class.java)
        }
        // ArrayList.remove drops only the first element equal to opera, so a duplicated entry
        // survives one call.
        cached.remove(opera)
        withContext(Dispatchers.IO) {
            cacheReplace("operas_cache", cached)
        }
        // 删除本地文件
        // From Android Q on the download is the MediaStore entry MediaStoreHelper wrote.
        if (Build.VERSION.SDK_INT >= 29) {
            val context: Context = BaseApplication.instance
            MediaStoreHelper.query(context, MediaStoreHelper.fileNameOf(opera))?.let { context.contentResolver.delete(it, null, null) }
        } else {
            // Spaces are stripped after joining, so title "A B" and artist "C" give "AB-C.mp3"
            // before sanitizing.
            FileUtils.deleteFile(SelectionFactory.sanitize((opera.title + "-" + opera.artist + ".mp3").replace(" ", "")))
        }
    }

    companion object {
        /**
         * Builds a fresh list on each call, so callers may change it. Only the first entry starts
         * selected.
         */
        @JvmStatic
        fun getGenreTags(): ArrayList<FaceMergeTag> {
            val tags = ArrayList<FaceMergeTag>()
            tags.add(FaceMergeTag("全部", "", 0, true))
            tags.add(FaceMergeTag("黄梅戏", "genre", 0, false))
            tags.add(FaceMergeTag("越剧", "genre", 0, false))
            tags.add(FaceMergeTag("京剧", "genre", 0, false))
            tags.add(FaceMergeTag("五朵金花", "tag1", 0, false))
            tags.add(FaceMergeTag("再芬黄梅", "tag1", 0, false))
            tags.add(FaceMergeTag("双人模式!", "type", 0, false))
            tags.add(FaceMergeTag("龙女", "tag", 0, false))
            tags.add(FaceMergeTag("女驸马", "tag", 0, false))
            tags.add(FaceMergeTag("王君安", "artist", 0, false))
            tags.add(FaceMergeTag("影视明星", "genre", 0, false))
            tags.add(FaceMergeTag("其他剧种", "genre", 0, false))
            tags.add(FaceMergeTag("古装人物", "genre", 0, false))
            tags.add(FaceMergeTag("军装", "genre", 0, false))
            return tags
        }

        /**
         * Returns the ops that match picked, in picked's order. For ops a, b and picked ["b", "a",
         * "x"] it gives b, a, and the unknown "x" is skipped.
         */
        fun filterOperasByIds(ops: ArrayList<Opera>, picked: Array<String>): ArrayList<Opera> {
            if (ops.isEmpty()) return arrayListOf()
            // 1. 把原始列表转成 Map<id, Opera>，时间复杂度 O(n)
            val map = HashMap<String, Opera>(ops.size)
            for (op in ops) {
                // putIfAbsent keeps the first opera for a repeated objectId.
                map.putIfAbsent(op.objectId, op)
            }
            // 2. 按 picked 顺序去 Map 里取值
            val result = ArrayList<Opera>(picked.size)
            for (id in picked) {
                val op = map[id] ?: continue
                result.add(op)
            }
            return result
        }

        /**
         * Returns null for null input, invalid Base64 or bytes BitmapFactory cannot decode.
         * Failures are logged rather than thrown.
         */
        @JvmStatic
        fun decodeBase64Bitmap(base64Data: String?): Bitmap? {
            return try {
                // 分割逻辑，处理带前缀的Base64字符串
                val dataParts = base64Data?.split(",")
                if (!dataParts.isNullOrEmpty()) {
                    // Only the text after the last comma is decoded, so a
                    // "data:image/png;base64,QUJD" prefix is dropped. Text without a comma is used
                    // whole.
                    val pureBase64 = dataParts[dataParts.size - 1]
                    // 解码Base64为字节数组
                    val imageBytes = Base64.decode(pureBase64, Base64.DEFAULT)
                    // 转换为Bitmap
                    BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                } else {
                    null
                }
            } catch (e: Exception) {
                // 记录错误日志，方便排查
                Log.e(">>>>>>>>>>>>", "unexpected exception", e)
                null
            }
        }
    }
}

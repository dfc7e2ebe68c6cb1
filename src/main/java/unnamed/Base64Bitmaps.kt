@file:JvmName("Base64Bitmaps")

package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log

/**
 * OperaUtils' base64 picture decoding (its companion's decodeBase64Bitmap, lines kept as they are),
 * on its own for the face-any screen while the rest of OperaUtils is out of the build.
 */
fun decodeBase64Bitmap(base64Data: String?): Bitmap? {
            return try {
                // 分割逻辑，处理带前缀的Base64字符串
                val dataParts = base64Data?.split(",")
                // A null input gives null here rather than throwing.
                if (!dataParts.isNullOrEmpty()) {
                    // The text after the last comma is kept, so "data:image/png;base64,XYZ" gives
                    // "XYZ". A string without a comma is used whole.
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
                // Invalid Base64 ends up here and returns null. Undecodable bytes may also give
                // null from decodeByteArray.
                null
            }
        }

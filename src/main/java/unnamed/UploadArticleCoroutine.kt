/*
 * Fetches the latest focus news and, only if there is one, builds a FocusNews record from the view
 * model's fields and saves it with Bmob. It then builds an HmNews record from the same values and
 * saves that too. lastNews and isAnonymous are written to the view model before the record is
 * filled, so sortOrder and isAnonymous come from those fresh values. Both saves use listeners with
 * empty bodies, and the function returns without waiting for either save.
 */
package unnamed

import android.text.TextUtils
import android.util.Log

import cn.bmob.v3.exception.BmobException

import com.telnovan.huangmei.data.model.HmNews
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.tool.gather.SecretViewModel

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

suspend fun SecretViewModel.uploadArticleCoroutine() {
                        // getOrNull turns a failed fetch into null, so a failure and a missing
                        // item both skip the whole upload.
                        val news = focusNewsRepository.fetchLatestFocusNews().getOrNull()
                        if (news != null) {
                            this@uploadArticleCoroutine.lastNews = news
                            this@uploadArticleCoroutine.isAnonymous = true
                            // 保存焦点新闻到‘FocusNews’表
                            val focusNews = com.telnovan.huangmei.data.model.FocusNews()
                            // The entity &amp; is unescaped, and a null title becomes empty.
                            focusNews.title = this@uploadArticleCoroutine.title?.replace("&amp;", "&") ?: ""
                            // albumId starts at 4. It becomes 8 when the title contains the
                            // keyword, and 9 when albumName equals the given name. The album test
                            // runs second, so 9 wins when both match. Both checks are
                            // case-sensitive.
                            focusNews.albumId = 4
                            if (focusNews.title.contains("艺术节", false)) {
                                focusNews.albumId = 8
                            }
                            focusNews.cTime = this@uploadArticleCoroutine.cTime
                            focusNews.albumName = this@uploadArticleCoroutine.albumName ?: ""
                            if (focusNews.albumName == "中国安庆黄梅戏艺术节") {
                                focusNews.albumId = 9
                            }
                            focusNews.url = this@uploadArticleCoroutine.url
                            focusNews.imageUrl = this@uploadArticleCoroutine.imageUrl ?: ""
                            focusNews.isDeleted = false
                            val objectId: String? = this@uploadArticleCoroutine.objectRef?.objectId
                            // The current user is attached only when objectRef exists and has a
                            // non-empty objectId.
                            if (!objectId.isNullOrEmpty()) {
                                focusNews.user = User.getCurrentUser(User::class.java)
                            }
                            val lastNews = this@uploadArticleCoroutine.lastNews
                            // lastNews was just set to the fetched item, so sortOrder is normally
                            // that item's sortOrder plus 1; for example, 41 gives 42. 1000 is used
                            // only when lastNews reads back as null.
                            if (lastNews == null) {
                                focusNews.sortOrder = 1000
                            } else {
                                focusNews.sortOrder = lastNews.sortOrder + 1
                            }
                            focusNews.isAnonymous = this@uploadArticleCoroutine.isAnonymous
                            focusNews.abs = this@uploadArticleCoroutine.abs ?: ""
                            // type is assigned only for titles containing this keyword and is
                            // otherwise left unset here.
                            if (focusNews.title.contains("全本", false)) {
                                focusNews.type = 1
                            }
                            focusNews.save(object : cn.bmob.v3.listener.SaveListener<String>() {
                                override fun done(objectId: String?, e: BmobException?) {
                                }
                            })
                            val hmNews = HmNews()
                            hmNews.setTitle(focusNews.title.toString())
                            hmNews.setImage(focusNews.imageUrl.toString())
                            // The same url fills both url and webUrl.
                            hmNews.setUrl(focusNews.url.toString())
                            hmNews.setWebUrl(focusNews.url.toString())
                            // 根据详情页的url,自动生成titleKey
                            val url: String = focusNews.url
                            var titleKey = ""
                            // With an empty url no hash is made and titleKey stays empty.
                            val empty = TextUtils.isEmpty(url)
                            if (!empty) {
                                val md5: String
                                try {
                                    // 创建一个提供信息摘要算法的对象，初始化为md5算法对象
                                    val messageDigest = MessageDigest.getInstance("MD5")
                                    // 将字符串转换成字节数组
                                    val bytes = url.toByteArray(Charsets.UTF_8)
                                    // 调用messageDigest对象的digest()方法进行转换，返回一个字节数组
                                    val digest = messageDigest.digest(bytes)
                                    // 这个stringBuilder用来存储转换好的字符串
                                    val stringBuilder = StringBuilder()
                                    // 遍历digest，将每个元素与0xff进行&运算后转换成16进制数，如果只有一位，则在前面加0
                                    for (i in digest) {
                                        // 字节数值转成十六进制字符串
                                        var temp = Integer.toHexString(i.toInt() and 0xFF)
                                        // toHexString drops leading zeros, so the byte 0x0a gives
                                        // "a", which is padded to "0a". This keeps 32 hex
                                        // characters for the 16 digest bytes.
                                        if (temp.length == 1) {
                                            temp = "0$temp"
                                        }
                                        stringBuilder.append(temp)
                                    }
                                    // 调用toString()方法将对象转换为字符串
                                    md5 = stringBuilder.toString()
                                    titleKey = md5
                                } catch (e: NoSuchAlgorithmException) {
                                    // If MD5 is unavailable, the error is logged and titleKey
                                    // stays empty.
                                    Log.e(">>>>>>>>>>>>", "unexpected exception", e)
                                }
                            }
                            // Only the first 8 of the 32 hex characters are kept. The only shorter
                            // key possible here is the empty one, which passes through unchanged.
                            if (titleKey.length > 8) {
                                hmNews.setTitleKey(titleKey.substring(0, 8))
                            } else {
                                hmNews.setTitleKey(titleKey)
                            }
                            // The timestamp is the upload time in epoch milliseconds, not the
                            // article's cTime.
                            hmNews.setTimeStamp(System.currentTimeMillis())
                            // keyword comes from albumName and desc from the abstract, both
                            // already defaulted to empty when null.
                            hmNews.setKeyword(focusNews.albumName)
                            hmNews.setDesc(focusNews.abs)
                            hmNews.save(object : cn.bmob.v3.listener.SaveListener<String>() {
                                override fun done(objectId: String?, e: cn.bmob.v3.exception.BmobException?) {
                                }
                            })
                        }
                    }

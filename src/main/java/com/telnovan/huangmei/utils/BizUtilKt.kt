/*
 * Top-level helpers for the app's Android screens and its Bmob-backed data: channel and review
 * checks, login gating, admin dialogs that edit or soft-delete Bmob objects, home-screen
 * shortcuts, and storing online config. showDeleteBmobObjectDialog is the admin entry point. For
 * an HmPic it builds an edit panel whose buttons call updatePicFromDialog, deletePicWithUser and
 * saveFaceMergeModel; for other objects it asks for confirmation and then calls markObjectDeleted.
 * State is shared through SharedPreferencesUtil keys: applyOnlineConfig writes values such as
 * reviewing_version_code, should_show_face_ai and should_show_artist_flower, which
 * isReviewingVersion and the shouldShow* getters read later. Bmob saves and updates run
 * asynchronously, and their results are reported only through toasts in the callbacks.
 */
package com.telnovan.huangmei.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import cn.bmob.v3.BmobObject
import cn.bmob.v3.BmobUser
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.SaveListener
import cn.bmob.v3.listener.UpdateListener
import com.google.gson.Gson
import com.telnovan.huangmei.R
import com.telnovan.huangmei.bmob.incrementCount
import com.telnovan.huangmei.entity.FocusNews
import com.telnovan.huangmei.entity.HmAd
import com.telnovan.huangmei.entity.HmPic
import com.telnovan.huangmei.entity.Opera
import com.telnovan.huangmei.entity.User
import com.telnovan.huangmei.mvvm.acc.Acc
import com.telnovan.huangmei.mvvm.artist.ArtistListActivity
import com.telnovan.huangmei.mvvm.config.FeatureSwitch
import com.telnovan.huangmei.mvvm.config.OnlineConfig
import com.telnovan.huangmei.mvvm.drama.DramasActivity
import com.telnovan.huangmei.mvvm.facemerge.FaceMergeModel
import com.telnovan.huangmei.mvvm.hmnews.HmNews
import com.telnovan.huangmei.mvvm.opera.OperasActivity
import com.telnovan.huangmei.mvvm.show.HmShow
import com.telnovan.huangmei.mvvm.user.LoginActivity
import com.telnovan.huangmei.mvvm.video.HmVideo
import com.telnovan.huangmei.mvvm.video.VideoAlbumActivity
import com.telnovan.huangmei.mvvm.video.VideoPlayActivity
import com.telnovan.huangmei.tool.CacheManager

/**
 * Functional helpers (本体工具方法)
 */

/**
 * 判断当前渠道是否匹配（com 渠道总是匹配）
 */
fun Context.isChannelAllowed(channel: Channel): Boolean {
    // A channel named COM matches in every build. Any other channel must equal the UMENG_CHANNEL
    // meta-data, ignoring case, which falls back to "DEVELOP" when it is absent. For example,
    // REVIEW matches only when the meta-data is "review".
    return channel.name.lowercase() == "com".lowercase()
            || channel.name.lowercase() == getMetaDataString(this, "UMENG_CHANNEL", "DEVELOP")?.lowercase()
}

/**
 * 管理对话框：将对象标记为已删除
 */
fun markObjectDeleted(obj: BmobObject, context: Context, di: DialogInterface, i: Int) {
    // Only these five types get the deleted flag, and FocusNews uses isDeleted. Any other
    // BmobObject still goes through the update below with no field changed.
    when (obj) {
        is HmVideo -> obj.deleted = true
        is HmAd -> obj.deleted = true
        is HmNews -> obj.deleted = true
        is HmShow -> obj.deleted = true
        is FocusNews -> obj.isDeleted = true
    }
    // The update is asynchronous, and only success shows a toast. A failure gives no feedback to
    // the user.
    obj.update(object : UpdateListener() {
        override fun done(e: BmobException?) {
            if (e == null) ToastUtil.show(context, "删除成功，感谢！")
        }
    })
}

/**
 * 管理图片：保存到 FaceMerge 模型
 */
fun saveFaceMergeModel(obj: BmobObject, view: View) {
    val model = FaceMergeModel()
    // Throws ClassCastException for anything but an HmPic. The dialog only wires this handler
    // inside its HmPic branch.
    val pic = obj as HmPic
    model.modelUrl = pic.url
    model.info = pic.description
    model.sortOrder = -3000
    // On failure the exception's localized message is shown only when it is non-null.
    model.save(object : SaveListener<String>() {
        override fun done(objectId: String?, e: BmobException?) {
            if (e == null) {
                showSuccessToast()
            } else {
                e.localizedMessage?.let { showToast(it) }
            }
        }
    })
}

/**
 * 确定：更新图片详情到 Bmob
 */
fun updatePicFromDialog(
    obj: BmobObject,
    et_a1: EditText?,
    et_a2: EditText?,
    et_like: EditText?,
    et_desc: EditText?,
    et_character: EditText?,
    et_order: EditText?,
    sw: SwitchCompat,
    et_status: EditText?,
    context: Context,
    dialogInterface: DialogInterface,
    which: Int
) {
    // Fields are changed on the in-memory object before update runs, so they keep the new values
    // even if the server update fails.
    with(obj as HmPic) {
        // A missing view stores an empty string here, while a missing character view at the
        // character line stores null.
        artist = et_a1?.getTrimmedText() ?: ""
        artist2 = et_a2?.getTrimmedText() ?: ""
        // An empty or non-numeric field, or a missing view, keeps the earlier value.
        likeCount = et_like?.getTrimmedText().toString().toIntOrNull() ?: likeCount
        description = et_desc?.getTrimmedText() ?: ""
        character = et_character?.getTrimmedText()
        // A missing order view, or empty or non-numeric text, keeps the earlier value.
        sort = et_order?.getTrimmedText()?.toIntOrNull() ?: sort
        // The switch means visible, so checked gives isDeleted false. The dialog sets it the
        // inverse way when it fills the panel.
        isDeleted = !sw.isChecked
        // The time is stamped on every confirm, whether or not the switch changed.
        deleteTime = System.currentTimeMillis()
        // A missing view becomes the text "null", which fails toIntOrNull and keeps the old
        // status, the same as likeCount.
        status = et_status?.getTrimmedText().toString().toIntOrNull() ?: status
        val user = BmobUser.getCurrentUser(User::class.java)
        if (null != user) {
            // Stored as "objectId:displayName", for example "a1b2:Wang". With no logged-in user
            // the earlier deleteUser is kept.
            deleteUser = "${user.objectId}:${user.displayName}"
        }
        update(object : UpdateListener() {
            override fun done(e: BmobException?) {
                if (e == null) {
                    showToast("成功", context)
                    // Runs only after the server accepts the update.
                    BizUtil.onPicUpdated(obj)
                }
            }
        })
    }
}

/**
 * 获取当前用户 ID（公共）
 */
fun getCurrentUserId(): String? {
    val user = BmobUser.getCurrentUser(User::class.java)
    return if (user != null) {
        user.objectId
    } else {
        null
    }
}

/**
 * 登录拦截：未登录则跳登录页，返回 false（返回是否可以继续执行）
 */
fun requireLogin(context: Context, toast: Boolean): Boolean {
    val user = BmobUser.getCurrentUser(User::class.java)
    // Returns true at once for a logged-in user. Otherwise it optionally shows a toast, opens
    // LoginActivity and returns false so the caller stops.
    if (user != null) return true
    if (toast) {
        showToast("请先登录")
    }
    LoginActivity.start(context)
    return false
}

/**
 * 拼接新闻标题（去掉固定前缀）与摘要
 */
fun buildFocusNewsText(fn: FocusNews): String {
    // Removes every occurrence of the fixed prefix, then joins the abstract with no separator
    // between them.
    val title = fn.title.replace("并非传奇的传奇——严凤英", "")
    return title + fn.abs
}

/**
 * 根据 drawable 名称获取资源 ID，找不到则返回 logo 的资源 ID（通用工具）
 */
fun Context.getDrawableResId(str: String): Int {
    // getIdentifier returns 0 when the name is unknown. The fallback is the "logo" drawable, which
    // is also 0 if that drawable does not exist.
    val ccId = resources.getIdentifier(str, "drawable", packageName)
    return if (ccId > 0) ccId else {
        resources.getIdentifier("logo", "drawable", packageName)
    }
}

/**
 * 构造 MP3 文件名（不带路径）（通用工具）
 */
fun buildAccFileName(acc: Acc) = "伴奏_${acc.url.md5Hex(6)}.mp3"

fun isYueInMainGroup(): Boolean {
    return listOf("yue", "jing", "yu", "qin", "ping", "guang").contains("yue")
}

fun isYueInGroupB(): Boolean {
    return listOf("jing", "yu", "qin", "chuan", "kun").contains("yue")
}

fun isYueInGroupC(): Boolean {
    return listOf("chuan").contains("yue")
}

fun isYueInAllGroups(): Boolean {
    return listOf("hmm", "hmmi", "yue", "jing", "yu", "qin", "ping", "chuan", "guang", "kun").contains("yue")
}

/**
 * 是否登录（Bmob）
 */
fun isUserLoggedIn(): Boolean = BmobUser.getCurrentUser(User::class.java) != null

/**
 * 简单手机号校验（中国大陆常见号段）
 */
fun String.isValidPhoneNumber(): Boolean {
    // Empty input is rejected before the regex runs.
    if (isEmpty()) return false
    // The whole string must be 11 digits: a 3-digit prefix from the listed groups plus 8 more. For
    // example, "13812345678" matches, while "15412345678" fails because 15 excludes 4.
    return Regex("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$").matches(this)
}

/**
 * 是否在审核期（SharedPreferences 控制）
 */
fun Context.isReviewingVersion(): Boolean {
    // A stored 0 or 5030 counts as reviewing in every channel. -5030 counts only on the REVIEW
    // channel (or COM). Any other value is not reviewing.
    val verReviewing = SharedPreferencesUtil.getInt("reviewing_version_code")
    return if (verReviewing == 0 || verReviewing == 5030) {
        true
    } else {
        verReviewing == -5030
                && isChannelAllowed(Channel.REVIEW)
    }
}

/**
 * 是否处于首次活跃后的 24 小时内
 */
fun checkDailyActive(): Boolean {
    // activeTime is written only on the first call and never refreshed. If it was stored at T, a
    // call at T+23h returns true and one at T+25h returns false from then on.
    val lastTime = SharedPreferencesUtil.getLong("activeTime")
    val currentTime = System.currentTimeMillis()
    return if (lastTime == 0L) {
        SharedPreferencesUtil.putLong2("activeTime", currentTime)
        true
    } else {
        // 24 * 60 * 60 * 1000 is 86,400,000 ms.
        currentTime - lastTime < 24 * 60 * 60 * 1000
    }
}

/**
 * 根据视频类型打开视频（web 或本地）
 */
fun Context.openVideo(hmVideo: HmVideo?, view: View? = null) {
    if (hmVideo == null) return
    // Only web videos increment the count here. They open in a page and return before the type
    // checks.
    if (hmVideo.sType == "web") {
        openWebPage(this, hmVideo.webUrl, hmVideo.title)
        hmVideo.incrementCount()
        return  // 不再继续
    }
    // Type 1 opens the album screen; every other type goes to the player. The player receives the
    // view only when coverImage is non-blank, otherwise null.
    if (hmVideo.type == 1) {
        VideoAlbumActivity.start(this, hmVideo)
    } else {
        val v = if (hmVideo.coverImage.isBlank()) {
            null
        } else {
            view
        }
        VideoPlayActivity.start(this, hmVideo, v)
    }
}

/**
 * 对剧目各文本字段做统一转换
 */
fun sanitizeOpera(opera: Opera) {
    // Mutates the Opera in place by passing each text field through toChineseIfNeeded.
    opera.title = opera.title.toChineseIfNeeded()
    opera.artist = opera.artist.toChineseIfNeeded()
    opera.genre = opera.genre.toChineseIfNeeded()
    opera.genre2 = opera.genre2.toChineseIfNeeded()
    opera.playName = opera.playName.toChineseIfNeeded()
}

fun pushShortcut(ctx: Context, shortcutInfo: ShortcutInfoCompat) {
    // Only IllegalArgumentException and IllegalStateException are caught and logged, so one
    // rejected shortcut does not stop the rest. Other exceptions propagate to the caller.
    try {
        ShortcutManagerCompat.pushDynamicShortcut(ctx, shortcutInfo)
    } catch (ex: IllegalArgumentException) {
        LogUtil.error(ex.message)
    } catch (ex: IllegalStateException) {
        LogUtil.error(ex.message)
    }
}

/**
 * 创建主页 App Shortcuts
 */
fun createAppShortcuts(ctx: Context) {
    // Builds three shortcuts with fixed ids "artist", "opera" and "show". Each uses one string for
    // both short and long labels, and an ACTION_MAIN intent to its list activity.
    val s1 = ShortcutInfoCompat.Builder(ctx, "artist")
        .setShortLabel(ctx.getString(R.string.top_artist))
        .setLongLabel(ctx.getString(R.string.top_artist))
        .setIcon(IconCompat.createWithResource(ctx, R.drawable.ic_home_artist))
        .setIntent(
            Intent(ctx, ArtistListActivity::class.java)
                .setAction(Intent.ACTION_MAIN)
        )
        .build()
    pushShortcut(ctx, s1)

    val s2 = ShortcutInfoCompat.Builder(ctx, "opera")
        .setShortLabel(ctx.getString(R.string.opera_operas))
        .setLongLabel(ctx.getString(R.string.opera_operas))
        .setIcon(IconCompat.createWithResource(ctx, R.drawable.ic_sc_opera))
        .setIntent(
            Intent(ctx, OperasActivity::class.java)
                .setAction(Intent.ACTION_MAIN)
        )
        .build()
    pushShortcut(ctx, s2)

    val s3 = ShortcutInfoCompat.Builder(ctx, "show")
        .setShortLabel(ctx.getString(R.string.classic_drama))
        .setLongLabel(ctx.getString(R.string.classic_drama))
        .setIcon(IconCompat.createWithResource(ctx, R.drawable.ic_sc_show))
        .setIntent(
            Intent(ctx, DramasActivity::class.java)
                .setAction(Intent.ACTION_MAIN)
        )
        .build()
    pushShortcut(ctx, s3)
}

/**
 * 从 SharedPreferences 取：是否显示艺人献花
 */
fun shouldShowArtistFlower(): Boolean =
    SharedPreferencesUtil.getBoolean("should_show_artist_flower")

/**
 * 从 SharedPreferences 取：是否显示 AI 换脸入口
 */
fun shouldShowFaceAi(): Boolean =
    SharedPreferencesUtil.getBoolean("should_show_face_ai")

/**
 * 管理某对象：弹出编辑/删除对话框（根据类型区分展示），用户等级需 >= 100
 */
fun Context.showDeleteBmobObjectDialog(obj: BmobObject?) {
    // Returns silently when the object is null, nobody is logged in, or the user's level is below
    // 100.
    if (obj == null || BmobUser.getCurrentUser(User::class.java) == null) return
    if (BmobUser.getCurrentUser(User::class.java).level < 100) return

    if (obj is HmPic) {
        // Needs an Activity context; any other Context throws ClassCastException here.
        val view: View = (this as Activity).getLayoutInflater().inflate(R.layout.panel_pic_detail, null)
        // Fields are prefilled from the object. Missing optional views are skipped here and fall
        // back as handled in updatePicFromDialog.
        val et_a1 = view.findViewById<EditText?>(R.id.et_a1)
        et_a1?.setText(obj.artist)
        val et_a2 = view.findViewById<EditText?>(R.id.et_a2)
        et_a2?.setText(obj.artist2)
        val et_like = view.findViewById<EditText?>(R.id.et_like)
        et_like?.setText(obj.likeCount.toString())
        val et_desc = view.findViewById<EditText?>(R.id.et_desc)
        et_desc?.setText(obj.description)
        val et_character = view.findViewById<EditText?>(R.id.et_character)
        et_character?.setText(obj.character)
        val et_order = view.findViewById<EditText?>(R.id.et_order)
        et_order?.setText(obj.sort.toString())
        // sw and et_status are looked up as non-null, and updatePicFromDialog reads sw directly.
        val sw = view.findViewById<SwitchCompat>(R.id.sw)
        sw.isChecked = !obj.isDeleted
        val et_status = view.findViewById<EditText>(R.id.et_status)
        et_status.setText(obj.status.toString())

        val btn_delete = view.findViewById<Button?>(R.id.btn_delete)
        val btn_face = view.findViewById<Button>(R.id.btn_face)

        // The dialog is created before the button listeners are set, so the delete handler can be
        // given it.
        val dialog = androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle("您好，${BmobUser.getCurrentUser(User::class.java).displayName}!")
            .setCancelable(true)
            .setView(view)
            .setNegativeButton("取消", null as DialogInterface.OnClickListener?)
            .setPositiveButton("确定") { dialogInterface, which ->
                // 更新图片详情
                updatePicFromDialog(
                    obj, et_a1, et_a2, et_like, et_desc, et_character, et_order, sw, et_status,
                    this, dialogInterface, which
                )
            }.create()
        dialog.show()

        // 删除逻辑
        btn_delete?.setOnClickListener {
            deletePicWithUser(obj, sw, dialog, this, it)
        }
        // 保存至 FaceMerge
        btn_face.setOnClickListener {
            saveFaceMergeModel(obj, it)
        }
    } else {
        // Non-picture objects get only a confirmation; the confirm button soft-deletes through
        // markObjectDeleted.
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle("您好，${BmobUser.getCurrentUser(User::class.java).displayName}!")
            .setMessage("点击确定可以删除，但请有足够的原因才点击删除，感谢您。")
            .setCancelable(true)
            .setNegativeButton("取消", null as DialogInterface.OnClickListener?)
            .setPositiveButton("确定") { dialogInterface, which ->
                // 通用对象标记为删除
                markObjectDeleted(obj, this, dialogInterface, which)
            }.show()
    }
}

/**
 * 应用在线参数配置
 */
fun applyOnlineConfig(oc: OnlineConfig, activity: Activity) {
    // The two tag lists are replaced only when the server sends a non-empty value. The keys
    // written after them are stored even when empty.
    if (!TextUtils.isEmpty(oc.facemergeModelTags)) {
        SharedPreferencesUtil.putString2("facemerge_model_tags", oc.facemergeModelTags)
    }
    if (!TextUtils.isEmpty(oc.videoTypeTags)) {
        SharedPreferencesUtil.putString2("video_types", oc.videoTypeTags)
    }
    SharedPreferencesUtil.putString2("home_keyword", oc.homeKeyword)
    SharedPreferencesUtil.putString2("home_search_keyword", oc.homeSearchKeyword)
    SharedPreferencesUtil.putString2("jd_news_key", oc.jdNewsKey)
    SharedPreferencesUtil.putInt2("latest_version_code", oc.latestAppVersion)
    SharedPreferencesUtil.putInt2("sf_level", oc.sfLevel)
    SharedPreferencesUtil.putString2("show_mps", oc.showMps)
    SharedPreferencesUtil.putString2("user_agreement", oc.userAgreement)
    SharedPreferencesUtil.putString2("home_entrance_icons", oc.homeIcons)
    SharedPreferencesUtil.putInt2("ad_threshold", oc.adThreshold)

    // A stored -1 is left in place; any other stored value is replaced by the server's
    // reviewingAppVersion.
    if (SharedPreferencesUtil.getIntWithDefault("reviewing_version_code", 0) != -1) {
        SharedPreferencesUtil.putInt2("reviewing_version_code", oc.reviewingAppVersion)
    }

    if (oc.newVersionInfo.isNotEmpty()) {
        BizUtil.showNewVersionDialog(oc.newVersionInfo, activity)
    }
    try {
        // Gson returns null for empty JSON, so a blank or malformed fs fails at this line or the
        // next. The empty catch then leaves that key and all later feature keys at their previous
        // values.
        val fs = Gson().fromJson(oc.fs, FeatureSwitch::class.java)
        SharedPreferencesUtil.putBoolean2("should_show_face_ai", fs.showFaceAI)
        SharedPreferencesUtil.putBoolean2("should_show_artist_flower", fs.showArtistFlower)
        SharedPreferencesUtil.putString2("xmly_switch", fs.xmlySwitch)
        SharedPreferencesUtil.putString2("xmly_track_switch", fs.xmlyTrackSwitch)
        SharedPreferencesUtil.putString2("xmly_search_switch", fs.xmlySearchSwitch)
        SharedPreferencesUtil.putString2("update_web_url", fs.updateWeb)
        SharedPreferencesUtil.putInt2("ad_gap_time_second", fs.adGapTimeSecond)

        val v = fs.artistVersion
        val oldV = SharedPreferencesUtil.getIntWithDefault("data_version_artist", 0)
        // The artist cache is cleared only when the version rises, but the new version is always
        // stored. For example, stored 3 and server 4 clears the cache and stores 4; server 2
        // clears nothing and stores 2.
        if (v > oldV) {
            CacheManager.remove("data_artist")
        }
        SharedPreferencesUtil.putInt2("data_version_artist", v)
        SharedPreferencesUtil.putBoolean2("should_show_splash_ad", fs.showSplashAd)
        SharedPreferencesUtil.putInt2("should_show_videos", fs.showVideos)
        SharedPreferencesUtil.putBoolean2("should_search_news", fs.searchNews)
        SharedPreferencesUtil.putBoolean2("should_gather_s_info", fs.gatherSInfo)
    } catch (e: Exception) {
    }
}

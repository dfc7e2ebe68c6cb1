/*
 * Filters display text on content entities, sends atomic counter increments and user profile
 * updates through the Bmob REST client, records image load failures and saves entities. The
 * increment path runs incrementField, which checks that the object has a table and an id and picks
 * the counter, then sendIncrement, which builds the Increment JSON and enqueues the call without
 * waiting. modifyUserInfo and save also report asynchronously through their callbacks, so none of
 * these functions blocks the caller.
 */
@file:JvmName("AdPreloader")

package unnamed

import android.content.Context

import cn.bmob.v3.BmobObject
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.SaveListener

import com.telnovan.huangmei.data.model.Acc
import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.data.model.Board
import com.telnovan.huangmei.data.model.Drama
import com.telnovan.huangmei.data.model.FaceMergeModel
import com.telnovan.huangmei.data.model.FacePattern
import com.telnovan.huangmei.data.model.FocusNews
import com.telnovan.huangmei.data.model.HmAd
import com.telnovan.huangmei.data.model.HmNews
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.model.HmShow
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.data.model.Knowledge
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.data.model.OperaScore
import com.telnovan.huangmei.data.model.Organization
import com.telnovan.huangmei.data.model.ResourceWarning
import com.telnovan.huangmei.data.model.SearchKeyword
import com.telnovan.huangmei.data.model.User

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Rewrites the listed text fields in place through TextFilter, and does nothing at all while the
 * filter is disabled; entity types without a branch here are left unchanged, as are fields not
 * named in their branch.
 */
fun cleanText(entity: BmobObject) {
    if (!TextFilter.isEnabled()) return
    when (entity) {
        is Opera -> {
            entity.title = TextFilter.filter(entity.title)
            entity.artist = TextFilter.filter(entity.artist)
            entity.playName = TextFilter.filter(entity.playName)
            entity.lyricString = TextFilter.filter(entity.lyricString)
            entity.desc = TextFilter.filter(entity.desc)
            entity.genre = TextFilter.filter(entity.genre)
            entity.genre2 = TextFilter.filter(entity.genre2)
        }
        is HmVideo -> {
            entity.title = TextFilter.filter(entity.title)
            entity.desc = TextFilter.filter(entity.desc)
            entity.tags = TextFilter.filter(entity.tags)
        }
        is HmShow -> {
            entity.title = TextFilter.filter(entity.title)
            entity.orgName = TextFilter.filter(entity.orgName)
            entity.plays = TextFilter.filter(entity.plays)
            entity.artists = TextFilter.filter(entity.artists)
            entity.theater = TextFilter.filter(entity.theater)
            entity.info = TextFilter.filter(entity.info)
        }
        is FocusNews -> {
            entity.title = TextFilter.filter(entity.title)
            entity.albumName = TextFilter.filter(entity.albumName)
            entity.abs = TextFilter.filter(entity.abs)
        }
        is HmAd -> entity.title = TextFilter.filter(entity.title)
        is SearchKeyword -> entity.text = TextFilter.filter(entity.text)
        is Artist -> {
            entity.name = TextFilter.filter(entity.name)
            entity.desc = TextFilter.filter(entity.desc)
            entity.genre = TextFilter.filter(entity.genre)
            entity.orgName = TextFilter.filter(entity.orgName)
            entity.special = TextFilter.filter(entity.special)
            entity.role = TextFilter.filter(entity.role)
        }
        is Acc -> {
            entity.title = TextFilter.filter(entity.title)
            entity.lyricString = TextFilter.filter(entity.lyricString)
            entity.desc = TextFilter.filter(entity.desc)
            entity.vocal = TextFilter.filter(entity.vocal)
        }
        is Drama -> {
            // Only these two fields go through let, so a null name or desc stays null instead of
            // being handed to the filter.
            entity.name = entity.name?.let { TextFilter.filter(it) }
            entity.desc = entity.desc?.let { TextFilter.filter(it) }
        }
        is Knowledge -> {
            entity.title = TextFilter.filter(entity.title)
            entity.content = TextFilter.filter(entity.content)
            entity.tags = TextFilter.filter(entity.tags)
        }
        is Board -> {
            entity.title = TextFilter.filter(entity.title)
            entity.desc = TextFilter.filter(entity.desc)
            entity.artist = TextFilter.filter(entity.artist)
            entity.newsKeyword = TextFilter.filter(entity.newsKeyword)
            entity.imageKeyword = TextFilter.filter(entity.imageKeyword)
        }
        is OperaScore -> {
            entity.desc = TextFilter.filter(entity.desc)
            entity.playName = TextFilter.filter(entity.playName)
        }
        is Organization -> {
            entity.name = TextFilter.filter(entity.name)
            entity.name2 = TextFilter.filter(entity.name2)
            entity.desc = TextFilter.filter(entity.desc)
            entity.city = TextFilter.filter(entity.city)
            entity.address = TextFilter.filter(entity.address)
            entity.keyword = TextFilter.filter(entity.keyword)
        }
        is FacePattern -> {
            entity.playName = TextFilter.filter(entity.playName)
            entity.character = TextFilter.filter(entity.character)
            entity.desc = TextFilter.filter(entity.desc)
        }
        is HmNews -> {
            entity.title = TextFilter.filter(entity.title)
            entity.desc = TextFilter.filter(entity.desc)
            entity.keyword = TextFilter.filter(entity.keyword)
        }
        is HmPic -> {
            entity.description = TextFilter.filter(entity.description)
            entity.artist = TextFilter.filter(entity.artist)
            entity.artist2 = TextFilter.filter(entity.artist2)
            entity.character = TextFilter.filter(entity.character)
        }
        is FaceMergeModel -> {
            entity.info = TextFilter.filter(entity.info)
            entity.artist = TextFilter.filter(entity.artist)
            entity.genre = TextFilter.filter(entity.genre)
            entity.tag = TextFilter.filter(entity.tag)
            entity.tag1 = TextFilter.filter(entity.tag1)
        }
    }
}

/**
 * Sends nothing unless the object has a non-blank table name and a non-empty objectId. The counter
 * is chosen by type: an HmVideo always uses playedCount whatever field is passed, a SearchKeyword
 * always sends searchCount, and any other type uses field. Only the SearchKeyword branch skips the
 * call to the object's own increment.
 */
fun BmobObject.incrementField(field: String, amount: Int) {
    tableName?.takeIf { !it.isBlank() }?.let { tbl ->
        objectId?.takeIf { it.isNotEmpty() }?.let { id ->
            val op = if (this is HmVideo) {
                increment("playedCount")
                "playedCount"
            } else if (this is SearchKeyword) "searchCount" else {
                increment(field)
                field
            }
            // amount goes only into the server request; for example, incrementField("likeCount",
            // 3) on an Artist sends likeCount with amount 3.
            sendIncrement(amount, tbl, id, op)
        }
    }
}

/**
 * Adds one to readCount by default; on an HmVideo the call still lands on playedCount, and on a
 * SearchKeyword on searchCount.
 */
fun BmobObject.incrementReadCount(field: String = "readCount") = incrementField(field, 1)

fun sendIncrement(amount: Int, tableName: String, objectId: String, field: String) {
    // For field readCount and amount 1 the payload is
    // {"readCount":{"__op":"Increment","amount":1}}, so the server adds to the stored value
    // instead of overwriting it with a count made on the client.
    val payload = StringBuilder("{\"$field\":{\"__op\":\"Increment\",\"amount\":")
        .append(amount).append("}}").toString()
    // The body is created with no media type and the response goes to IgnoredResponse; the
    // function takes no callback, so callers get no result.
    BmobNetwork.client.api.increment(tableName, objectId, payload.toRequestBody(null))
        .enqueue(IgnoredResponse())
}

fun saveResourceWarning(context: Context?, url: String, userId: String?) {
    // Each warning is recorded as an image load failure, and a null userId is stored as an empty
    // string; the empty listener discards the save result.
    ResourceWarning().apply {
        this.url = url
        this.type = "image"
        this.eInfo = "load failed"
        this.user = userId.orEmpty()
        this.extra = ""
    }.save(object : SaveListener<String>() {
        override fun done(objectId: String?, e: BmobException?) {
        }
    })
}

fun modifyUserInfo(user: User, nickname: String = "", avatar: String = "", callback: (Boolean) -> Unit) {
    // When the user has no table name or objectId, no request is sent and callback is never
    // called.
    user.tableName?.takeIf { it.isNotBlank() }?.let { tbl ->
        user.objectId?.takeIf { it.isNotEmpty() }?.let { id ->
            val jsonBody = if (nickname.isNotBlank()) JSONObject().put("nickName", nickname).toString()
            else if ("".isNotBlank()) "{\"bio\":\"" + "" + "\"}"
            else if (avatar.isNotBlank()) JSONObject().put("avatarUrl", avatar).toString()
            else ""
            BmobNetwork.client.api.update(tbl, id, jsonBody.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull()))
                .enqueue(SuccessCallback(callback))
        }
    }
}

/**
 * Saves [entity] with no listener by default ([mask] is the default-argument mask of the
 * callers): a stored row (one with an objectId) is written back with its changes and increments,
 * a new one is inserted.
 */
fun save(entity: BmobObject, listener: SaveListener<String>?, mask: Int) {
    val id = entity.objectId
    // A missing or empty objectId means the row was never stored, so it is inserted and the
    // listener receives the id the SDK assigns.
    if (id.isNullOrEmpty()) {
        entity.save(listener)
    } else {
        // The update path reports through an UpdateListener, so it is wrapped to call the
        // SaveListener with the existing id, which gives callers the same done(objectId, e) shape
        // in both branches; a null listener drops the result.
        entity.update(object : cn.bmob.v3.listener.UpdateListener() {
            override fun done(e: BmobException?) {
                listener?.done(id, e)
            }
        })
    }
}

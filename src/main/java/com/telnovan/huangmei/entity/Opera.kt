/*
 * Holds one opera item as a Bmob-stored record and builds the strings the app shows for it. The
 * formatting helpers combine title, playName, excerpt, epigraph, artist and the two genre fields
 * in different ways, and each handles empty parts differently. Two items are equal when title and
 * artist match, whatever their other fields are. The numeric type, checked against OperaType ids,
 * decides whether kTitle uses the name parts or falls back to title, and whether the play name
 * should be shown.
 */
package com.telnovan.huangmei.entity

import cn.bmob.v3.BmobObject
import com.telnovan.huangmei.mvvm.acc.Acc
import java.io.Serializable
import java.util.Arrays

class Opera : BmobObject(), Serializable, Cloneable {
    @JvmField var name: String? = null
    @JvmField var url: String? = null
    @JvmField var avatar: String? = null
    @JvmField var headerPic: String? = null
    @JvmField var desc: String? = null
    @JvmField var title = ""
    @JvmField var playName = ""
    @JvmField var epigraph = "" //题记
    @JvmField var excerpt = ""  //折子戏名字
    @JvmField var length = 0    //either audio or video length
    @JvmField var artist: String? = null
    @JvmField var sortOrder = 0
    @JvmField var isDeleted: Boolean = false
    @JvmField var status = 0
    @JvmField var videoUrlWeb: String? = null
    @JvmField var lyrics: Array<String?>? = null
    @JvmField var lyricString: String? = null
    @JvmField var searchKeyword: String? = null
    @JvmField var acc: Acc? = null
    @JvmField var scoreId: String? = null
    @JvmField var genre: String? = null //major role type: 生/旦/丑 ....
    @JvmField var genre2: String? = null //second role type: 老生/老旦 ....
    @JvmField var vt = 0 //用作ViewType
    @JvmField var type = 0
    /**
     * Numeric key resolved through Juzhong.find in juzhongName; unlike its neighbours it is a
     * Kotlin property with accessors, not a raw JVM field.
     */
    var juzhong = 0
    @JvmField var tag: String? = null
    @JvmField var readCount = 0
    @JvmField var vTune = ""  //唱腔
    val displayPlayName: String
        get() = "《$playName》"

    /**
     * Picks a layout by comparing playName with title, e.g. title "T", playName "T", artist "A"
     * gives "《T》A", and title "T", playName "P" gives "T《P》A"; when both names are empty only the
     * artist, or "", is returned.
     */
    fun displayTitle(): String {
        return when {
            playName == title && playName.isEmpty() -> artist ?: ""
            playName == title -> "《" + playName + "》" + artist
            playName.isEmpty() -> "《" + title + "》" + artist
            else -> title + "《" + playName + "》" + artist
        }
    }

    /**
     * Same layout as displayTitle without the artist: equal names give "《P》", an empty playName
     * gives the bare title, otherwise "T《P》"; if both names are empty the first branch yields
     * "《》".
     */
    fun displayTitleWithoutArtist(): String {
        return when {
            playName == title        -> "《" + playName + "》"
            playName.isEmpty() -> title
            else        -> title + "《" + playName + "》"
        }
    }

    /**
     * Equality ignores the Bmob object id and every other field, so two stored rows with the same
     * title and artist count as one in sets and list lookups.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Opera) {
            return other.title + other.artist == title + artist
        }
        return false
    }

    /**
     * Built from the same title and artist text as equals, so items that compare equal hash alike.
     */
    override fun hashCode(): Int {
        return (title + (artist ?: "")).hashCode()
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the lyrics array and acc object with
     * the original.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Example: artist "A" with genre "G" and genre2 empty gives "A(G)", with both genres set gives
     * "A(G,G2)", and with neither set gives just "A" or "".
     */
    val artistWithGenre: String
        get() {
            // return a string that contains artist(genre,genre2)
            if ((genre == null || genre!!.isEmpty())
                && (genre2 == null || genre2!!.isEmpty())
            ) {
                return artist ?: ""
            }
            return if ((genre == null || genre!!.isEmpty())
                || (genre2 == null || genre2!!.isEmpty())
            ) {
                artist + "(" + (genre ?: "") + (genre2 ?: "") + ")"
            } else {
                "$artist($genre,$genre2)"
            }
        }

    /**
     * Drops null or blank genres before joining, e.g. genre "G" and genre2 " " give "G", and no
     * genres give "".
     */
    fun getDisplayGenre(): String {
        return listOf(genre, genre2)
            .filter { !it.isNullOrBlank() }
            .joinToString(",")
    }

    /**
     * Returns the juzhong name in square brackets, or "" when the key has no match or the name is
     * empty.
     */
    val juzhongName: String
        get() {
            val juzhong = Juzhong.find(this.juzhong)
            return if (juzhong != null) {
                val jzName = juzhong.jzName
                if (jzName != null && jzName.isNotEmpty()) "[$jzName]" else ""
            } else {
                ""
            }
        }

    /**
     * True only for the listed type ids, which include NORMAL (0) and EXCERPT (7); any other id,
     * FULL and QU_PAI among them, returns false.
     */
    fun shouldShowPlayName(): Boolean {
        return listOf(0, OperaType.EXCERPT.id, 11, 12, 13, 21, 22, 51, 52).contains(
            type
        )
    }

    /**
     * For NORMAL and QU_PAI types, joins the non-empty playName, excerpt and epigraph with a
     * middle dot, so playName "P", excerpt "" and epigraph "E" give "P·E", and all empty give "".
     * Every other type uses title.
     */
    val kTitle: String
        get() = if (type == OperaType.NORMAL.id || type == OperaType.QU_PAI.id) {
            val sb = StringBuilder()
            if (playName.isNotEmpty()) {
                sb.append(playName)
            }
            if (excerpt.isNotEmpty()) {
                if (sb.isNotEmpty()) {
                    sb.append("·") // 中点
                }
                sb.append(excerpt)
            }
            if (epigraph.isNotEmpty()) {
                if (sb.isNotEmpty()) {
                    sb.append("·") // 中点
                }
                sb.append(epigraph)
            }
            sb.toString()
        } else {
            title
        }

    /**
     * Example: playName "P" with excerpt "X" gives "《P·X》", only P gives "《P》", only X gives "X",
     * and neither gives "".
     */
    val playAndExcerptName: String
        get() = if (playName.isNotEmpty() && excerpt.isNotEmpty()) {
            "《" + playName + "·" + excerpt + "》"
        } else if (playName.isNotEmpty() && excerpt.isEmpty()) {
            "《" + playName + "》"
        } else if (playName.isEmpty() && excerpt.isNotEmpty()) {
            excerpt
        } else {
            ""
        }

    override fun toString(): String {
        return buildString {
            append("{")
            append("name='$name'")
            append(", url='$url'")
            append(", avatar='$avatar'")
            append(", headerPic='$headerPic'")
            append(", desc='$desc'")
            append(", title='$title'")
            append(", playName='$playName'")
            // Qualified because inside buildString the receiver is a StringBuilder, whose own
            // length would otherwise be printed.
            append(", length=${this@Opera.length}")
            append(", artist='$artist'")
            append(", sortOrder=$sortOrder")
            append(", isDeleted=$isDeleted")
            append(", status=$status")
            append(", videoUrlWeb='$videoUrlWeb'")
            // Arrays.toString lists the elements and prints "null" for a null array.
            append(", lyrics=" + Arrays.toString(lyrics))
            append(", lyricString='$lyricString'")
            append(", searchKeyword='$searchKeyword'")
            append(", acc=$acc")
            append(", scoreId='$scoreId'")
            append(", genre='$genre'")
            append(", genre2='$genre2'")
            append(", type=$type")
            append(", tag='$tag'")
            append("}")
        }
    }
}

@file:JvmName("GenreTags")

package unnamed

import com.telnovan.huangmei.data.model.FaceMergeTag

/**
 * OperaUtils' built-in genre tags (its companion's getGenreTags, moved here line for line, the
 * text passed by position as FaceMergeTag is a Java class), on their own for the face-off screen.
 */
fun getGenreTags(): ArrayList<FaceMergeTag> {
    val tags = ArrayList<FaceMergeTag>()
    // The first tag has an empty type and is the only one created selected, acting as the
    // no-filter entry.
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

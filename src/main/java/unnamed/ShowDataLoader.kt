package unnamed

import com.telnovan.huangmei.ui.show.HmShowActivity

/**
 * Fills a show page's artists and plays from the show's comma lists ("artists", "plays"): each
 * named artist that has a picture contributes its first one (the artists' preview pages through
 * them); the plays are the names themselves.
 */
suspend fun loadShowData(activity: HmShowActivity) {
    val show = activity.viewModel.getShow()
    activity.plays.value = show.plays.split(",").map { it.trim() }.filter { it.isNotEmpty() }
    val names = show.artists.split(",").map { it.trim() }.filter { it.isNotEmpty() }
    val pics = ArrayList<Any>()
    for (name in names) {
        activity.viewModel.scope.fetchFirstArtistPic(name).getOrNull()?.let { pics.add(it) }
    }
    activity.artists.value = pics
}

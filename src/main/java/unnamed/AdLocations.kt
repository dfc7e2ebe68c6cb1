package unnamed

import com.telnovan.huangmei.data.model.HmAd

/** Picks the ads of one place on screen (HmAd.location: "home", "hotSpot", "homeArtist" ...). */
object AdLocations {
    /** The ads whose location is [location], in the order fetched. */
    fun byLocation(location: String, ads: List<HmAd>): List<HmAd> = ads.filter { it.location == location }
}

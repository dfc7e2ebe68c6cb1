/*
 * Holds one show record as a data class in which every property is nullable, so any field may be
 * absent when an instance is built.
 */
package com.telnovan.huangmei.gather.show

/**
 * Seven properties are public: cityname, id, nameNoHtml, price_str, showtime, venue and
 * verticalPic. The rest are private but still count in the generated equals, hashCode, toString
 * and copy. The tag lists are untyped List<*>.
 */
data class DmShow(
    private var activityTags: List<*>?,
    private val actors: String?,
    private var business: Int?,
    private val categoryid: Int?,
    private val categoryname: String?,
    private val cityid: Int?,
    var cityname: String?,
    private var couponTags: List<*>?,
    private val description: String?,
    var id: String?,
    private val imgurl: String?,
    private var isAtmospheric: Boolean?,
    private val iseticket: Int?,
    private val isgeneralagent: Int?,
    private val issuperticket: Int?,
    private val isxuanzuo: Int?,
    private val name: String?,
    var nameNoHtml: String?,
    private val price: Float?,
    var price_str: String?,
    private val pricehigh: Float?,
    private var privilegeTags: List<*>?,
    private val projectid: Long?,
    private var promotionTags: List<*>?,
    private val showstatus: String?,
    private val showtag: String?,
    var showtime: String?,
    private var sitestatus: Int?,
    private val subcategoryid: Int?,
    private val subcategoryname: String?,
    private val subhead: String?,
    var venue: String?,
    private val venuecity: String?,
    private val venueid: Int?,
    var verticalPic: String?,
)

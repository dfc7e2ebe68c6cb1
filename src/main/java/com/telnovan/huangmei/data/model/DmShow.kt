/*
 * Holds one show listing as a mutable record, with every field nullable and defaulting to null, so
 * an instance can be built with no arguments and filled in later.
 */
package com.telnovan.huangmei.data.model

/**
 * Being a data class, equality, hashCode and copy cover all fields, so mutating a field changes
 * its hash. The tag lists are List<Any>, so readers must cast elements, and nothing keeps price
 * and price_str consistent.
 */
data class DmShow(
    var activityTags: List<Any>? = null,
    var actors: String? = null,
    var business: Int? = null,
    var categoryid: Int? = null,
    var categoryname: String? = null,
    var cityid: Int? = null,
    var cityname: String? = null,
    var couponTags: List<Any>? = null,
    var description: String? = null,
    var id: String? = null,
    var imgurl: String? = null,
    var isAtmospheric: Boolean? = null,
    var iseticket: Int? = null,
    var isgeneralagent: Int? = null,
    var issuperticket: Int? = null,
    var isxuanzuo: Int? = null,
    var name: String? = null,
    var nameNoHtml: String? = null,
    var price: Float? = null,
    var price_str: String? = null,
    var pricehigh: Float? = null,
    var privilegeTags: List<Any>? = null,
    var projectid: Long? = null,
    var promotionTags: List<Any>? = null,
    var showstatus: String? = null,
    var showtag: String? = null,
    var showtime: String? = null,
    var sitestatus: Int? = null,
    var subcategoryid: Int? = null,
    var subcategoryname: String? = null,
    var subhead: String? = null,
    var venue: String? = null,
    var venuecity: String? = null,
    var venueid: Int? = null,
    var verticalPic: String? = null
)

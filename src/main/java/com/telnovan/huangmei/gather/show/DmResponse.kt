/*
 * Models a paged response: DmResponse holds several private fields plus a PageData, and PageData
 * holds a resultData list of DmShow items. Nearly every property is private, so outside code
 * reaches the items only through pageData and then resultData. Every property is nullable, so each
 * step on that path needs a null check.
 */
package com.telnovan.huangmei.gather.show

import androidx.annotation.Keep

@Keep
data class DmResponse(
    private var ctyIdx: Int?,
    private var currPage: Int?,
    private var et: String?,
    private var ids: String?,
    private var keyword: String?,
    private var order: String?,
    var pageData: PageData?,
    private var st: String?,
    private var tsg: String?
) {
    /**
     * Only resultData is public here; the private paging counters still take part in the generated
     * equals, hashCode, toString and copy.
     */
    @Keep
    data class PageData(
        private var currentPage: Int?,
        private var factMap: FactMap?,
        private var maxPage: Int?,
        private var maxTotalResults: Int?,
        private var nextPage: Int?,
        private var onePageSize: Int?,
        private var previousPage: Int?,
        var resultData: List<DmShow>?,
        private var totalPage: Int?,
        private var totalResults: Int?
    ) {
        /**
         * Each list is List<*>, so its elements have no static type and must be checked or cast
         * before use.
         */
        data class FactMap(
            var categoryname: List<*>?,
            var cityname: List<*>?,
            var performstarttimelow: List<*>?,
            var subcategoryname: List<*>?,
            var tag_names: List<*>?
        ) {
            /**
             * A plain name-and-count pair; the four pair classes below share this shape.
             */
            data class Categoryname(
                var count: Int?,
                var name: String?
            )

            data class Cityname(
                var count: Int?,
                var name: String?
            )

            data class Performstarttimelow(
                var count: Int?,
                var name: String?
            )

            data class Subcategoryname(
                var count: Int?,
                var name: String?
            )
        }

        /**
         * A public type distinct from DmShow, which is the element type resultData is declared
         * with; prices are Double and projectid is Long, all nullable.
         */
        data class ResultData(
            var activityTags: List<*>?,
            var actors: String?,
            var business: Int?,
            var categoryid: Int?,
            var categoryname: String?,
            var cityid: Int?,
            var cityname: String?,
            var couponTags: List<*>?,
            var description: String?,
            var id: String?,
            var imgurl: String?,
            var isAtmospheric: Boolean?,
            var iseticket: Int?,
            var isgeneralagent: Int?,
            var issuperticket: Int?,
            var isxuanzuo: Int?,
            var name: String?,
            var nameNoHtml: String?,
            var price: Double?,
            var price_str: String?,
            var pricehigh: Double?,
            var privilegeTags: List<*>?,
            var projectid: Long?,
            var promotionTags: List<*>?,
            var showstatus: String?,
            var showtag: String?,
            var showtime: String?,
            var sitestatus: Int?,
            var subcategoryid: Int?,
            var subcategoryname: String?,
            var subhead: String?,
            var venue: String?,
            var venuecity: String?,
            var venueid: Int?,
            var verticalPic: String?
        ) {
            data class ActivityTag(
                var id: Int?,
                var name: String?
            )
        }
    }
}

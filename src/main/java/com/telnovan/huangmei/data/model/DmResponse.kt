/*
 * Holds a paged response as nested mutable data classes. The outer class keeps the request fields.
 * PageData keeps the paging counters and a list of DmShow items. FactMap keeps lists of name and
 * count pairs, one list per field.
 */
package com.telnovan.huangmei.data.model

/**
 * Every parameter defaults to null, so the class can be built with no arguments, and any field
 * left unset stays null. Callers must null-check each one.
 */
data class DmResponse(
    var ctyIdx: Int? = null,
    var currPage: Int? = null,
    var et: String? = null,
    var ids: String? = null,
    var keyword: String? = null,
    var order: String? = null,
    var pageData: PageData? = null,
    var st: String? = null,
    var tsg: String? = null
) {
    /**
     * The paging values are not checked against each other. Nothing here keeps currentPage within
     * maxPage or limits resultData to onePageSize items.
     */
    data class PageData(
        var currentPage: Int? = null,
        var factMap: FactMap? = null,
        var maxPage: Int? = null,
        var maxTotalResults: Int? = null,
        var nextPage: Int? = null,
        var onePageSize: Int? = null,
        var previousPage: Int? = null,
        var resultData: List<DmShow>? = null,
        var totalPage: Int? = null,
        var totalResults: Int? = null
    ) {
        /**
         * tag_names is a List<Any>, so its elements carry no type and must be cast before use.
         */
        data class FactMap(
            var categoryname: List<Categoryname>? = null,
            var cityname: List<Cityname>? = null,
            var performstarttimelow: List<Performstarttimelow>? = null,
            var subcategoryname: List<Subcategoryname>? = null,
            var tag_names: List<Any>? = null
        ) {
            /**
             * The four nested classes have the same count and name shape but are distinct types,
             * so one cannot stand in for another.
             */
            data class Categoryname(
                var count: Int? = null,
                var name: String? = null
            )

            data class Cityname(
                var count: Int? = null,
                var name: String? = null
            )

            data class Performstarttimelow(
                var count: Int? = null,
                var name: String? = null
            )

            data class Subcategoryname(
                var count: Int? = null,
                var name: String? = null
            )
        }
    }
}

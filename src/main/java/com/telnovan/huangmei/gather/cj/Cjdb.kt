/*
 * Holds one item record of eighteen mutable, non-null properties, nesting a Category and a
 * RelatedSuggestion.
 */
package com.telnovan.huangmei.gather.cj

/**
 * Equality also compares the nested objects and the persons list by content.
 */
data class Cjdb(
    var attachment: String,
    var category: Category,
    var category_id: Int,
    var cover_url: String,
    var created_at: String,
    var details: String,
    var hits: Int,
    var id: Int,
    var intro: String,
    var opera_id: Int,
    var persons: List<Any>,
    var play_url: String,
    var rank: Int,
    var related_suggestion: RelatedSuggestion,
    var source: String,
    var title: String,
    var type: Int,
    var updated_at: String
)

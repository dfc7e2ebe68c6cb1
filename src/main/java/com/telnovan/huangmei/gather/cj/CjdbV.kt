/*
 * Holds Cjdb's item fields without persons and related_suggestion, as sixteen mutable, non-null
 * properties nesting only a Category.
 */
package com.telnovan.huangmei.gather.cj

data class CjdbV(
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
    var play_url: String,
    var rank: Int,
    var source: String,
    var title: String,
    var type: Int,
    var updated_at: String
)

/*
 * Has the same three Any fields as RelatedSuggestion, as a separate type that never equals it.
 */
package com.telnovan.huangmei.gather.cj

data class RelatedSuggestionX(
    var audio: Any,
    var stills: Any,
    var videos: Any
)

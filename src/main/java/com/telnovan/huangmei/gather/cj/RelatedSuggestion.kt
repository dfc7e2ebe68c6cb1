/*
 * Groups audio, stills and videos as non-null Any values, which callers must check or cast before
 * use.
 */
package com.telnovan.huangmei.gather.cj

data class RelatedSuggestion(
    var audio: Any,
    var stills: Any,
    var videos: Any
)

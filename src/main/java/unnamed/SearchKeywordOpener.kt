/*
 * Singleton with one entry point that turns a SearchKeyword into navigation. It first decodes the
 * text if needed, then guesses a type from the text when none is set, then dispatches on the type
 * to an activity, a navigator helper or a confirmation dialog. The two lookup helpers scan
 * Constants.genreStoreLinks and match its keys as substrings of the text.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import com.telnovan.huangmei.data.model.SearchKeyword
import com.telnovan.huangmei.ui.artist.ArtistListActivity
import com.telnovan.huangmei.ui.faceoff.FaceOffActivity
import com.telnovan.huangmei.ui.genre.GenreActivity
import com.telnovan.huangmei.ui.genre.GenreListActivity
import com.telnovan.huangmei.ui.nlg.NlgListActivity
import com.telnovan.huangmei.ui.opera.OperasActivity
import com.telnovan.huangmei.ui.show.ShowForecastActivity
import com.telnovan.huangmei.utils.Constants
import com.telnovan.huangmei.wxapi.MinaUtilKt

/**
 * Opens a tapped search keyword (the search screen's list, the home feed's hot keyword row) by its
 * type: moved from the older utils/BizUtil, each type opening the built screen of its name.
 */
object SearchKeywordOpener {
    @JvmStatic
    fun handleSearchKeyword(ctx: Context, keyword: SearchKeyword) {
      // The decoded text is written back, so the caller's object changes and every later check
      // sees the decoded text.
      keyword.text = ChineseText.decryptIfNeeded(keyword.text)
      // isBlank treats a whitespace-only type as missing too.
      if (keyword.type.isBlank()) {
        // The type is only guessed when the caller left it blank. Later checks override earlier
        // ones: "流派" overrides "派" -> genre, and an opera name overrides everything.
        if (keyword.text.endsWith("派")) {
          keyword.type = "genre"
        } else if (keyword.text.endsWith("剧团") || keyword.text.endsWith("剧院")) {
          keyword.type = "org"
        } else if (keyword.text.contains("变脸")) {
          keyword.type = "face"
        } else if (keyword.text.contains("地图")) {
          keyword.type = "map"
        } else if (keyword.text.contains("演出")) {
          // Only the first of these five checks that matches applies; for example, a text ending
          // in 剧团 that contains 演出 stays org.
          keyword.type = "show"
        }
        // A text such as "越剧流派" ends with "派" and first becomes genre, then allGenre.
        if (keyword.text.contains("流派")) {
          keyword.type = "allGenre"
        }
        if (containsOperaName(keyword.text)) {
          keyword.type = "opera"
        }
      }
      // Every branch returns, so only types not listed here reach the search fallback. Matching is
      // exact and case-sensitive, so a guessed type that is still blank also falls through.
      when (keyword.type) {
        "artist" -> {
          // Navigator helpers get the keyword text, null for each argument left to its default,
          // and a mask telling which ones those are.
          ArtistSearch.openAsArtist(ctx, null, keyword.text, null, 26)
          return
        }
        "drama" -> {
          DramaNavigator.openDrama(ctx, keyword.text, null, null, 12)
          return
        }
        "genre" -> {
          // GenreActivity receives the whole text, suffix included, as the name extra.
          ctx.startActivity(Intent(ctx, GenreActivity::class.java).putExtra("name", keyword.text))
          return
        }
        "org" -> {
          OrgPages.openOrganization(ctx, null, keyword.text, null, null, 26)
          return
        }
        "artistList" -> {
          ctx.startActivity(Intent(ctx, ArtistListActivity::class.java))
          return
        }
        "operaList" -> {
          ctx.startActivity(Intent(ctx, OperasActivity::class.java))
          return
        }
        "allGenre" -> {
          ctx.startActivity(Intent(ctx, GenreListActivity::class.java))
          return
        }
        "opera" -> {
          // op can be null when no rule matches; the dialog then shows "null" in its message and
          // the button does nothing.
          val op = findOperaByKeyword(keyword.text)
          // Not cancelable by back or an outside touch; only the two buttons close it. The message
          // removes every occurrence of the matched key from the text before showing the rest.
          AlertDialog.Builder(ctx)
            .setCancelable(false)
            .setPositiveButton("查看") { dialog, which ->
              if (op?.second != null) {
                // Pair<String, String> makes second non-null, so this check only guards a null op
                // and the !! cannot throw.
                AdServiceHolder.openTarget(ctx, op.second!!)
              }
            }
            .setNegativeButton("取消") { dialog, which ->
            }
            .setTitle("")
            .setMessage("点击查看${op?.first}专属应用欣赏${keyword.text.replace(op?.first.toString(), "")}")
            .show()
          return
        }
        "show" -> {
          ctx.startActivity(Intent(ctx, ShowForecastActivity::class.java))
          return
        }
        "face" -> {
          ctx.startActivity(Intent(ctx, FaceOffActivity::class.java))
          return
        }
        "nlgList" -> {
          // The list screen is opened with an empty id extra.
          ctx.startActivity(Intent(ctx, NlgListActivity::class.java).putExtra("id", ""))
          return
        }
        "map" -> {
          // the organization map (page 2 of the app's WeChat mini program)
          MinaUtilKt.openMiniProgram(ctx, 2, null, null, 6)
          return
        }
      }
      // Unknown or unhandled types fall back to the search results page.
      SearchLauncher.openSearchResult(ctx, keyword.text, null, null, 12)
    }

    /**
     * Returns the matched key with the value from the same map entry, or null when no key occurs
     * in the text.
     */
    fun findOperaByKeyword(keyword: String): Pair<String, String>? {
      // The first key contained in the keyword wins, so the iteration order of genreStoreLinks
      // decides ties.
      for (rule in Constants.genreStoreLinks) {
        if (keyword.contains(rule.key)) {
          return Pair(rule.key, rule.value)
        }
      }
      return null
    }

    fun containsOperaName(keyword: String): Boolean {
      // Same scan as findOperaByKeyword, reporting only whether a key matched. A guessed opera
      // type therefore always has a non-null op; a type passed in as opera may not.
      for (rule in Constants.genreStoreLinks.keys) {
        if (keyword.contains(rule)) {
          return true
        }
      }
      return false
    }
}

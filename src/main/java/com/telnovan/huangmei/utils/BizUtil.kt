/*
 * Holds the app's stateless helpers as companion functions, covering text and URL parsing,
 * navigation, ad and opera display, and small persisted settings. Navigation runs openArtist or
 * openAd into openUrl, which sends web links to WebActivity and routes other links only when their
 * path is in RoutePage.pages. Sharing runs openShareLink, then a background thread, then
 * publicHomeAd, which fetches HTML, pulls fields with matchPageField and then starts a Bmob query.
 * The only shared state is SharedPreferences keys (max_hmpic_order, content_language,
 * home_entrance_icons) and the Paper key operas_cache.
 */
package com.telnovan.huangmei.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.util.MalformedJsonException
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.bmob.v3.BmobQuery
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.umeng.analytics.MobclickAgent
import com.telnovan.huangmei.R
import com.telnovan.huangmei.ads.AdUtil
import com.telnovan.huangmei.entity.FocusNews
import com.telnovan.huangmei.entity.HmAd
import com.telnovan.huangmei.entity.HmPic
import com.telnovan.huangmei.entity.Opera
import com.telnovan.huangmei.entity.OperaType
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.KBaseActivity
import com.telnovan.huangmei.framework.RoutePage
import com.telnovan.huangmei.framework.WebActivity
import com.telnovan.huangmei.framework.WebViewPresenter
import com.telnovan.huangmei.mvvm.artist.Artist
import com.telnovan.huangmei.mvvm.config.AppVersion
import com.telnovan.huangmei.mvvm.genre.Genre
import com.telnovan.huangmei.mvvm.hmnews.HmNews
import com.telnovan.huangmei.mvvm.home.HomeEntrance
import com.telnovan.huangmei.mvvm.user.LoginActivity
import com.telnovan.huangmei.mvvm.video.HmVideo
import com.telnovan.huangmei.mvvm.xmly.holder.Album
import com.telnovan.huangmei.mvvm.xmly.holder.Track
import com.telnovan.huangmei.wxapi.openFeedbackPage
import io.paperdb.Paper
import net.wujingchao.android.view.SimpleTagImageView
import java.net.URI
import java.net.URISyntaxException
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Calendar
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class BizUtil {
  companion object {
    /**
     * Maps a venue name to a JSON array string holding one point, with lat and lon stored as
     * strings. Several names share the same coordinates.
     */
    @JvmField
    val operaLocations = hashMapOf(
      "安庆市黄梅戏艺术中心" to """[{"lat": "30.520299","lon": "117.058793","title": "安庆市黄梅戏艺术中心"}]""",
      "黄梅戏会馆" to """[{"lat": "30.506101","lon": "117.040495","title": "安庆市黄梅戏会馆"}]""",
      "安庆市黄梅戏会馆" to """[{"lat": "30.506101","lon": "117.040495","title": "安庆市黄梅戏会馆"}]""",
      "安庆市黄梅戏会馆门前广场" to """[{"lat": "30.520299","lon": "117.058793","title": "安庆市黄梅戏会馆门前广场"}]""",
      "市广播电视台演艺中心" to """[{"lat": "30.553463","lon": "117.060696","title": "市广播电视台演艺中心"}]""",
      "安庆市石化俱乐部" to """[{"lat": "30.528722","lon": "117.041973","title": "安庆市石化俱乐部"}]""",
      "安庆市人民剧院" to """[{"lat": "30.505093","lon": "117.044362","title": "安庆市人民剧院"}]""",
      "安庆市大龙山政府礼堂" to """[{"lat": "30.635891","lon": "117.039575","title": "安庆市大龙山政府礼堂"}]""",
      "安庆市懒悟艺术馆" to """[{"lat": "30.508197","lon": "117.040447","title": "安庆市懒悟艺术馆"}]""",
      "武警安庆支队" to """[{"lat": "30.542007","lon": "117.05805","title": "武警安庆支队"}]""",
      "天域花园酒店" to """[{"lat": "30.526983","lon": "117.078575","title": "天域花园酒店"}]""",
      "安庆师范大学" to """[{"lat": "30.514564","lon": "117.049048","title": "安庆师范大学"}]""",
      "安庆市外国语学校" to """[{"lat": "30.531227","lon": "117.123664","title": "安庆市外国语学校"}]""",
      "安庆市社会（儿童）福利院" to """[{"lat": "30.557671","lon": "117.011512","title": "安庆市社会（儿童）福利院"}]""",
      "安庆市福田幸福苑敬老院" to """[{"lat": "30.522196","lon": "117.044663","title": "安庆市福田幸福苑敬老院"}]""",

      "安庆市科技广场文化舞台" to """[{"lat": "30.513871","lon": "117.066948","title": "安庆市科技广场文化舞台"}]""",
      "安庆市美术馆" to """[{"lat": "30.518518","lon": "117.059294","title": "安庆市美术馆"}]""",
      "安庆市芭茅社区礼堂" to """[{"lat": "30.533356","lon": "117.077201","title": "安庆市芭茅社区礼堂"}]""",
      "安庆百联广场" to """[{"lat": "30.512065","lon": "117.032729","title": "安庆百联广场"}]""",
      "安庆市高新创业园广场" to """[{"lat": "30.545483","lon": "117.001701","title": "安庆市高新创业园广场"}]""",
      "安庆市科技广场" to """[{"lat": "30.513865","lon": "117.066944","title": "安庆市科技广场"}]""",
      "安庆市海关广场" to """[{"lat": "30.501191","lon": "117.050448","title": "安庆市海关广场"}]""",
      "安庆八佰伴广场" to """[{"lat": "30.517118","lon": "117.042038","title": "安庆八佰伴广场"}]""",
      "安庆百联广场" to """[{"lat": "30.512065","lon": "117.032729","title": "安庆百联广场"}]""",
      "安庆新城吾悦广场" to """[{"lat": "30.513332","lon": "117.076404","title": "安庆新城吾悦广场"}]""",
      "宜秀区大桥街道朝阳社区广场" to """[{"lat": "30.546562","lon": "117.09382","title": "宜秀区大桥街道朝阳社区广场"}]""",
      "怀宁县石牌镇" to """[{"lat": "30.409243","lon": "116.648913","title": "怀宁县石牌镇"}]""",
      "怀宁县石牌镇综合文化中心剧场" to """[{"lat": "30.632151","lon": "116.586073","title": "怀宁县石牌镇综合文化中心剧场"}]"""
    )

    /**
     * Integer division truncates rather than rounds, so 9999 gives "播放9999次" and 25400 gives
     * "播放2万次".
     */
    fun formatPlayCount(ps: Long): String {
      return if (ps < 10_000) "播放${ps}次" else "播放${ps / 10_000}万次"
    }

    /**
     * The match ignores case by upper-casing both sides with the default locale. An ad with a null
     * location is compared as an empty string.
     */
    fun filterAdsByLocation(li: List<HmAd>, t: String): List<HmAd> {
      val al = ArrayList<HmAd>()
      for (c in li) {
        val l = c.location?.uppercase(Locale.getDefault()) ?: ""
        if (l == t.uppercase(Locale.getDefault())) {
          al.add(c)
        }
      }
      return al
    }

    /**
     * Sorts with a comparator built from its own class and keeps at most the first 12, or fewer
     * when the input is shorter.
     */
    fun getHotArtistFromAll(allArtists: List<Artist>): List<Artist> {
      val sortedHotList = allArtists
        .sortedWith(BizUtilCompanionGetHotArtistFromAllInlinedSortedByClosure<Artist>())
        .take(12)
      return sortedHotList
    }

    /**
     * The result is the fix from the last enabled provider, in getProviders order, that has one;
     * accuracy and age are not compared. Returns null when no enabled provider has a cached fix.
     */
    fun getBestLastKnownLocation(locationManager: LocationManager): Location? {
      var bestLocation: Location? = null
      val matchingProviders = locationManager.getProviders(true)
      for (provider in matchingProviders) {
        val lastKnownLocation = locationManager.getLastKnownLocation(provider)
        if (lastKnownLocation != null) {
          bestLocation = lastKnownLocation
        }
      }
      return bestLocation
    }


    /**
     * Parses the bundled ctvv.json asset as a JSON list of Genre, using the generic type carried
     * by the closure object.
     */
    fun getLocalDefaultGenres(ctx: Context): ArrayList<Genre> {
      val content = readAssetFile(ctx, "ctvv.json")
      return Gson().fromJson(content, BizUtilCompanionGetLocalDefaultGenresClosure().type)
    }

    /**
     * For an 11-character phone number, keeps the first 3 and last 4 characters, so "13812345678"
     * becomes "138****5678". Any other name longer than 6 characters keeps only its last 6, so
     * "abcdefgh" becomes "cdefgh".
     */
    @JvmStatic
    fun maskUserName(name: String): String {
      if (isValidPhoneNumber(name)) {
        return "${name.take(3)}****${name.substring(7)}"
      }
      var s = name
      if (s.length > 6) {
        s = s.substring(s.length - 6, name.length)
      }
      return s
    }

    /**
     * Reads the highest picture order stored by saveMaxHmPicOrder, defaulting to 0.
     */
    fun getMaxHmPicOrder(): Int {
      return SharedPreferencesUtil.getIntWithDefault("max_hmpic_order", 0)
    }


    /**
     * Branches are checked top to bottom and the first substring hit wins, so a name matching
     * several keys gets the earliest icon. Unknown names get ic_org.
     */
    fun getOrgIconRes(orgName: String, ctx: Context): Int {
      return when {
        orgName.contains("再芬") -> R.drawable.ic_zfhm
        orgName.contains("安徽省黄梅戏剧院") -> R.drawable.ic_ahsh
        orgName.contains("安庆市黄梅戏艺术剧院") -> R.drawable.ic_aqhmxysjy

        orgName.contains("湖北省黄梅戏剧院") -> R.drawable.hbsh
        orgName.contains("湖北省戏曲艺术剧院") -> R.drawable.hbxqysjy
        orgName.contains("安徽黄梅戏艺术职业学院") -> R.drawable.ahhmxyszyxy
        orgName.contains("马鞍山市艺术剧院") -> R.drawable.mas
        orgName.contains("北京长乐") -> R.drawable.bjcl
        orgName.contains("安庆市黄梅戏（地方戏曲）研究院") -> R.drawable.hmxyjy
        orgName.contains("湖北省黄梅县黄梅戏剧院") -> R.drawable.hmxianjy
        else -> R.drawable.ic_org
      }
    }

    /**
     * A keyword that already names an opera genre is used as is. Otherwise the opera name is
     * prefixed and symbols are stripped, so "天仙配" with "黄梅戏" becomes "黄梅戏天仙配".
     */
    fun buildOperaSearchKey(kw: String, operaName: String): String {
      val containerOperaKeywords = isOperaRelated(kw)
      if (containerOperaKeywords) {
        return kw
      }
      return BizUtil.stripSymbols("$operaName$kw")
    }

    fun extractUrlParam(link: String): String {
      val r = "&u=(.*)&m="
      val p = Pattern.compile(r)
      val m = p.matcher(link)
      if (m.find()) {
        println(m.group(0))
        if (m.groupCount() > 0) {
          //这里获得括号内匹配到的内容
          val param = m.group(1) ?: link
          return urlDecode(param)
        }
      } else {
        println("NOT FIND MATCHER")
      }
      // URLDecoder throws IllegalArgumentException on a malformed percent escape, so that case
      // reaches the caller.
      return urlDecode(link)
    }

    /**
     * 0未开始
     * 1开演
     * 2结束
     */
    fun getOperaStatus(startTime: String, expireTime: String): Int {
      // A value containing "-" is parsed as a date-time, anything else as epoch millis, and
      // unparseable text becomes 0. An empty start counts as long started.
      val startMillis = when {
        startTime.isEmpty() -> Long.MIN_VALUE
        startTime.contains("-") -> DateTimeUtil.parseDateTime(startTime)
        else -> try {
          startTime.toLong()
        } catch (ex: Exception) {
          0L
        }
      }
      val expireMillis = when {
        // An empty expiry never ends the show. An unparseable expiry becomes 0 and so already
        // reports 2.
        expireTime.isEmpty() -> Long.MAX_VALUE
        expireTime.contains("-") -> DateTimeUtil.parseDateTime(expireTime)
        else -> try {
          expireTime.toLong()
        } catch (ex: Exception) {
          0L
        }
      }
      if (startMillis > System.currentTimeMillis()) {
        return 0
      }
      // Expiry is compared with now, so a show is reported as ended (2) only once its expiry has
      // passed.
      if (expireMillis <= System.currentTimeMillis()) {
        return 2
      }
      val now = System.currentTimeMillis()
      // The +1 avoids overflow problems when startMillis is Long.MIN_VALUE. With both times empty
      // the result is 1.
      if (startMillis + 1 <= now && now < expireMillis) {
        return 1
      }
      // Returns 0 when the fresh clock reading is at or past the expiry.
      return 0
    }

    /**
     * Parses a JSON array of strings.
     */
    fun getTags(json: String): ArrayList<String> {
      return Gson().fromJson(json, BizUtilCompanionGetTagsTClosure().type)
    }

    /**
     * Returns the last millisecond of today in the device's default time zone.
     */
    fun getEndOfDayMillis(): Long {
      val endOfDay = Calendar.getInstance()
      endOfDay[Calendar.HOUR_OF_DAY] = 23
      endOfDay[Calendar.MINUTE] = 59
      endOfDay[Calendar.SECOND] = 59
      endOfDay[Calendar.MILLISECOND] = 999
      return endOfDay.timeInMillis
    }

    /**
     * Opens the feedback page and records a "feedback" Umeng event.
     */
    fun sendFeedback(activity: KBaseActivity, from: String = "app", param: HashMap<String, Any> = hashMapOf()) {
      openFeedbackPage(activity, 1, null, null)
      MobclickAgent.onEvent(activity, "feedback")
    }

    /**
     * A plain substring test against a fixed list of Chinese opera genre names.
     */
    fun isOperaRelated(kw: String): Boolean {
      return kw.contains("黄梅戏")
          || kw.contains("越剧")
          || kw.contains("京剧")
          || kw.contains("豫剧")
          || kw.contains("秦腔")
          || kw.contains("昆曲")
          || kw.contains("花鼓戏")
          || kw.contains("曲剧")
          || kw.contains("评剧")
    }

    @JvmStatic
    fun openAd(ad: HmAd?, ctx: Context) {
      ad ?: return
      if (ad.targetUrl.isEmpty()) {
        return
      }
      if (ad.targetUrl.startsWith("/")) {
        ad.targetUrl = "arouter://app.opera.example${ad.targetUrl}"
      }
      openUrl(ctx, ad.targetUrl)
      UmengEvent.sendEvent(ctx, "open_ad", ad.remark.ifBlank { "Default" })
    }

    /**
     * Reuses the ad path, with the artist's pinyin field acting as the target URL.
     */
    fun openArtist(artist: Artist?, ctx: Context) {
      artist ?: return
      openAd(convertArtistToAd(artist), ctx)
    }

    fun openLogin(ctx: Context) {
      LoginActivity.launch(ctx)
    }

    /**
     * Anything starting with "http" goes to the in-app web view and skips the route check.
     */
    fun openUrl(ctx: Context, url: String) {
      if (url.isBlank()) {
        return
      }
      if (url.startsWith("http")) {
        WebActivity.launchIntent(ctx, url)
        return
      }
      val u = if (url.startsWith("/")) "arouter://app.opera.example$url" else url
      val uri = try {
        URI(u)
      } catch (ee: URISyntaxException) {
        ToastUtil.showShortOnMain(ctx, "跳转失败，请稍后重试")
        return
      }
      // Only paths known to this build are launched, and an activity-start failure is swallowed.
      // An unknown path means a newer route, so the user is told to update and, given an Activity,
      // an update check runs.
      if (RoutePage.pages.contains(uri.path)) {
        try {
          ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(u)))
        } catch (ex: Exception) {
          return
        }
      } else {
        showToast("当前版本不支持，请更新到最新版", ctx)
        if (ctx is Activity) {
          UpdateUtil.checkUpdate(false, false, ctx)
        }
      }
    }

    /**
     * Fetches the page over the network, so it must run off the main thread; openShareLink starts
     * it on a new Thread. The title comes from og:title (type 0) and the image from og:image (type
     * 1).
     */
    fun publicHomeAd(ctx: Context, str: String) {
      val html = HtmlUtils.fetchHtml(str)
      val ad = HmAd()
      ad.targetUrl = "arouter://app.opera.example/web/web?reload=true&url=${URLEncoder.encode(str, "UTF-8")}"
      ad.title = matchPageField(html, 0)
      ad.image = matchPageField(html, 1)
      ad.location = "home"
      ad.targetParam = "web_url=$str"
      ad.target = "/web/web"
      // Asks Bmob for the single home ad with the highest order, and the closure receives the
      // built ad and the context.
      val q = BmobQuery<HmAd>().apply {
        setLimit(1)
        addWhereEqualTo("location", "home")
        order("-order")
      }
      q.findObjects(BizUtilCompanionPublicHomeAdClosure(ad, ctx))
    }

    /**
     * Removes book-title brackets, ASCII spaces and parentheses, and both comma widths, so "《天仙配》
     * (选段)" becomes "天仙配选段".
     */
    fun stripSymbols(keyword: String): String {
      var text = keyword
        .replace("《", "")
        .replace("》", "")
        .replace(" ", "")
        .replace(",", "")
        .replace("，", "")
        .replace("(", "")
        .replace(")", "")
      return text
    }

    @JvmStatic
    fun showAdIfAllowed(activity: BaseActivity) {
      // Shows no fullscreen ad when checkDailyActive returns true.
      if (checkDailyActive()) {
        return
      }
      AdUtil.showFullscreenAd(activity)
    }

    @JvmStatic
    fun saveMaxHmPicOrder(order: Int) {
      if (order > SharedPreferencesUtil.getIntWithDefault("max_hmpic_order", 0)) {
        SharedPreferencesUtil.putInt2("max_hmpic_order", order)
      }
    }

    @JvmStatic
    fun updateContentLanguage(app: Context) {
      if (SharedPreferencesUtil.getIntWithDefault("content_language", 0) % 2 == 0) {
        val locale = app.applicationContext.resources.configuration.locales[0]
        val lan = "${locale.language}_${locale.country}"
        if (lan == "zh_TW" || lan == "zh_HK") {
          SharedPreferencesUtil.putInt2("content_language", 2)
        }
      }
    }

    @JvmStatic
    fun setTypeTag(textView: TextView, type: String) {
      if (type.isBlank()) {
        textView.visibility = View.GONE
      } else {
        textView.visibility = View.VISIBLE
        textView.setText("[${type}]")
      }
    }

    @JvmStatic
    fun bindOperaTypeTag(tagView: SimpleTagImageView?, typeId: Int) {
      tagView ?: return
      tagView.visibility = View.VISIBLE
      OperaType.getOperaType(typeId)?.takeIf { it.color != null }?.also {
        tagView.setTagBackgroundColor(ContextCompat.getColor(tagView.context, it.color ?: R.color.transparent))
        tagView.setTagText(toChineseIfNeeded(it.typeName))
      } ?: also {
        tagView.visibility = View.GONE
      }
    }

    /**
     * 5030 is compared as the running build's code. The dialog appears only for a newer remote
     * versionCode, and not while isReviewingVersion holds. Invalid JSON is logged and no dialog
     * appears.
     */
    fun showUpdateDialog(info: String, activity: Activity) {
      var updateInfo: AppVersion? = null
      try {
        updateInfo = Gson().fromJson(info, AppVersion::class.java)
      } catch (exception: JsonSyntaxException) {
        exception.printStackTrace()
      }
      if (updateInfo != null) {
        if (updateInfo.versionCode > 5030 && !isReviewingVersion(activity)) {
          // Declared before the builder so the button lambda can dismiss the dialog once it
          // exists.
          var dlg: AlertDialog? = null
          var btnMsg = "退出"
          // A forceBelowCode under 5030 makes the update optional: the negative button reads
          // "暂不更新" and only closes. Otherwise it reads "退出" and finishes the activity.
          if (updateInfo.forceBelowCode < 5030) {
            btnMsg = "暂不更新"
          }
          val dialogMsg = "新版本可更新" + if (updateInfo.versionName.isNotBlank()) ":${updateInfo.versionName}" else ""
          dlg = AlertDialog.Builder(activity)
            .setTitle(dialogMsg)
            .setMessage(updateInfo.versionDesc)
            .setPositiveButton("下载") { dialog, which ->
              WebViewPresenter.open(activity, updateInfo.webPageUrl)
            }
            .setNegativeButton(btnMsg) { dialog, which ->
              if (updateInfo.forceBelowCode < 5030) {
                dlg?.dismiss()
              } else {
                activity.finish()
              }
            }.create()
          dlg.show()
        }
      }
    }

    /**
     * Output follows the order of ops, and ids not in the list are skipped. A repeated id in ops
     * adds the same Opera again. When objectIds repeat in the list, indexOf picks the first. A
     * null list gives an empty result.
     */
    fun filterOperasByIds(list: ArrayList<Opera>?, ops: Array<String>): ArrayList<Opera> {
      val ll = ArrayList<Opera>()
      if (list != null) {
        val ids = list.map { it.objectId }
        for (c in ops) {
          if (ids.contains(c)) {
            ll.add(list[ids.indexOf(c)])
          }
        }
      }
      return ll
    }

    /**
     * The type number selects one pattern, and any unlisted type falls back to og:title. Without
     * DOTALL, "." stops at line ends, but the greedy group can still run to the last closing text
     * on the same line. Returns "" when nothing matches.
     */
    fun matchPageField(html: String, type: Int): String {
      val patternOGTitle = "<meta property=\"og:title\" content=\"(.*)\" />"
      val patternOGDesc = "<meta property=\"og:description\" content=\"(.*)\" />"
      val patternOGImage = "<meta property=\"og:image\" content=\"(.*)\" />"
      val patternNickname = "var nickname = \"(.*)\""
      val patternCt = "var ct = \"(.*)\""
      val patternTitle = "<title>(.*)</title>"
      val patternCoverImg = "coverImg: '(.*)'"
      val patternSource = "source: '(.*)',"
      val patternMHJingCover = "<div class=\"cover\" style=\"background-image:url\\((.*)\\);\">"
      val patternMHJingAudioUrl = "controls src='(.*)?ssig="
      val patternMiaoPaiMetaDesc = "<meta name=\"description\" content=\"(.*)\">"
      val patternMiaoPaiImgUrl = "<img class=\"img\" src=\"(.*)\" alt=\""
      val patternMiaoPaiSrcUrl = "srcUrl=\"(.*)\",vdoUrl"
      val patternMiaoPaiTitle = "<h1 class=\"video-tt\">(.*)</h1>"
      val patternMiaoPaiVdoUrl = "&src=(.*) playsinline="
      val patternMiaoPaiPlayUrl1 = "\"playurl\":\"(.*)\\?playlist="
      val patternMiaoPaiPlayUrl2 = "\"playurl\":\"(.*)\\?auth_key="
      val patternBaiDuTitle = "<title>(.*)</title>"
      val patternBaiDuCover = "poster=\"(.*)\""
      val patternBaiDuPlayUrl = "<source src=\"(.*)\" type="
      val patternWeixinTitle = "<title>(.*)</title>"
      val patternWeixinCover = "cover: \"(.*)\""
      val patternWeixin0Url = "playAddr: \"(.*)\","
      val patternWeixin1Desc = "<p class=\"desc\">(.*)</p>  </div>"
      val patternName = "<p class=\"name nowrap\">(.*)</p></div></div>"
      var matcher: Matcher = when (type) {
        0 -> Pattern.compile(patternOGTitle).matcher(html)
        1 -> Pattern.compile(patternOGImage).matcher(html)
        2 -> Pattern.compile(patternNickname).matcher(html)
        3 -> Pattern.compile(patternCt).matcher(html)
        4 -> Pattern.compile(patternMHJingCover).matcher(html)
        5 -> Pattern.compile(patternMHJingAudioUrl).matcher(html)
        6 -> Pattern.compile(patternMiaoPaiMetaDesc).matcher(html)
        7 -> Pattern.compile(patternMiaoPaiImgUrl).matcher(html)
        8 -> Pattern.compile(patternMiaoPaiSrcUrl).matcher(html)
        9 -> Pattern.compile(patternMiaoPaiTitle).matcher(html)
        10 -> Pattern.compile(patternMiaoPaiVdoUrl).matcher(html)
        // Rewriting auth_key= to playlist= lets one pattern capture play URLs in either form.
        11 -> Pattern.compile(patternMiaoPaiPlayUrl1).matcher(html.replace("auth_key=", "playlist="))
        12 -> Pattern.compile(patternBaiDuTitle).matcher(html)
        13 -> Pattern.compile(patternBaiDuCover).matcher(html)
        14 -> Pattern.compile(patternBaiDuPlayUrl).matcher(html)
        15 -> Pattern.compile(patternWeixinTitle).matcher(html)
        16 -> Pattern.compile(patternWeixinCover).matcher(html)
        17 -> Pattern.compile(patternWeixin0Url).matcher(html)
        18 -> Pattern.compile(patternWeixin1Desc).matcher(html)
        19 -> Pattern.compile(patternName).matcher(html)
        20 -> Pattern.compile(patternTitle).matcher(html)
        21 -> Pattern.compile(patternCoverImg).matcher(html)
        22 -> Pattern.compile(patternSource).matcher(html)
        23 -> Pattern.compile(patternOGDesc).matcher(html)
        else -> Pattern.compile(patternOGTitle).matcher(html)
      }
      if (matcher.find()) {
        println(matcher.group(0))
        if (matcher.groupCount() > 0) {
          //这里获得括号内匹配到的内容
          return matcher.group(1) ?: ""
        }
      } else {
        println("NOT FIND MATCHER")
      }
      return ""
    }

    /**
     * Lists of zero or one element are returned unchanged. Otherwise the order comes from a
     * comparator built with the opera.
     */
    @JvmStatic
    fun sortRelatedArtist(opera: Opera, list: List<Artist>): List<Artist> {
      if (list.size < 2) {
        return list
      }
      return list.sortedWith(BizUtilCompanionSortRelatedArtistInlinedSortedByClosure<Artist>(opera))
    }

    @JvmStatic
    fun buildToutiaoUrl(gid: String): String {
      return "http://www.toutiao.com/group/$gid/"
    }

    /**
     * Only clipboard text starting with one of the listed article or video hosts is published; any
     * other text just shows a toast.
     */
    fun openShareLink(ctx: Context) {
      val copiedStr = getClipboardText(ctx)
      if (copiedStr.isNotEmpty()
        && (copiedStr.startsWith("http://mp.weixin.qq.com")
          || copiedStr.startsWith("https://mp.weixin.qq.com")
          || copiedStr.startsWith("https://m.toutiaocdn.cn/") || copiedStr.startsWith("https://haokan.baidu.com/")
          || copiedStr.startsWith("http://www.miaopai.com"))
      ) {
        Thread { publicHomeAd(ctx, copiedStr) }.start()
      } else {
        ToastUtil.showShortOnMain(ctx, "~~~")
      }
    }

    /**
     * A URL counts as HLS when it holds ".m3u8" or one of two host fragments.
     */
    fun isM3u8Video(video: HmVideo): Boolean {
      return video.url.contains(".m3u8")
          || video.url.contains("bdstatic")
          || video.url.contains("hls.cntv.myalicdn.com")
    }

    /**
     * Looks for non-deleted pictures with the same url and passes the results and the picture to
     * the closure.
     */
    fun chopOutDuplicate(bmobObject: HmPic) {
      BmobQuery<HmPic>().addWhereEqualTo("url", bmobObject.url)
        .addWhereNotEqualTo("isDeleted", true)
        .findObjects(BizUtilCompanionChopOutDuplicateClosure(bmobObject))
    }

    /**
     * Mirrors convertArtistToAd field for field (targetUrl with pinyin, image with avatar, title
     * with name), so a round trip keeps these three. A null list gives an empty one.
     */
    fun convertAdsToArtists(ads: List<HmAd>?): ArrayList<Artist> {
      ads ?: return arrayListOf()
      return ArrayList(ads.map { ad ->
        val artist = Artist()
        artist.pinyin = ad.targetUrl
        artist.avatar = ad.image
        artist.name = ad.title
        artist
      })
    }

    fun convertArtistToAd(artist: Artist): HmAd {
      val ad = HmAd()
      ad.targetUrl = artist.pinyin
      ad.image = artist.avatar
      ad.title = artist.name
      return ad
    }

    /**
     * Pieces of length 0 or 1 are dropped, so "黄梅戏《天仙配》-严凤英" yields ["黄梅戏", "天仙配", "严凤英"].
     */
    fun splitKeywords(string: String): Array<String> {
      return string.trim()
        .split(" ", "_", "·", ",", "，", "/", "-", "《", "》", "(", ")", "（", "）", "[", "]", "<", ">", "「", "」")
        .filter { it.length > 1 }
        .toList()
        .toTypedArray()
    }

    /**
     * For 3725 seconds the result is "时长: 01:02:05". Hours are not capped and simply grow past two
     * digits.
     */
    @JvmStatic
    fun formatDuration(durationSeconds: Int): String {
      val hour = durationSeconds / 3600
      val min = durationSeconds % 3600 / 60
      val second = durationSeconds % 60
      return String.format("时长: %02d:%02d:%02d", hour, min, second)
    }

    /**
     * Besides percent escapes, '+' becomes a space.
     */
    fun urlDecode(url: String): String {
      return URLDecoder.decode(url, "UTF-8")
    }

    /**
     * Removes the first cached Opera that is equal by equals, writes the list back under
     * operas_cache, and then deletes the audio file named for that opera.
     */
    fun deleteOperaCache(opera: Opera) {
      val book = Paper.book()
      val operas = book.read<ArrayList<Opera>>("operas_cache", arrayListOf())
      operas.remove(opera)
      book.write("operas_cache", operas)
      val audioFileName = BusinessUtil.getOperaFileName(opera)
      FileUtils.deleteFile(FileUtils.getFile(audioFileName))
    }

    @JvmStatic
    fun extractQueryValue(link: String): String {
      return link.substringAfter("=").substringBefore("&")
    }

    /**
     * Uses the first 《 and the first 》, so "《A》和《B》" gives "A". It returns "" when 》 comes first
     * or either bracket is missing.
     */
    fun extractBookTitle(str: String): String {
      return if (str.contains("《") && str.contains("》")) {
        val s1 = str.indexOf('《')
        val e1 = str.indexOf('》')
        return if (s1 < e1) {
          str.substring(s1 + 1, e1)
        } else {
          ""
        }
      } else {
        ""
      }

    }

    /**
     * Returns a new list holding the same element references.
     */
    @JvmStatic
    fun copyList(list: List<*>): List<*> {
      return list.toList()
    }

    /**
     * titleKey is the first 8 characters of the url's md5 string, or the whole string when
     * shorter, and stays unset when md5 returns null. The timestamp is the conversion time, not
     * the news time.
     */
    fun convertFocusNews(news: FocusNews): HmNews {
      val hmNews = HmNews()
      hmNews.title = news.title.toString()
      hmNews.image = news.imageUrl.toString()
      hmNews.url = news.url.toString()
      hmNews.webUrl = news.url.toString()
      val key = BusinessUtil.md5(news.url)
      if (key != null) {
        if (key.length > 8) {
          hmNews.titleKey = key.substring(0, 8)
        } else {
          hmNews.titleKey = key
        }
      }
      hmNews.timeStamp = System.currentTimeMillis()
      hmNews.keyword = news.albumName
      hmNews.desc = news.abs
      return hmNews
    }

    /**
     * Builds the fixed home entrance list in display order. The genre entry is included only when
     * isYueInMainGroup holds, giving 8 or 9 entries.
     */
    fun getDefaultHomeEntrances(): ArrayList<HomeEntrance> {
      val data = arrayListOf<HomeEntrance>()
      data.add(HomeEntrance("artist", R.drawable.ic_home_artist, "角儿", "/artist/list"))
      data.add(HomeEntrance("opera", R.drawable.ic_home_opera, "唱段", "/opera/operaCollections"))
      data.add(HomeEntrance("video", R.drawable.ic_home_video, "视频", "/video/list"))
      if (isYueInMainGroup()) {
        data.add(HomeEntrance("genre", R.drawable.ic_home_genre, "流派", "/genre/list"))
      }
      data.add(HomeEntrance("acc", R.drawable.ic_home_acc, "伴奏", "/acc/accList"))
      data.add(HomeEntrance("show", R.drawable.ic_home_show, "演出", "/show/showList"))
      data.add(HomeEntrance("board", R.drawable.ic_home_board, "专题", "/board/boardList"))
      data.add(HomeEntrance("pic", R.drawable.ic_home_pic, "图片", "/image/tinder"))
      data.add(HomeEntrance("focus", R.drawable.ic_home_news, "精选", "/focus/list"))
      return data
    }

    /**
     * A stored JSON list overrides the defaults. A blank value or any parse failure falls back to
     * getDefaultHomeEntrances.
     */
    fun generateHomeIcons(): ArrayList<HomeEntrance> {
      val json = SharedPreferencesUtil.getString("home_entrance_icons")
      if (json.isNullOrBlank()) {
        return getDefaultHomeEntrances()
      }
      return try {
        Gson().fromJson(json, BizUtilCompanionGenerateHomeIconsClosure1x1().type)
      } catch (ex: MalformedJsonException) {
        getDefaultHomeEntrances()
      } catch (ex: JsonSyntaxException) {
        getDefaultHomeEntrances()
      } catch (ignored: Exception) {
        getDefaultHomeEntrances()
      }
    }

    /**
     * Takes the first non-blank URL in priority order, with 64 kbps first and download last, and
     * returns "" when all are blank.
     */
    fun getPlayableUrl(track: Track): String {
      return listOf(
        track.playUrl64,
        track.playUrl32,
        track.playUrl64M4a,
        track.playUrl24M4a,
        track.playUrlAmr,
        track.downloadUrl
      ).firstOrNull { !it.isNullOrBlank() } ?: ""
    }

    /**
     * Each channel is drawn from 0 to 200 inclusive, so no channel reaches full brightness.
     */
    fun randomColor(): Int {
      return Color.rgb((0..200).random(), (0..200).random(), (0..200).random())
    }

    /**
     * The greedy group spans from the first 《 to the last 》, so "《A》和《B》" gives "A》和《B", unlike
     * extractBookTitle.
     */
    fun matchBookTitle(str: String): String {
      val r = "《(.*)》"
      val p = Pattern.compile(r)
      val m = p.matcher(str)
      if (m.find()) {
        println(m.group(0))
        if (m.groupCount() > 0) {
          // 这里获得括号内匹配到的内容
          return m.group(1) ?: ""
        }
      } else {
        println("NOT FIND MATCHER")
      }
      return ""
    }

    /**
     * A play count of 123456 with 10 tracks gives "播放12万次 包含10段音频".
     */
    @JvmStatic
    fun getAlbumDescription(album: Album): String {
      return formatPlayCount(album.playCount) + " 包含${album.includeTrackCount}段音频"
    }
  }
}

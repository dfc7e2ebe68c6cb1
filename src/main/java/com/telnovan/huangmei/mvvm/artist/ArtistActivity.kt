/*
 * Shows one artist's profile page: the banner, name, genre, description, affiliation, rating and
 * share controls, and a tabbed pager of resource searches. The companion start functions put the
 * artist object, its id, its name, a preferred avatar URL and a search flag into the intent.
 * onCreate either shows a passed Artist at once or loads one by id or name through reloadArtist,
 * and onArtistResult applies a fetched artist or an error. populateViews fills the header from the
 * artist field, and setupTabs builds parallel category and fragment lists that
 * SectionsPagerAdapter reads live. A null pagerAdapter marks the first setup, and that check makes
 * the read-count increment, the search save and the tab build each happen once per screen.
 */
package com.telnovan.huangmei.mvvm.artist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import cn.bmob.v3.BmobBatch
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.datatype.BatchResult
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.QueryListListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.tabs.TabLayout
import com.telnovan.huangmei.R
import com.telnovan.huangmei.ads.AdUtil
import com.telnovan.huangmei.ads.BaseAdFrameActivity
import com.telnovan.huangmei.ads.BaseAwardAdActivity
import com.telnovan.huangmei.bmob.incrementCount
import com.telnovan.huangmei.framework.ActivityTransitionHelper
import com.telnovan.huangmei.framework.QiniuUtil
import com.telnovan.huangmei.mvvm.rating.CplRating
import com.telnovan.huangmei.mvvm.search.ResCategory
import com.telnovan.huangmei.mvvm.search.ResFragment
import com.telnovan.huangmei.tool.BgService
import com.telnovan.huangmei.utils.BizUtil
import com.telnovan.huangmei.utils.DateTimeUtil
import com.telnovan.huangmei.utils.SharedPreferencesUtil
import com.telnovan.huangmei.utils.ToastUtil
import com.telnovan.huangmei.utils.getCurrentUserId
import com.telnovan.huangmei.utils.isInterstitialAdDebuggable
import com.telnovan.huangmei.utils.isVideoFeatureOn
import com.telnovan.huangmei.utils.isVideoRestricted
import com.telnovan.huangmei.utils.shouldShowRatingCount
import com.telnovan.huangmei.utils.showFailureToast
import com.telnovan.huangmei.utils.showInfoToast
import com.telnovan.huangmei.utils.startLoginActivityFromFront
import com.telnovan.huangmei.utils.toChineseIfNeeded
import com.telnovan.huangmei.views.CollapsibleTextView
import com.telnovan.huangmei.wxapi.MinaUtil
import com.telnovan.huangmei.wxapi.canShareToWx
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.min

class ArtistActivity : BaseAwardAdActivity() {

    companion object {
        /**
         * The target name and avatar URL only decide whether a shared-element transition is used:
         * the avatar view is passed on only when both are non-blank, otherwise null. Example: an
         * artist with a blank objectId, name "X", no banner and no avatar gives targetName "X" and
         * an empty avatarUrl, so there is no transition.
         */
        fun start(
            ctx: Context, artist: Artist? = null, name: String = "",
            bySearch: Boolean = false, transitionAvatar: View? = null
        ) {
            // takeIf turns a blank objectId into null, so the "artistId" extra is left out rather
            // than stored blank, and reloadArtist then falls back to other sources.
            val artistId = artist?.objectId?.takeIf { it.isNotBlank() }

            // Prefer objectId over name for loading
            val targetName = artistId ?: artist?.name ?: name
            // A non-empty banner wins and is converted to its thumbnail URL. Otherwise the raw
            // avatar is used, or an empty string when the artist or its avatar is missing.
            val avatarUrl = when {
                artist?.banner.isNullOrEmpty().not() -> QiniuUtil.toThumbUrl(artist?.banner)
                else -> artist?.avatar.orEmpty()
            }

            val intent = Intent(ctx, ArtistActivity::class.java).apply {
                putExtra("artist", artist)
                artistId?.let { putExtra("artistId", it) }
                putExtra("name", artist?.name ?: name)
                putExtra("artistAvatar", avatarUrl)
                putExtra("bySearch", bySearch)
            }
            ActivityTransitionHelper.startActivityWithTransition(ctx, intent, transitionAvatar
                .takeIf { targetName.isNotBlank() && avatarUrl.isNotBlank() })
        }

        // Convenience method: Start ArtistActivity from Artist object
        fun startFromArtist(ctx: Context, artist: Artist, transitionAvatar: View?) {
            // Unlike start, this uses only the avatar, never the banner, as the initial image. It
            // never sets bySearch, so the screen reads that extra as false.
            val artistId = artist.objectId?.takeIf { it.isNotBlank() }
            val targetName = artistId ?: artist.name
            val avatarUrl = artist.avatar.orEmpty()

            val intent = Intent(ctx, ArtistActivity::class.java).apply {
                putExtra("artist", artist)
                artistId?.let { putExtra("artistId", it) }
                putExtra("name", artist.name)
                putExtra("artistAvatar", avatarUrl)
            }
            ActivityTransitionHelper.startActivityWithTransition(ctx, intent, transitionAvatar
                .takeIf { targetName.isNotBlank() && avatarUrl.isNotBlank() })
        }
    }

    override fun onRewardGiven() {
        // Every rating in ratings gets its status raised by one, and all of them are written back
        // in a single batch request.
        super.onRewardGiven()
        ratings.forEach { it.status = it.status + 1 }
        BmobBatch().updateBatch(ratings).doBatch(object : QueryListListener<BatchResult>() {
            override fun done(list: List<BatchResult?>?, e: BmobException?) {
                getString(R.string.more_flowers_got).showInfoToast()
            }
        })
    }

    //region artist

    private lateinit var viewPager: ViewPager
    private lateinit var specialText: TextView
    private lateinit var roleText: TextView
    private lateinit var orgLayout: LinearLayout
    private lateinit var orgIcon: ImageView
    private lateinit var orgNameText: TextView
    private lateinit var descText: CollapsibleTextView
    private lateinit var genreText: TextView
    private lateinit var genre2Text: TextView
    private lateinit var ratingLayout: RelativeLayout
    private lateinit var descLayout: RelativeLayout
    private lateinit var shareIcon: ImageView
    private lateinit var artistIcon: ImageView
    private lateinit var ratingIcon: ImageView
    /**
     * This field is internal, unlike its private neighbours, so other code in the same module can
     * reach it.
     */
    internal lateinit var ratingCountText: TextView
    private lateinit var artistNameText: TextView
    /**
     * categories and fragments are parallel lists: index i of categories titles fragments[i].
     * setupTabs appends to both and onDestroy clears both.
     */
    val categories = ArrayList<ResCategory>()
    val fragments = ArrayList<Fragment>()
    /**
     * This is the search term handed to the tabs. It is set from the intent name or from the
     * artist name before a reload, and it can only be written inside this class.
     */
    var keyword = ""
        private set
    /**
     * This stays null until setupTabs runs, and onArtistResult reads null as meaning the first
     * load.
     */
    private var pagerAdapter: SectionsPagerAdapter? = null

    lateinit var artist: Artist
    /**
     * The dialog is built once in onCreate and is dismissed and released in onDestroy.
     */
    var runOutDialog: AlertDialog? = null
    /**
     * In this class the ratings are only modified and written back, in onRewardGiven.
     */
    var ratings = ArrayList<CplRating>()

    //endregion

    private var loadJob: Job? = null
    
    /**
     * Reload artist data from server
     * @param showDialog Whether to show loading dialog (default true, false for background refresh)
     */
    private fun reloadArtist(showDialog: Boolean = true) {
        // Background refreshes pass false so the page already on screen is not covered.
        // onArtistResult calls hideLoading either way.
        if (showDialog) showLoading()
        // Cancelling any earlier fetch stops two loads from racing to update the same views.
        loadJob?.cancel()
        
        // Prefer objectId for loading
        val artistId = intent.getStringExtra("artistId")?.takeIf { it.isNotBlank() }
            ?: if (::artist.isInitialized) artist.objectId?.takeIf { it.isNotBlank() } else null
        
        // The id comes from the intent extra first, then from an already assigned artist's
        // objectId. It is null on the name-only path. The launched block receives that id together
        // with this activity.
        loadJob = lifecycleScope.launch(block = ArtistActivityFetchArtistInfoClosure(artistId, this))
    }

    // Handle artist loading result
    internal fun onArtistResult(result: Artist?, error: BmobException?) {
        // hideLoading runs first, so the dialog is dismissed on success and on failure alike.
        hideLoading()
        if (error == null && result != null) {
            // pagerAdapter is set only by setupTabs. This flag is therefore true for the first
            // result on the name-only path, and false for the background refresh that follows a
            // passed-in artist.
            val isFirstTimeSetup = pagerAdapter == null
            
            // Convert the text fields before display
            result.name = result.name.toChineseIfNeeded()
            // The fields are converted on the result object itself before it replaces artist, so
            // populateViews and every later read see the converted text.
            result.genre = result.genre.toChineseIfNeeded()
            result.role = result.role.toChineseIfNeeded()
            result.desc = result.desc.toChineseIfNeeded()
            result.orgName = result.orgName.toChineseIfNeeded()
            
            artist = result
            // The read count is raised only on first setup, because the passed-in-artist path
            // already counted the read in onCreate.
            populateViews(increaseReadCount = isFirstTimeSetup)
            
            // Load banner if available
            loadBanner()
            
            // Save to background service if from search
            val bySearch = intent.getBooleanExtra("bySearch", false)
            // The save uses the same gate, because onCreate already saved a passed-in artist when
            // bySearch was set.
            if (bySearch && isFirstTimeSetup) {
                BgService.saveArtist(ctx, result)
            }
            
            // Setup tabs on first load
            if (isFirstTimeSetup) {
                // setupTabs appends without clearing, so a second call would duplicate every tab.
                // The first-setup check prevents this.
                setupTabs(keyword)
            }
        } else {
            // The placeholder banner and the hidden share, description and rating views apply only
            // when nothing has been shown yet. A failed background refresh leaves the current page
            // as it is.
            if (!::artist.isInitialized) {
                artistIcon.setImageResource(R.drawable.ic_default_banner)
                shareIcon.visibility = View.GONE
                descLayout.visibility = View.GONE
                ratingLayout.visibility = View.GONE
            }
        }
    }

    // Avoid duplicate banner loads for the same URL
    private var lastBannerUrl: String? = null
    
    private fun loadBanner() {
        // This also stops the call in onCreate that runs after finish() on the path with no name,
        // because isFinishing is already true at that point.
        if (isFinishing || isDestroyed) return
        val bannerUrl = bannerUrl
        val fallbackAvatar = intent.getStringExtra("artistAvatar").orEmpty()
        
        // Check if we need to load banner
        if (bannerUrl.isNotBlank() && bannerUrl != lastBannerUrl) {
            // If using fallback avatar as initial image, only load if banner is different
            val usingFallbackAsInitial = (bannerUrl == fallbackAvatar)
            // The banner can resolve to the URL that onCreate already loaded from the
            // "artistAvatar" extra. When it does and the view holds a drawable, only the tracker
            // is updated and no new request is made.
            if (usingFallbackAsInitial && artistIcon.drawable != null) {
                // Banner is same as initial image, already loaded, just update tracker
                lastBannerUrl = bannerUrl
                return
            }
            
            // Load banner (new URL or fallback different from initial)
            lastBannerUrl = bannerUrl
            
            // The URL is recorded before the request, so a second call with the same URL, such as
            // onCreate followed by onArtistResult, returns at the check above. The new image
            // cross-fades in.
            Glide.with(this).load(bannerUrl)
                .b0(artistIcon.drawable ?: ContextCompat.getDrawable(this, R.drawable.ic_default_banner))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(artistIcon)
        }
    }

    internal fun createRunOutDialog() {
        // The label is fixed when the dialog is built. When no ad is ready it is empty, and
        // AlertDialog hides a button whose text is empty.
        val neg = if (rewardAdState == BaseAdFrameActivity.RewardAdState.READY) {
            getString(R.string.get_more_flower_by_ad)
        } else {
            ""
        }
        runOutDialog = AlertDialog.Builder(mContext).setTitle(getString(R.string.tip))
            .setMessage(getString(R.string.todays_flower_run_out)).setCancelable(true)
            .setPositiveButton(getString(R.string.okay)) { _, _ -> }
            .setNegativeButton(neg) { _, _ ->
                if (rewardAdState == BaseAdFrameActivity.RewardAdState.READY) {
                    // The ad state is checked again on click, because it may have changed since
                    // the dialog was built.
                    showRewardAd()
                }
            }
            .create()
    }

    val bannerUrl: String
        get() {
            // This returns empty until artist is assigned, so loadBanner can call it on the
            // name-only path before any result arrives.
            if (!::artist.isInitialized) return ""

            // Prefer banner, fallback to avatar
            val bannerSource = artist.banner?.takeIf { it.isNotBlank() }
                ?: artist.avatar?.substringBefore("?imageView2")?.takeIf { it.isNotBlank() }
                ?: ""

            // Example: with a blank banner and the avatar "a.jpg?imageView2/1/w/80",
            // substringBefore keeps "a.jpg", which is then converted to its thumbnail URL. When
            // neither field is set the result is empty.
            return if (bannerSource.isNotBlank()) QiniuUtil.toThumbUrl(bannerSource) else ""
        }

    fun populateViews(increaseReadCount: Boolean = true) {
        // The caller must have assigned artist and bound the views first, and both callers do so.
        artistNameText.text = artist.name.toChineseIfNeeded()

        // Display genre, split into two labels when it contains a comma
        val genreValue = artist.genre
        // Only the first two comma-separated parts are shown: "A,B,C" gives "A" and "B". A blank
        // genre leaves both labels untouched.
        if (genreValue.isNullOrBlank().not()) {
            val hasMulti = genreValue?.contains(",") ?: false
            if (hasMulti.not()) {
                genreText.text = artist.genre.toChineseIfNeeded()
                genre2Text.visibility = View.GONE
            } else {
                genreText.text = genreValue?.split(",")?.get(0)?.toChineseIfNeeded()
                genre2Text.visibility = View.VISIBLE
                genre2Text.text = genreValue?.split(",")?.get(1)?.toChineseIfNeeded()
            }
        }

        // Preload banner when it differs from the avatar passed in
        val initialUrl = intent.getStringExtra("artistAvatar").orEmpty()
        val bannerUrl = bannerUrl
        // The banner is compared with the intent avatar because onCreate has already put that
        // image on screen.
        if (bannerUrl.isNotBlank() && bannerUrl != initialUrl) {
            Glide.with(this).load(bannerUrl).P0()
        }
        
        // Show description
        val desc = artist.desc
        if (desc.isNullOrEmpty()) {
            descLayout.visibility = View.GONE
        } else {
            descLayout.visibility = View.VISIBLE
            // The text is prefixed with four spaces, and literal backslash-n sequences in the
            // stored text become real line breaks.
            descText.init("    ${artist.desc.toChineseIfNeeded().replace("\\n", "\n")}", TextView.BufferType.NORMAL, 2)
        }

        // Display affiliation with state indicator
        val rstOrgName = artist.orgName
        if (rstOrgName.isNullOrBlank()) {
            orgLayout.visibility = View.GONE
        } else {
            // The suffix is added only when state equals 2.
            orgNameText.text = artist.orgName + if (artist.state == 2) "(前)" else ""
            val orgLogo = BizUtil.getOrgIconRes(artist.orgName, ctx)
            // When getOrgIconRes returns the generic ic_org resource, the icon is hidden rather
            // than showing the generic image.
            if (orgLogo == R.drawable.ic_org) {
                orgIcon.visibility = View.GONE
            } else {
                orgIcon.visibility = View.VISIBLE
                orgIcon.setImageDrawable(ContextCompat.getDrawable(ctx, orgLogo))
            }
        }

        // Show share button only when sharing is available and the artist has an id
        if (canShareToWx(ctx).not() || artist.objectId == null) {
            shareIcon.visibility = View.GONE
        } else {
            shareIcon.visibility = View.VISIBLE
            shareIcon.setOnClickListener { shareArtist() }
        }

        roleText.text = artist.role
        specialText.text = artist.special
        // This shows the loaded count. Whether the count is visible at all is set separately in
        // onCreate.
        ratingCountText.text = artist.ratingCount.toString()

        // The listener is replaced on every populateViews call, so refreshes do not stack click
        // handlers.
        ratingLayout.setOnClickListener {
            getCurrentUserId()?.let { userId ->
                showLoading(getString(R.string.sending), false)
                // For a logged-in user this queries up to 50 of that user's non-deleted ratings
                // dated today, and the result goes to the closure along with the activity and the
                // user id. A signed-out user is sent to login instead.
                BmobQuery<CplRating>().addWhereEqualTo("user", userId)
                    .addWhereEqualTo("isDeleted", false)
                    .addWhereEqualTo("date", DateTimeUtil.getDateString())
                    .setLimit(50
                    ).findObjects(ArtistActivitySetupInfoClosure4x1x1(this@ArtistActivity, userId))
            } ?: startLoginActivityFromFront(ctx, true)
        }

        // Increment read count
        if (increaseReadCount) {
            // Later refreshes pass false, so one screen counts the artist only once.
            artist.incrementCount()
        }
    }

    /**
     * Both lists must be appended under the same conditions in the same order. getPageTitle(i)
     * pairs categories[i] with fragments[i], so a mismatch would mistitle tabs or index past the
     * end of categories.
     */
    fun setupTabs(keyword: String) {
        categories.apply {
            add(ResCategory().apply { title = getString(R.string.opera) })
            if (isVideoFeatureOn() && !isVideoRestricted(ctx)) {
                if (SharedPreferencesUtil.getInt("should_show_videos") > 0) {
                    add(ResCategory().apply { title = getString(R.string.video) })
                }
            }
            add(ResCategory().apply { title = getString(R.string.image) })
            // The WeChat tab exists only for a non-blank wxmp, and that fragment searches by wxmp
            // rather than by keyword.
            if (artist.wxmp.isNotBlank()) {
                add(ResCategory().apply { title = getString(R.string.wechat) })
            }
            if (SharedPreferencesUtil.getBoolean("should_search_news")) {
                add(ResCategory().apply { title = getString(R.string.news) })
            }
            if (SharedPreferencesUtil.getString("xmly_search_switch") != "") {
                add(ResCategory().apply { title = getString(R.string.audio) })
            }
            add(ResCategory().apply { title = getString(R.string.show) })
        }
        fragments.apply {
            add(ResFragment.create2(keyword, "opera"))
            if (isVideoFeatureOn() && !isVideoRestricted(ctx)) {
                if (SharedPreferencesUtil.getInt("should_show_videos") > 0) {
                    add(ResFragment.create2(keyword, "video"))
                }
            }
            add(
                ResFragment.create2(
                    keyword,
                    "pic",
                    "artist"
                )
            )
            if (artist.wxmp.isNotBlank()) {
                add(
                    ResFragment.create2(
                        artist.wxmp,
                        "mp"
                    )
                )
            }
            if (SharedPreferencesUtil.getBoolean("should_search_news")) {
                add(ResFragment.create2(keyword, "news"))
            }
            if (SharedPreferencesUtil.getString("xmly_search_switch") != "") {
                // The audio fragment uses the same switch check as its category above, which keeps
                // the two lists the same length.
                add(ResFragment.create2(keyword, "xmly"))
            }
            add(ResFragment.create2(keyword, "show"))
        }
        pagerAdapter = SectionsPagerAdapter(supportFragmentManager)
        viewPager.adapter = pagerAdapter
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(viewPager)
        // The opera, image and show tabs are always added, so there are at least 3 fragments.
        // min(2 or more, 1) is then 1, which keeps one neighbouring page on each side.
        viewPager.offscreenPageLimit = min(fragments.size - 1, 1)
    }

    /**
     * The adapter reads the activity's lists at call time, so they must be filled before it is
     * attached and must stay the same length.
     */
    inner class SectionsPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {

        override fun getCount() = fragments.size
        override fun getPageTitle(position: Int) = categories[position].title
        override fun getItem(position: Int) = fragments[position]

    }

    private fun shareArtist() {
        // This repeats the objectId condition that populateViews uses to decide whether the share
        // button is shown.
        if (artist.objectId != null) {
            MinaUtil.shareArtist(ctx, artist = artist)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every view must be bound below before populateViews, loadBanner or onArtistResult can
        // touch it.
        transparentStatusBarFullScreen(true)
        setContentView(R.layout.activity_artist)
        
        // Initialize views
        viewPager = findViewById(R.id.view_pager)
        specialText = findViewById(R.id.tv_special)
        roleText = findViewById(R.id.tv_role)
        orgLayout = findViewById(R.id.ll_org)
        orgIcon = findViewById(R.id.iv_org)
        orgNameText = findViewById(R.id.tv_org_name)
        descText = findViewById(R.id.tv_artist_desc)
        genreText = findViewById(R.id.tv_artist_genre)
        genre2Text = findViewById(R.id.tv_artist_genre2)
        ratingLayout = findViewById(R.id.ll_rating)
        descLayout = findViewById(R.id.rl_desc)
        shareIcon = findViewById(R.id.iv_artist_share)
        artistIcon = findViewById(R.id.iv_artist)
        ratingIcon = findViewById(R.id.iv_rating)
        ratingCountText = findViewById(R.id.tv_rating_count)
        artistNameText = findViewById(R.id.tv_artist_name)
        
        // Preload avatar if available
        val nameOrId = intent.getStringExtra("artistId")?.takeIf { it.isNotBlank() }
            ?: intent.getStringExtra("name")?.takeIf { it.isNotBlank() }
        val avatarUrl = intent.getStringExtra("artistAvatar").orEmpty()
        // The intent avatar is preloaded so the header shows an image before any fetch, using the
        // same name-and-avatar rule as the transition in start.
        if (nameOrId != null && nameOrId.isNotBlank() && avatarUrl.isNotBlank()) {
            Glide.with(this).load(avatarUrl).k().into(artistIcon)
        }
        
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        setupToolbarPadding()

        // Setup artist data or load from server
        val localArtist = intent.getSerializableExtra("artist") as Artist?
        if (localArtist != null) {
            // Artist passed from intent
            artist = localArtist
            // A passed artist is shown at once and its tabs are built from its name. This also
            // counts the read and sets pagerAdapter, so the refresh below repeats neither.
            populateViews()
            setupTabs(artist.name)
            
            // Check if we need to reload for complete data
            val desc = artist.desc
            val banner = artist.banner
            // A refresh runs only when the description or the banner is missing, and it runs in
            // the background without a dialog.
            if (desc.isNullOrEmpty() || banner.isNullOrEmpty()) {
                keyword = artist.name
                reloadArtist(showDialog = false)
            }
            
            // Save to background service if from search
            val bySearch = intent.getBooleanExtra("bySearch", false)
            if (bySearch) {
                BgService.saveArtist(ctx, localArtist)
            }
        } else {
            // Load by name/ID
            val targetName = intent.getStringExtra("name")
            // On the name-only path the header shows the name at once, and the tabs wait for the
            // first result.
            if (targetName != null) {
                keyword = targetName
                artistNameText.text = targetName
                reloadArtist()
            } else {
                // With neither an artist nor a name there is nothing to show. Execution still
                // continues past finish() into the calls below.
                showFailureToast()
                finish()
            }
        }
        
        // This runs on every path: before any artist it finds an empty URL and does nothing, and
        // after finish() it returns at its guard.
        loadBanner()
        // The dialog captures the reward ad state as it is at this moment; the click handler
        // checks the state again later.
        createRunOutDialog()
        
        val shouldShowCount = shouldShowRatingCount()
        // The rating count and its icon are shown or hidden together.
        if (shouldShowCount) {
            ratingCountText.visibility = View.VISIBLE
            ratingIcon.visibility = View.VISIBLE
        } else {
            ratingCountText.visibility = View.GONE
            ratingIcon.visibility = View.GONE
        }
        
        if (AdUtil.getInterstitialCodeId(this)) {
            onRewardAdClosed()
            if (isInterstitialAdDebuggable()) {
                loadRewardAd()
            }
        }
    }

    override fun onDestroy() {
        // Dismissing the dialog keeps its window from outliving the activity.
        runOutDialog?.dismiss()
        runOutDialog = null
        // Clear ViewPager adapter to release fragment references
        if (::viewPager.isInitialized) {
            viewPager.adapter = null
        }
        fragments.clear()
        categories.clear()
        pagerAdapter = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves the same as the back button.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun showSpecial(view: View) {
        // This does nothing until artist is assigned and its special text is non-blank.
        if (::artist.isInitialized && !artist.special.isNullOrBlank()) {
            ToastUtil.showLongOnMain(ctx, artist.special)
        }
    }
}

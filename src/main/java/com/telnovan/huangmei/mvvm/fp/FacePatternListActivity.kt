/*
 * Shows a three-column grid of FacePattern records loaded page by page from Bmob, filtered by a
 * search keyword and a selected tag. onCreate wires the views, the adapter and its load-more and
 * click listeners, then starts the first query. searchFp and the adapter's load-more callback both
 * change page, keyword or selectedTag before calling queryFacePatterns. queryFacePatterns builds
 * the query from those fields and fills facePatterns in its callback.
 */
package com.telnovan.huangmei.mvvm.fp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.animation.SlideInBottomAnimation
import com.telnovan.huangmei.R
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.ToolbarRoller
import com.telnovan.huangmei.framework.loadImageWithOptions
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter
import com.telnovan.huangmei.utils.ScreenUtils
import com.telnovan.huangmei.utils.getTrimmedText
import com.telnovan.huangmei.utils.showToast
import com.telnovan.huangmei.utils.toastString
import com.telnovan.huangmei.views.flowlayout.TagFlowLayout
import com.telnovan.huangmei.wxapi.MinaUtil
import com.telnovan.huangmei.wxapi.isWxShareEnabled

class FacePatternListActivity : BaseActivity() {

    lateinit var mInflater: LayoutInflater
    internal lateinit var tagFlowLayout: TagFlowLayout

    lateinit var ll_top: LinearLayout
    lateinit var et_search: EditText
    lateinit var rv: RecyclerView
    lateinit var adapter: SimpleBrvahAdapter

    val loadingLayout by lazy { findViewById<LinearLayout>(R.id.ll_face_loading) }
    val loadingImage by lazy { findViewById<ImageView>(R.id.iv_face_loading) }
    /**
     * This is the same list the adapter displays, so click positions index it directly. It is
     * cleared only when page 1 arrives and otherwise appended to.
     */
    var facePatterns = arrayListOf<FacePattern>()

    /**
     * Page is 1-based and sets the skip as pageSize * (page - 1). For example, page 3 with 30 per
     * page skips 60 records.
     */
    var page = 1
    var pageSize = 30
    /**
     * A blank keyword adds no text filter. A keyword equal to a key of colorTypes filters by
     * colorType instead of by text.
     */
    var keyword = ""

    companion object {

        fun start(ctx: Context) = ctx.startActivity(Intent(ctx, FacePatternListActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        transparentNavigationbar()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_face_pattern_list)
        tagFlowLayout = findViewById(R.id.tagFlowLayout)
        ll_top = findViewById(R.id.ll_top)
        et_search = findViewById(R.id.et_search)
        rv = findViewById(R.id.rv)
        window.statusBarColor = ContextCompat.getColor(mContext, R.color.transparent) //状态栏背景色
        val tb = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(tb)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true) //显示返回上一页的按钮
        }
        title = getString(R.string.facepattern_all)
        setupToolbarPadding()

        //recyclerview
        adapter = SimpleBrvahAdapter(R.layout.item_facepattern_horizontal, facePatterns)
        rv.layoutManager = GridLayoutManager(mContext, 3)
        rv.adapter = adapter
        rv.hasFixedSize()
        adapter.openLoadAnimation(SlideInBottomAnimation())
        // Page is incremented before querying. The callback then either completes or ends the
        // adapter's load-more state.
        adapter.setOnLoadMoreListener({ page++; queryFacePatterns() }, rv)
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            FacePatternActivity.launch(ctx, facePatterns[position])
        }
        et_search.hint = "请输入搜索关键词"

        ToolbarRoller().attachTouchListener(ll_top, rv)
        showLoading()
        queryFacePatterns()
        // ll_top has no height until layout, so the padding is posted. The top padding keeps the
        // first row below the header. The bottom is 80dp in pixels, so density 3 gives 240px.
        ll_top.post {
            rv.setPadding(0, ll_top.height, 0, (80f * ScreenUtils.getDensity(ctx)).toInt())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_face_pattern, menu)
        // When isWxShareEnabled returns false, the second menu item is hidden.
        if (!ctx.isWxShareEnabled()) {
            menu.getItem(1).isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item, including the Up button, finishes the activity. The info branch returns
        // false at once, while the others fall through to super.
        when (item.itemId) {
            R.id.action_info -> {
                AlertDialog.Builder(mContext).setMessage(getString(R.string.face_intro).trim())
                        .setCancelable(true)
                        .setPositiveButton(getString(R.string.okay)) { _, _ -> }
                        .setTitle("")
                        .show()
                return false
            }
            R.id.action_mina -> {
                toastString("正在生成分享信息，请稍候...", ctx)
                MinaUtil.shareMinaProgram(ctx)
            }
            else -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Empty trimmed input only shows a toast and refocuses the field. Otherwise the tag filter
     * returns to the first tag and page goes back to 1, so the callback replaces the list instead
     * of appending to it.
     */
    fun searchFp(view: View) {
        if (et_search.getTrimmedText().isEmpty()) {
            showToast("请输入搜索内容")
            et_search.requestFocus()
            return
        }

        selectedTag = "全部"
        selectedTag = tagList[0]
        keyword = et_search.getTrimmedText()
        page = 1
        rv.post {
            rv.smoothScrollToPosition(0)
        }
        queryFacePatterns()
    }

    /**
     * Only a keyword exactly equal to one of these keys switches to a colorType match, using the
     * mapped code.
     */
    private val colorTypes = hashMapOf("红" to 1, "黑" to 2, "白" to 3, "黄" to 4, "蓝" to 5, "绿" to 6, "金" to 7, "银" to 8, "彩" to 9)

    fun queryFacePatterns() {
        val q = BmobQuery<FacePattern>()
                .addWhereNotEqualTo("isDeleted", true)
                .addWhereExists("image")
                .order("-level,colorType")
                .setLimit(pageSize)
                .setSkip(pageSize * (page - 1))
        if (keyword.isNotBlank()) {
            if (colorTypes.containsKey(keyword)) q.addWhereEqualTo("colorType", colorTypes[keyword])
            else {
                // The keyword matches if it is contained in tags, character or playName. This OR
                // group is combined with the other conditions.
                val or = arrayListOf<BmobQuery<FacePattern>>()
                or.add(BmobQuery<FacePattern>()
                        .addWhereContains("tags", keyword))
                or.add(BmobQuery<FacePattern>()
                        .addWhereContains("character", keyword))
                or.add(BmobQuery<FacePattern>()
                        .addWhereContains("playName", keyword))
                q.or(or)
            }
        }

        // The tag filter is applied together with the keyword filter. The "其他" tag selects records
        // that have no tags field at all.
        if (selectedTag != "全部") {
            if (selectedTag == "其他") q.addWhereDoesNotExists("tags")
            else q.addWhereContains("tags", selectedTag)
        }
        q.findObjects(object : FindListener<FacePattern>() {
            override fun done(beatmaps: MutableList<FacePattern>?, e: BmobException?) {
                // The loading view is hidden and the pending load-more is completed whatever the
                // outcome.
                hideLoading()
                adapter.loadMoreComplete()
                // The clear runs before the result is checked, so a failed first page leaves the
                // grid empty.
                if (page == 1) facePatterns.clear()
                if (beatmaps != null && beatmaps.isNotEmpty() && e == null) {
                    beatmaps.forEach {
                        // A record with an image but no thumbnail gets a thumbnail built from the
                        // image URL plus a resize suffix.
                        if (it.thumbnail.isBlank() && it.image.isNotBlank()) it.thumbnail = it.image + "?imageView2/0/w/300/h/300"
                    }
                    facePatterns.addAll(beatmaps)
                    adapter.notifyDataSetChanged()
                    // A short page, fewer than pageSize records, means nothing is left, so
                    // load-more is ended.
                    if (beatmaps.size < pageSize) adapter.loadMoreEnd(false)
                } else {
                    // An empty or failed result also ends load-more, so the list stops requesting
                    // further pages.
                    adapter.notifyDataSetChanged()
                    adapter.loadMoreEnd(false)
                }
            }
        })
    }

    /**
     * The first entry means no tag filter. The same list is the data of the tag adapter.
     */
    var tagList: ArrayList<String> = arrayListOf("全部", "三国群英", "封神演义", "春秋战国", "神怪西游", "梁山好汉", "杨门忠烈", "隋唐英豪", "施公案", "楚汉争霸", "三侠五义", "其他")
    var selectedTag = "全部"

    override fun hideLoading() {
        loadingLayout.visibility = View.GONE
    }

    override fun showLoading() {
        loadingLayout.visibility = View.VISIBLE
        loadingImage.loadImageWithOptions("http://cdn.facepattern.example/1764385483.gif")
    }
}

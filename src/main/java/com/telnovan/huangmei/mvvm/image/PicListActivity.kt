/*
 * Shows HmPic pictures in a two-column staggered wall backed by a PicListViewModel, with
 * pull-to-refresh, load-more paging, a pager on tap and a manage dialog on long press. The
 * activity creates the view model and hands its items list to the adapter, so the adapter draws
 * whatever the view model's queries put into that same list. The view model's loading flag drives
 * the refresh spinner, the load-more footer and the redraw. The intent's type picks the listing;
 * with type 1 and a signed-in user, a separate count query also fills in the toolbar title.
 */
package com.telnovan.huangmei.mvvm.image

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.BmobUser
import cn.bmob.v3.datatype.BmobQueryResult
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.SQLQueryListener

import com.chad.library.adapter.base.animation.SlideInBottomAnimation
import com.telnovan.huangmei.R
import com.telnovan.huangmei.bmob.incrementCount
import com.telnovan.huangmei.entity.HmPic
import com.telnovan.huangmei.entity.User
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.ToolbarRoller
import com.telnovan.huangmei.utils.DesignUtil
import com.telnovan.huangmei.utils.showManageObjectDialog
import com.telnovan.huangmei.views.XSwipeRefreshLayout

class PicListActivity : BaseActivity() {
    private lateinit var swipeRefresh: XSwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    /**
     * Must be created before the adapter, because the adapter is built on its items list.
     */
    lateinit var viewModel: PicListViewModel
    lateinit var adapter: LivePicAdapter


    fun addPic(view: View) {
        ImagePublishActivity.start(mContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //导航栏、状态栏透明
        transparentNavigationbar()
        window.statusBarColor = ContextCompat.getColor(mContext, android.R.color.transparent)
        setContentView(R.layout.activity_pic_list)
        recyclerView = findViewById(R.id.rv_pic)
        swipeRefresh = findViewById(R.id.swipe_refresh)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.fans_moment)

        //设置下拉刷新的按钮位置
        DesignUtil.setProgressOffset(swipeRefresh, 150, 250)
        // The lambda reads viewModel only when a refresh fires, which is after onCreate has
        // assigned it a few lines below.
        swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }

        viewModel = PicListViewModel()
        // A missing extra gives 0, the public listing; 1 selects pictures whose deleteUser matches
        // the signed-in user.
        viewModel.type = intent.getIntExtra("type",0)
        if (viewModel.type == 1 && BmobUser.getCurrentUser(User::class.java) != null) {
            findViewById<Toolbar>(R.id.toolbar).title = "图片编辑"
            val user = BmobUser.getCurrentUser(User::class.java)
            // The objectId:displayName key must match the one PicListViewModel filters on, or the
            // count in the title and the rows listed will differ.
            val deleteUser = user.objectId + ":" + user.displayName
            val bql3 = "select count(objectId) from HmPic where deleteUser = ?"
            val bmobQuery = BmobQuery<HmPic>()
            bmobQuery.setSQL(bql3)
            bmobQuery.setPreparedParams(arrayOf<Any>(deleteUser))
            // Runs asynchronously; when the result is null the title stays as set above, and the
            // exception is not consulted.
            bmobQuery.doSQLQuery(object : SQLQueryListener<HmPic>() {
                override fun done(bmobQueryResult: BmobQueryResult<HmPic>?, bmobException: BmobException?) {
                    bmobQueryResult?.let {
                        findViewById<Toolbar>(R.id.toolbar).title = "图片编辑:共计（" + bmobQueryResult.count + ")"
                    }
                }
            })
        }

        //绑定这个视图模型
        adapter = LivePicAdapter(mContext!!, viewModel.items)
        recyclerView.adapter = adapter
        // Two vertical columns, each card sized by its own content.
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        adapter.openLoadAnimation(SlideInBottomAnimation())

        // When loading starts on page 1 the pull spinner shows, while later pages rely on the
        // adapter's load-more footer. When loading ends the spinner stops and the footer is told,
        // from hasMore, whether another page may follow.
        viewModel.loading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (viewModel.loading.get()) {
                    if (viewModel.page == 1) swipeRefresh.isRefreshing = true
                } else {
                    swipeRefresh.isRefreshing = false
                    if (viewModel.hasMore == true) adapter.loadMoreComplete()
                    else adapter.loadMoreEnd()
                    // Redraws from the shared items list, which the view model has already cleared
                    // or appended to before clearing loading.
                    adapter.notifyDataSetChanged() //有必要吗？
                }
            }
        })

        // Called when the list is scrolled to its end; the page number is raised inside
        // loadNextPage.
        adapter.setOnLoadMoreListener({
            viewModel.loadNextPage()
        }, recyclerView)

        adapter.setOnItemClickListener { _, _, position ->
            PicPager2Activity.start(mContext, viewModel.items, position)
            // Marks readCount on the tapped picture for increment, then hands the picture to the
            // project's incrementCount helper.
            val pic = viewModel.items[position]
            pic.increment("readCount")
            pic.incrementCount()
        }

        adapter.setOnItemLongClickListener { _, _, position ->
            showManageObjectDialog(mContext, viewModel.items[position])
            // Returning true consumes the long press.
            true
        }

        ToolbarRoller().attach(findViewById<View>(R.id.toolbar), recyclerView)
        // Consumes long presses on the add button without doing anything.
        findViewById<TextView>(R.id.iv_add_pic).setOnLongClickListener{
            true
        }
    }

    /**
     * Any menu item, including the up arrow enabled in onCreate, closes the activity.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        finish()
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onResume() {
        super.onResume()
        // Reloads page 1 every time the activity comes to the foreground, which also makes the
        // first load happen right after onCreate.
        viewModel.refresh()
    }

    companion object {
        @JvmStatic
        fun start(ctx: Context, type: Int) {
            // The type extra is read back in onCreate, where 1 opens the edit listing.
            val intent = Intent(ctx, PicListActivity::class.java)
            intent.putExtra("type", type)
            ctx.startActivity(intent)
        }
    }
}

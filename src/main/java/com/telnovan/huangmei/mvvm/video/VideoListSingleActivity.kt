/*
 * Shows one video category as a paged vertical list with pull-to-refresh and load-more. The intent
 * extras set the title and category. Every load goes through loadVideos, with page picking the
 * slice: refresh resets it to 1, load-more increments it. The callback appends to or replaces the
 * videos list that the adapter shares.
 */
package com.telnovan.huangmei.mvvm.video

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.chad.library.adapter.base.animation.SlideInBottomAnimation
import com.telnovan.huangmei.R
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.ToolbarRoller
import com.telnovan.huangmei.utils.DesignUtil
import com.telnovan.huangmei.utils.openVideo
import com.telnovan.huangmei.views.XSwipeRefreshLayout

class VideoListSingleActivity:BaseActivity() {
    private lateinit var recyclerView:RecyclerView
    private lateinit var swipeRefresh: XSwipeRefreshLayout

    companion object{
        /**
         * Puts the "title" and "vType" extras that onCreate reads back.
         */
        fun start(context: Activity, title:String, vType:Int){
            val intent= Intent(context, VideoListSingleActivity::class.java)
            intent.putExtra("title",title)
            intent.putExtra("vType",vType)
            context.startActivity(intent)
        }
    }
    lateinit var adapter: VideoImageAdapter
    private var videoType = 0
    var videos = ArrayList<HmVideo>()
    private var title =""
    /**
     * 1-based page index; loadVideos turns it into a skip offset.
     */
    var page = 1
    var pageSize = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentNavigationbar()
        window.statusBarColor = Color.parseColor("#00ffffff")
        setContentView(R.layout.activity_video_list_single)
        recyclerView=findViewById(R.id.rv_video)
        swipeRefresh=findViewById(R.id.swipe)
        val toolbar=findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing extra gives category 0.
        videoType = intent.getIntExtra("vType",0)
        setTitle(intent.getStringExtra("title"))

        DesignUtil.setSwipeRefreshStyle(swipeRefresh)
        swipeRefresh.setProgressViewOffset(true,200,300)
        ToolbarRoller().attach(toolbar,recyclerView)
        // The adapter holds the same videos list, so changes to videos show after
        // notifyDataSetChanged.
        adapter= VideoImageAdapter(getCtx(),videos)
        recyclerView.layoutManager=LinearLayoutManager(mContext,RecyclerView.VERTICAL,
            false)
        recyclerView.adapter=adapter
        recyclerView.hasFixedSize()
        adapter.openLoadAnimation(SlideInBottomAnimation())
        // Load-more increments the page before the query, so the second batch skips the first
        // five.
        adapter.setOnLoadMoreListener({
            page++
            loadVideos()
        },recyclerView)
        adapter.setOnItemClickListener { adapter, view, position -> openVideo(this,videos[position],view) }
        // The spinner is turned on by hand for the first load, because setRefreshing does not call
        // the refresh listener.
        swipeRefresh.isRefreshing=true
        loadVideos()
        swipeRefresh.setOnRefreshListener {
            // Back to page 1 so the callback clears the old list before adding results.
            page=1
            loadVideos()
        }

    }

    fun loadVideos(){
        // Skip is pageSize*(page-1): page 3 with size 5 skips 10 rows and returns rows 11 to 15,
        // sorted by the "order" field.
        BmobQuery<HmVideo>()
                .addWhereEqualTo("vType",videoType)
                .addWhereNotEqualTo("isDeleted",true)
                .setLimit(pageSize)
                .setSkip(pageSize*(page-1))
                .order("order")
                .findObjects(object :FindListener<HmVideo>(){
                    override fun done(list: List<HmVideo>?, e: BmobException?) {
                        swipeRefresh.isRefreshing=false
                        // Load-more is marked complete even on failure so a new load-more can
                        // start.
                        adapter.loadMoreComplete()
                        if (list!=null&&e==null){
                            // A short page, such as 3 of 5, means the last rows were reached, so
                            // load-more ends.
                            if (list.size<pageSize){
                                adapter.loadMoreEnd()
                            }
                            if (page==1){
                                videos.clear()
                            }
                            videos.addAll(list)
                            adapter.notifyDataSetChanged()
                        }
                    }
                })
    }


}

/*
 * Shows a vertical list of organizations fetched from Bmob, ordered by ascending sortNum,
 * excluding rows whose isDeleted is true, and capped at 100 results. onCreate sets up the toolbar
 * and RecyclerView and binds the adapter to orgList. It then shows a loading indicator and calls
 * loadOrgs, whose callback refills orgList, converts names and cities through toChineseIfNeeded,
 * notifies the adapter and hides the indicator. Tapping a row opens OrganizationActivity for that
 * organization. The options menu is skipped when isReviewingVersion is true.
 */
package com.telnovan.huangmei.mvvm.organization

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.chad.library.adapter.base.animation.SlideInBottomAnimation
import com.telnovan.huangmei.R
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.ToolbarRoller
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter
import com.telnovan.huangmei.utils.isReviewingVersion
import com.telnovan.huangmei.utils.toChineseIfNeeded
import com.telnovan.huangmei.wxapi.launchMiniProgram

class OrgsActivity : BaseActivity() {


    companion object {
        fun start(ctx: Activity) {
            val intent = Intent(ctx, OrgsActivity::class.java)
            ctx.startActivity(intent)
        }
    }

    lateinit var rv: RecyclerView

    lateinit var adapter: SimpleBrvahAdapter
    /**
     * Handed to the adapter once in onCreate and refilled in place by loadOrgs, never reassigned.
     */
    val orgList: ArrayList<Organization> = ArrayList<Organization>()

    override fun onCreate(savedInstanceState: Bundle?) {
        transparentNavigationbar()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_orgs)

        window.statusBarColor = ContextCompat.getColor(mContext, R.color.transparent)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.org_recommend)

        rv = findViewById(R.id.rv)
        adapter = SimpleBrvahAdapter(R.layout.item_org, orgList)

        rv.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        rv.adapter = adapter
        rv.hasFixedSize()

        adapter.openLoadAnimation(SlideInBottomAnimation())
        // i is the adapter position and indexes orgList directly. The row's iv_cover view is
        // passed along with the organization.
        adapter.setOnItemClickListener { adapter, view, i ->
            OrganizationActivity.start(
                ctx,
                orgList[i].name,
                null,
                orgList[i],
                view.findViewById(R.id.iv_cover)
            )
        }
        val toolbarRoller = ToolbarRoller()
        toolbarRoller.attachTouchListener(
            findViewById(R.id.toolbar),
            rv
        )

        // The indicator shown here is hidden in loadOrgs' callback, on both success and failure.
        showLoading()
        loadOrgs()
    }

    fun loadOrgs() {
        val query: BmobQuery<Organization> =
            BmobQuery<Organization>()

        query.order("sortNum") // 升序是：sort/createdAt 降序是：-sort/-createdAt
        query.addWhereNotEqualTo("isDeleted", true)
        query.setLimit(100)
        query.findObjects(object : FindListener<Organization>() {
            override fun done(list: List<Organization>?, e: BmobException?) {
                // On an error or an empty result, orgList keeps its previous contents, but the
                // adapter is still notified and loading is hidden.
                if (e == null) {
                    if (!list.isNullOrEmpty()) {
                        orgList.clear()
                        orgList.addAll(list)
                        for (o in orgList) {
                            // Conversion edits the fetched objects themselves after they are
                            // copied into orgList.
                            o.name = toChineseIfNeeded(o.name)
                            o.city = toChineseIfNeeded(o.city)
                        }
                    }
                }
                adapter.notifyDataSetChanged()
                hideLoading()
            }
        })
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (!isReviewingVersion(this)) {
            menuInflater.inflate(R.menu.menu_orgs, menu)
        }
        // Returns true even when nothing was inflated, so the menu has no items in that case.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_map) {
            launchMiniProgram(this, 2)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

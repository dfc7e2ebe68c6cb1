/*
 * Home tab showing a two-column staggered grid of pictures fetched from Bmob 50 at a time, sorted
 * by the "sort" or "likeCount" field. The list, the page number and the scroll position are
 * static, so they are shared by every instance of the fragment and live beyond any one view. A
 * pull-to-refresh, a change of sort or the first radio check resets to page 1, and scrolling to
 * the end advances the page; both paths go through loadPictures. After each successful load it
 * broadcasts "action_list_updated", and it listens for "action_list_updated_from_pager" to redraw
 * and scroll to scrollPosition. Header buttons open search, upload, fans and the swipe screen, and
 * scrolling hides or shows the home toolbar.
 */
package com.telnovan.huangmei.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.SlideInBottomAnimation;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.telnovan.huangmei.R;
import com.telnovan.huangmei.bmob.BmobUtilKt;
import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.framework.HomeBaseFragment;
import com.telnovan.huangmei.framework.ToolbarRoller;
import com.telnovan.huangmei.mvvm.image.ImagePublishActivity;
import com.telnovan.huangmei.mvvm.image.ImageSliderActivity;
import com.telnovan.huangmei.mvvm.image.PicListActivity;
import com.telnovan.huangmei.mvvm.image.PicPager2Activity;
import com.telnovan.huangmei.mvvm.search.SearchActivity;
import com.telnovan.huangmei.ui.adapter.HomeWallAdapter;
import com.telnovan.huangmei.utils.BizUtil;
import com.telnovan.huangmei.utils.BizUtilKt;
import com.telnovan.huangmei.utils.DesignUtil;
import com.telnovan.huangmei.utils.NetworkUtils;
import com.telnovan.huangmei.utils.SharedPreferencesUtil;
import com.telnovan.huangmei.utils.ToastUtil;
import com.telnovan.huangmei.views.FRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeImageWallFragment extends HomeBaseFragment {
    /**
     * 0 orders by "-sort" and 1 by "-likeCount"; it is set from the radio group in onSortChanged.
     */
    public int sortMode = 0;
    public static ArrayList pics;
    /**
     * One-based page counter; loadPictures skips 50 * (page - 1) rows, so page 3 starts at row
     * 100.
     */
    public static int page = 1;
    public HomeWallAdapter wallAdapter;
    /**
     * Static so that another screen can set it before broadcasting
     * "action_list_updated_from_pager"; the receiver then scrolls to it.
     */
    public static int scrollPosition;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public View tinderDot;
    public FRelativeLayout titleLayout;
    public RadioGroup filterGroup;
    public RadioButton likeCountRadio;
    public RadioButton sortRadio;

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of HomeImageWallFragment.
     */
    public static HomeImageWallFragment newInstance() {
        HomeImageWallFragment fragment = new HomeImageWallFragment();
        return fragment;
    }

    /**
     * Queries only rows that are not deleted, have status 0 and have a url, and includes the
     * linked user. The current page decides whether the results replace or extend pics.
     */
    private void loadPictures() {
        BmobQuery<HmPic> bmobQuery = new BmobQuery<>();
        if (sortMode == 0)
            bmobQuery.order("-sort");
        if (sortMode == 1)
            bmobQuery.order("-likeCount");

        bmobQuery.addWhereEqualTo("isDeleted", false);
        bmobQuery.addWhereEqualTo("status", 0);
        bmobQuery.addWhereExists("url");
        bmobQuery.setLimit(50);
        bmobQuery.setSkip(50 * (page - 1));
        bmobQuery.include("user");
        bmobQuery.findObjects(new FindListener<HmPic>() {
            @Override
            public void done(List<HmPic> list, BmobException e) {
                // The spinner is stopped first, on success and on failure alike.
                if (refreshLayout != null)
                    refreshLayout.setRefreshing(false);

                // The first row of page 1 is saved through BizUtil whenever the list is non-empty,
                // even if e is set.
                if (page == 1) {
                    if (list != null && !list.isEmpty()) {
                        BizUtil.saveMaxHmPicOrder(list.get(0).sort);
                    }
                }

                if (wallAdapter != null && page != 1)
                    wallAdapter.loadMoreComplete();
                // Page 1 replaces the list and re-enables loading more; later pages append. With
                // 50 rows already shown and 50 more arriving, the inserted range starts at 100 -
                // 50 = 50.
                if (e == null && list != null) {
                    if (page == 1) {
                        pics.clear();
                        wallAdapter.setEnableLoadMore(true);

                    }
                    pics.addAll(list);
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("action_list_updated"));
                    if (page == 1) {
                        wallAdapter.notifyDataSetChanged();
                    } else {
                        wallAdapter.notifyItemRangeInserted(pics.size() - list.size(), list.size());
                    }
                    // A page shorter than 50 is treated as the last one, so further load-more
                    // calls stop.
                    if (list.size() < 50) {
                        wallAdapter.setEnableLoadMore(false);
                    }
                } else {
                    // On failure the page is rolled back, so the next load-more request asks for
                    // the same page again.
                    --page;
                    if (wallAdapter != null)
                        wallAdapter.loadMoreFail();

                }
                return;

            }
        });

    }

    public BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Redraws the whole grid, because the other screen may have changed pics, and then
            // scrolls to the shared scrollPosition.
            if (intent.getAction().equals("action_list_updated_from_pager")) {
                if (wallAdapter != null) {
                    wallAdapter.notifyDataSetChanged();
                }

                if (recyclerView != null)
                    recyclerView.smoothScrollToPosition(scrollPosition);
            }
        }
    };

    public final void onSearchClick(View view) {
        MobclickAgent.onEvent(mContext, "open_image_search");
        SearchActivity.Companion.start(mContext);
    }

    public final void onFansClick(View view) {
        PicListActivity.start(mContext, 0);
    }

    /**
     * Any change of sort scrolls to the top and reloads from page 1, with the spinner shown until
     * the callback stops it.
     */
    public final void onSortChanged(RadioGroup group, int checkedId) {
        recyclerView.smoothScrollToPosition(0);

        if (checkedId == R.id.rb_0)
            sortMode = 0;
        else
            sortMode = 1;
        page = 1;
        refreshLayout.setRefreshing(true);
        loadPictures();
    }

    /**
     * Passes the toolbar state up only when the host is HomeActivity; other hosts ignore it.
     */
    public final void onToolbarRolled(boolean shown) {
        if (getActivity() instanceof HomeActivity)
            ((HomeActivity) getActivity()).onToolbarRolled(shown);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_image_wall, container, false);
        recyclerView = view.findViewById(R.id.rv_wall);
        refreshLayout = view.findViewById(R.id.swipe_refresh);
        tinderDot = view.findViewById(R.id.tinder_dot);
        titleLayout = view.findViewById(R.id.rl_wall_title);
        filterGroup = view.findViewById(R.id.rg);
        likeCountRadio = view.findViewById(R.id.rb_1);
        sortRadio = view.findViewById(R.id.rb_0);
        return view;
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered here, in onDestroy, not when the view is destroyed, so it
        // stays registered for the fragment's whole life.
        super.onDestroy();

        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(updateReceiver);
    }

    public final void onTinderClick(View view) {
        openTinder();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.hasFixedSize();
        // A fresh list on each view creation replaces the static one, so the adapter and the
        // callbacks share this same list object.
        pics = new ArrayList<HmPic>();


        wallAdapter = new HomeWallAdapter(mContext, this, pics);
        recyclerView.setAdapter(wallAdapter);
        wallAdapter.openLoadAnimation(new SlideInBottomAnimation());
        wallAdapter.setOnItemLongClickListener((adapter, view1, position)
                -> {
            // A long press opens the manage dialog for the picture at that position.
            BizUtilKt.showManageObjectDialog(mContext, (BmobObject) pics.get(position));
            return true;
        });

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the pager on the shared list at the tapped position, then increments that
                // picture's read count.
                PicPager2Activity.startSynced(mContext, pics, position, true);
                BmobUtilKt.incrementReadCount((BmobObject) pics.get(position));
            }
        });


        DesignUtil.setRefreshOffset(refreshLayout, 150, 250);

        // Without a network the refresh is abandoned with a toast and page is left as it was.
        refreshLayout.setOnRefreshListener(() -> {
            if (!NetworkUtils.isConnected(mContext)) {
                ToastUtil.showShortOnMain(mContext, "请检查网络连接状态");
                return;
            }
            page = 1;
            loadPictures();
        });

        wallAdapter.setOnLoadMoreListener(() -> {
            ++page;
            loadPictures();
        }, recyclerView);

        view.findViewById(R.id.ll_image_tinder).setOnClickListener(this::onTinderClick);
        view.findViewById(R.id.ll_image_upload).setOnClickListener(this::onUploadClick);
        view.findViewById(R.id.ll_image_search).setOnClickListener(this::onSearchClick);
        view.findViewById(R.id.ll_fans).setOnClickListener(this::onFansClick);

        // Registered before the initial radio check below, which sets off the first load.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(updateReceiver, new IntentFilter("action_list_updated_from_pager"));
        filterGroup.setOnCheckedChangeListener((group, checkedId) -> onSortChanged(group, checkedId));

        // Checking a radio fires onSortChanged, which starts the first load. The first connected
        // launch checks the like-count order and later launches check the sort order; with no
        // network nothing is checked and nothing is loaded.
        if (NetworkUtils.isConnected(mContext)) {
            if (SharedPreferencesUtil.getBooleanWithDefault("image_wall_first", true))
                likeCountRadio.setChecked(true);
            else
                sortRadio.setChecked(true);
            SharedPreferencesUtil.putBoolean2("image_wall_first", false);
        }

        // The dot stays visible until openTinder clears this flag.
        if (SharedPreferencesUtil.getBooleanWithDefault("new_tinder_shown", true)) {
            tinderDot.setVisibility(View.VISIBLE);
        }


        new ToolbarRoller().attach(titleLayout, recyclerView,
                shouldShown -> onToolbarRolled(shouldShown));

    }

    public final void onUploadClick(View view) {
        ImagePublishActivity.start(mContext);
    }

    /**
     * Opening the swipe screen clears the flag and hides the dot, so it does not come back on
     * later launches.
     */
    public final void openTinder() {
        ImageSliderActivity.start(mContext);
        SharedPreferencesUtil.putBoolean2("new_tinder_shown", false);
        tinderDot.setVisibility(View.GONE);
    }
}

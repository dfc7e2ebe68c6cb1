/*
 * Shows a paged feed of discussion posts with a horizontal row of type filter tags. loadSns
 * queries non-deleted posts newest first, optionally filtered by selectedType, and uses page and
 * pageSize to compute the skip. Pull-to-refresh, tapping a tag and RefreshSnsListEvent reset page
 * to 1, while the adapter's load-more callback advances it. Page 1 replaces the contents of
 * snsList and later pages append to it, after which the adapter is notified. The EventBus
 * registration spans onCreate to onDestroy, and the logged-in user is re-read on every onResume.
 */
package com.telnovan.huangmei.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.chad.library.adapter.base.animation.SlideInBottomAnimation;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telnovan.huangmei.R;
import com.telnovan.huangmei.entity.EventBusUtil;
import com.telnovan.huangmei.entity.SnsInfo;
import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.framework.HomeBaseFragment;
import com.telnovan.huangmei.framework.QiniuUtil;
import com.telnovan.huangmei.framework.ToolbarRoller;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;
import com.telnovan.huangmei.mvvm.SimpleTag;
import com.telnovan.huangmei.ui.adapter.SnsRecyclerAdapter;
import com.telnovan.huangmei.utils.DesignUtil;
import com.telnovan.huangmei.utils.ToastUtil;
import com.telnovan.huangmei.views.XSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SnsFragment extends HomeBaseFragment {

    RecyclerView snsRecycler;
    XSwipeRefreshLayout refreshLayout;
    RelativeLayout titleLayout;
    RecyclerView typeRecycler;

    SimpleBrvahAdapter typeAdapter;
    SnsRecyclerAdapter snsAdapter;
    /**
     * Passed to SnsRecyclerAdapter in onViewCreated; loadSns changes it in place and then notifies
     * the adapter.
     */
    ArrayList snsList;
    private User currentUser;

    /**
     * 1-based; the skip is pageSize*(page-1), so page 3 with 50 per page skips 100 posts.
     */
    int page = 1;
    int pageSize = 50;

    /**
     * onTagSelected copies the tapped tag's getType() into selectedType; a type of -1 turns off
     * the contentType filter in loadSns.
     */
    ArrayList<SimpleTag> tags = new ArrayList() {

        {
            add(new SimpleTag("全部", -1, "", 1, true));
            add(new SimpleTag("聊唱段", 2, "", 2, false));
            add(new SimpleTag("求伴奏", 3, "", 3, false));
            add(new SimpleTag("聊戏", 0, "", 4, false));
        }
    };

    private void loadSns() {


        if (page == 1) {
            refreshLayout.setRefreshing(true);
        }

        BmobQuery query = new BmobQuery<SnsInfo>();
        query.order("-createdAt");
        query.addWhereNotEqualTo("isDeleted", true);

        query.include("user,likes,opera");

        if (selectedType > -1) {

            query.addWhereEqualTo("contentType", selectedType);
        }
        query.setLimit(pageSize);
        query.setSkip(pageSize * (page - 1));

        query.findObjects(new FindListener<SnsInfo>() {
            @Override
            public void done(List<SnsInfo> list, BmobException e) {

                if (e == null) {

                    // An empty or null first page clears stale items that the branch below would
                    // otherwise leave shown.
                    if (page == 1 && (list == null || list.size() == 0)) {
                        snsList.clear();
                        if (snsAdapter != null) {
                            snsAdapter.notifyDataSetChanged();
                        }
                    }

                    if (list != null && list.size() > 0) {


                        if (page == 1) {
                            snsList.clear();
                        }

                        for(SnsInfo sns:list) {

                            if(sns.opera != null && sns.opera.avatar !=null) {

                                // Opera avatars are rewritten through QiniuUtil before the posts
                                // reach the list.
                                sns.opera.avatar = QiniuUtil.convertUrl(sns.opera.avatar);
                            }
                        }
                        snsList.addAll(list);

                        if (snsAdapter != null) {
                            snsAdapter.notifyDataSetChanged();
                        }

                        if (page == 1) {
                            // Posted to the recycler's message queue, so the scroll happens after
                            // the current callback returns.
                            snsRecycler.post(() -> {
                                scrollToTop();
                            });

                        }
                    }
                } else {

                    ToastUtil.show(mContext, "请求失败,请稍后重试");
                }

                // A full page, for example exactly 50 posts, keeps load-more enabled; a short,
                // empty or failed page ends it, since list is null or short then.
                if (list != null && list.size() > 0 && (list.size() % pageSize) == 0) {
                    if (snsAdapter != null) {
                        snsAdapter.loadMoreComplete();
                    }
                } else {

                    if (snsAdapter != null) {
                        snsAdapter.loadMoreEnd();
                    }
                }
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }

            private void scrollToTop() {
                if (snsRecycler != null)
                    snsRecycler.scrollToPosition(0);
            }
        });
    }

    private void refresh() {

        page = 1;
        loadSns();
    }

    private void loadMore() {
        // page is raised before the query is sent.
        page += 1;
        loadSns();
    }


    private void onPublishClick(View v) {

        // currentUser comes from onResume; null opens login instead of publishing.
        if (currentUser == null) {
            mContext.openLogin(true);
        } else {
            SnsInfoPublishActivity.start(mContext, titleLayout);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_sns, container, false);

        snsRecycler = (RecyclerView) v.findViewById(R.id.rv_sns);
        refreshLayout = (XSwipeRefreshLayout) v.findViewById(R.id.refresh_layout);
        titleLayout = (RelativeLayout) v.findViewById(R.id.rl_sns_title);
        typeRecycler = (RecyclerView) v.findViewById(R.id.rv_sns_type);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(EventBusUtil.RefreshSnsListEvent event) {

        page = 1;
        loadSns();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-read on every resume so a login or logout made on another screen affects the next
        // publish tap.
        currentUser = BmobUser.getCurrentUser(User.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DesignUtil.setRefreshOffset(refreshLayout, 250, 350);

        snsRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        snsRecycler.hasFixedSize();
        snsList = new ArrayList<>();
        snsAdapter = new SnsRecyclerAdapter(this, snsList);

        snsRecycler.setAdapter(snsAdapter);
        refreshLayout.setOnRefreshListener(() -> {
            refresh();
        });
        snsAdapter.setOnLoadMoreListener(() -> loadMore(), snsRecycler);
        snsAdapter.openLoadAnimation(new SlideInBottomAnimation());
        snsRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        titleLayout.setOnClickListener((v) -> {
            onPublishClick(v);
        });

        typeAdapter = new SimpleBrvahAdapter(R.layout.item_simple_tag, tags);
        typeRecycler.setAdapter(typeAdapter);
        typeAdapter.openLoadAnimation(new ScaleInAnimation());
        typeRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        typeAdapter.setOnItemClickListener((adapter, view1, position) -> onTagSelected(adapter, view1, position));

        loadSns();

        new ToolbarRoller().bind(titleLayout, snsRecycler, true);

    }

    /**
     * -1 means all types.
     */
    int selectedType = -1;

    /**
     * Marks only the tapped tag as selected, stores its type, redraws the tags and reloads from
     * page 1.
     */
    private void onTagSelected(BaseQuickAdapter adapter, View view, int position) {


        for (int i = 0; i < tags.size(); i++) {

            if (i == position) {
                tags.get(i).setSelected(true);
                selectedType = tags.get(i).getType();
            } else {
                tags.get(i).setSelected(false);
            }
        }

        typeAdapter.notifyDataSetChanged();

        page = 1;
        loadSns();

    }
}

/*
 * Shows the pictures by one or more artists, passed as a single "artist" extra whose names are
 * separated by "-". A row of tags above the grid selects one artist; loadArtistPics fetches that
 * artist's pictures in pages of 30, matching either the "artist" or the "artist2" field. Selecting
 * a tag or scrolling to the end changes page and tagIndex before calling loadArtistPics, and the
 * callback decides whether to replace or extend pics. The tag row is a header of the adapter, so
 * insert positions are shifted by the header count.
 */
package com.telnovan.huangmei.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.SlideInBottomAnimation;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telnovan.huangmei.R;
import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.framework.BaseActivity;
import com.telnovan.huangmei.mvvm.image.PicPager2Activity;
import com.telnovan.huangmei.ui.adapter.HomeWallAdapter;
import com.telnovan.huangmei.utils.BizUtil;
import com.telnovan.huangmei.utils.LogUtil;
import com.telnovan.huangmei.utils.ToastUtil;
import com.telnovan.huangmei.views.flowlayout.FlowLayout;
import com.telnovan.huangmei.views.flowlayout.TagAdapter;
import com.telnovan.huangmei.views.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageWallActivity extends BaseActivity {
    public HomeWallAdapter adapter;
    /**
     * One-based page; the query skips pageSize * (page - 1) rows, so page 2 starts at row 30.
     */
    public int page = 1;
    public int pageSize = 30;
    public ArrayList pics;
    public RecyclerView recyclerView;
    /**
     * Index into artists of the selected tag; it starts at 0, matching the tag marked selected in
     * initTags.
     */
    public int tagIndex;
    public TagFlowLayout tagLayout;

    /**
     * Replaced in onCreate by the split list when the extra contains "-".
     */
    public ArrayList artists = new ArrayList<String>();

    public static void intoActivity(Context mContext, String data) {
        Intent starter = new Intent(mContext, ImageWallActivity.class);
        starter.putExtra("artist", data);
        mContext.startActivity(starter);
    }

    public final void initTags() {
        // The tag row is inflated with no parent and added as the adapter's header, so it scrolls
        // with the grid.
        tagLayout = (TagFlowLayout) getLayoutInflater().inflate(R.layout.artist_tag, null);
        tagLayout.setOnTagClickListener(this::onTagSelected);
        TagAdapter<String> tagAdapter = new TagAdapter<String>(artists) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.artist_tag_tv,
                        tagLayout, false);
                // Each name is padded with two spaces on each side.
                tv.setText("  " + o + "  ");
                return tv;
            }

            @Override
            public boolean isSelected(int position, String o) {
                // Only the first tag starts selected, matching tagIndex's initial 0.
                return 0 == position;
            }
        };

        tagLayout.setAdapter(tagAdapter);
        adapter.addHeaderView(tagLayout);
    }

    /**
     * Requires artists to be filled, because it reads artists.get(tagIndex).
     */
    public final void loadArtistPics() {
        showLoading();

        BmobQuery<HmPic> query = new BmobQuery<>();
        query.order("-sort");
        // Uses not-equal-true, so rows where isDeleted is unset are included too.
        query.addWhereNotEqualTo("isDeleted", true);
        BmobQuery<HmPic> eq1 = new BmobQuery<>();
        eq1.addWhereEqualTo("artist", artists.get(tagIndex));
        BmobQuery<HmPic> eq2 = new BmobQuery<>();
        eq2.addWhereEqualTo("artist2", artists.get(tagIndex));
        List<BmobQuery<HmPic>> or = new ArrayList<>();
        or.add(eq1);
        or.add(eq2);
        query.or(or);

        query.setLimit(pageSize);
        query.setSkip(pageSize * (page - 1));
        LogUtil.log(">>>>>>" + page);
        query.findObjects(new FindListener<HmPic>() {
            @Override
            public void done(List<HmPic> list, BmobException e) {
                hideLoading();
                if (adapter != null)
                    adapter.loadMoreComplete();

                if (e == null && list != null) {
                    // The adapter is attached on the first callback, success or failure, not in
                    // onCreate.
                    if (recyclerView.getAdapter() == null)
                        recyclerView.setAdapter(adapter);
                    // An empty first page clears the grid; an empty later page ends loading more.
                    if (list.size() == 0) {
                        if (page == 1) {
                            ToastUtil.showShortOnMain(mContext, "没有内容");
                            pics.clear();
                            adapter.notifyDataSetChanged();
                        }
                        adapter.setEnableLoadMore(false);
                        return;
                    }

                    // Same replace-or-append rule as before, but appended rows sit after the
                    // header: with 30 rows shown, 30 new ones and one header, the range starts at
                    // 60 - 30 + 1 = 31.
                    if (page == 1) {
                        pics.clear();
                        adapter.setEnableLoadMore(true);
                    }
                    pics.addAll(list);
                    if (page == 1) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyItemRangeInserted(pics.size() - list.size()
                                + adapter.getHeaderLayoutCount(), list.size());
                    }

                    // A short page is taken as the last, so loading more is turned off.
                    if (list.size() < pageSize) {
                        adapter.setEnableLoadMore(false);
                    }
                } else {
                    // Rolls back the page so the next load-more retries it.
                    --page;
                    if (recyclerView.getAdapter() == null)
                        recyclerView.setAdapter(adapter);
                    ToastUtil.showShortOnMain(mContext, getString(R.string.no_data));
                    adapter.loadMoreFail();

                }
                return;

            }
        });
    }

    public final boolean onTagSelected(View view, int position, FlowLayout parent) {
        // Tapping the tag already selected does nothing.
        if (tagIndex == position) return true;
        if (artists == null) return true;
        tagIndex = position;
        page = 1;
        loadArtistPics();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transparentStatusBarFullScreen();
        makeNavigetionBarTransparent();
        getWindow().setStatusBarColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        setContentView(R.layout.activity_image_wall);
        recyclerView = findViewById(R.id.rv_image);

        String data = getIntent().getStringExtra("artist");
        // Without the extra there is nothing to query, so the activity closes at once.
        if (data == null) {
            ToastUtil.showShortOnMain(mContext, getString(R.string.no_data));
            finish();
            return;
        }

        // "A" gives one tag; "A-B" gives the tags "A" and "B".
        if (!data.contains("-")) {
            artists.add(data);
        } else {
            artists = (ArrayList) BizUtil.copyList(new ArrayList<>(Arrays.asList(data.split("-"))));
        }

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));
        recyclerView.hasFixedSize();
        pics = new ArrayList<>();
        adapter = new HomeWallAdapter(mContext, null, pics);
        adapter.openLoadAnimation(new SlideInBottomAnimation());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                ++page;
                loadArtistPics();
            }
        }, recyclerView);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                PicPager2Activity.start(mContext, pics, position);
            }
        });

        showLoading();
        // Loading starts before initTags, which only needs adapter to exist; the adapter is
        // attached to the grid in the query callback.
        loadArtistPics();
        initTags();

    }
}

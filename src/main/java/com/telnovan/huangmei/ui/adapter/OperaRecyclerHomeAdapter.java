/*
 * Binds Opera items into item_opera rows for a fragment's list, showing artist, title, a cover, an
 * optional type tag and a genre label. The constructor stores the fragment's activity as it is at
 * that moment, and Android returns null for it if the fragment is not attached yet. Cover loading
 * goes through ImageLoaderKt with ic_default as its drawable argument.
 */
package com.telnovan.huangmei.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnovan.huangmei.R;
import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.framework.BaseFragment;
import com.telnovan.huangmei.framework.ImageLoaderKt;
import com.telnovan.huangmei.utils.BizUtil;

import java.util.List;

import net.wujingchao.android.view.SimpleTagImageView;

public class OperaRecyclerHomeAdapter extends BaseQuickAdapter<Opera, BaseViewHolder> {

    public ImageView coverView;
    public TextView titleView;
    public TextView artistView;
    public TextView genreView;
    public SimpleTagImageView tagView;
    public Activity activity;



    public OperaRecyclerHomeAdapter(BaseFragment baseFragment, List dataList) {

        super(R.layout.item_opera, dataList); //here is your list item UI XML file
        this.activity = baseFragment.getActivity();
    }

    @Override
    public void convert(BaseViewHolder helper, Opera item) {
        coverView = helper.getView(R.id.iv_opera);
        titleView = helper.getView(R.id.tv_title);
        tagView = helper.getView(R.id.stiv);
        artistView = helper.getView(R.id.tv_artist);
        genreView = helper.getView(R.id.tv_genre);
        artistView.setText(item.artist);
        titleView.setText(item.title);
        // With no avatar, the cover falls back to the default image.
        titleView.setTextColor(mContext.getResources().getColor(R.color.black));
        // Both branches use ic_default: a missing avatar sets it directly, and a present one
        // passes it along with the url to loadImageWithOptions.
        if (!TextUtils.isEmpty(item.avatar)) {
            ImageLoaderKt.loadImageWithOptions(coverView, item.avatar, R.drawable.ic_default, 0, false, null);
        } else {
            coverView.setImageResource(R.drawable.ic_default);
        }

        // Only a positive type shows the tag, after it is passed to BizUtil.bindOperaTypeTag;
        // otherwise the tag is disabled and hidden.
        if (item.type > 0) {
            tagView.setEnabled(true);
            tagView.setVisibility(View.VISIBLE);
            BizUtil.bindOperaTypeTag(tagView, item.type);
        } else {
            tagView.setEnabled(false);
            tagView.setVisibility(View.GONE);
        }
        // An empty display genre hides the label. Otherwise getDisplayGenre is called a second
        // time to supply the text.
        if (item.getDisplayGenre().isEmpty()) {
            genreView.setVisibility(View.GONE);
        } else {
            genreView.setVisibility(View.VISIBLE);
            genreView.setText(item.getDisplayGenre());
        }

    }
}

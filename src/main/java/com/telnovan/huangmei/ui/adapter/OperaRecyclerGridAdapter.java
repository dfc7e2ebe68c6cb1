/*
 * Binds Opera items into grid cells: convert fills the title, an artist-and-play line, the cover,
 * an optional type tag and a genre label. The cover and tag both have fallbacks: a missing avatar
 * shows the logo, and a type of zero or less hides the tag. The protected constructor supplies the
 * layout but no data list.
 */
package com.telnovan.huangmei.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnovan.huangmei.R;
import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.utils.BizUtil;

import net.wujingchao.android.view.SimpleTagImageView;

/**
 * Grid of operas, one item_opera_grid cell per opera.
 */
public class OperaRecyclerGridAdapter extends BaseQuickAdapter<Opera, BaseViewHolder> {

    protected OperaRecyclerGridAdapter() {
        super(R.layout.item_opera_grid);
    }
    public ImageView coverView;
    public TextView titleView;
    public TextView infoView;
    public SimpleTagImageView tagView;
    public TextView genreView;

    @Override
    public void convert(BaseViewHolder helper, Opera item) {
        coverView = helper.getView(R.id.iv_opera);
        titleView = helper.getView(R.id.tv_title);
        infoView = helper.getView(R.id.tv_desc);
        tagView = helper.getView(R.id.stiv);
        genreView = helper.getView(R.id.tv_genre);
        titleView.setText(item.title);
        // For artist "A" and playName "B" the line reads "A《B》".
        infoView.setText(item.artist + "《" + item.playName + "》");
        if (!TextUtils.isEmpty(item.avatar)) {
            // Glide is bound to the adapter's mContext, so the load follows that context's
            // lifecycle.
            Glide.with(mContext)
                    .a(new RequestOptions().a0(R.drawable.ic_default))
                    .load(item.avatar)
                    .into(coverView);
        } else {
            coverView.setImageResource(R.drawable.logo);
        }

        // Enabled state and visibility change together. Only a positive type is handed to
        // BizUtil.bindOperaTypeTag.
        if (item.type > 0) {
            tagView.setEnabled(true);
            tagView.setVisibility(View.VISIBLE);
            BizUtil.bindOperaTypeTag(tagView, item.type);
        } else {
            tagView.setEnabled(false);
            tagView.setVisibility(View.GONE);
        }
        // When both genres are empty the label is hidden, and when only one is present it is shown
        // alone. When both are present they are joined with a comma, so genres "X" and "Y" give
        // "X,Y".
        if (TextUtils.isEmpty(item.genre) && TextUtils.isEmpty(item.genre2)) {
            genreView.setVisibility(View.GONE);
        } else {
            genreView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.genre)) {
                genreView.setText(item.genre2);
            } else {
                if (TextUtils.isEmpty(item.genre2)) {
                    genreView.setText(item.genre);
                } else {
                    genreView.setText(item.genre + "," + item.genre2);
                }
            }
        }

    }

}

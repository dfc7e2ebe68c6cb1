/*
 * Binds related Opera items into item_opera_related rows showing artist, title and cover. Whether
 * the item has an avatar decides both the cover and the title color, so each branch sets the two
 * together.
 */
package com.telnovan.huangmei.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnovan.huangmei.R;
import com.telnovan.huangmei.entity.Opera;

import java.util.List;

public class OperaRelatedAdapter extends BaseQuickAdapter<Opera, BaseViewHolder> {

    public ImageView coverView;
    public TextView titleView;
    public TextView artistView;
    public Activity activity;



    public OperaRelatedAdapter(Activity activity, List dataList) {

        super(R.layout.item_opera_related, dataList); //here is your list item UI XML file
        this.activity=activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Opera item) {
        coverView = helper.getView(R.id.iv_opera);
        titleView = helper.getView(R.id.tv_title);
        artistView = helper.getView(R.id.tv_artist);
        artistView.setText(item.artist);
        titleView.setText(item.title);
        // With an avatar, the cover loads through Glide tied to the stored activity and the title
        // is black. Without one, the logo is shown and the title takes colorAccent.
        if (!TextUtils.isEmpty(item.avatar)) {
            Glide.with(activity)
                    .a(new RequestOptions().a0(R.drawable.ic_default))
                    .load(item.avatar)
                    .into(coverView);
            titleView.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            coverView.setImageResource(R.drawable.logo);
            titleView.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        }


    }
}

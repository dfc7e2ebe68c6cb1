/*
 * RecyclerView counterpart for News rows, built on BaseMultiItemQuickAdapter. The constructor maps
 * item type 0 to list_news_type_2 and type 1 to list_news_type_3, and the library picks each row's
 * layout from the News item's own type. convert then fills title, time, abstract and an optional
 * Glide image into the holder the library created.
 */
package com.telnovan.huangmei.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnovan.huangmei.R;
import com.telnovan.huangmei.entity.News;

import java.util.List;

public class NewsRecyclerAdapter extends BaseMultiItemQuickAdapter<News, BaseViewHolder> {

    public TextView titleView;
    public TextView timeView;
    public TextView abstractView;
    public ImageView imageView;
    public Context context;

    public NewsRecyclerAdapter(Context context, List dataList) {
        super(dataList);

        // The keys match the values NewsAdapter derives from abstractX, but here the type comes
        // from each News item rather than from this adapter.
        addItemType(0, R.layout.list_news_type_2);
        addItemType(1, R.layout.list_news_type_3);
        this.context = context;

    }


    @Override
    public void convert(BaseViewHolder helper, News item) {
        // These lookups need both layouts to contain all four ids; the public fields keep the
        // views of the item bound last.
        imageView = helper.getView(R.id.iv_news);
        titleView = helper.getView(R.id.tv_news_title);
        timeView = helper.getView(R.id.tv_time);
        abstractView = helper.getView(R.id.tv_news_abstract);
        if (!TextUtils.isEmpty(item.title)) {
            titleView.setText(item.title);
        } else {
            titleView.setText("");
        }

        if (!TextUtils.isEmpty(item.datetime)) {
            timeView.setText(item.datetime);
        } else {
            timeView.setText("");
        }
        // Any non-empty abstract is shown here, without the prefix check that NewsAdapter applies.
        if (!TextUtils.isEmpty(item.abstractX)) {
            abstractView.setText(item.abstractX);
            abstractView.setVisibility(View.VISIBLE);
        } else {
            abstractView.setText("");
            abstractView.setVisibility(View.GONE);
        }
        // An empty img_url hides the image. Otherwise Glide loads against the stored context, and
        // a NoSuchMethodError from that chain is swallowed.
        if (TextUtils.isEmpty(item.img_url)) {

            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            try {
                Glide.with(context)
                        .load(item.img_url)
                        .apply(new RequestOptions().d())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView);
            } catch (NoSuchMethodError ignored) {

            }
        }

    }
}

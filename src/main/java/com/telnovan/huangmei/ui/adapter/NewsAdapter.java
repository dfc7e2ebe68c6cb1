/*
 * Fills a ListView with News rows, using list_news_type_2 for items without an abstract and
 * list_news_type_3 for items with one. getItemViewType decides the type from abstractX.
 * getViewTypeCount declares the two types so recycled views are reused only within a type. getView
 * binds title, time, abstract and an optional Glide image, and the public view and news fields
 * hold the row bound most recently.
 */
package com.telnovan.huangmei.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.telnovan.huangmei.R;
import com.telnovan.huangmei.entity.News;
import com.telnovan.huangmei.framework.XAdapter;
import com.telnovan.huangmei.utils.ViewHolder;

public class NewsAdapter extends XAdapter {


    public TextView titleView;
    public TextView timeView;
    public TextView abstractView;
    public ImageView imageView;
    public News news;

    /**
     * Type 0 means an empty abstractX and type 1 a non-empty one; this is the same test getView
     * relies on to pick the layout.
     */
    @Override
    public int getItemViewType(int position) {

        if (TextUtils.isEmpty(((News) dataList.get(position)).abstractX)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        if (convertView == null) {
            switch (viewType) {
                case 0:
                    convertView = inflater.inflate(R.layout.list_news_type_2, parent, false);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.list_news_type_3, parent, false);
                    break;
                // Never reached while getItemViewType returns only 0 or 1; it falls back to the
                // layout without an abstract.
                default:
                    convertView = inflater.inflate(R.layout.list_news_type_2, parent, false);
                    break;
            }
        }
        imageView = ViewHolder.getOrFindView(convertView,
                R.id.iv_news);
        titleView = ViewHolder.getOrFindView(convertView, R.id.tv_news_title);
        timeView = ViewHolder.getOrFindView(convertView, R.id.tv_time);
        abstractView = ViewHolder.getOrFindView(convertView, R.id.tv_news_abstract);
        news = (News) dataList.get(position);
        if (!TextUtils.isEmpty(news.title)) {
            titleView.setText(news.title);
        } else {
            titleView.setText("");
        }

        if (!TextUtils.isEmpty(news.datetime)) {
            timeView.setText(news.datetime);
        } else {
            timeView.setText("");
        }
        // Entries whose abstract begins with the fixed prefix keep the type 1 layout, but their
        // abstract view is cleared and hidden.
        if (!TextUtils.isEmpty(news.abstractX)
                && !news.abstractX.startsWith("凡本报记者署名文字")) {
            abstractView.setText(news.abstractX);
            abstractView.setVisibility(View.VISIBLE);
        } else {
            abstractView.setText("");
            abstractView.setVisibility(View.GONE);
        }
        // With no img_url the image view is hidden. Otherwise it is shown and loaded, and a
        // NoSuchMethodError from the load chain is swallowed so the row is still returned with its
        // text bound.
        if (TextUtils.isEmpty(news.img_url)) {

            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            try {
                Glide.with(context)
                        .load(news.img_url)
                        .apply(new RequestOptions().d())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView);
            } catch (NoSuchMethodError ignored) {

            }

        }


        return convertView;
    }

    protected NewsAdapter() {
        super(null, null);
    }

}

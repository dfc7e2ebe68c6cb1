/*
 * Renders saved web entries (WebInfo) in a ListView-style adapter, choosing one of three layouts
 * per row. getItemViewType sorts each entry into one of four types based on whether dateTime,
 * abstractX and title are filled. getView calls it first, inflates a layout only when no recycled
 * view is passed in, and then fills either the news-style views or the single content text. The
 * public view and record fields are overwritten on every getView call, so they only ever point at
 * the row bound most recently.
 */
package com.telnovan.huangmei.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.telnovan.huangmei.R;
import com.telnovan.huangmei.entity.WebInfo;
import com.telnovan.huangmei.framework.XAdapter;
import com.telnovan.huangmei.utils.ViewHolder;

import java.util.List;

public class FavWebInfoAdapter extends XAdapter {
	public FavWebInfoAdapter(Context context, List dataList) {
		super(context, dataList);
	}

	/**
	 * Types are decided as follows: 0 when dateTime is set and abstractX is empty, and 1 when both
	 * are set. Without a dateTime, the type is 2 when the title equals the fixed string and 3
	 * otherwise. For example, an entry with only a url and an ordinary title gets type 3.
	 */
	@Override
	public int getItemViewType(int position) {

		WebInfo info = (WebInfo) dataList.get(position);
		if (!TextUtils.isEmpty(info.dateTime)) {
			if (TextUtils.isEmpty(info.abstractX)) {
				return 0;
			} else {
				return 1;
			}
		} else {
			if (!TextUtils.isEmpty(info.title) && info.title.equals("黄梅迷")) {
				return 2;
			}
			return 3;
		}

	}

	/**
	 * Must match the number of distinct values getItemViewType returns (0 to 3), because the list
	 * hands back a recycled convertView only for rows of the same type.
	 */
	@Override
	public int getViewTypeCount() {
		return 4;
	}

	public TextView timeView;
	public TextView abstractView;
	public TextView contentView;
	public TextView newsTitleView;
	public ImageView imageView;
	public WebInfo record;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int viewType = getItemViewType(position);
		// A recycled convertView already has the layout for its type, so inflation happens only
		// for a fresh row; types 2 and 3 share list_web_title.
		if (convertView == null) {
			switch (viewType) {
				case 0:
					convertView = inflater.inflate(R.layout.list_news_type_2, parent, false);
					break;
				case 1:
					convertView = inflater.inflate(R.layout.list_news_type_3, parent, false);
					break;
				default:
					convertView = inflater.inflate(R.layout.list_web_title, parent, false);
					break;
			}
		}
		record = (WebInfo) dataList.get(position);
		switch (viewType) {
			case 0:
			case 1:
				imageView = ViewHolder.getOrFindView(convertView,
						R.id.iv_news);
				newsTitleView = ViewHolder.getOrFindView(convertView, R.id.tv_news_title);
				timeView = ViewHolder.getOrFindView(convertView, R.id.tv_time);
				abstractView = ViewHolder.getOrFindView(convertView, R.id.tv_news_abstract);
				if (!TextUtils.isEmpty(record.title)) {
					newsTitleView.setText(record.title);
				} else {
					newsTitleView.setText("");
				}

				// A dateTime of exactly 13 characters is shown as blank. Types 0 and 1 require a
				// non-empty dateTime, so that length is the only way to reach the else branch
				// here.
				if (!TextUtils.isEmpty(record.dateTime) && record.dateTime.length() != 13) {
					timeView.setText(record.dateTime);
				} else {
					timeView.setText("");

				}
				// The abstract is cleared and hidden when it starts with the fixed prefix, even
				// though such an entry was still given type 1 and its layout.
				if (!TextUtils.isEmpty(record.abstractX)
						&& !record.abstractX.startsWith("凡本报记者署名文字")) {
					abstractView.setText(record.abstractX);
					abstractView.setVisibility(View.VISIBLE);
				} else {
					abstractView.setText("");
					abstractView.setVisibility(View.GONE);
				}
				if (TextUtils.isEmpty(record.image)) {

					imageView.setVisibility(View.GONE);
				} else {
					imageView.setVisibility(View.VISIBLE);
					try {
						Glide.with(context)
								.load(record.image)
								.apply(new RequestOptions().d())
								.transition(DrawableTransitionOptions.withCrossFade())
								.into(imageView);
					} catch (NoSuchMethodError ignored) {

					}
				}
				break;
			default:
				contentView = ViewHolder.getOrFindView(convertView, R.id.tv_web_content);
				// Type 2 entries always carry the fixed title, so they show their url. Type 3
				// shows its title, or its url when the title is empty.
				if (TextUtils.isEmpty(record.title) || record.title.equals("黄梅迷")) {
					contentView.setText(record.url);

				} else {
					contentView.setText(record.title);
				}

				break;
		}


		return convertView;

	}
}

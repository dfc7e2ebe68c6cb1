/*
 * Shows HmPic images as full-width cards in an XAdapter list, sizing each image to a fixed width
 * and the picture's aspect ratio. getView binds an artist label that only the first position shows
 * and that forwards clicks to onArtistClick. It then sizes the image and mask and starts a Glide
 * load whose failures are reported through BmobUtilKt.saveWarning. The public view fields are
 * overwritten on each getView call.
 */
package com.telnovan.huangmei.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telnovan.huangmei.R;
import com.telnovan.huangmei.bmob.BmobUtilKt;
import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.framework.XAdapter;
import com.telnovan.huangmei.utils.LogUtil;
import com.telnovan.huangmei.utils.ScreenUtils;
import com.telnovan.huangmei.utils.ViewHolder;

import java.util.List;

public class TinderAdapter extends XAdapter {


	public ImageView imageView;
	public View maskView;
	public TextView artistView;

	public TinderAdapter(Context context, List dataList) {
		super(context, dataList);

		// Screen width minus 50 dp; for example, 1080 px at density 3 gives 930 px.
		this.itemWidth = (int) (ScreenUtils.getScreenWidth(context) - 50 * ScreenUtils.getDensity(context));


	}

	public int itemWidth;



	/**
	 * Clicks reach searchArtist only when the context is a KBaseActivity; with any other context
	 * the click has no effect.
	 */
	public final void onArtistClick(View view) {
		if(context instanceof KBaseActivity){
			((KBaseActivity) context).searchArtist(view);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HmPic hmPic = (HmPic) dataList.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_tinder, parent, false);
		}

		imageView = ViewHolder.getOrFindView(convertView, R.id.iv_hm);
		maskView = ViewHolder.getOrFindView(convertView, R.id.v_mask);
		artistView = ViewHolder.getOrFindView(convertView, R.id.tv_artist);
		String artistStr=hmPic.artist;
		// A non-empty artist2 is appended after a space, so "A" and "B" give "A B"; an empty
		// artist2 leaves just the artist.
		if(!hmPic.artist2.isEmpty()){
			artistStr=artistStr+" "+hmPic.artist2;
		}
		artistView.setText(artistStr);

		// The listener is set again on every bind, replacing the one a recycled view already
		// carried.
		artistView.setOnClickListener(v -> TinderAdapter.this.onArtistClick(v));
		if(position==0) {
			artistView.setVisibility(View.VISIBLE);
		}else{
			artistView.setVisibility(View.GONE);
		}

		// With a 930 px width, a picture 600 wide and 900 high gives ratio 1.5 and a 1395 px tall
		// image; a zero dimension keeps the image square.
		float ratio = 1f;
		if (hmPic.height * hmPic.width > 0) {
			ratio = (float) (hmPic.height * 1d / hmPic.width);
		}
		imageView.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, (int) (itemWidth * ratio)));
		// The first card gets no mask; every later card gets a mask sized to match its image.
		if(position>0) {
			maskView.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, (int) (itemWidth * ratio)));
		}else{
			maskView.setVisibility(View.GONE);

		}
		Glide.with(context)
				.load(hmPic.url)
				.thumbnail(0.1f)
				.G0(new RequestListener<Drawable>() {
					// A failed load's model string is saved as a warning under the tinderImage
					// tag. Returning false from both callbacks leaves Glide's own failure and
					// success handling in place.
					@Override
					public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
						BmobUtilKt.saveWarning(context, model.toString(), "tinderImage");
						return false;
					}

					@Override
					public boolean onResourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
						return false;
					}
				})
				.into(imageView);
		LogUtil.log(">>>>>>>" + hmPic.url);

		return convertView;
	}
}

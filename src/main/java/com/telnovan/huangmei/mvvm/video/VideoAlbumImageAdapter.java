/*
 * Binds HmVideo items to item_video_image rows, sizing each cover from a precomputed width and the
 * item's aspect ratio. convert loads the cover, or an image derived from the video URL when no
 * cover is set, and shows the title only when it is non-empty. The view fields are overwritten on
 * every bind, so they hold the last bound row's views.
 */
package com.telnovan.huangmei.mvvm.video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnovan.huangmei.R;
import com.telnovan.huangmei.utils.ScreenUtils;

import java.util.List;

public class VideoAlbumImageAdapter extends BaseQuickAdapter<HmVideo, BaseViewHolder> {

    public float imageWidth;
    public ImageView coverImage;
    public Context context;
    public TextView titleView;
    public ViewGroup.LayoutParams layoutParams;

    public VideoAlbumImageAdapter(Context context, List<HmVideo> data) {
        super(R.layout.item_video_image, data);
        // Screen width minus 10 density units; for example, 1080 px at density 3 gives 1050.
        imageWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.getDensity(context) * 10;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, HmVideo item) {
        coverImage = helper.getView(R.id.iv_video);
        titleView = helper.getView(R.id.tv_video_title);
        layoutParams = coverImage.getLayoutParams();
        // A 1920x1080 item yields 1050*1080/1920 = 590 px; a zero width or height falls back to
        // 0.625 of the width, 656 px.
        if (item.getHeight() * item.getWidth() > 0) {
            layoutParams.height = (int) (imageWidth * item.getHeight() / item.getWidth());
        } else {
            layoutParams.height = (int) (imageWidth * 0.625);
        }

        // An empty cover loads the video URL with a fixed query suffix as the image source.
        if (item.getCoverImage().isEmpty()) {
            Glide.with(context)
                    .load(item.getUrl() + "?vframe/png/offset/5")
                    .apply(new RequestOptions().a0(R.drawable.ic_default).k())
                    .into(coverImage);
        } else {
            Glide.with(context)
                    .load(item.getCoverImage())
                    .apply(new RequestOptions().a0(R.drawable.ic_default).k())
                    .into(coverImage);
        }

        if (!item.getTitle().isEmpty()) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(item.getTitle());
        } else {
            titleView.setVisibility(View.GONE);
        }

    }

}

/*
 * Binds HmVideo items to item_video_image rows like the album adapter, but with a wider margin and
 * with play-icon and album-count handling. convert sizes the cover from the item's aspect ratio,
 * loads the cover image or a URL-derived image, and hides an empty title. For type 1 items it
 * shows the collection icon and a positive album size. The view fields are reassigned on every
 * bind.
 */
package com.telnovan.huangmei.mvvm.video;

import android.annotation.SuppressLint;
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

import java.text.MessageFormat;
import java.util.List;

public class VideoImageAdapter extends BaseQuickAdapter<HmVideo, BaseViewHolder> {


    public float imageWidth;
    public ImageView coverImage;
    public Context context;
    public TextView titleView;
    public ImageView playIcon;
    public TextView albumSizeView, vtuneView;
    public ViewGroup.LayoutParams layoutParams;

    public VideoImageAdapter(Context context, List<HmVideo> data) {
        super(R.layout.item_video_image, data);
        // Screen width minus 20 density units; for example, 1080 px at density 3 gives 1020.
        imageWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.getDensity(context) * 20;
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder helper, HmVideo item) {
        coverImage = helper.getView(R.id.iv_video);
        titleView = helper.getView(R.id.tv_video_title);
        playIcon = helper.getView(R.id.iv_video_play);
        albumSizeView = helper.getView(R.id.tv_album_size);
        vtuneView = helper.getView(R.id.tv_vtune);
        layoutParams = coverImage.getLayoutParams();

        // Height follows the item's ratio: a 1920x1080 item gives 1020*1080/1920 = 573 px, and a
        // zero width or height gives 1020/1.6 = 637 px.
        if (item.getHeight() * item.getWidth() > 0) {
            layoutParams.height = (int) (imageWidth * item.getHeight() / item.getWidth());
        } else {
            layoutParams.height = (int) (imageWidth / 1.6);
        }

        // With no cover, the video URL plus a fixed query suffix is loaded instead.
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

        // Type 1 swaps in the collection icon; other types use the big play icon and always hide
        // the count.
        if (item.getType() == 1) {
            playIcon.setImageResource(R.drawable.ic_video_collection);
            // The count is shown only when it is positive; otherwise it is hidden.
            if (item.getAlbumSize() > 0) {
                albumSizeView.setVisibility(View.VISIBLE);
                // MessageFormat renders the number with locale grouping, so 1200 becomes "1,200"
                // in an English locale.
                albumSizeView.setText(MessageFormat.format("{0}", item.getAlbumSize()));
            } else {
                albumSizeView.setVisibility(View.GONE);
            }
        } else {
            playIcon.setImageResource(R.drawable.ic_play_big);
            albumSizeView.setVisibility(View.GONE);
        }

    }

}

/*
 * Binds HmVideo items to item_video_image rows, treating imageWidth as a fixed height and deriving
 * each cover's width from the item's aspect ratio. convert sizes the view first, then loads the
 * cover. Covers under one host get width and height query parameters taken from that size, and an
 * empty cover falls back to a URL-derived image. Type 1 items show the collection icon and a
 * positive album count.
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

public class VideoImageHomeAdapter extends BaseQuickAdapter<HmVideo, BaseViewHolder> {


    public int imageWidth;
    public ImageView coverImage;
    public Context context;
    public ImageView playIcon;
    public TextView albumSizeView;
    public ViewGroup.LayoutParams layoutParams;

    public VideoImageHomeAdapter(Context context, List<HmVideo> data) {
        super(R.layout.item_video_image, data);
        // Despite its name, this value is used as the height side: 150 density units, which is 450
        // px at density 3.
        imageWidth = (int) (ScreenUtils.getDensity(context) * 150);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder helper, HmVideo item) {
        coverImage = helper.getView(R.id.iv_video);
        playIcon = helper.getView(R.id.iv_video_play);
        albumSizeView = helper.getView(R.id.tv_album_size);
        layoutParams = coverImage.getLayoutParams();

        // Integer math: a 1920x1080 item gives 450*1920/1080 = 800 px wide, and a zero width or
        // height gives 450*1.6 = 720.
        if (item.getWidth() * item.getHeight() > 0) {
            layoutParams.width = imageWidth * item.getWidth() / item.getHeight();
        } else {
            layoutParams.width = (int) (imageWidth * 1.6);
        }

        // An empty cover loads the video URL with a fixed query suffix instead.
        if (item.getCoverImage().isEmpty()) {
            Glide.with(context)
                    .load(item.getUrl() + "?vframe/png/offset/5")
                    .apply(new RequestOptions().a0(R.drawable.ic_default).k())
                    .into(coverImage);
        } else {
            // 自有图床的封面按显示尺寸裁剪
            String params = item.getCoverImage().startsWith("http://images.media.example/") ?
                    "?imageView2/1/w/" + layoutParams.width + "/h/" + imageWidth : "";
            // params reads layoutParams.width set above, so sizing must run before loading; covers
            // on other hosts get an empty suffix.
            Glide.with(context)
                    .load(item.getCoverImage() + params)
                    .apply(new RequestOptions().a0(R.drawable.ic_default).k())
                    .into(coverImage);
        }

        // Type 1 marks a collection; the album count shows only when positive and is hidden
        // otherwise.
        if (item.getType() == 1) {
            playIcon.setImageResource(R.drawable.ic_video_collection);
            if (item.getAlbumSize() > 0) {
                albumSizeView.setVisibility(View.VISIBLE);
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

/*
 * Binds HmPic images into cells of a two-column wall, using the quick adapter's single list_wall
 * layout. The constructor derives one cell width from the screen. convert sizes each image view to
 * that width times the picture's aspect ratio, then loads it with Glide at that size.
 */
package com.telnovan.huangmei.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnovan.huangmei.R;
import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.framework.BaseFragment;
import com.telnovan.huangmei.utils.ScreenUtils;

import java.util.List;

public class HomeWallAdapter extends BaseQuickAdapter<HmPic, BaseViewHolder> {

    public int itemWidth;
    public Context context;
    public BaseFragment fragment;
    public ViewGroup.LayoutParams layoutParams;
    public ImageView imageView;

    public HomeWallAdapter(Context context, BaseFragment fragment, List dataList) {
        super(R.layout.list_wall, dataList); //here is your list item UI XML file
        // Half the screen width after subtracting 10 dp; for example, 1080 px at density 3 gives
        // (1080 - 30) / 2 = 525 px.
        itemWidth = (int) ((ScreenUtils.getScreenWidth(context) - 10 * ScreenUtils.getDensity(context)) / 2);
        this.fragment = fragment;
        this.context = context;
    }


    @Override
    public void convert(BaseViewHolder helper, HmPic item) {
        layoutParams = helper.getView(R.id.iv_wall).getLayoutParams();

        float ratio = 1f;
        // The ratio stays 1 when width or height is zero. A picture 600 wide and 800 high gives
        // 1.333, so a 525 px cell becomes 700 px tall.
        if (item.height * item.width > 0) {
            ratio = (float) (item.height * 1d / item.width);
        }
        layoutParams.height = (int) (itemWidth * ratio);
        imageView = helper.getView(R.id.iv_wall);
        String imgStyle = "";
        // images on the CDN are requested already cropped to the cell size
        if (item.url.startsWith("http://image.cdn.example/")) {
            // For a 525 by 700 cell this appends "?imageView2/1/w/525/h/700" to the url.
            imgStyle = "?imageView2/1/w/" + itemWidth + "/h/" + layoutParams.height;
        }
        // Loading through the fragment ties the request to the fragment's lifecycle; without a
        // fragment it falls back to the stored context.
        if (fragment != null) {
            Glide.with(fragment)
                    .load(item.url + imgStyle)
                    .thumbnail(0.1f)
                    .apply(new RequestOptions().a0(R.drawable.ic_default).k())
                    .into(imageView);
        }else {
            Glide.with(context)
                    .load(item.url + imgStyle)
                    .thumbnail(0.1f)
                    .apply(new RequestOptions().a0(R.drawable.ic_default).k())
                    .into(imageView);
        }

    }


}

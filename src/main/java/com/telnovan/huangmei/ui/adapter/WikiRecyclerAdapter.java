/*
 * Fills one list row per FocusNews item: sets the title, loads the image, shows a tinted album tag
 * only when albumId is positive, and shows an uploader line only for an item that has a user and
 * is not anonymous. Each visibility is set on both branches because rows are reused, so a previous
 * item's tag or uploader line would otherwise stay visible.
 */
package com.telnovan.huangmei.ui.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnovan.huangmei.R;
import com.telnovan.huangmei.entity.FocusNews;
import com.telnovan.huangmei.framework.ImageLoaderKt;
import com.telnovan.huangmei.utils.BusinessUtil;

public class WikiRecyclerAdapter extends BaseQuickAdapter<FocusNews, BaseViewHolder> {


    protected WikiRecyclerAdapter() {
        super(0);
    }

    /**
     * These fields are reassigned on every convert call, so they point at the views of the most
     * recently bound row.
     */
    public ImageView imageView;
    public TextView tagView;
    public TextView userView;

    @Override
    public void convert(BaseViewHolder helper, FocusNews bean) {
        helper.setText(R.id.tv_wiki_title,bean.title);
        imageView = helper.getView(R.id.iv_wiki);
        tagView = helper.getView(R.id.tv_wiki_tag);
        userView = helper.getView(R.id.tv_user);

        ImageLoaderKt.loadImage(imageView,bean.imageUrl);
        int albumId = bean.albumId;

        if(albumId > 0) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText(bean.albumName);
            // The cast needs the tag's background to be a GradientDrawable; setTint then recolours
            // it with the colour getAlbumColor picks for this album.
            GradientDrawable bk = (GradientDrawable) tagView.getBackground();
            bk.setTint(BusinessUtil.getAlbumColor(mContext,bean.albumId));
        } else {
            tagView.setVisibility(View.GONE);
        }


        if(bean.user != null && !bean.isAnonymous) {
            userView.setVisibility(View.VISIBLE);
            userView.setText("上传:" + bean.user.getDisplayName());
        } else {
            userView.setVisibility(View.GONE);
        }
    }
}

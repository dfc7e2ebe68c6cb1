/*
 * Abstract binding for a video list item, holding the bound HmVideo and the cover image view; the
 * subclass adds the title view, then sizes and fills the cover.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.video.HmVideo;

public abstract class ItemVideoResBinding extends ViewDataBinding {

    public HmVideo mVideo;
    public final ImageView coverImage;

    public ItemVideoResBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
    }
}

/*
 * Abstract base for a show forecast item binding that stores three buttons, two images, two tag
 * images and a title view passed in by its subclass. Besides the views it exposes two variables as
 * public fields: the hosting KBaseActivity and the HmShow.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.show.HmShow;

import net.wujingchao.android.view.SimpleTagImageView;

public abstract class ItemShowForecastBinding extends ViewDataBinding {
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final SimpleTagImageView firstTagImage;
    public final SimpleTagImageView secondTagImage;
    public final TextView titleView;
    /**
     * Neither activity nor show is assigned in this class, so both start null.
     */
    public KBaseActivity activity;
    public HmShow show;

    public ItemShowForecastBinding(Object _bindingComponent, View _root, int _localFieldCount, Button firstButton, Button secondButton, Button thirdButton, ImageView firstImage, ImageView secondImage, SimpleTagImageView firstTagImage, SimpleTagImageView secondTagImage, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstTagImage = firstTagImage;
        this.secondTagImage = secondTagImage;
        this.titleView = titleView;
    }
}

/*
 * Abstract base for a News search result binding, holding the image, abstract, title and datetime
 * views and the news field that ItemSearchNewsBindingImpl reads. The constructor only stores the
 * views; news stays null until setNews assigns it.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.entity.News;

public abstract class ItemSearchNewsBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView abstractView;
    public final TextView titleView;
    public final TextView datetimeView;
    public News news;

    public ItemSearchNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView abstractView, TextView titleView, TextView datetimeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.abstractView = abstractView;
        this.titleView = titleView;
        this.datetimeView = datetimeView;
    }
}

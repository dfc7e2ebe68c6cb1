/*
 * Declares the shared shape of the routine show item binding: the avatar and free-tag views handed
 * in by the subclass constructor, plus activity and show variables that the subclass setters write
 * and its bind pass reads.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.show.HmShow;
import com.telnovan.huangmei.mvvm.show.ShowForecastActivity;

import net.wujingchao.android.view.SimpleTagImageView;

public abstract class ItemShowForecastRoutineBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final SimpleTagImageView freeTagView;
    public ShowForecastActivity activity;
    public HmShow show;

    public ItemShowForecastRoutineBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView avatarView
            , SimpleTagImageView freeTagView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.freeTagView = freeTagView;
    }
}

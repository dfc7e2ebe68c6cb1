/*
 * Base type for a genre row. It holds the ShapeableImageView cover and the name TextView passed to
 * its constructor, plus two variables: a BaseActivity in mActivity and a Genre in mGenre. Both
 * variables are public and start as null until something assigns them.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.telnovan.huangmei.framework.BaseActivity;
import com.telnovan.huangmei.mvvm.genre.Genre;

public abstract class ItemOperaGenreBinding extends ViewDataBinding {
    public final ShapeableImageView cover;
    public final TextView nameText;
    public BaseActivity mActivity;
    public Genre mGenre;

    public ItemOperaGenreBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView cover, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.nameText = nameText;
    }
}

/*
 * Holds the image and character text views of a horizontal face-pattern item and the FacePattern a
 * subclass reads at rebind; its fields and constructor match ItemFacepatternBinding's.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.fp.FacePattern;

public abstract class ItemFacepatternHorizontalBinding extends ViewDataBinding {

    public final ImageView image;
    public final TextView characterText;
    /**
     * Set by the subclass before a rebind reads it.
     */
    public FacePattern pattern;

    public ItemFacepatternHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image, TextView characterText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.characterText = characterText;
    }
}

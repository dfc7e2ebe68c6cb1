/*
 * Holds the image and character text views of a face-pattern item and the FacePattern that a
 * subclass stores and reads at rebind.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.fp.FacePattern;

public abstract class ItemFacepatternBinding extends ViewDataBinding {

    public final ImageView image;
    public final TextView characterText;
    /**
     * Set through setPattern in the subclass.
     */
    public FacePattern pattern;

    public ItemFacepatternBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image, TextView characterText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.characterText = characterText;
    }
}

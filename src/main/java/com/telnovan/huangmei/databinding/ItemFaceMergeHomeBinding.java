/*
 * Holds the check mark and cover image views for a face-merge grid item, plus the FaceMergeModel
 * that a concrete subclass stores and reads when it rebinds.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.telnovan.huangmei.mvvm.facemerge.FaceMergeModel;

public abstract class ItemFaceMergeHomeBinding extends ViewDataBinding {

    public final ImageView checkImage;
    public final ShapeableImageView coverImage;
    /**
     * Set through the subclass setModel; while it is null the check mark and join overlay stay
     * hidden.
     */
    public FaceMergeModel model;

    public ItemFaceMergeHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView checkImage, ShapeableImageView coverImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkImage = checkImage;
        this.coverImage = coverImage;
    }
}

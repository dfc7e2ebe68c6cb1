/*
 * Holds the check mark and cover image views for a face-swap model item and the FaceMergeModel a
 * subclass reads at rebind; its shape matches the face-merge home item's.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.telnovan.huangmei.mvvm.facemerge.FaceMergeModel;

public abstract class ItemFaceOffModelBinding extends ViewDataBinding {

    public final ImageView checkImage;
    public final ShapeableImageView coverImage;
    /**
     * Written by the subclass setModel.
     */
    public FaceMergeModel model;

    public ItemFaceOffModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView checkImage, ShapeableImageView coverImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkImage = checkImage;
        this.coverImage = coverImage;
    }
}

/*
 * Base for a face-merge tag item, holding only the FaceMergeTag that a subclass sets and reads at
 * rebind; it names no views.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.facemerge.FaceMergeTag;

public abstract class ItemFaceMergeModelTagBinding extends ViewDataBinding {

    public FaceMergeTag tag;

    public ItemFaceMergeModelTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Concrete binding that locates a card and its image but binds no data. executeBindings only
 * resets the dirty flags, and setWallImage only stores the reference. Image content has to be set
 * on the image field directly.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.R;
import com.telnovan.huangmei.entity.WallImage;

public class ItemWallImageBindingImpl extends ItemWallImageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds one entry, mapping the image's id to slot 1; the entry is added in the static block at
     * class load.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public ItemWallImageBindingImpl(DataBindingComponent component, View view) {
        // Two slots: the card at 0 and the image at 1.
        this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    public ItemWallImageBindingImpl(DataBindingComponent component, View view, Object[] object) {
        super(component, view, 0, (CardView) object[0], (ImageView) object[1]);

        this.cardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to draw, a pass just clears every bit.
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean valid = true;
        if (2 == variableId) {
            setWallImage((WallImage) variable);
            return valid;
        }
        valid = false;
        return valid;
    }

    public void setWallImage(WallImage wallImage) {
        // No dirty bit is set and no rebind is requested after this assignment.
        this.mWallImage = wallImage;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    static {
        // The card is not listed here; only the image is found by id.
        sViewsWithIds.put(R.id.iv_wall_image, 1);
    }

}

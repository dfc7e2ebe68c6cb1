/*
 * Concrete binding whose views are located but never filled from data. executeBindings only clears
 * the dirty flags, and setWallImage only stores the reference. The image, address, count and like
 * state must therefore be set through the view fields directly.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.like.LikeButton;
import com.telnovan.huangmei.R;
import com.telnovan.huangmei.entity.WallImage;

public class ItemWallImageAfLiveBindingImpl extends ItemWallImageAfLiveBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to array slots so that mapBindings can find these views by id. The static
     * block below fills it when the class loads, before any constructor runs.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public ItemWallImageAfLiveBindingImpl(DataBindingComponent component, View view) {
        // Five slots: the card at 0 and the four id-mapped views at 1 to 4.
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    public ItemWallImageAfLiveBindingImpl(DataBindingComponent component, View view, Object[] object) {
        // The casts follow the static table: 1 image, 2 address, 3 like count, 4 like button. Only
        // the card at 0 has its tag cleared.
        super(component, view, 0, (CardView) object[0], (ImageView) object[1], (LikeButton) object[4], (TextView) object[3], (TextView) object[2]);

        this.cardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the pending flags without writing to any view, so hasPendingBindings turns
            // false after a pass.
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
        // Only id 2 is accepted; other ids return false.
        if (2 == variableId) {
            setWallImage((WallImage) variable);
            return valid;
        }
        valid = false;
        return valid;
    }

    public void setWallImage(WallImage wallImage) {
        // This sets no dirty bit and requests no rebind; the value is only kept in mWallImage.
        this.mWallImage = wallImage;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    static {
        // Runs after sViewsWithIds has been created, since static initializers run in source
        // order.
        sViewsWithIds.put(R.id.iv_wall_image, 1);
        sViewsWithIds.put(R.id.tv_live_address, 2);
        sViewsWithIds.put(R.id.tv_like_count, 3);
        sViewsWithIds.put(R.id.lb_like, 4);
    }

}

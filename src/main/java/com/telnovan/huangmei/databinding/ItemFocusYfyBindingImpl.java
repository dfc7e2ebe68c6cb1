/*
 * Binds one FocusNews to a LinearLayout with a content text and a status text. The constructor
 * takes the three views from the mapBindings array and calls invalidateAll for the first pass.
 * setFocusNews stores the item, raises bit 0x1 and requests a rebind. executeBindings snapshots
 * and clears the flags under a lock. When 0x1 or 0x2 is set, it writes the text built by
 * BizUtilKt.buildFocusNewsText and shows statusView only for a selected item.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnovan.huangmei.entity.FocusNews;
import com.telnovan.huangmei.utils.BizUtilKt;

public class ItemFocusYfyBindingImpl extends ItemFocusYfyBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final LinearLayout rootLayout;
    public final TextView contentView;
    public final TextView statusView;

    public ItemFocusYfyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A count of 3 with null include and id tables collects only the tagged views at indexes 0
        // to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemFocusYfyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentView = (TextView) bindings[1];
        this.contentView.setTag(null);
        this.statusView = (TextView) bindings[2];
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 over the all-ones start value rather than OR-ing it in; 0x2 alone
                // passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 2, the id setFocusNews passes to notifyPropertyChanged, is accepted; any other
        // id returns false and leaves the item unchanged.
        if (2 == variableId) {
            setFocusNews((FocusNews) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFocusNews(FocusNews FocusNews) {
        this.mFocusNews = FocusNews;
        synchronized(this) {
            // The lock pairs with the snapshot-and-clear in executeBindings, so a bit set during a
            // pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given 0 observed fields, so there is no field change to react to
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String focusNewsTextText = null;
        int focusNewsSelectedViewVISIBLEViewGONE = 0;
        boolean focusNewsSelected = false;
        FocusNews focusNews = mFocusNews;

        // Example: a null item keeps selected false, so statusView is GONE, while selected true
        // makes it VISIBLE; buildFocusNewsText is called with the item even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (focusNews != null) {
                    // read focusNews.selected
                    focusNewsSelected = focusNews.selected;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(focusNewsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read BizUtilKt.buildFocusNewsText(focusNews)
                focusNewsTextText = BizUtilKt.buildFocusNewsText(focusNews);
                // read focusNewsSelected ? View.VISIBLE : View.GONE
                focusNewsSelectedViewVISIBLEViewGONE = ((focusNewsSelected) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.contentView, focusNewsTextText);
            this.statusView.setVisibility(focusNewsSelectedViewVISIBLEViewGONE);
        }
    }
    // dirty flags: 0x1L the bound item changed, 0x2L invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;
}

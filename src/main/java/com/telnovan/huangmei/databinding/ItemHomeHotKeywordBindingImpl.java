/*
 * Binds one SearchKeyword to a layout whose root is itself the single TextView. setSearchKeyword
 * stores the item, sets bit 0x1 and requests a rebind. executeBindings clears the flags under a
 * lock and writes the keyword text when 0x1 or 0x2 is set.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnovan.huangmei.mvvm.image.SearchKeyword;

public class ItemHomeHotKeywordBindingImpl extends ItemHomeHotKeywordBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final TextView keywordView;

    public ItemHomeHotKeywordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A count of 1 means the array holds only the root, which the constructor casts to
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemHomeHotKeywordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.keywordView = (TextView) bindings[0];
        this.keywordView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 over the all-ones start value; the 0x3 mask in executeBindings still
                // matches it.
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
        // Variable id 2 is the only one accepted; other ids return false.
        if (2 == variableId) {
            setSearchKeyword((SearchKeyword) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchKeyword(SearchKeyword SearchKeyword) {
        this.mSearchKeyword = SearchKeyword;
        synchronized(this) {
            // Set under the lock that executeBindings uses to snapshot and clear, so a change made
            // during a pass is not dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String searchKeywordText = null;
        SearchKeyword searchKeyword = mSearchKeyword;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null keyword leaves the text null, which clears the view's text.
                if (searchKeyword != null) {
                    // read searchKeyword.text
                    searchKeywordText = searchKeyword.text;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.keywordView, searchKeywordText);
        }
    }
    // dirty flags: 0x1L the bound item changed, 0x2L invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;
}

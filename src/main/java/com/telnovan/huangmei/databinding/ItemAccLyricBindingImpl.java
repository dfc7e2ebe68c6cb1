/*
 * Shows one lyric line. The string given to setLyric or setVariable is stored, bit 0x1 is marked,
 * and executeBindings writes it into a text view inside the row's frame. invalidateAll uses bit
 * 0x2 to force the same write.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemAccLyricBindingImpl extends ItemAccLyricBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Inside the constructors, root means the parameter of the same name; this field is set
     * through this.root.
     */
    public final android.widget.FrameLayout root;
    public final android.widget.TextView lyricText;

    public ItemAccLyricBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots, the frame and the text view, both found by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemAccLyricBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            );
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.lyricText = (android.widget.TextView) bindings[1];
        this.lyricText.setTag(null);
        // Uses the root parameter, the same view that slot 0 holds.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 2, the lyric variable, is accepted; a non-String value makes the cast throw.
        if (2 == variableId) {
            setLyric((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLyric(String Lyric) {
        this.mLyric = Lyric;
        synchronized(this) {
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
        java.lang.String lyric = mLyric;

        // Either bit rewrites the text; a null lyric clears it.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lyricText, lyric);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

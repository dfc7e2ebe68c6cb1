/*
 * Binds a single lyric string to a TextView inside a FrameLayout row. The constructor takes both
 * views from the mapped bindings array and clears their tags. It then calls invalidateAll, so the
 * first rebind writes the text even if setLyric was never called. setLyric and invalidateAll set
 * bits in mDirtyFlags under the object lock and request a rebind. executeBindings later takes
 * those bits, clears them and pushes the current lyric to the TextView.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemLyricOperaBindingImpl extends ItemLyricOperaBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds = null;
    // views
    public final android.widget.FrameLayout rootLayout;
    public final android.widget.TextView lyricText;

    public ItemLyricOperaBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for 2 slots: slot 0 is the FrameLayout root and slot 1 the
        // TextView, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    public ItemLyricOperaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Each view's tag is cleared after lookup; only the root gets a tag, through setRootTag.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lyricText = (android.widget.TextView) bindings[1];
        this.lyricText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced by 0x2.
                // executeBindings tests the mask 0x3, so either bit still rebinds the text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted; any other id returns false and leaves mLyric
        // unchanged.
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
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so a change made during a pass is kept for the next pass.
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
            // Copying and zeroing inside one lock means a setLyric that arrives after this point
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String lyric = this.mLyric;

        // A null lyric is passed straight to setText.
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.lyricText, lyric);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Lyric
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Writes a Knowledge item's content into a TextView inside a LinearLayout row. The constructor
 * maps two slots, clears their tags and calls invalidateAll so the first pass runs. setKnowledge
 * marks bit 0x1 and requests a rebind. executeBindings copies and clears the flags under the lock
 * and sets the text when either bit in 0x3 is set.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.nlg.Knowledge;

public class ItemNlgTextBindingImpl extends ItemNlgTextBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds = null;
    // views
    public final android.widget.LinearLayout container;
    public final android.widget.TextView contentText;

    public ItemNlgTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the LinearLayout root and slot 1 the content TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    public ItemNlgTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.contentText = (android.widget.TextView) bindings[1];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces pending bits with 0x2, which still lies within the 0x3 mask that
                // executeBindings checks.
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
        // Only variable id 2 is accepted and cast to Knowledge; other ids return false.
        if (2 == variableId) {
            setKnowledge((Knowledge) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKnowledge(Knowledge Knowledge) {
        this.mKnowledge = Knowledge;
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
        // Taking and zeroing the flags in one locked step ensures that a setKnowledge arriving
        // mid-pass leaves a bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String knowledgeContent = null;
        com.telnovan.huangmei.mvvm.nlg.Knowledge knowledge = mKnowledge;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null knowledge leaves knowledgeContent null, which is then passed to setText
                // as is.
                if (knowledge != null) {
                    // read knowledge.content
                    knowledgeContent = knowledge.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, knowledgeContent);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): knowledge
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Renders a Knowledge item as a card with an image, its content text, two side icons and a bottom
 * view. The constructor takes six slots from mapBindings. It passes slot 4 (the content TextView)
 * and slot 2 (the bottom View) to the base class, and keeps the card, image and icons from slots
 * 0, 1, 3 and 5. setKnowledge marks bit 0x1. When bit 0x1 or 0x2 is set, executeBindings loads the
 * image, writes the text, and applies one visibility, computed from the content length, to both
 * icons and the bottom view.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.nlg.Knowledge;

public class ItemNlgBindingImpl extends ItemNlgBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds = null;
    // views
    public final androidx.cardview.widget.CardView card;
    public final android.widget.ImageView image;
    public final android.widget.ImageView leftIcon;
    public final android.widget.ImageView rightIcon;

    public ItemNlgBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    public ItemNlgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 2 go to the base constructor because contentText and bottomView are final
        // fields there; their tags are cleared below like the others.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.card = (androidx.cardview.widget.CardView) bindings[0];
        this.card.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.leftIcon = (android.widget.ImageView) bindings[3];
        this.leftIcon.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[5];
        this.rightIcon.setTag(null);
        // The base class's views are cleared only after super has assigned them.
        this.contentText.setTag(null);
        this.bottomView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 and drops any pending 0x1; both bits are covered by the 0x3
                // mask in executeBindings.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int knowledgeVisibilityGoneContentInt = 0;
        java.lang.String knowledgeContent = null;
        com.telnovan.huangmei.mvvm.nlg.Knowledge knowledge = mKnowledge;
        java.lang.String knowledgeImage = null;
        int contentLength = 0;

        // With a null knowledge, the content and image stay null and contentLength stays 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (knowledge != null) {
                    // read knowledge.content
                    knowledgeContent = knowledge.getContent();
                    // read knowledge.image
                    knowledgeImage = knowledge.getImage();
                }


                // read knowledge.content == null ? 0 : knowledge.content.length()
                contentLength = (knowledgeContent == null) ? (0) : (knowledgeContent.length());
            // A null content is mapped to length 0 above, so null and empty content both give
            // GONE. Example: content "abc" has length 3 and gives VISIBLE. Bit 0x8 or 0x4 only
            // marks the chosen side in the local flag copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(contentLength != 0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read knowledge.content.length == 0 ? View.GONE : View.VISIBLE
                knowledgeVisibilityGoneContentInt = ((contentLength == 0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter.loadImage(this.image, knowledgeImage, false);
            // leftIcon, rightIcon and bottomView share one visibility value, so the three always
            // show or hide together. The image is loaded regardless of content.
            this.leftIcon.setVisibility(knowledgeVisibilityGoneContentInt);
            this.rightIcon.setVisibility(knowledgeVisibilityGoneContentInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, knowledgeContent);
            this.bottomView.setVisibility(knowledgeVisibilityGoneContentInt);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): knowledge
        flag 1 (0x2L): null
        flag 2 (0x4L): knowledge.content.length == 0 ? View.GONE : View.VISIBLE
        flag 3 (0x8L): knowledge.content.length == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}

/*
 * Styles a single TextView as a selectable tag from a FaceMergeTag: its text, text color and
 * background all follow the tag. setTag stores the tag, sets dirty bit 0x1 and requests a rebind,
 * and invalidateAll sets 0x2. When either bit is set, executeBindings reads the tag once and
 * resolves a color and a drawable from resources.
 */
package com.telnovan.huangmei.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.telnovan.huangmei.R;
import com.telnovan.huangmei.mvvm.facemerge.FaceMergeTag;

public class ItemFaceMergeModelTagBindingImpl extends ItemFaceMergeModelTagBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView mboundView0;

    public ItemFaceMergeModelTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One tagged view: slot 0 is the root TextView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemFaceMergeModelTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Swaps the all-ones initial flags for 0x2 so the first bind styles the view even if no
        // tag is ever set.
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
        // Id 2 is the tag; other ids return false so the caller knows this layout lacks them.
        if (2 == variableId) {
            setTag((FaceMergeTag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTag(FaceMergeTag Tag) {
        this.tag = Tag;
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
        // Taking and clearing the flags in one locked step keeps a concurrent setTag from being
        // lost; its bit triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tagText = null;
        Drawable tagBackground = null;
        int tagTextColor = 0;
        FaceMergeTag tag = this.tag;
        boolean tagChecked = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null tag, checked stays false and text stays null, so the view gets the
                // unchecked color and background and no text.
                if (tag != null) {
                    // read tag.checked
                    tagChecked = tag.isChecked();
                    // read tag.text
                    tagText = tag.getText();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(tagChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(tagChecked) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read tag.checked ? @color/colorAccent : @color/white
                tagTextColor = ViewDataBinding.getColorFromResource(mboundView0, ((tagChecked) ? (R.color.colorAccent) : (R.color.white)));

                // read AppCompatResources.getDrawable(view.getContext(),(tag.checked) ? (R.drawable.artist_tag_checked_bg) : (R.drawable.artist_tag_normal_bg))
                tagBackground = AppCompatResources.getDrawable(mboundView0.getContext(), ((tagChecked) ? (R.drawable.artist_tag_checked_bg) : (R.drawable.artist_tag_normal_bg)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Background, text and color are all written on every rebind, even when only the text
            // or only the checked state changed.
            ViewBindingAdapter.setBackground(this.mboundView0, tagBackground);
            TextViewBindingAdapter.setText(this.mboundView0, tagText);
            this.mboundView0.setTextColor(tagTextColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

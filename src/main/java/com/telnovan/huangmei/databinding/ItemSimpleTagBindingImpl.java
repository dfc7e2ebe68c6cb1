/*
 * Binds a selectable tag row: the tag text, a background and text color chosen by the tag's
 * checked state, and a badge text view hidden when the badge equals "0". setSimpleTag stores the
 * tag, marks bit 0x1 and requests a rebind; executeBindings snapshots and clears the dirty mask
 * under the lock, resolves the drawable and color from the text view's context, and writes all
 * five view properties together when bit 0x1 or the full-rebind bit 0x2 is set.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemSimpleTagBindingImpl extends ItemSimpleTagBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;

    /**
     * Bit 0x1 marks tag changed and 0x2 a full rebind; it stays -1 until the constructor's
     * invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemSimpleTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root layout at 0, tag text at 1 handed to the superclass, and badge text at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemSimpleTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,

                                     Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variable id 2 = simpleTag
        boolean variableSet = true;
        if (2 == variableId) {
            setSimpleTag((com.telnovan.huangmei.mvvm.SimpleTag) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only replacing the SimpleTag object marks a bit; onFieldChange ignores all notifications, so
     * a change of checked state inside the same object shows only after the next rebind.
     */
    public void setSimpleTag(@Nullable com.telnovan.huangmei.mvvm.SimpleTag SimpleTag) {
        this.simpleTag = SimpleTag;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnovan.huangmei.mvvm.SimpleTag simpleTag = this.simpleTag;
        java.lang.String simpleTagGetBadge = null;
        int mboundView2AndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        java.lang.String simpleTagGetMText = null;
        boolean simpleTagIsChecked = false;
        boolean simpleTagGetBadgeEqualsJavaLangString0 = false;
        android.graphics.drawable.Drawable tagTextAndroidContentContextGetDrawableTagTextAndroidRDrawableArtistTagCheckedBgTagTextAndroidRDrawableArtistTagNormalBg = null;
        int tagTextGetColorTagTextAndroidRColorColorAccentTagTextAndroidRColorWhite = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null tag keeps isChecked false and text and badge null, giving the unchecked
                // look and a visible badge view bound to null.
                if (simpleTag != null) {
                    // read simpleTag.isChecked()
                    simpleTagIsChecked = simpleTag.isChecked();
                    // read simpleTag.getText()
                    simpleTagGetMText = simpleTag.getText();
                    // read simpleTag.getBadge()
                    simpleTagGetBadge = simpleTag.getBadge();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(simpleTagIsChecked) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }


                // read simpleTag.isChecked() ? R.drawable.artist_tag_checked_bg : R.drawable.artist_tag_normal_bg
                tagTextAndroidContentContextGetDrawableTagTextAndroidRDrawableArtistTagCheckedBgTagTextAndroidRDrawableArtistTagNormalBg =androidx.appcompat.content.res.AppCompatResources.getDrawable(tagText.getContext(), simpleTagIsChecked ? /* R.drawable.artist_tag_checked_bg */ com.telnovan.huangmei.R.drawable.artist_tag_checked_bg : /* R.drawable.artist_tag_normal_bg */ com.telnovan.huangmei.R.drawable.artist_tag_normal_bg);
                // read simpleTag.isChecked() ? R.color.colorAccent : R.color.white
                tagTextGetColorTagTextAndroidRColorColorAccentTagTextAndroidRColorWhite =getColorFromResource(tagText, simpleTagIsChecked ? /* R.color.colorAccent */ com.telnovan.huangmei.R.color.colorAccent : /* R.color.white */ com.telnovan.huangmei.R.color.white);


                // toString on a String returns the same value; the comparison is exact, so "0"
                // hides the badge while "00" or " 0" keep it visible, and a null badge skips the
                // test and stays visible.
                if (simpleTagGetBadge != null) {
                    // read simpleTag.getBadge()
                    simpleTagGetBadge = simpleTagGetBadge.toString();
                    // read simpleTag.getBadge().equals("0")
                    simpleTagGetBadgeEqualsJavaLangString0 = simpleTagGetBadge.equals("0");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(simpleTagGetBadgeEqualsJavaLangString0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read simpleTag.getBadge().equals("0") ? View.GONE : View.VISIBLE
                mboundView2AndroidViewViewVISIBLEAndroidViewViewGONE =simpleTagGetBadgeEqualsJavaLangString0 ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Mask 0x3 means a new tag or a full rebind rewrites badge, background and text together.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, simpleTagGetBadge);
            this.mboundView2.setVisibility(mboundView2AndroidViewViewVISIBLEAndroidViewViewGONE);
            // Checked tags get artist_tag_checked_bg with colorAccent text and unchecked ones get
            // artist_tag_normal_bg with white text, both resolved through tagText's context.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tagText, tagTextAndroidContentContextGetDrawableTagTextAndroidRDrawableArtistTagCheckedBgTagTextAndroidRDrawableArtistTagNormalBg);
            TextViewBindingAdapter.setText(this.tagText, simpleTagGetMText);
            this.tagText.setTextColor(tagTextGetColorTagTextAndroidRColorColorAccentTagTextAndroidRColorWhite);
        }
    }
}

/*
 * Fills one list row from a single Acc value: title, vocal text, duration, avatar image, status
 * label and background colour. Acc is not observed, so changes made inside it go unseen. setAcc
 * marks bit 0x1 and invalidateAll marks bit 0x2, and when either is set executeBindings recomputes
 * and rewrites all of these views. Status 1 gives a gray_light_2 background, shows the status text
 * and hides the duration. Any other status gives a white background, shows the duration and hides
 * the status text.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.R;
import com.telnovan.huangmei.mvvm.acc.Acc;
import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;

public class ItemAccBindingImpl extends ItemAccBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view here is found through its binding tag, none by id.
        sViewsWithIds = null;
    }
    public final android.widget.FrameLayout container;
    public final android.widget.LinearLayout colorBackground;
    public final android.widget.TextView titleText;
    public final android.widget.TextView vocalText;
    public final android.widget.TextView durationText;
    public final android.widget.TextView statusText;

    public ItemAccBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots, one per tagged view, 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemAccBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: nothing is ever registered, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            );
        this.coverImage.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.colorBackground = (android.widget.LinearLayout) bindings[1];
        this.colorBackground.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.vocalText = (android.widget.TextView) bindings[4];
        this.vocalText.setTag(null);
        this.durationText = (android.widget.TextView) bindings[5];
        this.durationText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[6];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The refresh bit 0x2 is part of the 0x3 mask, so the next pass redraws every
                // bound view.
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
        // Only id 2, the acc variable, is accepted; other ids return false.
        if (2 == variableId) {
            setAcc((Acc) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1, notifies listeners of variable 2 and schedules a rebind.
     */
    public void setAcc(Acc Acc) {
        this.mAcc = Acc;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    /**
     * No observables are registered, so no field change can request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the mask under the lock, then derives every value from the current acc in
     * one pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String accAvatar = null;
        int accStatus = 0;
        String accTitle = null;
        android.graphics.drawable.Drawable colorBackgroundDrawable = null;
        boolean accAvatarNotEmpty = false;
        String accVocalString = null;
        String accDuration = null;
        Acc acc = mAcc;
        int accStatusInt1VISIBLEGONE = 0;
        int accStatusNot1VISIBLEGONE = 0;
        boolean accStatusInt1 = false;
        int accAvatarNotEmptyVISIBLEGONE = 0;
        boolean accStatusNot1 = false;

        // 0x3 is the acc bit plus the refresh bit; with a null acc every getter falls back to null
        // or 0, and status 0 counts as not 1.
        if ((dirtyFlags & 0x3L) != 0) {

                // read acc != null ? acc.avatar : null
                accAvatar = ((acc) != (null)) ? acc.getAvatar() : null;
                // read acc != null ? acc.status : 0
                accStatus = ((acc) != (null)) ? acc.getStatus() : 0;
                // read acc != null ? acc.title : null
                accTitle = ((acc) != (null)) ? acc.getTitle() : null;
                // read Converters.convertColorToDrawable((acc.status) == (1) ? @color/gray_light_2 : @color/white)
                colorBackgroundDrawable = androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(colorBackground, ((accStatus == 1)) ? R.color.gray_light_2 : R.color.white));
                // read acc != null ? acc.vocalString : null
                accVocalString = ((acc) != (null)) ? acc.getVocalString() : null;
                // read acc != null ? acc.duration : null
                accDuration = ((acc) != (null)) ? acc.getDuration() : null;


                // read (acc.status) == (1)
                accStatusInt1 = (accStatus) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(accStatusInt1) {
                        dirtyFlags |= 0x280L;
                }
                else {
                        dirtyFlags |= 0x140L;
                }
            }


                // read (acc.status) != (1)
                accStatusNot1 = (accStatus) != (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(accStatusNot1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (acc.status) == (1) ? View.VISIBLE : View.GONE
                accStatusInt1VISIBLEGONE = ((accStatusInt1) ? (0) : (8));
                // read (acc.status) != (1) ? View.VISIBLE : View.GONE
                accStatusNot1VISIBLEGONE = ((accStatusNot1) ? (0) : (8));
                // read (acc.avatar != null ? acc.avatar.length() : 0) > 0
                accAvatarNotEmpty = ((accAvatar != null) ? accAvatar.length() : 0) > 0;

            if((dirtyFlags & 0x3L) != 0) {
                if(accAvatarNotEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read acc.avatar.length() > 0 ? View.VISIBLE : View.GONE
                accAvatarNotEmptyVISIBLEGONE = ((accAvatarNotEmpty) ? (0) : (8));
        }

        // Example with status 1 and a non-empty avatar: the cover is VISIBLE, the background is
        // gray_light_2, durationText is GONE (8) and statusText is VISIBLE (0). With a null acc
        // the texts are cleared, the row is white, the duration is visible and the cover is GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            // The cover is GONE when the avatar is null or has length 0.
            this.coverImage.setVisibility(accAvatarNotEmptyVISIBLEGONE);
            // The image load runs even when the cover is hidden; the meaning of the true flag lies
            // in ImageBindingAdapter.
            ImageBindingAdapter.loadImage(this.coverImage, accAvatar, true);
            // The colour resource is read through colorBackground and wrapped as a drawable before
            // being set.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.colorBackground, colorBackgroundDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, accTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vocalText, accVocalString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, accDuration);
            // Duration and status label are exclusive: exactly one of them is visible for any
            // status.
            this.durationText.setVisibility(accStatusNot1VISIBLEGONE);
            this.statusText.setVisibility(accStatusInt1VISIBLEGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

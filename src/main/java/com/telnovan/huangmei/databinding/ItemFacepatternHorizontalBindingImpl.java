/*
 * Binds one face-pattern item layout. setFacePattern stores the pattern and sets a dirty bit;
 * executeBindings later copies the pattern's image, character and play name into the views. One
 * long of dirty bits links the setters and invalidateAll to the rebind pass, and all access to it
 * synchronizes on the binding. Bit 0x1 means the pattern changed and bit 0x2 means a full refresh.
 * The play name is shown wrapped as 《name》 and is hidden, with its space kept, when it is empty.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemFacepatternHorizontalBindingImpl extends ItemFacepatternHorizontalBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final com.google.android.material.circularreveal.CircularRevealFrameLayout rootLayout;
    @NonNull
    public final android.widget.TextView playNameView;

    public ItemFacepatternHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a four-slot array. Slot 0 is the root
        // layout, slots 1 and 2 go to the superclass constructor, and slot 3 is the play-name
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemFacepatternHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, which leaves the
        // view's tag free for other use.
        this.image.setTag(null);
        this.rootLayout = (com.google.android.material.circularreveal.CircularRevealFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playNameView = (android.widget.TextView) bindings[3];
        this.playNameView.setTag(null);
        this.characterText.setTag(null);
        setRootTag(root);
        // Starts with a full refresh pending, so the first rebind fills every view even if no
        // pattern is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned rather than OR-ed, because the full-refresh bit alone
                // already passes the 0x3 test in executeBindings and covers any earlier bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means the views lag behind the data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one this layout accepts. Other ids return false so the caller
        // knows the variable does not belong here, and a value of another type fails the cast with
        // ClassCastException.
        if (2 == variableId) {
            setFacePattern((com.telnovan.huangmei.mvvm.fp.FacePattern) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFacePattern(@Nullable com.telnovan.huangmei.mvvm.fp.FacePattern FacePattern) {
        this.pattern = FacePattern;
        synchronized(this) {
            // The bit is set before requestRebind so the scheduled pass sees the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered: zero local fields go to the
        // superclass constructor.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setter call that arrives during this pass then
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean facePatternPlayNameIsEmpty = false;
        com.telnovan.huangmei.mvvm.fp.FacePattern facePattern = pattern;
        java.lang.String facePatternPlayNameView = null;
        java.lang.String facePatternCharacterText = null;
        java.lang.String facePatternImage = null;
        int playNameViewVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null pattern leaves all three strings null, and they are still pushed to the
                // views below. The empty test treats a null playName like "", and both give
                // INVISIBLE; for "" the text becomes 《》.
                if (facePattern != null) {
                    // read facePattern.character
                    facePatternCharacterText = facePattern.getCharacter();
                    // read facePattern.playName
                    facePatternPlayNameView = facePattern.getPlayName();
                    // read facePattern.image
                    facePatternImage = facePattern.getImage();
                }


                // read facePattern.playName is empty
                facePatternPlayNameIsEmpty = ((facePatternPlayNameView != null) ? facePatternPlayNameView.length() : 0) == (0);
                // read ("《") + (facePattern.playName)
                facePatternPlayNameView = ("《") + (facePatternPlayNameView);
                // read ("《") + (facePattern.playName) + ("》")
                facePatternPlayNameView = facePatternPlayNameView + ("》");
            if((dirtyFlags & 0x3L) != 0) {
                if(facePatternPlayNameIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read facePattern.playName is empty ? View.INVISIBLE : View.VISIBLE
            playNameViewVisibility = ((facePatternPlayNameIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Both masks are 0x3, so either a new pattern or a full refresh updates all four view
        // bindings together.
        if ((dirtyFlags & 0x3L) != 0) {

            com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter.loadImage(this.image, facePatternImage, false);
            // INVISIBLE rather than GONE keeps the view's space, so the item's layout does not
            // shift with the play name.
            this.playNameView.setVisibility(playNameViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playNameView, facePatternPlayNameView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.characterText, facePatternCharacterText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): facePattern
        flag 1 (0x2L): null
        flag 2 (0x4L): facePattern.playName is empty ? View.INVISIBLE : View.VISIBLE
        flag 3 (0x8L): facePattern.playName is empty ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}

/*
 * Shows a FacePattern in a list item: the image loads from pattern.getImage(), the character name
 * fills characterText, and the play name, wrapped in 《 》, fills mboundView3. setPattern sets dirty
 * bit 0x1 and invalidateAll sets 0x2. executeBindings snapshots and clears the bits under the
 * object lock and rewrites all three views when either bit is set.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;
import com.telnovan.huangmei.mvvm.fp.FacePattern;

public class ItemFacepatternBindingImpl extends ItemFacepatternBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final RelativeLayout mboundView0;
    public final TextView mboundView3;

    public ItemFacepatternBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Count 4 gives slots 0 to 3: the root layout, image (1), characterText (2) and the
        // play-name text (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemFacepatternBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.characterText.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x2 so the first bind fills every view.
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
        // Id 2 is the pattern; other ids return false.
        if (2 == variableId) {
            setPattern((FacePattern) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPattern(FacePattern Pattern) {
        this.pattern = Pattern;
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
            // Flags are read and zeroed in one locked step, so a setPattern during the bind
            // schedules its own later pass.
            mDirtyFlags = 0;
        }
        java.lang.String patternCharacter = null;
        java.lang.String patternPlayNameMboundView30 = null;
        FacePattern pattern = this.pattern;
        java.lang.String patternImage = null;
        java.lang.String patternPlayName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null pattern all three strings stay null.
                if (pattern != null) {
                    // read pattern.character
                    patternCharacter = pattern.getCharacter();
                    // read pattern.playName
                    patternPlayName = pattern.getPlayName();
                    // read pattern.image
                    patternImage = pattern.getImage();
                }


                // read ("《" + pattern.playName) + "》"
                patternPlayNameMboundView30 = ("《" + patternPlayName) + "》";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image loads with false as loadImage's third argument, where the face-merge items
            // pass true.
            ImageBindingAdapter.loadImage(this.image, patternImage, false);
            TextViewBindingAdapter.setText(this.mboundView3, patternPlayNameMboundView30);
            TextViewBindingAdapter.setText(this.characterText, patternCharacter);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

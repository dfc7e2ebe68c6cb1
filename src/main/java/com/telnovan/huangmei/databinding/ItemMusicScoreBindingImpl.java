/*
 * Fills a score row from an OperaScore. The cover image goes to an ImageView through
 * ImageBindingAdapter.loadImage, and a caption built from the title and play name goes to a
 * TextView. The constructor takes four slots from mapBindings and hands the CardView in slot 3 to
 * the base class, then calls invalidateAll so the first pass runs. setOpera marks bit 0x1 and
 * requests a rebind. executeBindings copies and clears the flags under the lock and recomputes
 * both outputs when either bit in 0x3 is set.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemMusicScoreBindingImpl extends ItemMusicScoreBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The card is found by its resource id and placed in slot 3, which is why bindings[3] is
        // cast to CardView below; 4 is the total slot count given to mapBindings.
        viewsWithIds.put(com.telnovan.huangmei.R.id.card, 3);
    }
    // views
    public final android.widget.RelativeLayout container;
    public final android.widget.ImageView cover;
    public final android.widget.TextView infoText;

    public ItemMusicScoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public ItemMusicScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The CardView must reach the base constructor because the base class's card field is
        // final.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.cover = (android.widget.ImageView) bindings[1];
        this.cover.setTag(null);
        this.infoText = (android.widget.TextView) bindings[2];
        this.infoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any pending 0x1 with 0x2; both bits fall inside the 0x3 mask, so
                // either one triggers the full recompute.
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
        // Only variable id 2 is accepted and it is cast to OperaScore; other ids return false.
        if (2 == variableId) {
            setOpera((com.telnovan.huangmei.entity.OperaScore) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOpera(com.telnovan.huangmei.entity.OperaScore Opera) {
        this.mOpera = Opera;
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
        java.lang.String androidTextStringBuilderAndroidStringRufen = null;
        java.lang.String androidTextStringBuilderTitle = null;
        java.lang.String operaPlayName = null;
        java.lang.String OperaCoverImage = null;
        com.telnovan.huangmei.entity.OperaScore opera = mOpera;

        // Example: title "Aria" and playName "Moon" become "Aria《" and then "Aria《Moon》" through
        // the three concatenation steps.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null opera all three strings stay null, yet the caption is still
                // concatenated, giving "null《null》", and loadImage receives a null cover.
                if (opera != null) {
                    // read opera.playName
                    operaPlayName = opera.getPlayName();
                    // read opera.title
                    androidTextStringBuilderTitle = opera.getTitle();
                    // read opera.coverImage
                    OperaCoverImage = opera.getCoverImage();
                }


                // read (opera.title) + ("《")
                androidTextStringBuilderAndroidStringRufen = (androidTextStringBuilderTitle) + ("《");
                // read ((opera.title) + ("《")) + (opera.playName)
                androidTextStringBuilderAndroidStringRufen = (androidTextStringBuilderAndroidStringRufen) + (operaPlayName);
                // read (((opera.title) + ("《")) + (opera.playName)) + ("》")
                androidTextStringBuilderAndroidStringRufen = (androidTextStringBuilderAndroidStringRufen) + ("》");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image is loaded before the caption is set, with false as loadImage's third
            // argument.
            com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter.loadImage(this.cover, OperaCoverImage, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, androidTextStringBuilderAndroidStringRufen);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): opera
        flag 1 (0x2L): null
    flag mapping end*/
}

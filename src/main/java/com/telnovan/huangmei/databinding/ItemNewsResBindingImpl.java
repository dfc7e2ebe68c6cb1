/*
 * Shows a JDNews item in a card, loading its pic into an ImageView and writing its title and time
 * to two TextViews. The four views are taken from mapBindings by slot index. The constructor calls
 * invalidateAll so the first pass runs. setNews marks bit 0x1. executeBindings takes and clears
 * the flags under the lock, reads title, time and pic once, and hides the image when pic is an
 * empty string.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.jdapi.JDNews;

public class ItemNewsResBindingImpl extends ItemNewsResBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds = null;
    // views
    public final androidx.cardview.widget.CardView card;
    public final android.widget.ImageView image;
    public final android.widget.TextView titleText;
    public final android.widget.TextView timeText;

    public ItemNewsResBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot order is card 0, image 1, title 2 and time 3; the 4 must match the highest index
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public ItemNewsResBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.card = (androidx.cardview.widget.CardView) bindings[0];
        this.card.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.timeText =(android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setNews((JDNews) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNews(JDNews News) {
        this.mNews = News;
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
        // These defaults reach the views only when a bit in 0x3 is set.
        int newsGoneInt = 0;
        java.lang.String newsPic = null;
        java.lang.String newsTime = null;
        java.lang.String newsTitle = null;
        boolean divImageX39TrueFalse = false;
        com.telnovan.huangmei.mvvm.jdapi.JDNews news = mNews;

        if ((dirtyFlags & 0x3L) != 0) {



                // If news is null, the title, time and pic all stay null. A null pic is treated as
                // not empty, so the image stays VISIBLE.
                if (news != null) {
                    // read news.title
                    newsTitle = news.getTitle();
                    // read news.time
                    newsTime = news.getTime();
                    // read news.pic
                    newsPic = news.getPic();
                }


                // read news.pic.empty
                divImageX39TrueFalse = newsPic != null ? newsPic.isEmpty() : false;
            // Bit 0x8 (empty pic) or 0x4 (non-empty pic) is ORed into the local dirtyFlags copy,
            // not into mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(divImageX39TrueFalse) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read news.pic.empty ? View.GONE : View.VISIBLE
            newsGoneInt = ((divImageX39TrueFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a pic of length 0 gives GONE and a pic "x.png" gives VISIBLE; loadImage is
            // called either way with the same pic value.
            this.image.setVisibility(newsGoneInt);
            com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter.loadImage(this.image, newsPic, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, newsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, newsTime);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): null
        flag 2 (0x4L): news.pic.empty
        flag 3 (0x8L): news.pic.empty
    flag mapping end*/
}

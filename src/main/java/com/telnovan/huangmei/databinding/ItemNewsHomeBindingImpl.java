/*
 * Shows an HmNews item in a card, loading its image into an ImageView and writing its title and
 * time to two TextViews. All four views come from mapBindings by slot index, with no id lookup.
 * The constructor ends with invalidateAll, so the first pass binds whatever mNews holds. setNews
 * marks bit 0x1. executeBindings copies and clears the flags under the lock, reads the three
 * fields once, and shows or hides the image depending on whether its string is empty.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.hmnews.HmNews;

public class ItemNewsHomeBindingImpl extends ItemNewsHomeBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds = null;
    // views
    public final androidx.cardview.widget.CardView card;
    public final android.widget.ImageView image;
    public final android.widget.TextView titleText;
    public final android.widget.TextView timeText;

    public ItemNewsHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots are mapped: card 0, image 1, title 2 and time 3, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public ItemNewsHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            setNews((HmNews) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNews(HmNews News) {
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
        // These defaults are written to views only inside the 0x3 branch, so a pass with no bits
        // set touches no view.
        int newsGoneInt = 0;
        java.lang.String newsTime = null;
        java.lang.String newsTitle = null;
        boolean divImageX53TrueFalse = false;
        java.lang.String newsImage = null;
        com.telnovan.huangmei.mvvm.hmnews.HmNews news = mNews;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null news leaves all three strings null. A null image counts as not empty, so
                // the image stays VISIBLE and loadImage still receives null; only a non-null
                // string of length 0 gives GONE.
                if (news != null) {
                    // read news.time
                    newsTime = news.getTime();
                    // read news.title
                    newsTitle = news.getTitle();
                    // read news.image
                    newsImage = news.getImage();
                }


                // read news.image.empty
                divImageX53TrueFalse = newsImage != null ? newsImage.isEmpty() : false;
            // Bit 0x8 or 0x4 records which side of the empty test was taken, in the local copy of
            // the flags only.
            if((dirtyFlags & 0x3L) != 0) {
                if(divImageX53TrueFalse) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read news.image.empty ? View.GONE : View.VISIBLE
            newsGoneInt = ((divImageX53TrueFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The visibility is applied before the image load. Example: an image "" gives GONE, an
            // image "a.jpg" gives VISIBLE, and loadImage runs in both cases.
            this.image.setVisibility(newsGoneInt);
            com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter.loadImage(this.image, newsImage, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, newsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, newsTime);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): null
        flag 2 (0x4L): news.image.empty
        flag 3 (0x8L): news.image.empty
    flag mapping end*/
}

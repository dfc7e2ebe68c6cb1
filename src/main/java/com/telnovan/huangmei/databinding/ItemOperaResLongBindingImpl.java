/*
 * Binds the long opera card from one Opera: header picture, title, vTune text, artist, display
 * genre, juzhong name, play and excerpt name, and a type tag image. setOpera sets dirty bit 0x2
 * and requests a rebind, invalidateAll sets 0x4, and setActivity only stores the value because no
 * binding reads the activity. executeBindings snapshots and clears the bits, reads each Opera
 * value once, derives three visibilities from them, and then writes every view in one pass.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnovan.huangmei.R;
import com.telnovan.huangmei.framework.QiniuUtil;
import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;

public class ItemOperaResLongBindingImpl extends ItemOperaResLongBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The avatar container has no binding tag, so it is found by R.id.rl_avatar and stored in
        // slot 9, the last of the 10 slots.
        sViewsWithIds.put(R.id.rl_avatar, 9);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView7;

    public ItemOperaResLongBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root in 0, views 1 to 8 found by tag, and slot 9 filled through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemOperaResLongBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The avatar image is slot 1, the container slot 9, the tag image slot 8 and the juzhong
        // text slot 6; the text slots 2, 3, 4, 5 and 7 are kept below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (net.wujingchao.android.view.SimpleTagImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.avatarImage.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tagImage.setTag(null);
        this.juzhongText.setTag(null);
        // Tags are cleared only on views found by tag; the container in slot 9 is left untouched.
        setRootTag(root);
        // Full refresh, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the activity and id 2 the opera; any other id returns false.
        if (1 == variableId) {
            setActivity((com.telnovan.huangmei.framework.BaseActivity) variable);
        }
        else if (2 == variableId) {
            setOpera((com.telnovan.huangmei.entity.Opera) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.telnovan.huangmei.framework.BaseActivity Activity) {
        // No dirty bit or rebind here: executeBindings never reads mActivity, so a new activity
        // changes nothing on screen.
        this.mActivity = Activity;
    }
    public void setOpera(@Nullable com.telnovan.huangmei.entity.Opera Opera) {
        this.mOpera = Opera;
        synchronized(this) {
            // Bit 0x2 plus the full-refresh bit 0x4 make up the 0x6 mask that gates all view
            // updates.
            mDirtyFlags |= 0x2L;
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
            // Snapshot and clear under the lock, so a setOpera call made during binding marks a
            // new pass.
            mDirtyFlags = 0;
        }
        java.lang.String QiniuUtiltoThumb600x270UrlOperaHeaderPic = null;
        java.lang.String operaArtist = null;
        java.lang.String operaPlayNameAndOperaExcerptName = null;
        // Despite its name, this holds the visibility derived from shouldShowPlayName, not from
        // the opera type.
        int operaTypeViewVISIBLEViewGONE = 0;
        java.lang.String operaJuzhongName = null;
        int operaTypeInt1 = 0;
        java.lang.String operaVTune = null;
        boolean operaShouldShowPlayName = false;
        java.lang.String operaTitle = null;
        java.lang.String operaDisplayGenre = null;
        java.lang.String operaHeaderPic = null;
        boolean operaJuzhongNameEmpty = false;
        boolean operaDisplayGenreEmpty = false;
        int operaJuzhongNameViewGONEViewVISIBLE = 0;
        int operaDisplayGenreViewGONEViewVISIBLE = 0;
        com.telnovan.huangmei.entity.Opera opera = mOpera;

        // Runs when the opera changed or on a full refresh; a pass with neither bit set writes
        // nothing.
        if ((dirtyFlags & 0x6L) != 0) {


                // A null opera leaves strings null, booleans false and the type 0, and those
                // defaults are still written, so the card is cleared: the play and excerpt line is
                // GONE, while the genre and juzhong texts stay VISIBLE with null text.
                if (opera != null) {
                    // read opera.shouldShowPlayName()
                    operaShouldShowPlayName = opera.shouldShowPlayName();
                    // read opera.artist
                    operaArtist = opera.artist;
                    // read opera.playAndExcerptName
                    operaPlayNameAndOperaExcerptName = opera.getPlayAndExcerptName();
                    // read opera.juzhongName
                    operaJuzhongName = opera.getJuzhongName();
                    // read opera.vTune
                    operaVTune = opera.vTune;
                    // read opera.title
                    operaTitle = opera.title;
                    // read opera.displayGenre
                    operaDisplayGenre = opera.getDisplayGenre();
                    // read opera.headerPic
                    operaHeaderPic = opera.headerPic;
                    // read opera.type
                    operaTypeInt1 = opera.type;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(operaShouldShowPlayName) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read (opera.shouldShowPlayName()) ? (View.VISIBLE) : (View.GONE)
                operaTypeViewVISIBLEViewGONE = ((operaShouldShowPlayName) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read QiniuUtil.toThumb600x270Url(opera.headerPic)
                QiniuUtiltoThumb600x270UrlOperaHeaderPic = QiniuUtil.toThumb600x270Url(operaHeaderPic);
                // An empty juzhong name hides its view, but a null one leaves
                // operaJuzhongNameEmpty false and so keeps the view VISIBLE with null text.
                if (operaJuzhongName != null) {
                    // read opera.juzhongName.isEmpty()
                    operaJuzhongNameEmpty = operaJuzhongName.isEmpty();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(operaJuzhongNameEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // The same rule drives the display-genre text: empty hides it, while null keeps it
                // visible with no text.
                if (operaDisplayGenre != null) {
                    // read opera.displayGenre.isEmpty()
                    operaDisplayGenreEmpty = operaDisplayGenre.isEmpty();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(operaDisplayGenreEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read ((opera.juzhongName.isEmpty())) ? (View.GONE) : (View.VISIBLE)
                operaJuzhongNameViewGONEViewVISIBLE = ((operaJuzhongNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ((opera.displayGenre.isEmpty())) ? (View.GONE) : (View.VISIBLE)
                operaDisplayGenreViewGONEViewVISIBLE = ((operaDisplayGenreEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read ImageBindingAdapter.loadImage(avatarImage, QiniuUtil.toThumb600x270Url(opera.headerPic), false)
                ImageBindingAdapter.loadImage(this.avatarImage, QiniuUtiltoThumb600x270UrlOperaHeaderPic, false);
                // read TextViewBindingAdapter.setText(mboundView2, operaTitle)
                TextViewBindingAdapter.setText(this.mboundView2, operaTitle);
                // read ImageBindingAdapter.setVTuneText(mboundView3, operaVTune)
                ImageBindingAdapter.setVTuneText(this.mboundView3, operaVTune);
                // read TextViewBindingAdapter.setText(mboundView4, operaArtist)
                TextViewBindingAdapter.setText(this.mboundView4, operaArtist);
                // read TextViewBindingAdapter.setText(mboundView5, operaDisplayGenre)
                TextViewBindingAdapter.setText(this.mboundView5, operaDisplayGenre);
                // read mboundView5.setVisibility(operaDisplayGenreViewGONEViewVISIBLE)
                this.mboundView5.setVisibility(operaDisplayGenreViewGONEViewVISIBLE);
                // read TextViewBindingAdapter.setText(mboundView7, operaPlayNameAndOperaExcerptName)
                TextViewBindingAdapter.setText(this.mboundView7, operaPlayNameAndOperaExcerptName);
                // read mboundView7.setVisibility(operaTypeViewVISIBLEViewGONE)
                this.mboundView7.setVisibility(operaTypeViewVISIBLEViewGONE);
                // read ImageBindingAdapter.setTagType(tagImage, opera.type)
                ImageBindingAdapter.setTagType(this.tagImage, operaTypeInt1);
                // read TextViewBindingAdapter.setText(juzhongText, operaJuzhongName)
                TextViewBindingAdapter.setText(this.juzhongText, operaJuzhongName);
                // read juzhongText.setVisibility(operaJuzhongNameViewGONEViewVISIBLE)
                this.juzhongText.setVisibility(operaJuzhongNameViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
}

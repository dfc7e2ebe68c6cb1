/*
 * Binds one routine show item card: from the show it loads the avatar and organization logo
 * images, sets the title text and shows the free tag only for one fixed ticket value. setShow
 * marks bit 0x2 and asks for a rebind; executeBindings snapshots and clears the dirty mask under
 * the object's lock and, when bit 0x2 or the full-rebind bit 0x4 is set, recomputes every value
 * and writes it to the views. The activity variable is stored but not read by the bind pass.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemShowForecastRoutineBindingImpl extends ItemShowForecastRoutineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    /**
     * Bit 0x2 marks show changed and 0x4 a full rebind; it stays -1 until the constructor's
     * invalidateAll sets it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemShowForecastRoutineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: root card at 0, avatar at 1, logo image at 2, title at 3
        // and free tag at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemShowForecastRoutineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,

                                               Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (net.wujingchao.android.view.SimpleTagImageView) bindings[4]
        );
        this.avatarView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.freeTagView.setTag(null);
        setRootTag(root);
        // First full bind; after it, only setShow or another invalidateAll schedules work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // variable ids: 1 = activity, 2 = show
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((com.telnovan.huangmei.mvvm.show.ShowForecastActivity) variable);
        } else if (2 == variableId) {
            setShow((com.telnovan.huangmei.mvvm.show.HmShow) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit, no property notification and no rebind request, and
     * executeBindings never reads it.
     */
    public void setActivity(@Nullable com.telnovan.huangmei.mvvm.show.ShowForecastActivity Activity) {
        this.activity = Activity;
    }

    /**
     * Marking 0x2 is enough for a full refresh of the item, because executeBindings recomputes all
     * values whenever 0x2 or 0x4 is set.
     */
    public void setShow(@Nullable com.telnovan.huangmei.mvvm.show.HmShow Show) {
        this.show = Show;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        // Snapshot and clear under the lock, so bits set during this pass wait for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String showTitle = null;
        java.lang.String showTicketInfo = null;
        java.lang.String orgLogoImg = null;
        int darwinAndroidStudioDatabindingBuildersAndroidxDatabindingBuildLlOrgLogoImgJavaLangStringLength = 0;
        java.lang.String showAvatar = null;
        com.telnovan.huangmei.mvvm.show.HmShow show = this.show;
        boolean showTicketInfoEqualsJavaLangString5C5Cu514d5Cu8d39 = false;
        int mboundView2AndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        int visibility = 0;
        com.telnovan.huangmei.mvvm.organization.Organization showOrg = null;

        if ((dirtyFlags & 0x6L) != 0) {


                // A null show leaves title, ticket info, organization and avatar null; null ticket
                // info compares as false, which hides the free tag.
                if (show != null) {
                    // read show.title
                    showTitle = show.getTitle();
                    // read show.ticketInfo
                    showTicketInfo = show.getTicketInfo();
                    // read show.org
                    showOrg = show.getOrganization();
                    // read show.avatar
                    showAvatar = show.getAvatar();
                }


                // read show.ticketInfo.equals("\u514d\u8d39")
                showTicketInfoEqualsJavaLangString5C5Cu514d5Cu8d39 = showTicketInfo != null ? showTicketInfo.equals("\u514d\u8d39") : false;
            if((dirtyFlags & 0x6L) != 0) {
                if(showTicketInfoEqualsJavaLangString5C5Cu514d5Cu8d39) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // The logo is read through the organization object, so a null organization leaves
            // orgLogoImg null and its length 0.
            if (showOrg != null) {
                // read show.org.logoImg
                orgLogoImg = showOrg.getLogoImg();
            }


                // read show.ticketInfo.equals("\u514d\u8d39") ? View.VISIBLE : View.GONE
                mboundView2AndroidViewViewVISIBLEAndroidViewViewGONE =showTicketInfoEqualsJavaLangString5C5Cu514d5Cu8d39 ? android.view.View.VISIBLE : android.view.View.GONE;


                // Empty and null logo strings both give length 0 and hide the logo view; any
                // non-empty string makes it VISIBLE.
                if (orgLogoImg != null) {
                    // read org.logoImg.length()
                    darwinAndroidStudioDatabindingBuildersAndroidxDatabindingBuildLlOrgLogoImgJavaLangStringLength = orgLogoImg.length();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(darwinAndroidStudioDatabindingBuildersAndroidxDatabindingBuildLlOrgLogoImgJavaLangStringLength > 0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read org.logoImg.length() > 0 ? View.VISIBLE : View.GONE
                visibility = darwinAndroidStudioDatabindingBuildersAndroidxDatabindingBuildLlOrgLogoImgJavaLangStringLength > 0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both images go through the same loadImage adapter with false as the third argument;
            // the logo is loaded even when its view is GONE.
            com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter.loadImage(this.avatarView, showAvatar, false);
            this.mboundView2.setVisibility(visibility);
            com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter.loadImage(this.mboundView2, orgLogoImg, false);
            TextViewBindingAdapter.setText(this.mboundView3, showTitle);
            // freeTagView takes the value computed from the ticket-info comparison, stored in the
            // variable named after mboundView2, while mboundView2 uses the logo-length visibility.
            this.freeTagView.setVisibility(mboundView2AndroidViewViewVISIBLEAndroidViewViewGONE);
        }
    }
}

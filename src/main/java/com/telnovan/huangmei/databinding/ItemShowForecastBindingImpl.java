/*
 * Binds one show item card: it keeps a dirty-bit mask of which bound variables changed, and on
 * each rebind pass copies the show's fields into the card's text views and sets view visibilities
 * from whether those fields are empty. setShow and setActivity store a variable, mark its bit and
 * ask for a rebind; executeBindings later snapshots and clears the mask under the object's lock
 * and updates the views. Four click listeners share one onClick, which tells the sources apart by
 * an integer id and forwards to the activity using the show held at click time. Listeners are
 * attached only on a full rebind, not on a show change.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Also implements the click-callback Listener interface, so each listener object created in the
 * constructor calls back into onClick with its own source id.
 */
public class ItemShowForecastBindingImpl extends ItemShowForecastBinding implements com.telnovan.huangmei.generated.callback.OnClickListener.Listener {

    /**
     * Null tables tell mapBindings there are no included layouts and no views to look up by id
     * alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Root card view from index 0 of the mapped bindings; mboundView10 and mboundView11 come from
     * indexes 11 and 12, so field suffixes do not match array indexes.
     */
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    /**
     * Built in the constructor with source ids 2, 4, 3 and 1 in declaration order; the field
     * suffixes do not match those ids, so follow the id passed to the constructor when tracing
     * onClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback77;
    @Nullable
    public final android.view.View.OnClickListener mCallback75;
    @Nullable
    public final android.view.View.OnClickListener mCallback76;
    @Nullable
    public final android.view.View.OnClickListener mCallback74;

    /**
     * Bit 0x1 marks activity changed, 0x2 show changed and 0x4 a full rebind; it is read and
     * written only inside synchronized (this). Starting at -1 sets every bit until the
     * constructor's invalidateAll resets it to 0x4.
     */
    public long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks the root view and fills a 16-slot array whose
     * indexes the next constructor casts to concrete view types.
     */
    public ItemShowForecastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ItemShowForecastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,

                                        Object[] bindings) {
        // Passes 0 local observable fields plus the eight views the superclass keeps as named
        // fields; a wrong view type at any index fails with ClassCastException here.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[8]
                , (android.widget.Button) bindings[10]
                , (android.widget.Button) bindings[9]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[15]
                , (net.wujingchao.android.view.SimpleTagImageView) bindings[13]
                , (net.wujingchao.android.view.SimpleTagImageView) bindings[14]
                , (android.widget.TextView) bindings[2]
        );
        // Each mapped view's tag is cleared once its reference has been stored.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[11];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[12];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.firstTagImage.setTag(null);
        this.secondTagImage.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new com.telnovan.huangmei.generated.callback.OnClickListener(this, 2);
        mCallback75 = new com.telnovan.huangmei.generated.callback.OnClickListener(this, 4);
        mCallback76 = new com.telnovan.huangmei.generated.callback.OnClickListener(this, 3);
        mCallback74 = new com.telnovan.huangmei.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; without it the views would keep their layout defaults and
        // no click listener would be attached, because listeners are set only when bit 0x4 is
        // present.
        invalidateAll();
    }

    /**
     * Replaces the mask with only 0x4 rather than OR-ing, then requests a rebind; since
     * executeBindings tests 0x6 for view data, 0x4 alone refreshes every view and also reattaches
     * the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * executeBindings clears the mask, so this returns false right after a pass until a setter or
     * invalidateAll runs again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * An unknown id returns false without touching any state; a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variable ids: 1 = activity, 2 = show
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((com.telnovan.huangmei.framework.KBaseActivity) variable);
        } else if (2 == variableId) {
            setShow((com.telnovan.huangmei.mvvm.show.HmShow) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x1, notifies observers of id 1 and asks for a rebind. executeBindings does not
     * read the activity; onClick reads this field when a click arrives, so a later change takes
     * effect on the next click.
     */
    public void setActivity(@Nullable com.telnovan.huangmei.framework.KBaseActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x2 falls inside the 0x6 mask executeBindings tests, so the next pass re-reads every
     * show field. Null is allowed and hides every view whose visibility depends on a non-empty
     * field.
     */
    public void setShow(@Nullable com.telnovan.huangmei.mvvm.show.HmShow Show) {
        this.show = Show;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the superclass gets a count of 0), so every change
     * notification returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Recomputes all show-derived values whenever bit 0x2 or 0x4 is set, then writes them to the
     * views in one block; listeners are attached only when 0x4 is set. Example: after setShow
     * alone the mask is 0x2, so views are updated but setOnClickListener is not called again.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a setter that runs during this pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String showOrgName = null;
        int showState = 0;
        java.lang.String showRecommend = null;
        java.lang.String showLiveCover = null;
        java.lang.String showLink = null;
        java.lang.String showTitle = null;
        java.lang.String showTime = null;
        java.lang.String showTheater = null;
        java.lang.String showPhoneNum = null;
        java.lang.String showServices = null;
        java.lang.String showCity = null;
        java.lang.String showAvatar = null;
        com.telnovan.huangmei.mvvm.show.HmShow show = this.show;
        boolean showStateEqual1 = false;
        boolean showStateEqual2 = false;
        boolean showAvatarContainsHttp = false;
        int showOrgNameLength = 0;
        int showRecommendLength = 0;
        int showLiveCoverLength = 0;
        int showLinkLength = 0;
        int showTheaterLength = 0;
        int showPhoneNumLength = 0;
        int showServicesLength = 0;
        java.lang.String showServicesText = null;
        java.lang.String showCityTheaterText = null;
        int showStateEqual1Visibility = 0;
        int showStateEqual2Visibility = 0;
        int showAvatarVisibility = 0;
        int showOrgNameVisibility = 0;
        int showRecommendVisibility = 0;
        int showLiveCoverVisibility = 0;
        int showLinkVisibility = 0;
        int showTheaterVisibility = 0;
        int showPhoneNumVisibility = 0;
        int showServicesVisibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {


                // With a null show every string stays null and showState stays 0, so each length
                // below is 0 and every field-driven view ends up GONE.
                if (show != null) {
                    // read show.orgName
                    showOrgName = show.getOrgName();
                    // read show.state
                    showState = show.getState();
                    // read show.recommend
                    showRecommend = show.getRecommend();
                    // read show.liveCover
                    showLiveCover = show.getLiveCover();
                    // read show.link
                    showLink = show.getLink();
                    // read show.title
                    showTitle = show.getTitle();
                    // read show.time
                    showTime = show.getTime();
                    // read show.theater
                    showTheater = show.getTheater();
                    // read show.phoneNum
                    showPhoneNum = show.getPhoneNum();
                    // read show.services
                    showServices = show.getServices();
                    // read show.city
                    showCity = show.getCity();
                    // read show.avatar
                    showAvatar = show.getAvatar();
                }


                // Empty and null both give length 0; the organization block is shown only when the
                // length is above 0.
                if (showOrgName != null) {
                    // read show.orgName.length()
                    showOrgNameLength = showOrgName.length();
                }

                // Only states 1 and 2 show a tag image; any other value, such as 0 for a null
                // show, hides both.
                showStateEqual1 = showState == 1;
                showStateEqual2 = showState == 2;

                // services wrapped in corner brackets, city in square brackets before the theater
                showServicesText = "\u3010" + showServices + "\u3011";
                // Java string concatenation writes a null part as the text null, so a null city
                // and theater give "[null] null", and the services text above wraps null the same
                // way; with city A and theater B the result is "[A] B".
                showCityTheaterText = "[" + showCity + "] " + showTheater;

            if((dirtyFlags & 0x6L) != 0) {
                if(showStateEqual1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(showStateEqual2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // Lengths use the same null-as-zero rule, and each one alone decides whether its
                // view is VISIBLE or GONE further down.
                if (showRecommend != null) {
                    showRecommendLength = showRecommend.length();
                }
                if (showLiveCover != null) {
                    showLiveCoverLength = showLiveCover.length();
                }
                if (showLink != null) {
                    showLinkLength = showLink.length();
                }
                if (showTheater != null) {
                    // read showTheater.length()
                    showTheaterLength = showTheater.length();
                }
                if (showPhoneNum != null) {
                    // read showPhoneNum.length()
                    showPhoneNumLength = showPhoneNum.length();
                }
                if (showServices != null) {
                    // read showServices.length()
                    showServicesLength = showServices.length();
                }

                // Plain substring test: a value beginning with https also matches, while a value
                // with no http anywhere leaves the first image GONE.
                if (showAvatar != null) {
                    // read showAvatar.contains("http")
                    showAvatarContainsHttp = showAvatar.contains("http");
                }


                if((dirtyFlags & 0x6L) != 0) {
                    if(showAvatarContainsHttp) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // Avatar visibility comes from the substring test, not from length, so a non-empty
                // avatar without http is still hidden.
                showStateEqual1Visibility = showStateEqual1 ? android.view.View.VISIBLE : android.view.View.GONE;
                showStateEqual2Visibility = showStateEqual2 ? android.view.View.VISIBLE : android.view.View.GONE;
                showAvatarVisibility = showAvatarContainsHttp ? android.view.View.VISIBLE : android.view.View.GONE;

                if((dirtyFlags & 0x6L) != 0) {
                    if(showOrgNameLength > 0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(showRecommendLength > 0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(showLiveCoverLength > 0) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(showLinkLength > 0) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(showTheaterLength > 0) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(showPhoneNumLength > 0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(showServicesLength > 0) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // read showOrgName.length() > 0 ? View.VISIBLE : View.GONE
                showOrgNameVisibility = showOrgNameLength > 0 ? android.view.View.VISIBLE : android.view.View.GONE;
                showLiveCoverVisibility = showLiveCoverLength > 0 ? android.view.View.VISIBLE : android.view.View.GONE;
                showLinkVisibility = showLinkLength > 0 ? android.view.View.VISIBLE : android.view.View.GONE;
                showServicesVisibility = showServicesLength > 0 ? android.view.View.VISIBLE : android.view.View.GONE;
                showTheaterVisibility = showTheaterLength > 0 ? android.view.View.VISIBLE : android.view.View.GONE;
                showRecommendVisibility = showRecommendLength > 0 ? android.view.View.VISIBLE : android.view.View.GONE;
                showPhoneNumVisibility = showPhoneNumLength > 0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Bit 0x4 is set only by invalidateAll, which the constructor calls, so listeners are
        // attached on the first pass and on later full rebinds.
        if ((dirtyFlags & 0x4L) != 0) {

            // Button-to-action mapping: firstButton uses id 1 (openLink), secondButton id 3
            // (openLivePic), thirdButton id 2 (openLinkOutSide) and secondImage id 4 (makeCall).
            this.firstButton.setOnClickListener(mCallback74);
            this.secondButton.setOnClickListener(mCallback76);
            this.thirdButton.setOnClickListener(mCallback77);
            this.secondImage.setOnClickListener(mCallback75);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // firstButton follows link and secondButton follows liveCover; thirdButton's
            // visibility is not changed here.
            this.firstButton.setVisibility(showLinkVisibility);
            this.secondButton.setVisibility(showLiveCoverVisibility);
            this.firstImage.setVisibility(showAvatarVisibility);
            // The avatar is passed to loadImage even when the visibility above is GONE, including
            // when it is null.
            com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter.loadImage(this.firstImage, showAvatar, false);
            this.secondImage.setVisibility(showPhoneNumVisibility);
            TextViewBindingAdapter.setText(this.mboundView10, showRecommend);
            this.mboundView10.setVisibility(showRecommendVisibility);
            TextViewBindingAdapter.setText(this.mboundView11, showServicesText);
            this.mboundView11.setVisibility(showServicesVisibility);
            this.mboundView3.setVisibility(showOrgNameVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, showOrgName);
            this.mboundView5.setVisibility(showTheaterVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, showCityTheaterText);
            TextViewBindingAdapter.setText(this.mboundView7, showTime);
            // firstTagImage shows for state 2 and secondTagImage for state 1, so at most one of
            // them is visible.
            this.firstTagImage.setVisibility(showStateEqual2Visibility);
            this.secondTagImage.setVisibility(showStateEqual1Visibility);
            TextViewBindingAdapter.setText(this.titleView, showTitle);
        }
    }

    /**
     * Every case reads activity and show at click time rather than at bind time, and does nothing
     * when activity is null.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Passes the whole show, which may be null here because only activity is checked.
            case 1: {
                com.telnovan.huangmei.framework.KBaseActivity activity = this.activity;
                com.telnovan.huangmei.mvvm.show.HmShow show = this.show;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.openLink(show);
                }
                break;
            }
            // Cases 2 and 4 also require a non-null show because they read a field from it; the
            // show check runs only after activity passes, so a null activity skips both.
            case 2: {
                com.telnovan.huangmei.framework.KBaseActivity activity = this.activity;
                com.telnovan.huangmei.mvvm.show.HmShow show = this.show;
                // show != null
                boolean showJavaLangObjectNull = false;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    showJavaLangObjectNull = (show) != (null);
                }
                if (showJavaLangObjectNull) {



                    activity.openLinkOutSide(show.getTicketInfo());
                }
                break;
            }
            // Same checks as case 1, forwarding the show to openLivePic.
            case 3: {
                com.telnovan.huangmei.framework.KBaseActivity activity = this.activity;
                com.telnovan.huangmei.mvvm.show.HmShow show = this.show;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.openLivePic(show);
                }
                break;
            }
            // Forwards only the phone number; a show with an empty number can still reach
            // makeCall, though the bind pass hides secondImage in that case.
            case 4: {
                com.telnovan.huangmei.framework.KBaseActivity activity = this.activity;
                com.telnovan.huangmei.mvvm.show.HmShow show = this.show;
                // show != null
                boolean showJavaLangObjectNull = false;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    showJavaLangObjectNull = (show) != (null);
                }
                if (showJavaLangObjectNull) {



                    activity.makeCall(show.getPhoneNum());
                }
                break;
            }
        }
    }
}

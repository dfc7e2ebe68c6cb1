/*
 * Drives the show forecast detail screen from one HmShow and its hosting activity. Setters record
 * which variable changed as a bit in mDirtyFlags (0x1 activity, 0x2 show, 0x4 full refresh) and
 * request a rebind. executeBindings later takes and clears that word, recomputes texts and
 * visibilities from the show, and pushes them to the views. Five click listeners share one
 * callback, _internalCallbackOnClick, which tells them apart by a source id and reads mActivity
 * and mHmShow when the click happens, so each click acts on the values current at that moment.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.R;

@SuppressWarnings("unchecked")
public class ActivityShowForecastDetailBindingImpl extends ActivityShowForecastDetailBinding implements com.telnovan.huangmei.generated.callback.OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the toolbar, card and artist tag layout are found through these ids, in slots 17 to 19;
    // the other slots read in the constructor, 0 to 16, are not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 17);
    sViewsWithIds.put(R.id.card_show, 18);
    sViewsWithIds.put(R.id.tfl_artist, 19);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;
  @NonNull
  public final android.widget.TextView recommendText;
  @NonNull
  public final android.widget.TextView serviceText;
  @NonNull
  public final android.widget.LinearLayout orgLayout;
  @NonNull
  public final android.widget.TextView orgText;
  @NonNull
  public final android.widget.LinearLayout cityLayout;
  @NonNull
  public final android.widget.TextView theaterText;
  @NonNull
  public final android.widget.TextView timeText;
  // listeners
  public final android.view.View.OnClickListener ticketClickListener;
  /**
   * The five listeners are created once in the constructor and never replaced; each passes its own
   * source id to _internalCallbackOnClick.
   */
  public final android.view.View.OnClickListener linkClickListener;
  public final android.view.View.OnClickListener callClickListener;
  public final android.view.View.OnClickListener bigImageClickListener;
  public final android.view.View.OnClickListener livePicClickListener;

  public ActivityShowForecastDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Requests 20 slots, indices 0 to 19, which covers the highest index read in the constructor
    // below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  public ActivityShowForecastDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[8]
        , (android.widget.Button) bindings[10]
        , (android.widget.Button) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[18]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[16]
        , (net.wujingchao.android.view.SimpleTagImageView) bindings[14]
        , (net.wujingchao.android.view.SimpleTagImageView) bindings[15]
        , (com.telnovan.huangmei.views.flowlayout.TagFlowLayout) bindings[19]
        , (androidx.appcompat.widget.Toolbar) bindings[17]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tag of each view taken from the array; setRootTag afterwards marks the root.
    this.linkButton.setTag(null);
    this.livePicButton.setTag(null);
    this.ticketButton.setTag(null);
    this.avatarImage.setTag(null);
    this.callIcon.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recommendText = (android.widget.TextView) bindings[11];
    this.recommendText.setTag(null);
    this.serviceText = (android.widget.TextView) bindings[12];
    this.serviceText.setTag(null);
    this.orgLayout = (android.widget.LinearLayout) bindings[3];
    this.orgLayout.setTag(null);
    this.orgText = (android.widget.TextView) bindings[4];
    this.orgText.setTag(null);
    this.cityLayout = (android.widget.LinearLayout) bindings[5];
    this.cityLayout.setTag(null);
    this.theaterText = (android.widget.TextView) bindings[6];
    this.theaterText.setTag(null);
    this.timeText = (android.widget.TextView) bindings[7];
    this.timeText.setTag(null);
    this.vipTagImage.setTag(null);
    this.statusTagImage.setTag(null);
    this.infoText.setTag(null);
    this.titleText.setTag(null);
    // Listeners are built after every view is assigned and before invalidateAll, so the first
    // executeBindings, which attaches them under bit 0x4, never sees a null listener. Their source
    // ids select the case in _internalCallbackOnClick: 1 avatar image, 2 link, 3 ticket, 4 live
    // picture, 5 call. Changing an id here means changing the matching case.
    setRootTag(root);
    // listeners
    ticketClickListener = new com.telnovan.huangmei.generated.callback.OnClickListener(this, 3);
    linkClickListener = new com.telnovan.huangmei.generated.callback.OnClickListener(this, 2);
    callClickListener = new com.telnovan.huangmei.generated.callback.OnClickListener(this, 5);
    bigImageClickListener = new com.telnovan.huangmei.generated.callback.OnClickListener(this, 1);
    livePicClickListener = new com.telnovan.huangmei.generated.callback.OnClickListener(this, 4);
    // Sets bit 0x4 and requests a rebind, so the first pass attaches the click listeners and
    // writes every view even before any variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing. Bit 0x4 alone is enough for a full pass because every view
        // update below tests mask 0x6 or 0x4.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the all-ones start value, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1 is the activity and 2 the show; any other id returns false, and a value of the
    // wrong type fails the cast.
    if (1 == variableId) {
      setActivity((com.telnovan.huangmei.mvvm.show.ShowForecastDetailActivity) variable);
    }
    else if (2 == variableId) {
      setHmShow((com.telnovan.huangmei.mvvm.show.HmShow) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable com.telnovan.huangmei.mvvm.show.ShowForecastDetailActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      // Bit 0x1 drives no view update in executeBindings: every view write there is gated on 0x6
      // or 0x4, and clicks read mActivity directly. The rebind requested here therefore redraws
      // nothing.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setHmShow(@Nullable com.telnovan.huangmei.mvvm.show.HmShow HmShow) {
    this.mHmShow = HmShow;
    synchronized(this) {
      // Bit 0x2 falls inside mask 0x6, so the next executeBindings recomputes and writes every
      // show-driven text and visibility.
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
    // Takes the flags and clears them in one locked step. A setter running during this pass sets
    // fresh bits and schedules another pass, so its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the field once, so the whole pass works on one show even if setHmShow runs meanwhile.
    com.telnovan.huangmei.mvvm.show.HmShow hmShow = mHmShow;

    java.lang.String orgName = null;
    int state = 0;
    java.lang.String recommend = null;
    java.lang.String liveCover = null;
    java.lang.String link = null;
    java.lang.String title = null;
    java.lang.String time = null;
    java.lang.String ticketInfo = null;
    java.lang.String theater = null;
    java.lang.String phoneNum = null;
    java.lang.String services = null;
    java.lang.String info = null;
    java.lang.String city = null;
    java.lang.String avatar = null;
    java.lang.String servicesText = null;
    java.lang.String cityTheaterText = null;
    boolean hasTicketInfo = false;
    int avatarVisibility = 0;
    int orgNameVisibility = 0;
    int recommendVisibility = 0;
    int liveCoverVisibility = 0;
    int linkVisibility = 0;
    int theaterVisibility = 0;
    int phoneNumVisibility = 0;
    int servicesVisibility = 0;
    int stateOneVisibility = 0;
    int stateTwoVisibility = 0;

    // Work happens only when the show changed or a full refresh is pending. With a null show every
    // string stays null and state stays 0, so each view with a visibility rule below ends up
    // hidden, while title, info and time get null text.
    if ((dirtyFlags & 0x6L) != 0) {

        if (hmShow != null) {
          // read hmShow.orgName
          orgName = hmShow.getOrgName();
          // read hmShow.state
          state = hmShow.getState();
          // read hmShow.recommend
          recommend = hmShow.getRecommend();
          // read hmShow.liveCover
          liveCover = hmShow.getLiveCover();
          // read hmShow.link
          link = hmShow.getLink();
          // read hmShow.title
          title = hmShow.getTitle();
          // read hmShow.time
          time = hmShow.getTime();
          // read hmShow.ticketInfo
          ticketInfo = hmShow.getTicketInfo();
          // read hmShow.theater
          theater = hmShow.getTheater();
          // read hmShow.phoneNum
          phoneNum = hmShow.getPhoneNum();
          // read hmShow.services
          services = hmShow.getServices();
          // read hmShow.info
          info = hmShow.getInfo();
          // read hmShow.city
          city = hmShow.getCity();
          // read hmShow.avatar
          avatar = hmShow.getAvatar();
        }

        int orgNameLength = (orgName != null) ? orgName.length() : 0;
        // state picks the tag images: 1 shows statusTagImage, 2 shows vipTagImage, and any other
        // value hides both.
        boolean stateOne = (state) == (1);
        boolean stateTwo = (state) == (2);
        java.lang.String servicesPrefix = "【" + services;
        java.lang.String cityPrefix = "[" + city;
        if((dirtyFlags & 0x6L) != 0) {
          if(stateOne) {
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x80L;
          }
        }
        if((dirtyFlags & 0x6L) != 0) {
          if(stateTwo) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }
        int recommendLength = (recommend != null) ? recommend.length() : 0;
        int liveCoverLength = (liveCover != null) ? liveCover.length() : 0;
        int linkLength = (link != null) ? link.length() : 0;
        int ticketInfoLength = (ticketInfo != null) ? ticketInfo.length() : 0;
        int theaterLength = (theater != null) ? theater.length() : 0;
        int phoneNumLength = (phoneNum != null) ? phoneNum.length() : 0;
        int servicesLength = (services != null) ? services.length() : 0;
        boolean avatarIsRemote = false;
        // A null avatar counts as not remote. Only an avatar containing "http" makes avatarImage
        // visible, while a bare file name leaves it hidden.
        if (avatar != null) {
          // read avatar.contains("http")
          avatarIsRemote = avatar.contains("http");
        }
        if((dirtyFlags & 0x6L) != 0) {
          if(avatarIsRemote) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }
        // Each has* flag is true only for a non-null, non-empty string, because a null value was
        // given length 0 above.
        boolean hasOrgName = (orgNameLength) > (0);
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden part also gives up its layout space.
        stateOneVisibility = (stateOne) ? (0) : (8);
        stateTwoVisibility = (stateTwo) ? (0) : (8);
        // Example: services "S" becomes "【S】". When services is null or empty, serviceText is
        // hidden through servicesVisibility.
        servicesText = servicesPrefix.concat("】");
        java.lang.String cityText = cityPrefix.concat("] ");
        boolean hasRecommend = (recommendLength) > (0);
        boolean hasLiveCover = (liveCoverLength) > (0);
        boolean hasLink = (linkLength) > (0);
        hasTicketInfo = (ticketInfoLength) > (0);
        boolean hasTheater = (theaterLength) > (0);
        boolean hasPhoneNum = (phoneNumLength) > (0);
        boolean hasServices = (servicesLength) > (0);
        avatarVisibility = (avatarIsRemote) ? (0) : (8);
        if((dirtyFlags & 0x6L) != 0) {
          if(hasOrgName) {
                dirtyFlags |= 0x400L;
          }
          else {
                dirtyFlags |= 0x200L;
          }
        }
        if((dirtyFlags & 0x6L) != 0) {
          if(hasRecommend) {
                dirtyFlags |= 0x1000L;
          }
          else {
                dirtyFlags |= 0x800L;
          }
        }
        if((dirtyFlags & 0x6L) != 0) {
          if(hasLiveCover) {
                dirtyFlags |= 0x400000L;
          }
          else {
                dirtyFlags |= 0x200000L;
          }
        }
        if((dirtyFlags & 0x6L) != 0) {
          if(hasLink) {
                dirtyFlags |= 0x10000000L;
          }
          else {
                dirtyFlags |= 0x8000000L;
          }
        }
        if((dirtyFlags & 0x6L) != 0) {
          // Bit 0x4000000 records that ticket info is non-empty; the ticket check after this block
          // reads it back.
          if(hasTicketInfo) {
                dirtyFlags |= 0x4000000L;
          }
          else {
                dirtyFlags |= 0x2000000L;
          }
        }
        if((dirtyFlags & 0x6L) != 0) {
          if(hasTheater) {
                dirtyFlags |= 0x1000000L;
          }
          else {
                dirtyFlags |= 0x800000L;
          }
        }
        if((dirtyFlags & 0x6L) != 0) {
          if(hasPhoneNum) {
                dirtyFlags |= 0x40000L;
          }
          else {
                dirtyFlags |= 0x20000L;
          }
        }
        if((dirtyFlags & 0x6L) != 0) {
          if(hasServices) {
                dirtyFlags |= 0x100000L;
          }
          else {
                dirtyFlags |= 0x80000L;
          }
        }
        orgNameVisibility = (hasOrgName) ? (0) : (8);
        // Example: city "C" and theater "T" give "[C] T". cityLayout's visibility depends only on
        // theater being non-empty, not on city.
        cityTheaterText = cityText + theater;
        recommendVisibility = (hasRecommend) ? (0) : (8);
        liveCoverVisibility = (hasLiveCover) ? (0) : (8);
        linkVisibility = (hasLink) ? (0) : (8);
        theaterVisibility = (hasTheater) ? (0) : (8);
        phoneNumVisibility = (hasPhoneNum) ? (0) : (8);
        servicesVisibility = (hasServices) ? (0) : (8);
    }
    // the ticket button needs ticket info, a show not in state 2 and a ticket that is not free
    boolean ticketAvailable = ((dirtyFlags & 0x4000000L) != 0) && ((state) != (2));
    // Trace: ticket info "X" with state 1 sets bit 0x4000000 above, so ticketAvailable starts true
    // and stays true. With state 2 or empty info it is false, and when the show did not change the
    // else branch keeps it false.
    if ((dirtyFlags & 0x6L) != 0) {
        if (!hasTicketInfo) {
            ticketAvailable = false;
        }
        if((dirtyFlags & 0x6L) != 0) {
          if(ticketAvailable) {
                // Bit 0x10000 carries ticketAvailable into the next check as a flag bit.
                dirtyFlags |= 0x10000L;
          }
          else {
                dirtyFlags |= 0x8000L;
          }
        }
    }
    else {
        ticketAvailable = false;
    }
    // The string test counts only when bit 0x10000 is set. Ticket info equal to the fixed literal
    // hides the button, and any other non-empty info in a state other than 2 shows it.
    boolean ticketNotFree = ((dirtyFlags & 0x10000L) != 0) && !"免费".equals(ticketInfo);
    int ticketVisibility = 0;
    if ((dirtyFlags & 0x6L) != 0) {
        if (!ticketAvailable) {
            ticketNotFree = false;
        }
        if((dirtyFlags & 0x6L) != 0) {
          if(ticketNotFree) {
                dirtyFlags |= 0x4000L;
          }
          else {
                dirtyFlags |= 0x2000L;
          }
        }
        // Continuing the trace: info "X" in state 1 gives ticketNotFree true and visibility 0.
        ticketVisibility = (ticketNotFree) ? (0) : (8);
    }
    // Listeners are attached only on a full refresh, which the constructor's invalidateAll makes
    // the first pass. A later setHmShow does not attach them again, and need not, since they never
    // change.
    if ((dirtyFlags & 0x4L) != 0) {
        this.linkButton.setOnClickListener(linkClickListener);
        this.livePicButton.setOnClickListener(livePicClickListener);
        this.ticketButton.setOnClickListener(ticketClickListener);
        this.avatarImage.setOnClickListener(bigImageClickListener);
        this.callIcon.setOnClickListener(callClickListener);
    }
    // The show-driven views are written under the same mask that guarded the computation, so a
    // pass that computed nothing writes nothing.
    if ((dirtyFlags & 0x6L) != 0) {
        this.linkButton.setVisibility(linkVisibility);
        this.livePicButton.setVisibility(liveCoverVisibility);
        this.ticketButton.setVisibility(ticketVisibility);
        this.avatarImage.setVisibility(avatarVisibility);
        // loadImage receives the avatar even when it is not remote and the view has just been
        // hidden.
        com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter.loadImage(this.avatarImage, avatar, false);
        this.callIcon.setVisibility(phoneNumVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recommendText, recommend);
        this.recommendText.setVisibility(recommendVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceText, servicesText);
        this.serviceText.setVisibility(servicesVisibility);
        this.orgLayout.setVisibility(orgNameVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orgText, orgName);
        this.cityLayout.setVisibility(theaterVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.theaterText, cityTheaterText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, time);
        this.vipTagImage.setVisibility(stateTwoVisibility);
        this.statusTagImage.setVisibility(stateOneVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, info);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Runs on a click from any of the five listeners. Each case reads mActivity and mHmShow
    // afresh, so a click before setActivity does nothing.
    switch(sourceId) {
      case 1: {
        // activity
        com.telnovan.huangmei.mvvm.show.ShowForecastDetailActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // hmShow.getAvatar()
        java.lang.String hmShowGetAvatar = null;
        // hmShow != null
        boolean hmShowJavaLangObjectNull = false;
        // hmShow
        com.telnovan.huangmei.mvvm.show.HmShow hmShow = mHmShow;

        // The avatar, ticket and call cases need both the activity and the show because they pass
        // a field of the show. The link and live picture cases check only the activity and pass
        // the show itself, which may be null.
        activityJavaLangObjectNull = (activity) != (null);
        hmShowJavaLangObjectNull = (hmShow) != (null);
        if ((activityJavaLangObjectNull) && (hmShowJavaLangObjectNull)) {

            hmShowGetAvatar = hmShow.getAvatar();

            activity.openBigImage(hmShowGetAvatar);
        }
        break;
      }
      case 2: {
        // activity
        com.telnovan.huangmei.mvvm.show.ShowForecastDetailActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // hmShow
        com.telnovan.huangmei.mvvm.show.HmShow hmShow = mHmShow;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

            activity.openLink(hmShow);
        }
        break;
      }
      case 3: {
        // activity
        com.telnovan.huangmei.mvvm.show.ShowForecastDetailActivity activity = mActivity;
        // hmShow.getTicketInfo()
        java.lang.String hmShowGetTicketInfo = null;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // hmShow != null
        boolean hmShowJavaLangObjectNull = false;
        // hmShow
        com.telnovan.huangmei.mvvm.show.HmShow hmShow = mHmShow;

        activityJavaLangObjectNull = (activity) != (null);
        hmShowJavaLangObjectNull = (hmShow) != (null);
        if ((activityJavaLangObjectNull) && (hmShowJavaLangObjectNull)) {

            hmShowGetTicketInfo = hmShow.getTicketInfo();

            // Passes the raw ticket info, the same text whose content and the show's state decide
            // whether ticketButton is visible.
            activity.openLinkOutSide(hmShowGetTicketInfo);
        }
        break;
      }
      case 4: {
        // activity
        com.telnovan.huangmei.mvvm.show.ShowForecastDetailActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // hmShow
        com.telnovan.huangmei.mvvm.show.HmShow hmShow = mHmShow;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

            activity.openLivePic(hmShow);
        }
        break;
      }
      case 5: {
        // activity
        com.telnovan.huangmei.mvvm.show.ShowForecastDetailActivity activity = mActivity;
        // hmShow.getPhoneNum()
        java.lang.String hmShowGetPhoneNum = null;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // hmShow != null
        boolean hmShowJavaLangObjectNull = false;
        // hmShow
        com.telnovan.huangmei.mvvm.show.HmShow hmShow = mHmShow;

        activityJavaLangObjectNull = (activity) != (null);
        hmShowJavaLangObjectNull = (hmShow) != (null);
        if ((activityJavaLangObjectNull) && (hmShowJavaLangObjectNull)) {

            hmShowGetPhoneNum = hmShow.getPhoneNum();

            // callIcon is visible only when the phone number was non-empty at the last pass, so a
            // click normally carries a non-empty number.
            activity.makeCall(hmShowGetPhoneNum);
        }
        break;
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}

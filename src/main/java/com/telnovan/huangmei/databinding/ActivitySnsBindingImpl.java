/*
 * Binds an SnsViewModel to the post detail layout. Each observable property of the view model is
 * registered as a local field, and a change sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings then copies and clears the flags under the lock and reads only the properties
 * whose bits are set. It re-registers listeners on the observables it finds, then pushes text,
 * visibility, the liked state, images and the delete click listener to the views. Setting the view
 * model or calling invalidateAll sets a bit that every mask checks, so every view is refreshed.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;
import com.telnovan.huangmei.R;
import com.telnovan.huangmei.entity.SnsInfo;
import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;
import com.telnovan.huangmei.mvvm.sns.SnsViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivitySnsBindingImpl extends ActivitySnsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views that have ids but no binding expression get fixed indices 15 to 21 in the bindings
    // array. This lets mapBindings place them where the constructor casts them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 15);
    sViewsWithIds.put(R.id.rl_sns_opera, 16);
    sViewsWithIds.put(R.id.iv_comment, 17);
    sViewsWithIds.put(R.id.et_comment_content, 18);
    sViewsWithIds.put(R.id.btn_comment_submit, 19);
    sViewsWithIds.put(R.id.pb_comment, 20);
    sViewsWithIds.put(R.id.rv_sns_comment, 21);
  }

  // views
  @NonNull
  private final ScrollView mboundView0;
  /**
   * The state label at index 2 gets its text from getStateText and its visibility from state == 3,
   * under different dirty bits.
   */
  @NonNull
  private final TextView tvState;
  /**
   * Row at index 4 that is shown only when snsInfo.opera is non-null.
   */
  @NonNull
  private final RelativeLayout rlOpera;
  // variables
  private OnClickListenerImpl mViewModelOnDeleteClickAndroidViewViewOnClickListener;
  // General
  private long mDirtyFlags = -1L;

  public ActivitySnsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 is the size of the bindings array: indices 0 to 14 for views with expressions and 15 to
    // 21 from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22,
        sIncludes, sViewsWithIds));
  }

  private ActivitySnsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 11 local fields, one for each observable slot 0 to 10 used in onFieldChange. Each cast must
    // match the index that view got in the layout.
    super(bindingComponent, root, 11,
        (Button) bindings[19],
        (de.hdodenhof.circleimageview.CircleImageView) bindings[5],
        (EditText) bindings[18],
        (ImageView) bindings[17],
        (ImageView) bindings[8],
        (ImageView) bindings[10],
        (LikeButton) bindings[12],
        (ProgressBar) bindings[20],
        (RelativeLayout) bindings[16],
        (RecyclerView) bindings[21],
        (Toolbar) bindings[15],
        (TextView) bindings[14],
        (TextView) bindings[1],
        (TextView) bindings[13],
        (TextView) bindings[7],
        (TextView) bindings[6],
        (TextView) bindings[3],
        (TextView) bindings[9],
        (TextView) bindings[11]);
    // mapBindings finds bound views by their layout tags. Clearing the tags afterwards leaves each
    // view's tag free.
    this.ivAvatar.setTag(null);
    this.ivImage.setTag(null);
    this.ivExpand.setTag(null);
    this.likeButton.setTag(null);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.tvState = (TextView) bindings[2];
    this.tvState.setTag(null);
    this.rlOpera = (RelativeLayout) bindings[4];
    this.rlOpera.setTag(null);
    this.tvCommentCount.setTag(null);
    this.tvDelete.setTag(null);
    this.tvCount.setTag(null);
    this.tvDate.setTag(null);
    this.tvSubtitle.setTag(null);
    this.tvTitle.setTag(null);
    this.tvTag.setTag(null);
    this.tvSummary.setTag(null);
    // Stores this binding on the root view so it can be found from the view later.
    setRootTag(root);
    // Marks everything dirty so the first pass writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 12 (0x1000) is part of every mask in executeBindings, so this alone refreshes all
      // views. Plain assignment is enough because the bits it drops are covered by it.
      mDirtyFlags = 0x1000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts as pending, including the all-ones value the field starts with.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 3 is the variable id for viewModel. Any other id returns false so the caller knows it was
    // not taken here.
    if (3 == variableId) {
      setViewModel((SnsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SnsViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      // Bit 11 (0x800) is also part of every mask. Apart from 0x1000, it is the only bit that
      // re-reads snsInfo, the date text, the state text and the delete listener, because those are
      // not observable.
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings, and slot n maps to
    // dirty bit 1<<n. For example, slot 8 (state) sets 0x100.
    switch (localFieldId) {
      case 0:
        return onImageChanged((ObservableField<String>) object, fieldId);
      case 1:
        return onTitleChanged((ObservableField<String>) object, fieldId);
      case 2:
        return onCountChanged((ObservableInt) object, fieldId);
      case 3:
        return onSubtitleChanged((ObservableField<String>) object, fieldId);
      case 4:
        return onExpandedChanged((ObservableBoolean) object, fieldId);
      case 5:
        return onSummaryChanged((ObservableField<String>) object, fieldId);
      case 6:
        return onHiddenChanged((ObservableBoolean) object, fieldId);
      case 7:
        return onTagChanged((ObservableField<String>) object, fieldId);
      case 8:
        return onStateChanged((ObservableInt) object, fieldId);
      case 9:
        return onLikedChanged((ObservableBoolean) object, fieldId);
      case 10:
        return onCommentCountChanged((ObservableInt) object, fieldId);
    }
    return false;
  }

  private boolean onImageChanged(ObservableField<String> image, int fieldId) {
    // fieldId 0 is the whole-value change that observable fields send on set. Any other id returns
    // false and causes no rebind.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onTitleChanged(ObservableField<String> title, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onCountChanged(ObservableInt count, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onSubtitleChanged(ObservableField<String> subtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onExpandedChanged(ObservableBoolean expanded, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onSummaryChanged(ObservableField<String> summary, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  /**
   * Receives canDelete. Bit 0x40 drives the visibility of tvDelete.
   */
  private boolean onHiddenChanged(ObservableBoolean canDelete, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onTagChanged(ObservableField<String> tag, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onStateChanged(ObservableInt state, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  private boolean onLikedChanged(ObservableBoolean liked, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  private boolean onCommentCountChanged(ObservableInt commentCount, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under the lock means a change that arrives during the pass sets fresh
      // bits and starts another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    @Nullable
    ObservableInt viewModelState = null;
    int viewModelCanDeleteViewVISIBLEViewGONE = 0;
    int viewModelSnsInfoOperaNullViewVISIBLEViewGONE = 0;
    @Nullable
    ObservableField<String> viewModelTag = null;
    @Nullable
    String viewModelImageGet = null;
    @Nullable
    ObservableInt viewModelCount = null;
    @Nullable
    ObservableBoolean viewModelLiked = null;
    int viewModelExpandedViewVISIBLEViewGONE = 0;
    @Nullable
    ObservableBoolean viewModelExpanded = null;
    @Nullable
    String viewModelSummaryGet = null;
    @Nullable
    ObservableField<String> viewModelSubtitle = null;
    @Nullable
    ObservableBoolean viewModelCanDelete = null;
    @Nullable
    SnsViewModel viewModel = this.viewModel;
    @Nullable
    ObservableField<String> viewModelSummary = null;
    @Nullable
    ObservableField<String> viewModelImage = null;
    @Nullable
    ObservableInt viewModelCommentCount = null;
    int viewModelStateInt3ViewVISIBLEViewGONE = 0;
    @Nullable
    OnClickListenerImpl viewModelOnDeleteClickAndroidViewViewOnClickListener = null;
    @Nullable
    String viewModelStateText = null;
    @Nullable
    ObservableField<String> viewModelTitle = null;
    @Nullable
    String viewModelSubtitleGet = null;
    @Nullable
    String viewModelDateText = null;
    boolean viewModelLikedGet = false;
    @Nullable
    String viewModelTagGet = null;
    @Nullable
    String viewModelTitleGet = null;
    int viewModelTitleGetIsEmptyViewGONEViewVISIBLE = 0;
    @Nullable
    String viewModelCommentCountGetIntegerTOSTRING = null;
    @Nullable
    String viewModelCountGetIntegerTOSTRING = null;
    int viewModelStateInt2ViewGONEViewVISIBLE = 0;
    int viewModelStateGet = 0;
    boolean viewModelStateInt3 = false;
    boolean viewModelStateNotInt2 = false;

    // 0x1fff covers bits 0 to 12, which are all the inputs. Bits 13 to 24, set further down, only
    // record which branch of a ternary was taken and are never read afterwards.
    if ((dirtyFlags & 0x1fffL) != 0) {


      // Each block pairs its property's bit with 0x800 and 0x1000. For example, 0x1804 is count
      // (0x4) + 0x800 + 0x1000.
      if ((dirtyFlags & 0x1804L) != 0) {

        if (viewModel != null) {
          // read viewModel.count
          viewModelCount = viewModel.count;
        }
        // Registering even when the observable is null drops the listener on the old one, so a
        // replaced view model stops triggering rebinds.
        updateRegistration(2, viewModelCount);


        // read viewModel.count.get()
        viewModelCountGetIntegerTOSTRING = String.valueOf(viewModelCount != null ? viewModelCount.get() : 0);
      }
      if ((dirtyFlags & 0x1a00L) != 0) {

        if (viewModel != null) {
          // read viewModel.liked
          viewModelLiked = viewModel.liked;
        }
        updateRegistration(9, viewModelLiked);


        // liked stays false when there is no view model or no observable.
        if (viewModelLiked != null) {
          // read viewModel.liked.get()
          viewModelLikedGet = viewModelLiked.get();
        }
      }
      // A null state reads as 0. Traced values: state 3 gives tvState VISIBLE and tvTag VISIBLE;
      // state 2 gives tvState GONE and tvTag GONE; state 0 gives tvState GONE and tvTag VISIBLE.
      if ((dirtyFlags & 0x1900L) != 0) {

        if (viewModel != null) {
          // read viewModel.state
          viewModelState = viewModel.state;
        }
        updateRegistration(8, viewModelState);


        if (viewModelState != null) {
          // read viewModel.state.get()
          viewModelStateGet = viewModelState.get();
        }


        // read (viewModel.state.get()) == (3)
        viewModelStateInt3 = (viewModelStateGet) == (3);
        // read (viewModel.state.get()) != (2)
        viewModelStateNotInt2 = (viewModelStateGet) != (2);
        if ((dirtyFlags & 0x1900L) != 0) {
          if (viewModelStateInt3) {
            dirtyFlags |= 0x10000L;  // 1<<16
          } else {
            dirtyFlags |= 0x8000L;  // 1<<15
          }
        }
        if ((dirtyFlags & 0x1900L) != 0) {
          if (viewModelStateNotInt2) {
            dirtyFlags |= 0x400000L;  // 1<<22
          } else {
            dirtyFlags |= 0x200000L;  // 1<<21
          }
        }


        // read ((viewModel.state.get()) == (3)) ? View.VISIBLE : View.GONE
        viewModelStateInt3ViewVISIBLEViewGONE = ((viewModelStateInt3) ? (View.VISIBLE) : (View.GONE));
        // read ((viewModel.state.get()) != (2)) ? View.VISIBLE : View.GONE
        viewModelStateInt2ViewGONEViewVISIBLE = ((viewModelStateNotInt2) ? (View.VISIBLE) : (View.GONE));
      }
      // A missing commentCount is shown as the text "0", the same as count above.
      if ((dirtyFlags & 0x1c00L) != 0) {

        if (viewModel != null) {
          // read viewModel.commentCount
          viewModelCommentCount = viewModel.commentCount;
        }
        updateRegistration(10, viewModelCommentCount);


        // read viewModel.commentCount.get()
        viewModelCommentCountGetIntegerTOSTRING = String.valueOf(viewModelCommentCount != null ? viewModelCommentCount.get() : 0);
      }
      // If expanded is missing or false, ivExpand is GONE.
      if ((dirtyFlags & 0x1810L) != 0) {
        boolean viewModelExpandedGet = false;

        if (viewModel != null) {
          // read viewModel.expanded
          viewModelExpanded = viewModel.expanded;
        }
        updateRegistration(4, viewModelExpanded);


        if (viewModelExpanded != null) {
          // read viewModel.expanded.get()
          viewModelExpandedGet = viewModelExpanded.get();
        }
        if ((dirtyFlags & 0x1810L) != 0) {
          if (viewModelExpandedGet) {
            dirtyFlags |= 0x4000L;  // 1<<14
          } else {
            dirtyFlags |= 0x2000L;  // 1<<13
          }
        }


        // read viewModel.expanded.get() ? View.VISIBLE : View.GONE
        viewModelExpandedViewVISIBLEViewGONE = ((viewModelExpandedGet) ? (View.VISIBLE) : (View.GONE));
      }
      // If canDelete is missing or false, tvDelete is GONE.
      if ((dirtyFlags & 0x1840L) != 0) {
        boolean viewModelCanDeleteGet = false;

        if (viewModel != null) {
          // read viewModel.canDelete
          viewModelCanDelete = viewModel.canDelete;
        }
        updateRegistration(6, viewModelCanDelete);


        if (viewModelCanDelete != null) {
          // read viewModel.canDelete.get()
          viewModelCanDeleteGet = viewModelCanDelete.get();
        }
        if ((dirtyFlags & 0x1840L) != 0) {
          if (viewModelCanDeleteGet) {
            dirtyFlags |= 0x1000000L;  // 1<<24
          } else {
            dirtyFlags |= 0x800000L;  // 1<<23
          }
        }


        // read viewModel.canDelete.get() ? View.VISIBLE : View.GONE
        viewModelCanDeleteViewVISIBLEViewGONE = ((viewModelCanDeleteGet) ? (View.VISIBLE) : (View.GONE));
      }
      if ((dirtyFlags & 0x1820L) != 0) {

        if (viewModel != null) {
          // read viewModel.summary
          viewModelSummary = viewModel.summary;
        }
        updateRegistration(5, viewModelSummary);


        if (viewModelSummary != null) {
          // read viewModel.summary.get()
          viewModelSummaryGet = viewModelSummary.get();
        }
      }
      if ((dirtyFlags & 0x1808L) != 0) {

        if (viewModel != null) {
          // read viewModel.subtitle
          viewModelSubtitle = viewModel.subtitle;
        }
        updateRegistration(3, viewModelSubtitle);


        if (viewModelSubtitle != null) {
          // read viewModel.subtitle.get()
          viewModelSubtitleGet = viewModelSubtitle.get();
        }
      }
      if ((dirtyFlags & 0x1880L) != 0) {

        if (viewModel != null) {
          // read viewModel.tag
          viewModelTag = viewModel.tag;
        }
        updateRegistration(7, viewModelTag);


        if (viewModelTag != null) {
          // read viewModel.tag.get()
          viewModelTagGet = viewModelTag.get();
        }
      }
      // A null title counts as not empty, so tvTitle stays VISIBLE with null text. Only "" hides
      // it.
      if ((dirtyFlags & 0x1802L) != 0) {
        boolean viewModelTitleGetIsEmpty = false;

        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.title;
        }
        updateRegistration(1, viewModelTitle);


        if (viewModelTitle != null) {
          // read viewModel.title.get()
          viewModelTitleGet = viewModelTitle.get();
        }


        // read viewModel.title.get().isEmpty()
        viewModelTitleGetIsEmpty = viewModelTitleGet != null ? viewModelTitleGet.isEmpty() : false;
        if ((dirtyFlags & 0x1802L) != 0) {
          if (viewModelTitleGetIsEmpty) {
            dirtyFlags |= 0x40000L;  // 1<<18
          } else {
            dirtyFlags |= 0x20000L;  // 1<<17
          }
        }


        // read viewModel.title.get().isEmpty() ? View.GONE : View.VISIBLE
        viewModelTitleGetIsEmptyViewGONEViewVISIBLE = ((viewModelTitleGetIsEmpty) ? (View.GONE) : (View.VISIBLE));
      }
      // The avatar URL comes straight from the image observable, with no formatting.
      if ((dirtyFlags & 0x1801L) != 0) {

        if (viewModel != null) {
          // read viewModel.image
          viewModelImage = viewModel.image;
        }
        updateRegistration(0, viewModelImage);


        if (viewModelImage != null) {
          // read viewModel.image.get()
          viewModelImageGet = viewModelImage.get();
        }
      }
      // Only 0x800 and 0x1000 reach this block, so changes to snsInfo or to the date or state text
      // show up only after setViewModel or invalidateAll.
      if ((dirtyFlags & 0x1800L) != 0) {
        @Nullable
        SnsInfo viewModelSnsInfo = null;
        boolean viewModelSnsInfoOperaNull = false;

        // One listener object is reused across passes and re-pointed at the current view model.
        if (viewModel != null) {
          // read viewModel::onDeleteClick
          viewModelOnDeleteClickAndroidViewViewOnClickListener = ((mViewModelOnDeleteClickAndroidViewViewOnClickListener == null) ? (mViewModelOnDeleteClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnDeleteClickAndroidViewViewOnClickListener).setValue(viewModel);
          // read viewModel.snsInfo
          viewModelSnsInfo = viewModel.snsInfo;
          // read viewModel.getDateText()
          viewModelDateText = viewModel.getDateText();
          // read viewModel.getStateText()
          viewModelStateText = viewModel.getStateText();
        }


        // read viewModel.snsInfo.opera != null
        viewModelSnsInfoOperaNull = (viewModelSnsInfo != null ? viewModelSnsInfo.opera : null) != (null);
        // For example, snsInfo with a non-null opera makes rlOpera VISIBLE. A null snsInfo or a
        // null opera makes it GONE.
        if ((dirtyFlags & 0x1800L) != 0) {
          if (viewModelSnsInfoOperaNull) {
            dirtyFlags |= 0x100000L;  // 1<<20
          } else {
            dirtyFlags |= 0x80000L;  // 1<<19
          }
        }


        // read viewModel.snsInfo.opera != null ? View.VISIBLE : View.GONE
        viewModelSnsInfoOperaNullViewVISIBLEViewGONE = ((viewModelSnsInfoOperaNull) ? (View.VISIBLE) : (View.GONE));
      }
    }
    // batch finished
    if ((dirtyFlags & 0x1801L) != 0) {

      // Runs on bit 0x1 as well as the refresh bits, so the avatar reloads whenever image changes.
      ImageBindingAdapter.loadImage(this.ivAvatar, viewModelImageGet);
    }
    if ((dirtyFlags & 0x1800L) != 0) {

      // The SNS image adapter receives the whole view model, not a single field.
      ImageBindingAdapter.loadSnsImage(this.ivImage, viewModel);
      // tvState text is set here under 0x1800, while its visibility is set below under 0x1900. The
      // two can change separately.
      TextViewBindingAdapter.setText(this.tvState, viewModelStateText);
      this.rlOpera.setVisibility(viewModelSnsInfoOperaNullViewVISIBLEViewGONE);
      // With no view model the listener stays null, which clears any previous one.
      this.tvDelete.setOnClickListener(viewModelOnDeleteClickAndroidViewViewOnClickListener);
      TextViewBindingAdapter.setText(this.tvDate, viewModelDateText);
    }
    if ((dirtyFlags & 0x1810L) != 0) {

      this.ivExpand.setVisibility(viewModelExpandedViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1a00L) != 0) {

      this.likeButton.setLiked(viewModelLikedGet);
    }
    if ((dirtyFlags & 0x1900L) != 0) {

      this.tvState.setVisibility(viewModelStateInt3ViewVISIBLEViewGONE);
      // tvTag takes its visibility from state and its text from tag, under different masks.
      this.tvTag.setVisibility(viewModelStateInt2ViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x1c00L) != 0) {

      TextViewBindingAdapter.setText(this.tvCommentCount, viewModelCommentCountGetIntegerTOSTRING);
    }
    if ((dirtyFlags & 0x1840L) != 0) {

      this.tvDelete.setVisibility(viewModelCanDeleteViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1804L) != 0) {

      TextViewBindingAdapter.setText(this.tvCount, viewModelCountGetIntegerTOSTRING);
    }
    if ((dirtyFlags & 0x1808L) != 0) {

      TextViewBindingAdapter.setText(this.tvSubtitle, viewModelSubtitleGet);
    }
    if ((dirtyFlags & 0x1802L) != 0) {

      TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
      // Text and visibility share the title bit, so a title that becomes "" is hidden in the same
      // pass.
      this.tvTitle.setVisibility(viewModelTitleGetIsEmptyViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x1880L) != 0) {

      TextViewBindingAdapter.setText(this.tvTag, viewModelTagGet);
    }
    if ((dirtyFlags & 0x1820L) != 0) {

      TextViewBindingAdapter.setText(this.tvSummary, viewModelSummaryGet);
    }
  }

  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {

    /**
     * The view model that clicks are forwarded to, replaced on each pass through setValue.
     */
    private SnsViewModel value;

    /**
     * Returns null for a null value, so the binding sets no listener instead of one with nothing
     * to call.
     */
    public OnClickListenerImpl setValue(SnsViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // Passes the clicked view to the view model's onDeleteClick.
      this.value.onDeleteClick(arg0);
    }
  }
}

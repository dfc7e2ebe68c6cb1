/*
 * Keeps the image publish screen's edit texts and labels in step with an ImagePublishViewModel, in
 * both directions. Each text edit runs an inverse listener that writes the new text into the
 * matching observable field. Each field is registered under a local id from 0 to 5, so a change
 * reaches onFieldChange, which sets one bit of mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears the bits, rereads only the values whose bits are set and pushes them to
 * the views. setViewModel sets bit 0x40 and invalidateAll sets bit 0x80, and both bits are part of
 * every value's mask.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.R;

public class ActivityImagePublishBindingImpl extends ActivityImagePublishBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Layout ids are mapped to array slots 9 to 17; the remaining slots 0 to 8 are filled from the
    // layout itself.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 9);
    sViewsWithIds.put(R.id.iv_publish, 10);
    sViewsWithIds.put(R.id.rg_type, 11);
    sViewsWithIds.put(R.id.rb_type_fan, 12);
    sViewsWithIds.put(R.id.rb_type_no, 13);
    sViewsWithIds.put(R.id.tv_types_desc, 14);
    sViewsWithIds.put(R.id.rb_anonymous_yes, 15);
    sViewsWithIds.put(R.id.btn_image_upload, 16);
    sViewsWithIds.put(R.id.cb_cp, 17);
  }

  // views
  public final android.widget.TextView mboundView6;
  // Inverse Binding Event Handlers
  public androidx.databinding.InverseBindingListener characterEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    // Runs when characterEditText's text changes and copies that text into viewModel.character; it
    // does nothing when the view model or the field is null.
    @Override
    public void onChange() {
      // Inverse of viewModel.character.get()
      java.lang.String transString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(characterEditText);
      // localize variables for thread safety
      com.telnovan.huangmei.mvvm.image.ImagePublishViewModel viewModel = mViewModel;
      androidx.databinding.ObservableField<java.lang.String> viewModelCharacter = null;

      if ((viewModel != null)) {
        // viewModel.character
        viewModelCharacter = viewModel.character;
        if ((viewModelCharacter != null)) {
          // Setting the field notifies registration 0 of this binding, so bit 0x1 is set and the
          // text is written back. TextViewBindingAdapter.setText skips text that has not changed,
          // which keeps this from looping.
          viewModelCharacter.set(transString);
        }
      }
    }
  };
  /**
   * Same pattern for artistEditText into viewModel.artist, which is registration 5 and bit 0x20.
   */
  public androidx.databinding.InverseBindingListener artistEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.artist.get()
      java.lang.String transString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(artistEditText);
      // localize variables for thread safety
      com.telnovan.huangmei.mvvm.image.ImagePublishViewModel viewModel = mViewModel;
      androidx.databinding.ObservableField<java.lang.String> viewModelArtist = null;

      if ((viewModel != null)) {
        // viewModel.artist
        viewModelArtist = viewModel.artist;
        if ((viewModelArtist != null)) {
          viewModelArtist.set(transString);
        }
      }
    }
  };
  /**
   * Same pattern for artist2EditText into viewModel.artist2, which is registration 4 and bit 0x10.
   */
  public androidx.databinding.InverseBindingListener artist2EditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.artist2.get()
      java.lang.String transString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(artist2EditText);
      // localize variables for thread safety
      com.telnovan.huangmei.mvvm.image.ImagePublishViewModel viewModel = mViewModel;
      androidx.databinding.ObservableField<java.lang.String> viewModelArtist2 = null;

      if ((viewModel != null)) {
        // viewModel.artist2
        viewModelArtist2 = viewModel.artist2;
        if ((viewModelArtist2 != null)) {
          viewModelArtist2.set(transString);
        }
      }
    }
  };
  /**
   * Same pattern for descriptionEditText into viewModel.description, which is registration 1 and
   * bit 0x2.
   */
  public androidx.databinding.InverseBindingListener descriptionEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.description.get()
      java.lang.String transString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionEditText);
      // localize variables for thread safety
      com.telnovan.huangmei.mvvm.image.ImagePublishViewModel viewModel = mViewModel;
      androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;

      if ((viewModel != null)) {
        // viewModel.description
        viewModelDescription = viewModel.description;
        if ((viewModelDescription != null)) {
          viewModelDescription.set(transString);
        }
      }
    }
  };
  // dirty flag
  public  long mDirtyFlags = -1L;

  /**
   * Uses eighteen slots: slot 0 holds the BottomSheetLayout and slots 9 to 17 come from
   * sViewsWithIds.
   */
  public ActivityImagePublishBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  public ActivityImagePublishBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 6 reserves the registration ids 0 to 5 that updateRegistration and
    // onFieldChange use.
    super(bindingComponent, root, 6
        , (com.flipboard.bottomsheet.BottomSheetLayout) bindings[0]
        , (android.widget.Button) bindings[16]
        , (android.widget.CheckBox) bindings[17]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[5]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.RadioButton) bindings[8]
        , (android.widget.RadioButton) bindings[15]
        , (android.widget.RadioButton) bindings[12]
        , (android.widget.RadioButton) bindings[13]
        , (android.widget.RadioGroup) bindings[7]
        , (android.widget.RadioGroup) bindings[11]
        , (androidx.appcompat.widget.Toolbar) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[14]
        );
    // Clears the tags the layout used to locate these views.
    this.bottomSheetLayout.setTag(null);
    this.characterEditText.setTag(null);
    this.artistEditText.setTag(null);
    this.artist2EditText.setTag(null);
    this.descriptionEditText.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.uploaderTextView.setTag(null);
    this.currentUserView.setTag(null);
    this.uploadHintTextView.setTag(null);
    setRootTag(root);
    // Replaces the initial all-ones flag word with 0x80 and schedules the first bind.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
            // 0x80 alone forces every value and all text watchers to be bound, because it is part
            // of each mask tested in executeBindings.
            mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  /**
   * Returns true while any bit is set, including bits from field changes that have not been bound
   * yet.
   */
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 3 is the view model; the same id is passed to notifyPropertyChanged in
    // setViewModel.
    if (3 == variableId) {
      setViewModel((com.telnovan.huangmei.mvvm.image.ImagePublishViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(com.telnovan.huangmei.mvvm.image.ImagePublishViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x40 reruns every read from the new view model, so each registration moves from the
      // old model's fields to the new model's fields.
      mDirtyFlags |= 0x40L;
    }
    // Notifies listeners of property id 3 on this binding before requesting the rebind.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches on the registration id set in executeBindings: 0 is character, 1 description, 2
    // currentUser, 3 uploadHint, 4 artist2 and 5 artist. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onAuthorChanged((androidx.databinding.ObservableField<com.telnovan.huangmei.entity.User>) object, fieldId);
      case 3 :
        return onPriceChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onDescriptionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onTagChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Handles registration 0, viewModel.character. Only fieldId 0, the whole-value change a field
   * reports on set, marks bit 0x1. Returning true lets the base class request a rebind.
   */
  public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelCharacter, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Handles registration 1, viewModel.description, and marks bit 0x2.
   */
  public final boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Handles registration 2, viewModel.currentUser, and marks bit 0x4.
   */
  public final boolean onAuthorChanged(androidx.databinding.ObservableField<com.telnovan.huangmei.entity.User> ViewModelCurrentUser, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Handles registration 3, viewModel.uploadHint, and marks bit 0x8.
   */
  public final boolean onPriceChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelUploadHint, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Handles registration 4, viewModel.artist2, and marks bit 0x10.
   */
  public final boolean onDescriptionChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelArtist2, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Handles registration 5, viewModel.artist, and marks bit 0x20.
   */
  public final boolean onTagChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelArtist, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes the bits and clears them under the lock, so a change that arrives during this pass
      // sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelUploaderGet = null;
    java.lang.String viewModelArtistGet = null;
    java.lang.String viewModelCharacterGet = null;
    java.lang.String viewModelDescriptionGet = null;
    java.lang.String viewModelUploadHintGet = null;
    // Reads mViewModel once into a local. If it is null, every value below stays null: each bound
    // text receives null and currentUserView becomes GONE.
    com.telnovan.huangmei.mvvm.image.ImagePublishViewModel viewModel = mViewModel;
    com.telnovan.huangmei.entity.User trueViewModelCurrentUser = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelCharacter = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
    androidx.databinding.ObservableField<com.telnovan.huangmei.entity.User> viewModelCurrentUser = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelUploadHint = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelArtist2 = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelArtist = null;
    java.lang.String viewModelArtist2Get = null;
    int currentUserViewVisibilityViewGONEViewVISIBLE = 0;
    boolean viewModelCurrentUserGetNull = false;

    // 0xff covers bits 0 to 7, which are the six fields, the view model and invalidate-all.
    if ((dirtyFlags & 0xffL) != 0) {


      // uploaderText comes from a getter, not an observable field. It is reread only when the view
      // model is replaced or everything is invalidated, since 0xc0 = 0x80 | 0x40.
      if ((dirtyFlags & 0xc0L) != 0) {
            if (viewModel != null) {
                    // read viewModel.uploaderText
                    viewModelUploaderGet = viewModel.getUploaderText();
            }
      }
      // Example: 0xc1 = 0x80 | 0x40 | 0x1, so a character change alone (dirtyFlags 0x1) passes
      // this test, fails every other mask and refreshes only characterEditText.
      if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.character
                    viewModelCharacter = viewModel.character;
                }
        // Registers the current field, or null, under id 0, so later sets on that field come back
        // through onFieldChange.
        updateRegistration(0, viewModelCharacter);


        if (viewModelCharacter != null) {
                    viewModelCharacterGet = viewModelCharacter.get();
        }
      }
      if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.description;
                }
        updateRegistration(1, viewModelDescription);


        if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.get();
        }
      }
      // currentUser only decides whether currentUserView is shown.
      if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentUser
                    viewModelCurrentUser = viewModel.currentUser;
                }
        updateRegistration(2, viewModelCurrentUser);


        if (viewModelCurrentUser != null) {
                    // read viewModel.currentUser.get()
                    trueViewModelCurrentUser = viewModelCurrentUser.get();
        }


        viewModelCurrentUserGetNull = (trueViewModelCurrentUser) != (null);
        // Records on the local copy which branch of the null test applies: 0x200 when a user is
        // present, 0x100 when it is absent.
        if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModelCurrentUserGetNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
        }


        // Example: a non-null user gives View.VISIBLE; a null user, a null field or a null view
        // model gives View.GONE.
        currentUserViewVisibilityViewGONEViewVISIBLE = ((viewModelCurrentUserGetNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // uploadHint uses mask 0xc8 = 0x80 | 0x40 | 0x8.
      if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.uploadHint
                    viewModelUploadHint = viewModel.uploadHint;
                }
        updateRegistration(3, viewModelUploadHint);


        if (viewModelUploadHint != null) {
                    viewModelUploadHintGet = viewModelUploadHint.get();
        }
      }
      // artist2 uses mask 0xd0 = 0x80 | 0x40 | 0x10.
      if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.artist2
                    viewModelArtist2 = viewModel.artist2;
                }
        updateRegistration(4, viewModelArtist2);


        if (viewModelArtist2 != null) {
                    viewModelArtist2Get = viewModelArtist2.get();
        }
      }
      // artist uses mask 0xe0 = 0x80 | 0x40 | 0x20.
      if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.artist
                    viewModelArtist = viewModel.artist;
                }
        updateRegistration(5, viewModelArtist);


        if (viewModelArtist != null) {
                    viewModelArtistGet = viewModelArtist.get();
        }
      }
    }
    // Views are written only after all reads, each one behind the same mask that guarded its
    // value.
    if ((dirtyFlags & 0xc1L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.characterEditText, viewModelCharacterGet);
    }
    // Text watchers are attached only on an invalidate-all pass (bit 0x80), which the constructor
    // triggers. Each edit text therefore gets its inverse listener once per full invalidation, not
    // once per view model change.
    if ((dirtyFlags & 0x80L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.characterEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, characterEditTextandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.artistEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, artistEditTextandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.artist2EditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, artist2EditTextandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionEditTextandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0xe0L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.artistEditText, viewModelArtistGet);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.artist2EditText, viewModelArtist2Get);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionEditText, viewModelDescriptionGet);
    }
    // The uploader text is written to two views, mboundView6 and uploaderTextView.
    if ((dirtyFlags & 0xc0L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelUploaderGet);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uploaderTextView, viewModelUploaderGet);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
      this.currentUserView.setVisibility(currentUserViewVisibilityViewGONEViewVISIBLE);
    }
    // The upload hint follows bit 0x8 and reaches uploadHintTextView.
    if ((dirtyFlags & 0xc8L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uploadHintTextView, viewModelUploadHintGet);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.character
      flag 1 (0x2L): viewModel.description
      flag 2 (0x4L): viewModel.currentUser
      flag 3 (0x8L): viewModel.uploadHint
      flag 4 (0x10L): viewModel.artist2
      flag 5 (0x20L): viewModel.artist
      flag 6 (0x40L): viewModel
      flag 7 (0x80L): null
      flag 8 (0x100L): viewModel.currentUser.get() == null
      flag 9 (0x200L): viewModel.currentUser.get() != null
    flag mapping end*/
}

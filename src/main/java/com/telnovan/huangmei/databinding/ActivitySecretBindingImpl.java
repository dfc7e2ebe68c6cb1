/*
 * Concrete binding for the SecretViewModel layout. Six observable fields of the view model are
 * registered under local ids 0 to 5: user, SNS text, image, other text, show-desc flag and secret
 * text. A change to any of them, a new view model or a full invalidation sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits, re-reads only the
 * affected fields and pushes them into the views. Edits flow the other way through two inverse
 * text listeners and onItemChecked.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.R;

public class ActivitySecretBindingImpl extends ActivitySecretBinding implements com.telnovan.huangmei.generated.callback.OnCheckedChangeListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids fill slots 7 to 12 of the array from mapBindings. Slots 0 to 6 are
        // located through binding tags, and 13 below is the total slot count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.btn_analyse, 8);
        sViewsWithIds.put(R.id.cv_sns, 9);
        sViewsWithIds.put(R.id.rl_desc, 10);
        sViewsWithIds.put(R.id.progressbar, 11);
        sViewsWithIds.put(R.id.webview, 12);
    }
    // views
    private final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener secretTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text of editSecret back into the view model
            java.lang.String editSecretGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editSecret);
            com.telnovan.huangmei.gather.SecretViewModel viewModel = ActivitySecretBindingImpl.this.viewModel;

            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                androidx.databinding.ObservableField<java.lang.String> viewModelSecretText = viewModel.getSecretText();

                boolean viewModelSecretTextJavaLangObjectNull = false;

                viewModelSecretTextJavaLangObjectNull = (viewModelSecretText) != (null);
                if (viewModelSecretTextJavaLangObjectNull) {




                    viewModelSecretText.set(((java.lang.String) (editSecretGetTextString)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener otherTextListener = new androidx.databinding.InverseBindingListener() {
        // Same as secretTextListener, but for editOther and getOtherText.
        @Override
        public void onChange() {
            // Writes the text of editOther back into the view model
            java.lang.String editOtherGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editOther);
            com.telnovan.huangmei.gather.SecretViewModel viewModel = ActivitySecretBindingImpl.this.viewModel;

            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                androidx.databinding.ObservableField<java.lang.String> viewModelOtherText = viewModel.getOtherText();

                boolean viewModelOtherTextJavaLangObjectNull = false;

                viewModelOtherTextJavaLangObjectNull = (viewModelOtherText) != (null);
                if (viewModelOtherTextJavaLangObjectNull) {




                    viewModelOtherText.set(((java.lang.String) (editOtherGetTextString)));
                }
            }
        }
    };

    public ActivitySecretBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySecretBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observables registered with updateRegistration ids 0 to 5. Slot 0 is
        // the root ScrollView, and the casts fix which view each slot holds, for example slot 1 is
        // editSecret and slot 5 is descText.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.webkit.WebView) bindings[12]
            );
        // Clears the binding tags that were used to find these views during mapping.
        this.editSecret.setTag(null);
        this.imageView.setTag(null);
        this.checkBox = (androidx.appcompat.widget.AppCompatCheckBox) bindings[6];
        this.checkBox.setTag(null);
        this.scrollView.setTag(null);
        this.descText.setTag(null);
        this.snsText.setTag(null);
        this.editOther.setTag(null);
        setRootTag(root);
        // listeners
        checkedChangeCallback = new com.telnovan.huangmei.generated.callback.OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-invalidation bit. Every field mask below includes it, and only
                // this bit attaches the text watchers and the checkbox listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, including between construction and the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id of viewModel
        if (2 == variableId) {
            setViewModel((com.telnovan.huangmei.gather.SecretViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.telnovan.huangmei.gather.SecretViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 marks a new view model. All six field masks include it, so on the next pass
            // every field is re-read and re-registered against the new model.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id matches the updateRegistration index in executeBindings: 0 user, 1 SNS
        // text, 2 image, 3 other text, 4 show-desc flag, 5 secret text. The handler names do not
        // follow these fields.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((androidx.databinding.ObservableField<com.telnovan.huangmei.entity.User>) object, fieldId);
            case 1 :
                return onChangeViewModelDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableField<com.telnovan.huangmei.entity.User> ViewModelStatus, int fieldId) {
        // Field id 0 is a whole-object change such as ObservableField.set; only that id sets the
        // bit and reports a change, and other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesc(androidx.databinding.ObservableField<java.lang.String> ViewModelDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is the SNS-text bit, tested by mask 0xc2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is the image bit, tested by mask 0xc4.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 is the other-text bit, tested by mask 0xc8.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag(androidx.databinding.ObservableBoolean ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 is the show-desc bit, tested by mask 0xd0.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInput(androidx.databinding.ObservableField<java.lang.String> ViewModelInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x20 is the secret-text bit, tested by mask 0xe0.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock. A change that arrives while views are
        // being set records fresh bits and leads to another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against one view model even if setViewModel runs
        // meanwhile.
        com.telnovan.huangmei.gather.SecretViewModel viewModel = this.viewModel;
        int viewModelDataStatus = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelLDescGetObject = null;
        java.lang.String viewModelLInputGet = null;
        java.lang.String viewModelLTitleGet = null;
        java.lang.String viewModelDataTitle = null;
        java.lang.String viewModelLSubtitleGet = null;
        androidx.databinding.ObservableBoolean viewModelLFlagGetObject = null;
        java.lang.String stringSnsText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLSubtitleGetObject = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLTitleGetObject = null;
        boolean viewModelLFlagGet = false;
        int viewModelDataFlagViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelLInputGetObject = null;
        androidx.databinding.ObservableField<com.telnovan.huangmei.entity.User> viewModelLStatusGetObject = null;
        com.telnovan.huangmei.entity.User viewModelDataUser = null;
        boolean viewModelDataJavaLangObjectNull = false;

        // 0xff covers the eight real dirty bits; bits above it are only ever set on the local copy
        // below.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is full invalidation 0x80, new view model 0x40 or user change 0x1. After
            // setViewModel, dirtyFlags is 0x40 and 0x40 & 0xc1 is nonzero, so the user is re-read.
            // If only the flag changed (0x10), this block is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if(viewModel != null) {
                        viewModelLStatusGetObject = viewModel.getUser();
                    }
                    // Registers the current field, or null when there is no view model, in place
                    // of whatever observable held local id 0. A replaced model's field then stops
                    // triggering rebinds.
                    updateRegistration(0, viewModelLStatusGetObject);


                    if ((viewModelLStatusGetObject) != null) {
                        viewModelDataUser = viewModelLStatusGetObject.get();
                    }


                    viewModelDataJavaLangObjectNull = (viewModelDataUser) != (null);
                // Records which branch applied; 0x200 (user present) decides below whether the
                // uploader text is built.
                if ((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelDataJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // the check box is only shown when there is a user
                    viewModelDataStatus = ((viewModelDataJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The remaining blocks follow one pattern: the mask is 0xc0 plus the field's bit, and
            // the block re-registers the field under its local id and reads it. The value stays
            // null or false when the model or the field is null.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if(viewModel != null) {
                        viewModelLDescGetObject = viewModel.getSnsText();
                    }
                    updateRegistration(1, viewModelLDescGetObject);


                    if ((viewModelLDescGetObject) != null) {
                        stringSnsText = viewModelLDescGetObject.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if(viewModel != null) {
                        viewModelLSubtitleGetObject = viewModel.getImage();
                    }
                    updateRegistration(2, viewModelLSubtitleGetObject);


                    if ((viewModelLSubtitleGetObject) != null) {
                        viewModelLSubtitleGet = viewModelLSubtitleGetObject.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if(viewModel != null) {
                        viewModelLTitleGetObject = viewModel.getOtherText();
                    }
                    updateRegistration(3, viewModelLTitleGetObject);


                    if ((viewModelLTitleGetObject) != null) {
                        viewModelLTitleGet = viewModelLTitleGetObject.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if(viewModel != null) {
                        viewModelLFlagGetObject = viewModel.getShowDesc();
                    }
                    updateRegistration(4, viewModelLFlagGetObject);


                    if ((viewModelLFlagGetObject) != null) {
                        viewModelLFlagGet = viewModelLFlagGetObject.get();
                    }
                // 0x800 records a true flag, 0x400 a false one.
                if ((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelLFlagGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // descText is shown only while the show-desc flag is true.
                    viewModelDataFlagViewVISIBLEViewGONE = ((viewModelLFlagGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if(viewModel != null) {
                        viewModelLInputGetObject = viewModel.getSecretText();
                    }
                    updateRegistration(5, viewModelLInputGetObject);


                    if ((viewModelLInputGetObject) != null) {
                        viewModelLInputGet = viewModelLInputGetObject.get();
                    }
            }
        }
        // Example: a user whose display name is "abc" sets 0x200, so the text is the fixed label
        // followed by abc. With no user, 0x200 is never set and the value stays null until the
        // next step.
        if ((dirtyFlags & 0x200L) != 0) {

                viewModelDataTitle = ("上传:") + (((viewModelDataUser) != null) ? (viewModelDataUser.getDisplayName()) : (null));
        }
        if ((dirtyFlags & 0xc1L) != 0) {

                // without a user the uploader text stays empty
                viewModelDataTitle = ((viewModelDataJavaLangObjectNull) ? (viewModelDataTitle) : (""));
        }
        // Pushes the secret text into editSecret; edits by the user come back through
        // secretTextListener.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSecret, viewModelLInputGet);
        }
        // Runs only on full invalidation, which the constructor triggers, so the watchers and the
        // checkbox listener are attached once rather than on every rebind.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSecret, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secretTextListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, checkedChangeCallback, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editOther, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, otherTextListener);
        }
        // Hands the image string to the app's loadImage adapter whenever that field, or the view
        // model, changes.
        if ((dirtyFlags & 0xc4L) != 0) {

            com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter.loadImage(this.imageView, viewModelLSubtitleGet);
        }
        // The checkbox's visibility and descText's text depend only on the user, so they share the
        // user mask.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.checkBox.setVisibility(viewModelDataStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, viewModelDataTitle);
        }
        // descText's visibility follows the show-desc flag, separately from its text.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.descText.setVisibility(viewModelDataFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.snsText, stringSnsText);
        }
        // User edits to editOther come back through otherTextListener.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editOther, viewModelLTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Created in the constructor with source id 1; forwards checkbox changes to onItemChecked.
     */
    private final android.widget.CompoundButton.OnCheckedChangeListener checkedChangeCallback;


    @Override
    public final void onItemChecked(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        com.telnovan.huangmei.gather.SecretViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.setChecked(callbackArg_1);
        }
    }
}

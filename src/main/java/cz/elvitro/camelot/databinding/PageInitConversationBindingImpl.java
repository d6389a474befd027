/*
 * Binds an InitConversationViewModel to a scroll view that holds an edit text, two bitmap views,
 * two buttons and a text view. Each observable field of the view model is registered under a local
 * id from 0 to 4, and the view model itself under 5. A change sets a bit in mDirtyFlags, and
 * executeBindings takes and clears those bits, re-reads only the fields they cover and pushes the
 * values into the views. Typing in the edit text flows back into viewModel.name through
 * textAttrChanged, and button clicks reach scanQRAction or doneAction through
 * _internalCallbackOnClick.
 */
package cz.elvitro.camelot.databinding;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cz.elvitro.camelot.generated.callback.OnClickListener;
import cz.elvitro.camelot.theme.ThemeManager;
import cz.elvitro.camelot.viewmodels.conversation.InitConversationViewModel;
import cz.elvitro.camelot.views.BindableImageView;
import cz.elvitro.camelot.views.styleables.StyleableButton;
import cz.elvitro.camelot.views.styleables.StyleableEditText;
import cz.elvitro.camelot.views.styleables.StyleableTextView;

public class PageInitConversationBindingImpl extends PageInitConversationBinding implements cz.elvitro.camelot.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so no included layouts or id-only views exist, and mapBindings finds
     * only the seven tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableEditText mboundView1;
    @NonNull
    private final cz.elvitro.camelot.views.BindableImageView mboundView2;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableButton mboundView3;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView4;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableButton mboundView5;
    @NonNull
    private final cz.elvitro.camelot.views.BindableImageView mboundView6;
    // listeners
    private OnClickListener mCallback1;
    /**
     * mCallback1 carries source id 2 and mCallback2 carries source id 1, the reverse of their name
     * order; _internalCallbackOnClick switches on that id, so swapping them would swap the two
     * button actions.
     */
    private OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the current edit text into viewModel.name. If the view model or its name field is
        // null, the typed text is dropped. Setting name fires onChangeViewModelName, which sets
        // bit 0x8 and schedules a rebind that writes the same text back to the edit text.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel
            cz.elvitro.camelot.viewmodels.conversation.InitConversationViewModel viewModel = mViewModel;
            // viewModel.name
            androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name != null
            boolean viewModelJavaLangObjectNull1 = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelName = viewModel.name;

                viewModelJavaLangObjectNull1 = (viewModelName) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts as -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public PageInitConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and collects the seven tagged views into an array
        // indexed by their tag number, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PageInitConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field slots back the registration ids 0 to 5 used with updateRegistration and
        // dispatched in onFieldChange.
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the binding tags from each view once the view has been looked up, so the layout's
        // tags do not stay on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (cz.elvitro.camelot.views.styleables.StyleableEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.elvitro.camelot.views.BindableImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.elvitro.camelot.views.styleables.StyleableButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (cz.elvitro.camelot.views.styleables.StyleableButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (cz.elvitro.camelot.views.BindableImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 1);
        // Sets only bit 0x40, which makes the first executeBindings pass do the one-time setup and
        // read every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This drops nothing, because every mask tested in
                // executeBindings (0x61, 0x62, 0x64, 0x68, 0x78) contains 0x40. For example, 0x40
                // & 0x68 is not zero, so the name text is bound.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bit 0x40 from invalidateAll, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 34 is accepted, and any other id returns false. A value of the wrong
        // type throws ClassCastException at the cast.
        if (34 == variableId) {
            setViewModel((cz.elvitro.camelot.viewmodels.conversation.InitConversationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cz.elvitro.camelot.viewmodels.conversation.InitConversationViewModel ViewModel) {
        // Registering under id 5 moves the property listener from the old view model to the new
        // one, or drops it on null. Bit 0x20 is in every field mask, so the next pass re-reads and
        // re-registers all five fields against the new model.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The id is the slot passed to updateRegistration. Returning true makes the base class
        // schedule a rebind, while an unknown id returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusImage((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onChangeViewModelStatusLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelQrCodeImage((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 3 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCounterpartPublicKeyB64((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModel((cz.elvitro.camelot.viewmodels.conversation.InitConversationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatusImage(androidx.databinding.ObservableField<android.graphics.Bitmap> ViewModelStatusImage, int fieldId) {
        // ObservableField.set notifies with field id 0, so only that case marks the status image
        // dirty; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQrCodeImage(androidx.databinding.ObservableField<android.graphics.Bitmap> ViewModelQrCodeImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCounterpartPublicKeyB64(androidx.databinding.ObservableField<java.lang.String> ViewModelCounterpartPublicKeyB64, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cz.elvitro.camelot.viewmodels.conversation.InitConversationViewModel ViewModel, int fieldId) {
        // Only a whole-object notification (field id 0) marks the view model dirty. A notification
        // for one specific property id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change that arrives during binding sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.qrCodeImage.get()
        android.graphics.Bitmap viewModelQrCodeImageGet = null;
        // viewModel
        cz.elvitro.camelot.viewmodels.conversation.InitConversationViewModel viewModel = mViewModel;
        // viewModel.counterpartPublicKeyB64.get()
        java.lang.String viewModelCounterpartPublicKeyB64Get = null;
        // viewModel.counterpartPublicKeyB64
        androidx.databinding.ObservableField<java.lang.String> viewModelCounterpartPublicKeyB64 = null;
        // viewModel.qrCodeImage
        androidx.databinding.ObservableField<android.graphics.Bitmap> viewModelQrCodeImage = null;
        // viewModel.statusImage
        androidx.databinding.ObservableField<android.graphics.Bitmap> viewModelStatusImage = null;
        // TextUtils.isEmpty(viewModel.name.get())
        boolean viewModelNameGetJavaLangObjectNullBooleanTextUtilsIsEmptyViewModelNameGet = false;
        // viewModel.name.get()
        java.lang.String viewModelNameGet1 = null;
        // viewModel.statusLabel.get()
        java.lang.String viewModelStatusLabelGet = null;
        // viewModel.name
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        // viewModel.statusImage.get()
        android.graphics.Bitmap viewModelStatusImageGet = null;
        // viewModel.statusLabel
        androidx.databinding.ObservableField<java.lang.String> viewModelStatusLabel = null;
        // TextUtils.isEmpty(viewModel.counterpartPublicKeyB64.get())
        boolean viewModelCounterpartPublicKeyB64GetJavaLangObjectNullBooleanTextUtilsIsEmptyViewModelCounterpartPublicKeyB64Get = false;

        // 0x7f covers bits 0 to 6. Bits 0x80 and 0x100 are branch markers that only this method
        // sets, on its local copy.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the status image bit 0x1, the view model bit 0x20 and the invalidate bit
            // 0x40. Re-registering on each pass keeps the listener on the current model's field,
            // and passes null when there is no model.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel != null ? viewModel.statusImage : null
                    viewModelStatusImage = ((viewModel) != (null)) ? viewModel.statusImage : null;
                    updateRegistration(0, viewModelStatusImage);


                if (viewModelStatusImage != null) {
                        // read viewModel.statusImage.get()
                        viewModelStatusImageGet = viewModelStatusImage.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    // read viewModel != null ? viewModel.statusLabel : null
                    viewModelStatusLabel = ((viewModel) != (null)) ? viewModel.statusLabel : null;
                    updateRegistration(1, viewModelStatusLabel);


                if (viewModelStatusLabel != null) {
                        // read viewModel.statusLabel.get()
                        viewModelStatusLabelGet = viewModelStatusLabel.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    // read viewModel != null ? viewModel.qrCodeImage : null
                    viewModelQrCodeImage = ((viewModel) != (null)) ? viewModel.qrCodeImage : null;
                    updateRegistration(2, viewModelQrCodeImage);


                if (viewModelQrCodeImage != null) {
                        // read viewModel.qrCodeImage.get()
                        viewModelQrCodeImageGet = viewModelQrCodeImage.get();
                }
            }
            // 0x68 is name 0x8, plus 0x20 and 0x40.
            if ((dirtyFlags & 0x68L) != 0) {
                    // read viewModel != null ? viewModel.name : null
                    viewModelName = ((viewModel) != (null)) ? viewModel.name : null;
                    updateRegistration(3, viewModelName);


                if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet1 = viewModelName.get();
                }
            }
            // 0x78 also includes the name bit 0x8, because the done button's enabled state depends
            // on both name and key. Typing a name sets 0x8, which passes this mask, so the key is
            // re-read too.
            if ((dirtyFlags & 0x78L) != 0) {
                    // read viewModel != null ? viewModel.counterpartPublicKeyB64 : null
                    viewModelCounterpartPublicKeyB64 = ((viewModel) != (null)) ? viewModel.counterpartPublicKeyB64 : null;
                    updateRegistration(4, viewModelCounterpartPublicKeyB64);


                if (viewModelCounterpartPublicKeyB64 != null) {
                        // read viewModel.counterpartPublicKeyB64.get()
                        viewModelCounterpartPublicKeyB64Get = viewModelCounterpartPublicKeyB64.get();
                }
                    // read TextUtils.isEmpty(viewModel.counterpartPublicKeyB64.get())
                    viewModelCounterpartPublicKeyB64GetJavaLangObjectNullBooleanTextUtilsIsEmptyViewModelCounterpartPublicKeyB64Get = android.text.TextUtils.isEmpty(viewModelCounterpartPublicKeyB64Get);
                    // read !TextUtils.isEmpty(viewModel.counterpartPublicKeyB64.get())
                    viewModelCounterpartPublicKeyB64GetJavaLangObjectNullBooleanTextUtilsIsEmptyViewModelCounterpartPublicKeyB64Get = !viewModelCounterpartPublicKeyB64GetJavaLangObjectNullBooleanTextUtilsIsEmptyViewModelCounterpartPublicKeyB64Get;
                // A non-empty key sets 0x100, meaning name still has to be checked. An empty key
                // sets 0x80, meaning the result is false. The variable now holds "key not empty"
                // despite its name.
                if((dirtyFlags & 0x78L) != 0) {
                    if(viewModelCounterpartPublicKeyB64GetJavaLangObjectNullBooleanTextUtilsIsEmptyViewModelCounterpartPublicKeyB64Get) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }

        // Name is read and checked only when the key is non-empty. When the 0x68 block has already
        // read name, this reads the same field again.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                updateRegistration(3, viewModelName);


                if ((dirtyFlags & 0x100L) != 0) {
                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet1 = viewModelName.get();
                    }
                    // read TextUtils.isEmpty(viewModel.name.get())
                    viewModelNameGetJavaLangObjectNullBooleanTextUtilsIsEmptyViewModelNameGet = android.text.TextUtils.isEmpty(viewModelNameGet1);
                    // read !TextUtils.isEmpty(viewModel.name.get())
                    viewModelNameGetJavaLangObjectNullBooleanTextUtilsIsEmptyViewModelNameGet = !viewModelNameGetJavaLangObjectNullBooleanTextUtilsIsEmptyViewModelNameGet;
                }
        }

        // Combines the two checks as enabled = key not empty && name not empty. With key "abc" and
        // name "", the 0x100 branch finds name empty, so the result is false. With key "", the
        // result is false whatever the name.
        if ((dirtyFlags & 0x78L) != 0) {

                if ((dirtyFlags & 0x78L) != 0) {
                    if(viewModelCounterpartPublicKeyB64GetJavaLangObjectNullBooleanTextUtilsIsEmptyViewModelCounterpartPublicKeyB64Get) {
                            // read !TextUtils.isEmpty(viewModel.name.get())
                            viewModelNameGetJavaLangObjectNullBooleanTextUtilsIsEmptyViewModelNameGet = viewModelNameGetJavaLangObjectNullBooleanTextUtilsIsEmptyViewModelNameGet;
                    }
                    else {
                            // read false
                            viewModelNameGetJavaLangObjectNullBooleanTextUtilsIsEmptyViewModelNameGet = false;
                    }
                }
        }

        // Runs only after invalidateAll. The background comes from the ThemeManager's theme at
        // that moment, so a later theme change shows only after another invalidateAll. The watcher
        // routes edits to textAttrChanged, mboundView3 gets the scan callback and mboundView5 gets
        // the done callback.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundColor()));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textAttrChanged);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // A null model or null name field gives null text here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGet1);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The bitmap is null when the model, the field or its value is null.
            this.mboundView2.setBitmap(viewModelQrCodeImageGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelStatusLabelGet);
        }
        if ((dirtyFlags & 0x78L) != 0) {

            // Enables the done button only when both the counterpart key and the name are
            // non-empty, as computed above.
            this.mboundView5.setEnabled(viewModelNameGetJavaLangObjectNullBooleanTextUtilsIsEmptyViewModelNameGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView6.setBitmap(viewModelStatusImageGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id comes from the OnClickListener built in the constructor: 1 calls
        // scanQRAction and 2 calls doneAction. mViewModel is read once into a local, so the null
        // check and the call use the same object, and a click with no model is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                cz.elvitro.camelot.viewmodels.conversation.InitConversationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.scanQRAction();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                cz.elvitro.camelot.viewmodels.conversation.InitConversationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.doneAction();
                }
                break;
            }
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.statusImage
//   flag 1 (0x2L): viewModel.statusLabel
//   flag 2 (0x4L): viewModel.qrCodeImage
//   flag 3 (0x8L): viewModel.name
//   flag 4 (0x10L): viewModel.counterpartPublicKeyB64
//   flag 5 (0x20L): viewModel
//   flag 6 (0x40L): null
//   flag 7 (0x80L): !TextUtils.isEmpty(viewModel.counterpartPublicKeyB64.get())?(!TextUtils.isEmpty(viewModel.name.get())):false, false branch
//   flag 8 (0x100L): !TextUtils.isEmpty(viewModel.counterpartPublicKeyB64.get())?(!TextUtils.isEmpty(viewModel.name.get())):false, true branch

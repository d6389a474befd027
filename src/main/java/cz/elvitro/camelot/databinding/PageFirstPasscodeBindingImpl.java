/*
 * Binds a FirstPasscodeViewModel to the first-passcode page in both directions: three observable
 * string fields fill three edit texts, text typed into each edit text is written back into its
 * field, and confirmEnabled enables the button. Changes arrive through onFieldChange, which sets
 * one bit per source in mDirtyFlags, while setViewModel and invalidateAll set bits directly; each
 * then requests a rebind. executeBindings takes and clears the bits under the lock, re-registers
 * observers and copies values only into views whose bits are set. The Done action of the last edit
 * text and the button click both route back here and go on to the view model only when one is set.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

/**
 * Implements both listener interfaces so that mCallback77 and mCallback78 can hand events back to
 * _internalCallbackRun and _internalCallbackOnClick.
 */
public class PageFirstPasscodeBindingImpl extends PageFirstPasscodeBinding implements cz.elvitro.camelot.generated.callback.Runnable.Listener, cz.elvitro.camelot.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Both stay null: the layout includes no other layouts and has no extra id-only views, so
    // mapBindings finds the five views from their binding positions alone.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final cz.elvitro.camelot.views.styleables.StyleableButton mboundView4;
  // listeners
  @Nullable
  private final java.lang.Runnable mCallback77;
  @Nullable
  private final android.view.View.OnClickListener mCallback78;
  // Inverse Binding Event Handlers

  private InverseBindingListener editText1androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.passcodeNameValue.get()
      //         is viewModel.passcodeNameValue.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText1);
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      cz.elvitro.camelot.viewmodels.passcodes.FirstPasscodeViewModel viewModel = mViewModel;
      // viewModel.passcodeNameValue
      androidx.databinding.ObservableField<java.lang.String> viewModelPasscodeNameValue = null;
      // viewModel.passcodeNameValue != null
      boolean viewModelPasscodeNameValueJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelPasscodeNameValue = viewModel.passcodeNameValue;

        viewModelPasscodeNameValueJavaLangObjectNull = (viewModelPasscodeNameValue) != (null);
        if (viewModelPasscodeNameValueJavaLangObjectNull) {




          viewModelPasscodeNameValue.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Same pattern as the editText1 listener, writing editText2's text into firstPasscodeValue,
   * whose change later sets flag 0x2.
   */
  private InverseBindingListener editText2androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.firstPasscodeValue.get()
      //         is viewModel.firstPasscodeValue.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText2);
      // localize variables for thread safety
      // viewModel.firstPasscodeValue != null
      boolean viewModelFirstPasscodeValueJavaLangObjectNull = false;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      cz.elvitro.camelot.viewmodels.passcodes.FirstPasscodeViewModel viewModel = mViewModel;
      // viewModel.firstPasscodeValue
      androidx.databinding.ObservableField<java.lang.String> viewModelFirstPasscodeValue = null;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelFirstPasscodeValue = viewModel.firstPasscodeValue;

        viewModelFirstPasscodeValueJavaLangObjectNull = (viewModelFirstPasscodeValue) != (null);
        if (viewModelFirstPasscodeValueJavaLangObjectNull) {




          viewModelFirstPasscodeValue.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Same pattern again for editText3 and repeatPasscodeValue, whose change later sets flag 0x4.
   */
  private InverseBindingListener editText3androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.repeatPasscodeValue.get()
      //         is viewModel.repeatPasscodeValue.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText3);
      // localize variables for thread safety
      // viewModel.repeatPasscodeValue != null
      boolean viewModelRepeatPasscodeValueJavaLangObjectNull = false;
      // viewModel
      cz.elvitro.camelot.viewmodels.passcodes.FirstPasscodeViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.repeatPasscodeValue
      androidx.databinding.ObservableField<java.lang.String> viewModelRepeatPasscodeValue = null;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelRepeatPasscodeValue = viewModel.repeatPasscodeValue;

        viewModelRepeatPasscodeValueJavaLangObjectNull = (viewModelRepeatPasscodeValue) != (null);
        if (viewModelRepeatPasscodeValueJavaLangObjectNull) {




          viewModelRepeatPasscodeValue.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  public PageFirstPasscodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and returns five views by binding index: 0 the LinearLayout root, 1
    // to 3 the edit texts and 4 the StyleableButton, which the private constructor then casts into
    // place.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PageFirstPasscodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four observation slots: 0 to 2 for the three ObservableFields and 3 for the view model
    // itself, matching the indexes used by updateRegistration and onFieldChange.
    super(bindingComponent, root, 4
        , (cz.elvitro.camelot.views.styleables.StyleableEditText) bindings[1]
        , (cz.elvitro.camelot.views.styleables.StyleableEditText) bindings[2]
        , (cz.elvitro.camelot.views.styleables.StyleableEditText) bindings[3]
        );
    // Each view's tag is cleared once it has been taken from the array; setRootTag then ties this
    // binding to the root, so a later bind() on that view finds this same binding.
    this.editText1.setTag(null);
    this.editText2.setTag(null);
    this.editText3.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (cz.elvitro.camelot.views.styleables.StyleableButton) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // listeners
    mCallback77 = new cz.elvitro.camelot.generated.callback.Runnable(this, 1);
    mCallback78 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 2);
    // Leaves only flag 0x20 set, and every branch mask in executeBindings includes it, so the
    // first pass sets all texts, installs watchers and listeners, paints the background and sets
    // the button state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x20 alone already selects every branch and any other
        // pending bits would add nothing.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any remaining bit means executeBindings still has views to update.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only variable id 34 belongs to this layout; any other id leaves the binding unchanged and
    // returns false so callers can tell.
    boolean variableSet = true;
    // 34: viewModel
    if (34 == variableId) {
      setViewModel((cz.elvitro.camelot.viewmodels.passcodes.FirstPasscodeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable cz.elvitro.camelot.viewmodels.passcodes.FirstPasscodeViewModel ViewModel) {
    // Moves slot 3 to the new view model and drops the listener on the old one; passing null just
    // unregisters.
    updateRegistration(3, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 0x8 appears in masks 0x29, 0x2a, 0x2c and 0x38. The next pass therefore re-reads and
      // re-registers all three fields and refreshes confirmEnabled, but it does not reinstall the
      // watchers or the background.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration; returning true tells the base class
    // that bound views are affected and a rebind is needed, while false ignores the event.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPasscodeNameValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelFirstPasscodeValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelRepeatPasscodeValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModel((cz.elvitro.camelot.viewmodels.passcodes.FirstPasscodeViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPasscodeNameValue(androidx.databinding.ObservableField<java.lang.String> ViewModelPasscodeNameValue, int fieldId) {
    // ObservableField.set notifies with field id 0, so only that id marks the text as dirty.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFirstPasscodeValue(androidx.databinding.ObservableField<java.lang.String> ViewModelFirstPasscodeValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRepeatPasscodeValue(androidx.databinding.ObservableField<java.lang.String> ViewModelRepeatPasscodeValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(cz.elvitro.camelot.viewmodels.passcodes.FirstPasscodeViewModel ViewModel, int fieldId) {
    // Id 0 means the whole view model changed and sets 0x8, which refreshes everything. Id 28 sets
    // only 0x10, which falls only inside mask 0x38 and therefore touches just the button's enabled
    // state.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // 28: confirmEnabled
    else if (fieldId == 28) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing the flags inside the lock means a change that arrives during this pass
    // sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelPasscodeNameValueGet = null;
    boolean viewModelConfirmEnabled = false;
    java.lang.String viewModelPasscodeNameValue = null;
    java.lang.String viewModelRepeatPasscodeValueGet = null;
    cz.elvitro.camelot.viewmodels.passcodes.FirstPasscodeViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelPasscodeNameValueInt0ViewModelNull = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelFirstPasscodeValue = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelRepeatPasscodeValue = null;
    java.lang.String viewModelRepeatPasscodeValue1 = null;
    java.lang.String viewModelPasscodeNameValue1 = null;
    java.lang.String viewModelFirstPasscodeValueGet = null;

    // 0x3f covers all six flags; the confirmEnabled read is handled separately below.
    if ((dirtyFlags & 0x3fL) != 0) {



        // 0x29 is passcodeNameValue (0x1), viewModel (0x8) and the initial pass (0x20). The field
        // is re-read and re-registered in slot 0 so a replaced field object is observed; with no
        // view model the slot is cleared and the text stays null.
        if ((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    // read viewModel.passcodeNameValue
                    viewModelPasscodeNameValueInt0ViewModelNull = viewModel.passcodeNameValue;
                }
                updateRegistration(0, viewModelPasscodeNameValueInt0ViewModelNull);


                if (viewModelPasscodeNameValueInt0ViewModelNull != null) {
                    // read viewModel.passcodeNameValue.get()
                    viewModelPasscodeNameValue1 = viewModelPasscodeNameValueInt0ViewModelNull.get();
                }
        }
        // 0x2a is firstPasscodeValue (0x2), viewModel and the initial pass, with the observer kept
        // in slot 1.
        if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.firstPasscodeValue
                    viewModelFirstPasscodeValue = viewModel.firstPasscodeValue;
                }
                updateRegistration(1, viewModelFirstPasscodeValue);


                if (viewModelFirstPasscodeValue != null) {
                    // read viewModel.firstPasscodeValue.get()
                    viewModelFirstPasscodeValueGet = viewModelFirstPasscodeValue.get();
                }
        }
        // 0x2c is repeatPasscodeValue (0x4), viewModel and the initial pass, with the observer
        // kept in slot 2.
        if ((dirtyFlags & 0x2cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.repeatPasscodeValue
                    viewModelRepeatPasscodeValue = viewModel.repeatPasscodeValue;
                }
                updateRegistration(2, viewModelRepeatPasscodeValue);


                if (viewModelRepeatPasscodeValue != null) {
                    // read viewModel.repeatPasscodeValue.get()
                    viewModelRepeatPasscodeValue1 = viewModelRepeatPasscodeValue.get();
                }
        }



                // read viewModel.passcodeNameValue.get()
                viewModelPasscodeNameValue = viewModelPasscodeNameValue1;
                // read viewModel.repeatPasscodeValue.get()
                viewModelRepeatPasscodeValueGet = viewModelRepeatPasscodeValue1;
                // read viewModel.firstPasscodeValue.get()
                viewModelPasscodeNameValueGet = viewModelFirstPasscodeValueGet;
    }
    // 0x38 is viewModel, confirmEnabled (0x10) and the initial pass. Without a view model the
    // value stays false, which disables the button.
    if ((dirtyFlags & 0x38L) != 0) {

            if (viewModel != null) {
                // read viewModel.confirmEnabled
                viewModelConfirmEnabled = viewModel.getConfirmEnabled();
            }
    }
    // batch finished
    if ((dirtyFlags & 0x29L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText1, viewModelPasscodeNameValue);
    }
    // Runs only when 0x20 is set, on the first pass or after invalidateAll. Watchers, the Done
    // action, the click listener and the background are set there and nowhere else.
    if ((dirtyFlags & 0x20L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText1androidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText2androidTextAttrChanged);
        this.editText3.setDoneAction(mCallback77);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText3androidTextAttrChanged);
        // The theme's background color is read only here, so a later theme change shows only after
        // invalidateAll.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundColor()));
        this.mboundView4.setOnClickListener(mCallback78);
    }
    if ((dirtyFlags & 0x2aL) != 0) {

        // Despite its name, viewModelPasscodeNameValueGet carries firstPasscodeValue's text into
        // editText2.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText2, viewModelPasscodeNameValueGet);
    }
    if ((dirtyFlags & 0x2cL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText3, viewModelRepeatPasscodeValueGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        // Keeps the confirm button in step with viewModel.confirmEnabled: for example, a
        // notification with id 28 sets 0x10, and only this branch runs.
        this.mboundView4.setEnabled(viewModelConfirmEnabled);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackRun(int sourceId) {
    // localize variables for thread safety
    // viewModel
    cz.elvitro.camelot.viewmodels.passcodes.FirstPasscodeViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // Reached through mCallback77, the Done action set on editText3; with no view model the action
    // does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        viewModel.onLastEditTextDone();
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    cz.elvitro.camelot.viewmodels.passcodes.FirstPasscodeViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // Reached through mCallback78 on the button, whose enabled state follows confirmEnabled; with
    // no view model the click does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        viewModel.confirmAction();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.passcodeNameValue
      flag 1 (0x2L): viewModel.firstPasscodeValue
      flag 2 (0x4L): viewModel.repeatPasscodeValue
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): viewModel.confirmEnabled
      flag 5 (0x20L): null
    flag mapping end*/
}

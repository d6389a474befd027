/*
 * Keeps the seals-entry page in step with a SealsEntryViewModel: a text view shows message, a
 * RecyclerView lists the entered seals, one button's enabled state follows isUnlockEnabled, and
 * another button's visibility follows isPrefillEnabled. Each observable is registered under its
 * own slot (0 message, 1 isPrefillEnabled, 2 dataSource, 3 isUnlockEnabled, 4 the view model), and
 * a change in slot n sets dirty bit 1<<n; invalidateAll sets bit 0x20 instead. executeBindings
 * takes and clears those bits under the object lock, then refreshes only the views whose masks
 * match. Clicks on the two buttons come back through _internalCallbackOnClick, which forwards them
 * to the view model's actions.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PageSealsEntryBindingImpl extends PageSealsEntryBinding implements cz.elvitro.camelot.generated.callback.OnClickListener.Listener {

  /**
   * With no included layouts and no id-only views, mapBindings collects just the five views stored
   * in the fields below.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView1;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView2;
  @NonNull
  private final cz.elvitro.camelot.views.styleables.StyleableButton mboundView3;
  @NonNull
  private final cz.elvitro.camelot.views.styleables.StyleableButton mboundView4;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback65;
  @Nullable
  private final android.view.View.OnClickListener mCallback64;

  /**
   * mapBindings walks root and fills a five-slot array, one entry per bound view, which the
   * private constructor unpacks by index.
   */
  public PageSealsEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PageSealsEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 here is the number of observable slots (0 to 4) handled by onFieldChange, not the
    // number of views, although both counts are five.
    super(bindingComponent, root, 5
    );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (cz.elvitro.camelot.views.styleables.StyleableButton) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (cz.elvitro.camelot.views.styleables.StyleableButton) bindings[4];
    this.mboundView4.setTag(null);
    // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding on that
    // view finds it.
    setRootTag(root);
    // listeners
    mCallback65 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 2);
    // Ids 1 and 2 select the branches in _internalCallbackOnClick: id 1 is attached to mboundView3
    // and calls unlockAction, and id 2 is attached to mboundView4 and calls prefillAction.
    mCallback64 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 1);
    // Must come after the listeners are created, because the first pass attaches them. It also
    // replaces the initial all-ones flag value with 0x20.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x20 alone already selects every update branch: each
        // mask (0x31, 0x32, 0x34, 0x38) contains it.
        mDirtyFlags = 0x20L;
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
      // Only variable id 34 is accepted, the same id that setViewModel passes to
      // notifyPropertyChanged. Any other id returns false, and a value of the wrong type fails the
      // cast with a ClassCastException.
      if (34 == variableId) {
          setViewModel((cz.elvitro.camelot.viewmodels.login.SealsEntryViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable cz.elvitro.camelot.viewmodels.login.SealsEntryViewModel ViewModel) {
    // Slot 4 tracks the view model object itself. Bit 0x10 is in every field mask, so a new view
    // model re-reads and re-registers all four observables. With a null view model, the text
    // becomes null, the list is hidden, the unlock button is disabled and the prefill button is
    // gone.
    updateRegistration(4, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(34);
    // Only schedules the pass; the views change later, in executeBindings.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration, and each slot is only ever registered
    // with the one type its cast expects.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeViewModelIsPrefillEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        case 2 :
            return onChangeViewModelDataSource((androidx.databinding.ObservableArrayList<cz.elvitro.camelot.models.EnteredSealModel>) object, fieldId);
        case 3 :
            return onChangeViewModelIsUnlockEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        case 4 :
            return onChangeViewModel((cz.elvitro.camelot.viewmodels.login.SealsEntryViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelMessage, int fieldId) {
    // Only fieldId 0, a change of the whole observable, marks the slot dirty; any other property
    // id from the same object is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsPrefillEnabled(androidx.databinding.ObservableBoolean ViewModelIsPrefillEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDataSource(androidx.databinding.ObservableArrayList<cz.elvitro.camelot.models.EnteredSealModel> ViewModelDataSource, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsUnlockEnabled(androidx.databinding.ObservableBoolean ViewModelIsUnlockEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(cz.elvitro.camelot.viewmodels.login.SealsEntryViewModel ViewModel, int fieldId) {
    // A whole-object change on the view model sets 0x10, which makes the next pass re-read every
    // field of it.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the bits in one locked step means a change that arrives while the views
    // are being updated sets fresh bits and triggers another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelIsPrefillEnabledGet = false;
    int viewModelDataSourceVisibility = 0;
    int viewModelIsPrefillEnabledVisibility = 0;
    java.lang.String viewModelMessageGet = null;
    androidx.databinding.ObservableArrayList<cz.elvitro.camelot.models.EnteredSealModel> viewModelDataSource = null;
    boolean viewModelIsUnlockEnabledGet = false;
    androidx.databinding.ObservableBoolean viewModelIsPrefillEnabled = null;
    androidx.databinding.ObservableBoolean viewModelIsUnlockEnabled = null;
    me.tatarka.bindingcollectionadapter2.OnItemBind<cz.elvitro.camelot.models.EnteredSealModel> viewModelOnDataSourceBind = null;
    cz.elvitro.camelot.viewmodels.login.SealsEntryViewModel viewModel = mViewModel;
    boolean viewModelDataSourceEmpty = false;
    androidx.databinding.ObservableField<java.lang.String> viewModelMessage = null;

    // 0x3f covers bits 0x1 to 0x20. When none of them is set, nothing is read from the view model.
    if ((dirtyFlags & 0x3fL) != 0) {
                // Worked example: if only message changed, dirtyFlags is 0x1. The mask 0x31
                // matches, but 0x32, 0x34 and 0x38 do not, so only mboundView1's text is refreshed
                // below.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.message
                            viewModelMessage = viewModel.message;
                        }
                        // Registers the value just read, even when it is null, so slot 0 follows
                        // the current view model's message field instead of a previous one's.
                        updateRegistration(0, viewModelMessage);


                        if (viewModelMessage != null) {
                            // read viewModel.message.get()
                            viewModelMessageGet = viewModelMessage.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isPrefillEnabled
                            viewModelIsPrefillEnabled = viewModel.isPrefillEnabled;
                        }
                        updateRegistration(1, viewModelIsPrefillEnabled);


                        if (viewModelIsPrefillEnabled != null) {
                            // read viewModel.isPrefillEnabled.get()
                            viewModelIsPrefillEnabledGet = viewModelIsPrefillEnabled.get();
                        }
                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewModelIsPrefillEnabledGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read viewModel.isPrefillEnabled.get() ? View.VISIBLE : View.GONE
                    viewModelIsPrefillEnabledVisibility = ((viewModelIsPrefillEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.dataSource
                            viewModelDataSource = viewModel.dataSource;
                            // read viewModel.onDataSourceBind
                            viewModelOnDataSourceBind = viewModel.onDataSourceBind;
                        }
                        // The list is registered in slot 2 so that changes to it set bit 0x4. A
                        // null list, including one left null by a missing view model, counts as
                        // size 0 and so as empty.
                        updateRegistration(2, viewModelDataSource);


                        // read viewModel.dataSource.size() == 0
                        viewModelDataSourceEmpty = (viewModelDataSource != null ? viewModelDataSource.size() : 0) == 0;
                    if((dirtyFlags & 0x34L) != 0) {
                        if(viewModelDataSourceEmpty) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // the list is hidden while it has no entries
                    viewModelDataSourceVisibility = ((viewModelDataSourceEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isUnlockEnabled
                            viewModelIsUnlockEnabled = viewModel.isUnlockEnabled;
                        }
                        updateRegistration(3, viewModelIsUnlockEnabled);


                        if (viewModelIsUnlockEnabled != null) {
                            // read viewModel.isUnlockEnabled.get()
                            viewModelIsUnlockEnabledGet = viewModelIsUnlockEnabled.get();
                        }
                }
    }
    // Bit 0x20 is only set by invalidateAll. The theme background and the click listeners are
    // therefore applied on the first pass and after each later invalidateAll, not on view model
    // changes. A theme switch shows here only after invalidateAll.
    if ((dirtyFlags & 0x20L) != 0) {

        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundColor()));
        this.mboundView3.setOnClickListener(mCallback64);
        this.mboundView4.setOnClickListener(mCallback65);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMessageGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        this.mboundView2.setVisibility(viewModelDataSourceVisibility);
        // The item layout for each EnteredSealModel comes from the view model's onDataSourceBind.
        // No custom adapter, item ids or view holder factory is supplied.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelOnDataSourceBind), viewModelDataSource, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, null);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        // With no view model or a null isUnlockEnabled, the value stays false and the button is
        // disabled.
        this.mboundView3.setEnabled(viewModelIsUnlockEnabledGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        // The value is computed in the 0x32 block above: VISIBLE when isPrefillEnabled is true,
        // otherwise GONE.
        this.mboundView4.setVisibility(viewModelIsPrefillEnabledVisibility);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // mViewModel is read at click time, so each click goes to the current view model; with none
    // set, the click does nothing.
    switch(sourceId) {
      case 1: {
        cz.elvitro.camelot.viewmodels.login.SealsEntryViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.unlockAction();
        }
        break;
      }
      case 2: {
        cz.elvitro.camelot.viewmodels.login.SealsEntryViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.prefillAction();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the settings page to a SettingsViewModelBase. A RecyclerView lists the view model's
 * dataSource, a LinearLayout takes the theme's tertiary background, and the included
 * layout_camelot_button and layout_bottom_toolbar bindings receive the same view model. Three
 * observable slots feed dirty bits (0 bottomToolbarItems to 0x1, 1 dataSource to 0x2, 2 the view
 * model to 0x4), and invalidateAll sets 0x8. executeBindings snapshots and clears those bits,
 * updates this layout's views, then runs both included bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner also forward to the included bindings.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.elvitro.camelot.R;

public class PageSettingsBaseBindingImpl extends PageSettingsBaseBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are five binding slots in all. View 0, the root, includes layout_camelot_button, whose
    // binding goes to slot 4; view 1 includes layout_bottom_toolbar, whose binding goes to slot 3.
    // That leaves slots 0 to 2 for this layout's own views.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
            new String[] {"layout_camelot_button"},
            new int[] {4},
            new int[] {R.layout.layout_camelot_button});
    sIncludes.setIncludes(1, 
            new String[] {"layout_bottom_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_bottom_toolbar});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView2;
  @Nullable
  private final cz.elvitro.camelot.databinding.LayoutCamelotButtonBinding mboundView01;
  @Nullable
  private final cz.elvitro.camelot.databinding.LayoutBottomToolbarBinding mboundView11;

  public PageSettingsBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PageSettingsBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observable slots handled by onFieldChange; the five views and includes
    // were already counted by mapBindings.
    super(bindingComponent, root, 3
    );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView01 = (cz.elvitro.camelot.databinding.LayoutCamelotButtonBinding) bindings[4];
    // Registers the included binding as contained in this one, the same step that is taken for
    // mboundView11 below.
    setContainedBinding(this.mboundView01);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (cz.elvitro.camelot.databinding.LayoutBottomToolbarBinding) bindings[3];
    setContainedBinding(this.mboundView11);
    this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // The included bindings are invalidated too, so their views also refresh on the next pass.
    mboundView11.invalidateAll();
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pass is still owed if this binding or either included binding has pending work.
    if (mboundView11.hasPendingBindings()) {
        return true;
    }
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Variable id 34 is the only one accepted, matching the id setViewModel notifies; other ids
      // return false.
      if (34 == variableId) {
          setViewModel((cz.elvitro.camelot.viewmodels.settings.SettingsViewModelBase) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable cz.elvitro.camelot.viewmodels.settings.SettingsViewModelBase ViewModel) {
    // Bit 0x4 is in 0xd, 0xe and 0xc, so a new view model re-reads bottomToolbarItems and
    // dataSource and is also handed to both included layouts.
    updateRegistration(2, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included bindings use the same lifecycle owner as this one.
    mboundView11.setLifecycleOwner(lifecycleOwner);
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelBottomToolbarItems((androidx.databinding.ObservableArrayList<cz.elvitro.camelot.views.BottomToolbarItem>) object, fieldId);
        case 1 :
            return onChangeViewModelDataSource((cz.elvitro.camelot.models.settings.SettingsDataSource) object, fieldId);
        case 2 :
            return onChangeViewModel((cz.elvitro.camelot.viewmodels.settings.SettingsViewModelBase) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelBottomToolbarItems(androidx.databinding.ObservableArrayList<cz.elvitro.camelot.views.BottomToolbarItem> ViewModelBottomToolbarItems, int fieldId) {
    // Only a whole-object change (fieldId 0) sets the bit; other property ids return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDataSource(cz.elvitro.camelot.models.settings.SettingsDataSource ViewModelDataSource, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(cz.elvitro.camelot.viewmodels.settings.SettingsViewModelBase ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taken and cleared under the lock, so a change made during this pass sets new bits and
      // queues another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    me.tatarka.bindingcollectionadapter2.OnItemBind<cz.elvitro.camelot.models.settings.SettingsItemModelBase> viewModelOnSettingsItemBind = null;
    androidx.databinding.ObservableArrayList<cz.elvitro.camelot.views.BottomToolbarItem> viewModelBottomToolbarItems = null;
    boolean viewModelBottomToolbarItemsEmpty = false;
    cz.elvitro.camelot.viewmodels.settings.SettingsViewModelBase viewModel = mViewModel;
    cz.elvitro.camelot.models.settings.SettingsDataSource viewModelDataSource = null;

    // 0xf covers every bit, and 0x8 from invalidateAll reaches both inner blocks.
    if ((dirtyFlags & 0xfL) != 0) {


        // Worked example: a change to bottomToolbarItems alone gives 0x1. The mask 0xd matches,
        // but 0xe and 0xc do not, so only the button layout's bottom padding flag is recomputed.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.bottomToolbarItems
                    viewModelBottomToolbarItems = viewModel.bottomToolbarItems;
                }
                // Registration follows whatever list the current view model holds, or none. A null
                // list counts as size 0 and so as empty.
                updateRegistration(0, viewModelBottomToolbarItems);


                // read viewModel.bottomToolbarItems.size() == 0
                viewModelBottomToolbarItemsEmpty = (viewModelBottomToolbarItems != null ? viewModelBottomToolbarItems.size() : 0) == 0;
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.dataSource
                    viewModelDataSource = viewModel.dataSource;
                    // read viewModel.onSettingsItemBind
                    viewModelOnSettingsItemBind = viewModel.onSettingsItemBind;
                }
                updateRegistration(1, viewModelDataSource);
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Bottom padding of the button layout is disabled exactly when there are no toolbar items,
        // including when the list or the view model is null.
        this.mboundView01.setDisableBottomPadding(viewModelBottomToolbarItemsEmpty);
    }
    // 0xc leaves out 0x1 and 0x2, so the included layouts are not handed the view model again when
    // only its list fields change.
    if ((dirtyFlags & 0xcL) != 0) {

        this.mboundView01.setViewModelBase(viewModel);
        this.mboundView11.setViewModelBase(viewModel);
    }
    // Applied only on a full invalidate, so the color comes from whichever theme is current at
    // that moment.
    if ((dirtyFlags & 0x8L) != 0) {

        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getTertiaryBackgroundColor()));
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // Item layouts come from onSettingsItemBind. With no view model, both the item binding and
        // the items are null.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelOnSettingsItemBind), viewModelDataSource, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, null);
    }
    // These run on every pass and after this binding's own updates, so values just set on the
    // included bindings, such as the view model and the bottom padding flag, take effect in the
    // same pass.
    executeBindingsOn(mboundView11);
    executeBindingsOn(mboundView01);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one password row of an item-detail list to its model: an edit text and a seek bar show the
 * row model's password text, marked text and progress, and user edits flow back into those
 * observables. Setters and observable callbacks only set bits in a shared dirty-flag word under
 * the instance lock and request a rebind. executeBindings later takes and clears that word and
 * updates only the views whose bits are set. Row model and menu actions are also passed down to
 * the three included child bindings, and a long press on the root asks the menu actions to enter
 * edit mode.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the long-click listener interface so the single callback built in the constructor
 * routes back into _internalCallbackOnLongClick.
 */
public class CellNodePasswordBindingImpl extends CellNodePasswordBinding implements cz.elvitro.camelot.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: 0 and 1 are the two LinearLayouts, 2 and 3 the edit text and seek
        // bar, and 4 to 6 the included child layouts, matching the indexes read back in the
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The root layout (slot 0) includes the separator, bound into slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"layout_list_separator"},
            new int[] {6},
            new int[] {cz.elvitro.camelot.R.layout.layout_list_separator});
        // The inner LinearLayout (slot 1) includes the caption and item-action layouts, bound into
        // slots 4 and 5.
        sIncludes.setIncludes(1, 
            new String[] {"layout_node_caption", "layout_node_item_actions"},
            new int[] {4, 5},
            new int[] {cz.elvitro.camelot.R.layout.layout_node_caption,
                cz.elvitro.camelot.R.layout.layout_node_item_actions});
        // No extra id-based slots are mapped, so the seven slots above make up the whole bindings
        // array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final cz.elvitro.camelot.databinding.LayoutListSeparatorBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final cz.elvitro.camelot.databinding.LayoutNodeCaptionBinding mboundView11;
    @Nullable
    private final cz.elvitro.camelot.databinding.LayoutNodeItemActionsBinding mboundView12;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableEditText mboundView2;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableSeekBar mboundView3;
    // listeners
    @Nullable
    private final View.OnLongClickListener mCallback15;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change reported by the watcher installed in executeBindings, copying
        // the field's current text into rowItemModel.passwordText; the edit is silently dropped
        // when the model or that field is null.
        @Override
        public void onChange() {
            // Inverse of rowItemModel.passwordText.get()
            //         is rowItemModel.passwordText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // rowItemModel
            cz.elvitro.camelot.models.nodeRowItems.NodePasswordRowItemModel rowItemModel = mRowItemModel;
            // rowItemModel != null
            boolean rowItemModelJavaLangObjectNull = false;
            // rowItemModel.passwordText
            androidx.databinding.ObservableField<java.lang.String> rowItemModelPasswordText = null;
            // rowItemModel.passwordText != null
            boolean rowItemModelPasswordTextJavaLangObjectNull = false;



            rowItemModelJavaLangObjectNull = (rowItemModel) != (null);
            if (rowItemModelJavaLangObjectNull) {


                rowItemModelPasswordText = rowItemModel.passwordText;

                rowItemModelPasswordTextJavaLangObjectNull = (rowItemModelPasswordText) != (null);
                if (rowItemModelPasswordTextJavaLangObjectNull) {




                    // If the stored reference changes, the field notifies observers, which sets
                    // dirty bit 0x4 through onChangeRowItemModelPasswordText and schedules a
                    // rebind.
                    rowItemModelPasswordText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Seek-bar counterpart of the text listener: on each progress change the current progress is
     * written into rowItemModel.progressValue, and nothing happens if the model or the field is
     * null.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of rowItemModel.progressValue.get()
            //         is rowItemModel.progressValue.set((int) callbackArg_0)
            int callbackArg_0 = mboundView3.getProgress();
            // localize variables for thread safety
            // rowItemModel
            cz.elvitro.camelot.models.nodeRowItems.NodePasswordRowItemModel rowItemModel = mRowItemModel;
            // rowItemModel.progressValue
            androidx.databinding.ObservableInt rowItemModelProgressValue = null;
            // rowItemModel.progressValue != null
            boolean rowItemModelProgressValueJavaLangObjectNull = false;
            // rowItemModel != null
            boolean rowItemModelJavaLangObjectNull = false;


            rowItemModelJavaLangObjectNull = (rowItemModel) != (null);
            if (rowItemModelJavaLangObjectNull) {




                rowItemModelProgressValue = rowItemModel.progressValue;

                rowItemModelProgressValueJavaLangObjectNull = (rowItemModelProgressValue) != (null);
                if (rowItemModelProgressValueJavaLangObjectNull) {




                    // ObservableInt notifies only when the new int differs from the stored one,
                    // which marks bit 0x8; by the next pass the seek bar already shows that value.
                    rowItemModelProgressValue.set(((int) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 7-slot array using the include table above,
     * then hands it to the private constructor.
     */
    public CellNodePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CellNodePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots (ids 0 to 3) tracked through updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.elvitro.camelot.databinding.LayoutListSeparatorBinding) bindings[6];
        // The three include bindings come from slots 4 to 6; invalidateAll, hasPendingBindings and
        // executeBindings call them without null checks, so those slots must be filled.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (cz.elvitro.camelot.databinding.LayoutNodeCaptionBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (cz.elvitro.camelot.databinding.LayoutNodeItemActionsBinding) bindings[5];
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (cz.elvitro.camelot.views.styleables.StyleableEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.elvitro.camelot.views.styleables.StyleableSeekBar) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback15 = new cz.elvitro.camelot.generated.callback.OnLongClickListener(this, 1);
        // Replaces the all-ones initial value with 0x40 only, so the first executeBindings pass
        // runs every block, including the one-time listener and theme setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x40 is part of every mask tested in executeBindings, so it
        // alone forces a full refresh.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Children are invalidated too, because executeBindingsOn at the end of executeBindings
        // only applies what each child has marked dirty itself.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or any of the three includes still has unapplied changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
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
        // Ids 36 and 24 match the notifyPropertyChanged calls in setMenuActions and
        // setRowItemModel; any other id leaves everything unchanged and returns false.
        if (36 == variableId) {
            // A value of the wrong type fails with ClassCastException at this cast instead of
            // returning false.
            setMenuActions((cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions) variable);
        }
        else if (24 == variableId) {
            setRowItemModel((cz.elvitro.camelot.models.nodeRowItems.NodePasswordRowItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuActions(@Nullable cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions MenuActions) {
        // The field is written outside the lock, then bit 0x10 makes the next pass reread
        // isEditMode and pass the actions to the includes again.
        this.mMenuActions = MenuActions;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setRowItemModel(@Nullable cz.elvitro.camelot.models.nodeRowItems.NodePasswordRowItemModel RowItemModel) {
        // Bit 0x20 makes the next pass reread all three row-model observables and pass the model
        // to the caption and action includes.
        this.mRowItemModel = RowItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to each include so all four bindings share it.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings (0 isEditMode, 1
        // markedText, 2 passwordText, 3 progressValue); true tells the base class a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuActionsIsEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeRowItemModelMarkedText((androidx.databinding.ObservableField<android.text.Spannable>) object, fieldId);
            case 2 :
                return onChangeRowItemModelPasswordText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeRowItemModelProgressValue((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuActionsIsEditMode(androidx.databinding.ObservableBoolean MenuActionsIsEditMode, int fieldId) {
        // Field id 0 is the whole-value notification an observable sends on set; any other id
        // leaves the flags untouched and returns false, and the three handlers below follow the
        // same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowItemModelMarkedText(androidx.databinding.ObservableField<android.text.Spannable> RowItemModelMarkedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowItemModelPasswordText(androidx.databinding.ObservableField<java.lang.String> RowItemModelPasswordText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowItemModelProgressValue(androidx.databinding.ObservableInt RowItemModelProgressValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive during this pass set fresh
        // bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Spannable rowItemModelMarkedTextGet
        android.text.Spannable rowItemModelMarkedTextGet = null;
        // String rowItemModelPasswordTextGet
        androidx.databinding.ObservableField<java.lang.String> rowItemModelPasswordText = null;
        java.lang.String rowItemModelPasswordTextGet = null;
        // int rowItemModelProgressValueGet
        androidx.databinding.ObservableInt rowItemModelProgressValue = null;
        int rowItemModelProgressValueGet = 0;
        // menuActions
        cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions = mMenuActions;
        // rowItemModel
        cz.elvitro.camelot.models.nodeRowItems.NodePasswordRowItemModel rowItemModel = mRowItemModel;
        // menuActions.isEditMode.get()
        boolean menuActionsIsEditModeGet = false;
        // menuActions.isEditMode
        androidx.databinding.ObservableBoolean menuActionsIsEditMode = null;
        // rowItemModel.markedText
        androidx.databinding.ObservableField<android.text.Spannable> rowItemModelMarkedText1 = null;

        // 0x51 combines isEditMode (0x1), menuActions (0x10) and full refresh (0x40); with null
        // menuActions, menuActionsIsEditMode stays null and the edit text ends up disabled.
        if ((dirtyFlags & 0x51L) != 0) {

                if (menuActions != null) {
                    // read menuActions.isEditMode
                    menuActionsIsEditMode = menuActions.isEditMode;
                }
                // Re-registering slot 0 moves the listener to the current observable; passing null
                // drops any earlier listener.
                updateRegistration(0, menuActionsIsEditMode);


                if (menuActionsIsEditMode != null) {
                    // read menuActions.isEditMode.get()
                    menuActionsIsEditModeGet = menuActionsIsEditMode.get();
                }
        }
        // 0x6e groups 0x2, 0x4, 0x8, 0x20 and 0x40, and the inner masks narrow it; for example
        // passwordText alone (0x4) passes 0x6e and 0x64 but fails 0x62 and 0x68 (0x4 & 0x62 = 0),
        // so only the text is reread.
        if ((dirtyFlags & 0x6eL) != 0) {

            if ((dirtyFlags & 0x62L) != 0) {
                    // With a null model every value keeps its default: null marked text, null
                    // password text and progress 0.
                    if (rowItemModel != null) {
                        // read rowItemModel.markedText
                        rowItemModelMarkedText1 = rowItemModel.markedText;
                    }
                    updateRegistration(1, rowItemModelMarkedText1);


                    if (rowItemModelMarkedText1 != null) {
                        // read rowItemModel.markedText.get()
                        rowItemModelMarkedTextGet = rowItemModelMarkedText1.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (rowItemModel != null) {
                        // read rowItemModel.passwordText
                        rowItemModelPasswordText = rowItemModel.passwordText;
                    }
                    updateRegistration(2, rowItemModelPasswordText);


                    if (rowItemModelPasswordText != null) {
                        // read rowItemModel.passwordText.get()
                        rowItemModelPasswordTextGet = rowItemModelPasswordText.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (rowItemModel != null) {
                        // read rowItemModel.progressValue
                        rowItemModelProgressValue = rowItemModel.progressValue;
                    }
                    updateRegistration(3, rowItemModelProgressValue);


                    if (rowItemModelProgressValue != null) {
                        // read rowItemModel.progressValue.get()
                        rowItemModelProgressValueGet = rowItemModelProgressValue.get();
                    }
            }
        }
        // Only invalidateAll sets bit 0x40, so background, long-click, watchers and tints are set
        // up on the first pass and again after each later invalidateAll; theme colours are read
        // only then.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundRipple());
            this.mboundView0.setOnLongClickListener(mCallback15);
            // The watcher's only hook is the inverse listener, so every text change is pushed into
            // passwordText.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView3, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, mboundView3androidProgressAttrChanged);
            // Tint lists are applied only on API 21 and newer, where SeekBar provides
            // setProgressTintList and setThumbTintList.
            if(getBuildSdkInt() >= 21) {
                this.mboundView3.setProgressTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getTintColor()));
                this.mboundView3.setThumbTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getTintColor()));
            }
        }
        // Includes receive the model before executeBindingsOn below runs their own pending work in
        // this same pass.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView11.setRowItemModel(rowItemModel);
            this.mboundView12.setRowItemModel(rowItemModel);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.mboundView11.setMenuActions(menuActions);
            this.mboundView12.setMenuActions(menuActions);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The password field is editable only while isEditMode is true and stays disabled when
            // menuActions or its isEditMode is null.
            this.mboundView2.setEnabled(menuActionsIsEditModeGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // TextViewBindingAdapter.setText skips text whose contents equal what the view already
            // shows, so echoing back the user's own edit does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rowItemModelPasswordTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Runs after setText in the same pass when both bits are set, so the marked text is
            // applied last.
            this.mboundView2.setFormattedString(rowItemModelMarkedTextGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mboundView3, rowItemModelProgressValueGet);
        }
        // Each include then applies its own pending bindings before this pass ends.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // menuActions != null
        boolean menuActionsJavaLangObjectNull = false;
        // menuActions.enableEditMode()
        boolean menuActionsEnableEditMode = false;
        // menuActions
        cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions = mMenuActions;



        // sourceId is ignored because mCallback15 (id 1) is the only callback; a false result,
        // including when menuActions is null, leaves the long press unconsumed.
        menuActionsJavaLangObjectNull = (menuActions) != (null);
        if (menuActionsJavaLangObjectNull) {


            menuActionsEnableEditMode = menuActions.enableEditMode();
        }
        return menuActionsEnableEditMode;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuActions.isEditMode
        flag 1 (0x2L): rowItemModel.markedText
        flag 2 (0x4L): rowItemModel.passwordText
        flag 3 (0x8L): rowItemModel.progressValue
        flag 4 (0x10L): menuActions
        flag 5 (0x20L): rowItemModel
        flag 6 (0x40L): null
    flag mapping end*/
}

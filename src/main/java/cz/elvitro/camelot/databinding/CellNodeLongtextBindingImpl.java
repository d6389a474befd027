/*
 * Binds one long-text row cell to a NodeLongTextRowItemModel and an ItemDetailViewModelActions.
 * The cell is a root row holding an included separator, an inner row with included caption and
 * action layouts, and an editable text field. Setters and observable-change callbacks record what
 * changed as bits in mDirtyFlags and request a rebind. executeBindings later reads those bits,
 * re-registers observers along rowItemModel.model.textValue and menuActions.isEditMode, and pushes
 * only the affected values into the views and the included bindings. Text typed into the field
 * flows back into textValue through an inverse listener, and a long press on the row asks
 * menuActions to enter edit mode.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import cz.elvitro.camelot.R;

/**
 * The unchecked cast being silenced is the one to ObservableField<String> in onFieldChange.
 */
@SuppressWarnings("unchecked")
public class CellNodeLongtextBindingImpl extends CellNodeLongtextBinding implements cz.elvitro.camelot.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots in all: 0 and 1 are the two LinearLayouts, 2 is the text
        // field, 3 and 4 are the caption and action includes, and 5 is the separator include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The separator layout is included directly under the root view (slot 0), and its binding
        // lands in slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"layout_list_separator"},
            new int[] {5},
            new int[] { R.layout.layout_list_separator});
        // The caption and action layouts are included inside the inner LinearLayout (slot 1) and
        // land in slots 3 and 4, matching the casts in the constructor.
        sIncludes.setIncludes(1, 
            new String[] {"layout_node_caption", "layout_node_item_actions"},
            new int[] {3, 4},
            new int[] { R.layout.layout_node_caption,
                R.layout.layout_node_item_actions});
        // No view needs lookup by id beyond the numbered slots.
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
    /**
     * Long-click handler for the root row; it routes to _internalCallbackOnLongClick with source
     * id 1.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mCallback56;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in the field. The current text is stored in
        // rowItemModel.model.textValue only when all three links of that chain are non-null;
        // otherwise the edit stays in the view and is not stored.
        @Override
        public void onChange() {
            // Inverse of rowItemModel.model.textValue.get()
            //         is rowItemModel.model.textValue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // rowItemModel.model.textValue
            androidx.databinding.ObservableField<java.lang.String> rowItemModelModelTextValue = null;
            // rowItemModel
            cz.elvitro.camelot.models.nodeRowItems.NodeLongTextRowItemModel rowItemModel = mRowItemModel;
            // rowItemModel.model
            cz.elvitro.camelot.models.NodeDataItemModel rowItemModelModel = null;
            // rowItemModel != null
            boolean rowItemModelJavaLangObjectNull = false;
            // rowItemModel.model != null
            boolean rowItemModelModelJavaLangObjectNull = false;
            // rowItemModel.model.textValue != null
            boolean rowItemModelModelTextValueJavaLangObjectNull = false;



            rowItemModelJavaLangObjectNull = (rowItemModel) != (null);
            if (rowItemModelJavaLangObjectNull) {


                rowItemModelModel = rowItemModel.getModel();

                rowItemModelModelJavaLangObjectNull = (rowItemModelModel) != (null);
                if (rowItemModelModelJavaLangObjectNull) {


                    rowItemModelModelTextValue = rowItemModelModel.textValue;

                    rowItemModelModelTextValueJavaLangObjectNull = (rowItemModelModelTextValue) != (null);
                    if (rowItemModelModelTextValueJavaLangObjectNull) {




                        // Setting the field notifies its observers, so onFieldChange marks bit 0x4
                        // and the next pass re-reads the text; TextViewBindingAdapter.setText then
                        // finds it unchanged and leaves the cursor alone.
                        rowItemModelModelTextValue.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // ViewDataBinding lifecycle and methods

    private long mDirtyFlags = -1L;
    /**
     * mDirtyFlags bits mean: 0x1 isEditMode changed, 0x2 model changed, 0x4 textValue changed, 0x8
     * menuActions set, 0x10 rowItemModel set, and 0x20 full rebind. The field starts at -1, so
     * every bit is set until invalidateAll assigns 0x20.
     */
    public CellNodeLongtextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CellNodeLongtextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields: slot 0 is isEditMode, slot 1 is model, and slot
        // 2 is textValue, as dispatched in onFieldChange.
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.elvitro.camelot.databinding.LayoutListSeparatorBinding) bindings[5];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (cz.elvitro.camelot.databinding.LayoutNodeCaptionBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (cz.elvitro.camelot.databinding.LayoutNodeItemActionsBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (cz.elvitro.camelot.views.styleables.StyleableEditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback56 = new cz.elvitro.camelot.generated.callback.OnLongClickListener(this, 1);
        // Schedules the first full bind, so the views show data only after executeBindings has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the flags. That is sufficient because 0x20 is part
                // of every mask tested in executeBindings, so all branches run anyway.
                mDirtyFlags = 0x20L;
        }
        // The includes are invalidated as well, because their pending state is kept apart from
        // this binding's flags.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or any of its included bindings has unapplied
            // changes.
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
        // Variable id 36 is menuActions and 24 is rowItemModel, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false, telling the caller the variable was
        // not accepted.
        if (36 == variableId) {
            setMenuActions((cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions) variable);
        }
        else if (24 == variableId) {
            setRowItemModel((cz.elvitro.camelot.models.nodeRowItems.NodeLongTextRowItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenuActions(@Nullable cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions MenuActions) {
        this.mMenuActions = MenuActions;
        synchronized(this) {
            // Bit 0x8 selects the enabled-state branch (mask 0x29) and the branch that forwards
            // menuActions to the includes (mask 0x28).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setRowItemModel(@Nullable cz.elvitro.camelot.models.nodeRowItems.NodeLongTextRowItemModel RowItemModel) {
        this.mRowItemModel = RowItemModel;
        synchronized(this) {
            // Bit 0x10 selects the text branch (mask 0x36) and the branch that forwards
            // rowItemModel to the includes (mask 0x30).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. A true return
        // means a dirty bit was set and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuActionsIsEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeRowItemModelGetModel((cz.elvitro.camelot.models.NodeDataItemModel) object, fieldId);
            case 2 :
                return onChangeRowItemModelGetModelTextValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuActionsIsEditMode(androidx.databinding.ObservableBoolean MenuActionsIsEditMode, int fieldId) {
        // fieldId 0 means the observable as a whole changed; any other property id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowItemModelGetModel(cz.elvitro.camelot.models.NodeDataItemModel RowItemModelGetModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowItemModelGetModelTextValue(androidx.databinding.ObservableField<java.lang.String> RowItemModelGetModelTextValue, int fieldId) {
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
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rowItemModelModelTextValueGet = null;
        androidx.databinding.ObservableBoolean menuActionsIsEditMode = null;
        cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions = mMenuActions;
        androidx.databinding.ObservableField<java.lang.String> rowItemModelModelTextValue = null;
        boolean menuActionsIsEditModeGet = false;
        cz.elvitro.camelot.models.nodeRowItems.NodeLongTextRowItemModel rowItemModel = mRowItemModel;
        cz.elvitro.camelot.models.NodeDataItemModel rowItemModelModel = null;


        // The mask 0x29 equals 0x20 | 0x8 | 0x1, so this branch reruns on a full rebind, when
        // menuActions is replaced, or when its isEditMode flips.
        if ((dirtyFlags & 0x29L) != 0) {

                if (menuActions != null) {
                    // read menuActions.isEditMode
                    menuActionsIsEditMode = menuActions.isEditMode;
                }
                // Moves the slot-0 observer to the current isEditMode, or drops it when that is
                // null. In that case menuActionsIsEditModeGet stays false, which disables the
                // field.
                updateRegistration(0, menuActionsIsEditMode);


                if (menuActionsIsEditMode != null) {
                    // read menuActions.isEditMode.get()
                    menuActionsIsEditModeGet = menuActionsIsEditMode.get();
                }
        }
        // The mask 0x36 equals 0x20 | 0x10 | 0x4 | 0x2. For example, new content in textValue
        // (0x4) reaches here and re-reads the whole chain from rowItemModel.
        if ((dirtyFlags & 0x36L) != 0) {

                if (rowItemModel != null) {
                    // read rowItemModel.model
                    rowItemModelModel = rowItemModel.getModel();
                }
                // Each link is re-registered, so a replaced model or textValue object is observed
                // in place of the old one. A null link anywhere in the chain leaves the text null.
                updateRegistration(1, rowItemModelModel);


                if (rowItemModelModel != null) {
                    // read rowItemModel.model.textValue
                    rowItemModelModelTextValue = rowItemModelModel.textValue;
                }
                updateRegistration(2, rowItemModelModelTextValue);


                if (rowItemModelModelTextValue != null) {
                    // read rowItemModel.model.textValue.get()
                    rowItemModelModelTextValueGet = rowItemModelModelTextValue.get();
                }
        }
        // These run only on a full rebind: the theme background from ThemeManager, the long-click
        // handler and the text watcher are set once, not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundRipple());
            this.mboundView0.setOnLongClickListener(mCallback56);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        // Both variables are forwarded to the two includes only when this binding's own copy was
        // set or everything is being rebound.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView11.setRowItemModel(rowItemModel);
            this.mboundView12.setRowItemModel(rowItemModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView11.setMenuActions(menuActions);
            this.mboundView12.setMenuActions(menuActions);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView2.setEnabled(menuActionsIsEditModeGet);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rowItemModelModelTextValueGet);
        }
        // The included bindings apply their own pending work after the values have been passed
        // down to them.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView01);
    }
    /**
     * Returns the long-click consumed flag, which is whatever enableEditMode returns. When
     * menuActions is null it returns false, so the press is not consumed. sourceId and the view
     * are not read.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // menuActions
        cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions = mMenuActions;
        // menuActions != null
        boolean menuActionsJavaLangObjectNull = false;
        // menuActions.enableEditMode()
        boolean menuActionsEnableEditMode = false;



        menuActionsJavaLangObjectNull = (menuActions) != (null);
        if (menuActionsJavaLangObjectNull) {


            menuActionsEnableEditMode = menuActions.enableEditMode();
        }
        return menuActionsEnableEditMode;
    }
}

/*
 * Binds a header row: a LinearLayout with the current theme's background color and a
 * StyleableTextView showing the HeaderNodeRowItemModel's observable header text. setRowItemModel
 * and changes to the header field set bits in mDirtyFlags and request a rebind. executeBindings
 * then re-reads the header and updates the text, while the background is applied only on a full
 * invalidation.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CellNodeHeaderBindingImpl extends CellNodeHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no ID-mapped views; both views come from the two slots that mapBindings
        // fills.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView1;
    /* dirty flag bits:
        0x1L: rowItemModel.header
        0x2L: rowItemModel
        0x4L: everything invalidated
    */
    private long mDirtyFlags = -1L;

    public CellNodeHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CellNodeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, used for the header field.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation so the first pass sets both the background and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough, because the 0x7 mask in executeBindings includes it.
                mDirtyFlags = 0x4L;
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
        // Only ID 24 is handled; any other ID returns false.
        if (24 == variableId) {
            setRowItemModel((cz.elvitro.camelot.models.nodeRowItems.HeaderNodeRowItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRowItemModel(@Nullable cz.elvitro.camelot.models.nodeRowItems.HeaderNodeRowItemModel RowItemModel) {
        this.mRowItemModel = RowItemModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read header from the new model and re-register slot 0
            // on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRowItemModelHeader((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowItemModelHeader(androidx.databinding.ObservableField<java.lang.String> RowItemModelHeader, int fieldId) {
        // Only BR._all notifications, as sent when the field is set, mark the text dirty; any
        // other fieldId is ignored.
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock so that updates arriving mid-pass trigger another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rowItemModelHeaderGet = null;
        cz.elvitro.camelot.models.nodeRowItems.HeaderNodeRowItemModel rowItemModel = mRowItemModel;
        androidx.databinding.ObservableField<java.lang.String> rowItemModelHeader = null;

        // 0x7 covers every bit, so any change re-reads the header. For example, a new row model
        // (0x2) re-registers slot 0 on its header field and shows its text.
        if ((dirtyFlags & 0x7L) != 0) {


                if (rowItemModel != null) {
                    // read rowItemModel.header
                    rowItemModelHeader = rowItemModel.header;
                }
                // Re-points slot 0 at the current header, so the previous model's field is no
                // longer observed; the text becomes null when the model or header is null.
                updateRegistration(0, rowItemModelHeader);


                if (rowItemModelHeader != null) {
                    // read rowItemModel.header.get()
                    rowItemModelHeaderGet = rowItemModelHeader.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The theme color is converted to a drawable once per full invalidation, so theme
            // changes appear only after invalidateAll.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundColor()));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, rowItemModelHeaderGet);
        }
    }
}

/*
 * Copies an AccessLogEntry into a list cell: the formatted date-time and status caption go into
 * two text views, and the root takes the current theme's background color. Setters and
 * invalidateAll record changes in mDirtyFlags and request a rebind. executeBindings later takes
 * and resets the flags under the lock and updates only the views those bits cover. An included
 * list separator binding is kept in step by forwarding invalidation, pending checks, the lifecycle
 * owner and execution to it.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.elvitro.camelot.R;

public class CellAccessLogBindingImpl extends CellAccessLogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four bound slots; slot 3, inside root index 0, is the included layout_list_separator,
        // and the others are plain views.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_list_separator"},
            new int[] {3},
            new int[] {R.layout.layout_list_separator});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final cz.elvitro.camelot.databinding.LayoutListSeparatorBinding mboundView01;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView1;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView2;

    public CellAccessLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-element array: 0 is the root LinearLayout, 1 and 2 are the text
        // views, and 3 is the included separator binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellAccessLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.elvitro.camelot.databinding.LayoutListSeparatorBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone triggers the theme background. The 0x3 checks in executeBindings
                // also match it, so both texts are refreshed too.
                mDirtyFlags = 0x2L;
        }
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
        // The included separator counts, so pending work there also makes this return true.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted, the same id setAccessLogItem passes to
        // notifyPropertyChanged; any other id returns false so the caller knows nothing was set.
        if (9 == variableId) {
            setAccessLogItem((cz.elvitro.camelot.userdata.AccessLogEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAccessLogItem(@Nullable cz.elvitro.camelot.userdata.AccessLogEntry AccessLogItem) {
        this.mAccessLogItem = AccessLogItem;
        synchronized(this) {
            // Bit 0x1 marks the entry as changed. It lies inside the 0x3 mask that refreshes both
            // texts but not the 0x2 background check.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // marks a fresh change for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String accessLogItemStatusCaption = null;
        cz.elvitro.camelot.userdata.AccessLogEntry accessLogItem = mAccessLogItem;
        java.lang.String accessLogItemFormattedDateTime = null;
        cz.elvitro.camelot.userdata.AccessLogEntry.AccessLogStatusEnum accessLogItemStatus = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // A null entry leaves both strings null, which clears both text views; a null status
            // clears only the caption.
            if (accessLogItem != null) {
                // read accessLogItem.status
                accessLogItemStatus = accessLogItem.status;
                // read accessLogItem.formattedDateTime
                accessLogItemFormattedDateTime = accessLogItem.getFormattedDateTime();
            }


            if (accessLogItemStatus != null) {
                // read accessLogItem.status.caption
                accessLogItemStatusCaption = accessLogItemStatus.getCaption();
            }
        }
        // The theme color is read only on full invalidation, so a theme change after that shows
        // only after another invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            // read ThemeManager.getInstance().currentTheme.backgroundColor
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundColor()));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, accessLogItemFormattedDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, accessLogItemStatusCaption);
        }
        // Runs the separator's own pending bindings after this cell's.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

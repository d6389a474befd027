/*
 * Binds a CustomActionSheetItem to a card row: the item's icon and title go into an image view and
 * a text view, the card and icon take colors from the current theme, and a tap on the root passes
 * the item to the click listener. Setters set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits and updates only the views they cover. The click path
 * reads the fields at tap time, so it sees the latest item and listener even before a rebind runs.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CellActionsheetItemBindingImpl extends CellActionsheetItemBinding implements cz.elvitro.camelot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no extra id-based views; all four views are bound by index.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView3;
    /**
     * Created once in the constructor and attached to the root view on full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback59;

    public CellActionsheetItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellActionsheetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding with bit 0x4, which also attaches the click listener and
        // applies the theme colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. It alone drives the listener and theme work,
                // and it also falls inside the 0x6 item mask.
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
        // Id 6 selects the listener and id 5 the item, the same ids each setter notifies; any
        // other id returns false.
        if (6 == variableId) {
            setOnActionSheetClickListener((cz.elvitro.camelot.interfaces.IOnCustomActionSheetItemClickListener) variable);
        }
        else if (5 == variableId) {
            setActionSheetItem((cz.elvitro.camelot.models.CustomActionSheetItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnActionSheetClickListener(@Nullable cz.elvitro.camelot.interfaces.IOnCustomActionSheetItemClickListener OnActionSheetClickListener) {
        this.mOnActionSheetClickListener = OnActionSheetClickListener;
        synchronized(this) {
            // Bit 0x1 is outside both masks checked in executeBindings, so a new listener changes
            // no view. Clicks pick it up straight from the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setActionSheetItem(@Nullable cz.elvitro.camelot.models.CustomActionSheetItem ActionSheetItem) {
        this.mActionSheetItem = ActionSheetItem;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so a new item refreshes the icon and the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset under the lock; a setter that runs during this pass
            // sets its bit again for the next one.
            mDirtyFlags = 0;
        }
        cz.elvitro.camelot.interfaces.IOnCustomActionSheetItemClickListener onActionSheetClickListener = mOnActionSheetClickListener;
        cz.elvitro.camelot.models.CustomActionSheetItem actionSheetItem = mActionSheetItem;
        java.lang.String actionSheetItemTitle = null;
        android.graphics.drawable.Drawable actionSheetItemIcon = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item, icon and title stay null and both views are cleared.
                if (actionSheetItem != null) {
                    // read actionSheetItem.icon
                    actionSheetItemIcon = actionSheetItem.getIcon();
                    // read actionSheetItem.title
                    actionSheetItemTitle = actionSheetItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The click handler goes on the root LinearLayout, not on the card.
            this.mboundView0.setOnClickListener(mCallback59);
                // read ThemeManager.getInstance().currentTheme.backgroundColor
                this.mboundView1.setCardBackgroundColor(cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundColor());
                // setImageTintList needs API 21, so older devices keep the icon untinted.
                if(getBuildSdkInt() >= 21) {

                    // read ThemeManager.getInstance().currentTheme.secondaryTextColor
                    this.mboundView2.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getSecondaryTextColor()));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, actionSheetItemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, actionSheetItemTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cz.elvitro.camelot.models.CustomActionSheetItem actionSheetItem = mActionSheetItem;
        // onActionSheetClickListener
        cz.elvitro.camelot.interfaces.IOnCustomActionSheetItemClickListener onActionSheetClickListener = mOnActionSheetClickListener;
        // onActionSheetClickListener != null
        boolean onActionSheetClickListenerJavaLangObjectNull = (onActionSheetClickListener) != (null);
        // A null listener means the tap is ignored; the item passed on may itself be null.
        if (onActionSheetClickListenerJavaLangObjectNull) {


            onActionSheetClickListener.onActionSheetItemClick(actionSheetItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

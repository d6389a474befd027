/*
 * Binds a BottomToolbarItem to one image button inside a LinearLayout. The button shows the item's
 * observable icon drawable and forwards clicks and long clicks to an IOnBottomToolbarItemClick.
 * Setters record each change as a bit in mDirtyFlags and request a rebind, and executeBindings
 * later takes the bits under the object lock and updates only what they mark. The icon field is
 * watched in local slot 0, so replacing the drawable inside the item sets a bit without any setter
 * call.
 */
package cz.elvitro.camelot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.elvitro.camelot.generated.callback.OnClickListener;
import cz.elvitro.camelot.generated.callback.OnLongClickListener;

public class CellBottomToolbarItemBindingImpl extends CellBottomToolbarItemBinding implements cz.elvitro.camelot.generated.callback.OnClickListener.Listener, cz.elvitro.camelot.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.TintedImageButton mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnLongClickListener mCallback5;

    public CellBottomToolbarItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the two views this layout binds into an array; no includes or
        // id-only views are listed, and indices 0 and 1 are read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CellBottomToolbarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot: slot 0 watches the item's iconDrawable field.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cz.elvitro.camelot.views.styleables.TintedImageButton) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        mCallback5 = new OnLongClickListener(this, 1);
        // Marks the binding fully dirty, so the first executeBindings attaches the listeners and
        // loads the icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flag rather than ORing it in. Flag 3 alone is enough because the 0xb
                // mask in executeBindings includes it, so the icon reloads with the listeners.
                // Flag 2 is not needed because the handler is read when an event arrives.
                mDirtyFlags = 0x8L;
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
        // Ids other than 7 and 37 return false, telling the caller this binding has no such
        // variable.
        if (7 == variableId) {
            setBottomToolbarItem((cz.elvitro.camelot.views.BottomToolbarItem) variable);
        }
        else if (37 == variableId) {
            setOnBottomToolbarItemClick((cz.elvitro.camelot.interfaces.IOnBottomToolbarItemClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBottomToolbarItem(@Nullable cz.elvitro.camelot.views.BottomToolbarItem BottomToolbarItem) {
        this.mBottomToolbarItem = BottomToolbarItem;
        synchronized(this) {
            // 0x2 is inside the 0xb mask, so a new item reloads the icon on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setOnBottomToolbarItemClick(@Nullable cz.elvitro.camelot.interfaces.IOnBottomToolbarItemClick OnBottomToolbarItemClick) {
        this.mOnBottomToolbarItemClick = OnBottomToolbarItemClick;
        synchronized(this) {
            // 0x4 is outside both masks in executeBindings, so a new handler changes no view; the
            // callbacks read the field when an event arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot registered, and it holds the item's iconDrawable field.
                return onChangeBottomToolbarItemIconDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomToolbarItemIconDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> BottomToolbarItemIconDrawable, int fieldId) {
        // fieldId 0 signals that the whole ObservableField value changed; other property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass and none are lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> bottomToolbarItemIconDrawable = null;
        cz.elvitro.camelot.views.BottomToolbarItem bottomToolbarItem = mBottomToolbarItem;
        android.graphics.drawable.Drawable bottomToolbarItemIconDrawableGet = null;
        cz.elvitro.camelot.interfaces.IOnBottomToolbarItemClick onBottomToolbarItemClick = mOnBottomToolbarItemClick;

        // Mask 0xb covers flags 0, 1 and 3: a changed drawable, a new item, or a full invalidate.
        // For example, after only setBottomToolbarItem, dirtyFlags is 0x2 and 0x2 & 0xb = 0x2, so
        // the icon is read.
        if ((dirtyFlags & 0xbL) != 0) {



                if (bottomToolbarItem != null) {
                    // read bottomToolbarItem.iconDrawable
                    bottomToolbarItemIconDrawable = bottomToolbarItem.iconDrawable;
                }
                // Called even with null, so swapping or clearing the item stops watching the old
                // item's field in slot 0.
                updateRegistration(0, bottomToolbarItemIconDrawable);


                if (bottomToolbarItemIconDrawable != null) {
                    // read bottomToolbarItem.iconDrawable.get()
                    bottomToolbarItemIconDrawableGet = bottomToolbarItemIconDrawable.get();
                }
        }
        // Listeners are set only on a full invalidate; they never need replacing because they read
        // the fields at event time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnLongClickListener(mCallback5);
            this.mboundView1.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null drawable, from a null item or an empty field, is passed to the button as is.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, bottomToolbarItemIconDrawableGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onBottomToolbarItemClick
        cz.elvitro.camelot.interfaces.IOnBottomToolbarItemClick onBottomToolbarItemClick = mOnBottomToolbarItemClick;
        // bottomToolbarItem
        cz.elvitro.camelot.views.BottomToolbarItem bottomToolbarItem = mBottomToolbarItem;
        // onBottomToolbarItemClick != null
        boolean onBottomToolbarItemClickJavaLangObjectNull = false;



        // With no handler set, the click is dropped; the item may still be null and is passed as
        // is.
        onBottomToolbarItemClickJavaLangObjectNull = (onBottomToolbarItemClick) != (null);
        if (onBottomToolbarItemClickJavaLangObjectNull) {


            onBottomToolbarItemClick.onBottomToolbarItemClick(bottomToolbarItem);
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bottomToolbarItem
        cz.elvitro.camelot.views.BottomToolbarItem bottomToolbarItem = mBottomToolbarItem;
        // onBottomToolbarItemClick != null
        boolean onBottomToolbarItemClickJavaLangObjectNull = false;
        // onBottomToolbarItemClick
        cz.elvitro.camelot.interfaces.IOnBottomToolbarItemClick onBottomToolbarItemClick = mOnBottomToolbarItemClick;



        onBottomToolbarItemClickJavaLangObjectNull = (onBottomToolbarItemClick) != (null);
        if (onBottomToolbarItemClickJavaLangObjectNull) {


            // The handler's answer becomes the long-click result, telling the view whether the
            // press was consumed.
            return onBottomToolbarItemClick.onBottomToolbarItemLongClick(bottomToolbarItem);
        }
        // With no handler, the long press is reported as not consumed.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomToolbarItem.iconDrawable
        flag 1 (0x2L): bottomToolbarItem
        flag 2 (0x4L): onBottomToolbarItemClick
        flag 3 (0x8L): null
    flag mapping end*/
}

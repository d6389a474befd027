/*
 * Keeps the views of one file grid cell in step with a BaseFileItemModel and forwards the cell's
 * taps to two handler interfaces. Setters and the observable-field callbacks only OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, reads just the model fields whose bits are set, re-registers listeners on them, and pushes
 * the values into the eight views. Taps arrive through four listener objects, each tagged with an
 * id, and are routed by that id to the listener or actions object held at the moment of the tap.
 * Every read and write of the flag field is synchronized on this, because setters and field-change
 * callbacks may run on other threads than the one that binds.
 */
package cz.elvitro.camelot.databinding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.interfaces.IBaseFileItemModelActions;
import cz.elvitro.camelot.interfaces.IOnFileItemModelClickListener;
import cz.elvitro.camelot.models.BaseFileItemModel;
import cz.elvitro.camelot.theme.ThemeManager;

/**
 * Implements both callback Listener interfaces so the four listener objects built in the
 * constructor can call back into _internalCallbackOnClick and _internalCallbackOnLongClick with
 * their source ids.
 */
public class CellFileGridBindingImpl extends CellFileGridBinding implements cz.elvitro.camelot.generated.callback.OnLongClickListener.Listener, cz.elvitro.camelot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no views found by id alone, mapBindings has to find all
        // eight views by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final cz.elvitro.camelot.views.BindableImageView mboundView2;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView3;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView4;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView5;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.TintedImageButton mboundView6;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.TintedImageButton mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public CellFileGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the eight tagged views in index order,
        // which the private constructor then casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CellFileGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 given to the superclass is the number of observable slots, matching the
        // registration ids 0 to 7 used in executeBindings and decoded in onFieldChange.
        super(bindingComponent, root, 8
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read the tag, so clearing it leaves the view's tag free for
        // other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.elvitro.camelot.views.BindableImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (cz.elvitro.camelot.views.styleables.TintedImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (cz.elvitro.camelot.views.styleables.TintedImageButton) bindings[7];
        this.mboundView7.setTag(null);
        // Ties the root view to this binding so a later bind or lookup on the same view finds this
        // object.
        setRootTag(root);
        // listeners
        mCallback2 = new cz.elvitro.camelot.generated.callback.OnLongClickListener(this, 2);
        // Each listener carries the id that the callback methods switch on: 1 for the root click,
        // 3 for the checkbox and 4 for the context button, with 2 on the long-click listener just
        // above.
        mCallback1 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 1);
        mCallback4 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 4);
        mCallback3 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so that the first executeBindings fills every view and attaches
        // all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x1000 is part of every view-update mask in
                // executeBindings, so it alone forces a full rebind and any finer bits would add
                // nothing.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id goes through its typed setter so that the flag and notify handling stay in
        // one place, and a wrong object type fails the cast. An unknown id returns false so the
        // caller can tell that this layout does not use that variable.
        if (26 == variableId) {
            setOnFileClickListener((cz.elvitro.camelot.interfaces.IOnFileItemModelClickListener) variable);
        }
        else if (21 == variableId) {
            setFileItemModelActions((cz.elvitro.camelot.interfaces.IBaseFileItemModelActions) variable);
        }
        else if (31 == variableId) {
            setItemModel((cz.elvitro.camelot.models.BaseFileItemModel) variable);
        }
        else if (16 == variableId) {
            setTheme((cz.elvitro.camelot.theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnFileClickListener(@Nullable cz.elvitro.camelot.interfaces.IOnFileItemModelClickListener OnFileClickListener) {
        this.mOnFileClickListener = OnFileClickListener;
        synchronized(this) {
            // No mask in executeBindings tests 0x100. The click path reads mOnFileClickListener at
            // tap time, so a new listener takes effect without a rebind.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setFileItemModelActions(@Nullable cz.elvitro.camelot.interfaces.IBaseFileItemModelActions FileItemModelActions) {
        this.mFileItemModelActions = FileItemModelActions;
        synchronized(this) {
            // 0x200 is likewise not tested by any mask, because the long-click, checkbox and
            // context callbacks read mFileItemModelActions only when they fire.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setItemModel(@Nullable cz.elvitro.camelot.models.BaseFileItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // 0x400 is in every model-field mask, so a new model rereads all eight observables and
            // moves their registrations off the old model.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setTheme(@Nullable cz.elvitro.camelot.theme.ThemeManager Theme) {
        this.mTheme = Theme;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 title, 1 subtitle, 2
        // isSelected, 3 iconImage, 4 backgroundRipple, 5 isSelectable, 6 secondSubtitle, 7
        // secondSubtitleVisible. Each slot's dirty bit is 1 shifted left by its id, for example
        // slot 5 gives 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemModelIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemModelIconImage((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 4 :
                return onChangeItemModelBackgroundRipple((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeItemModelIsSelectable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeItemModelSecondSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeItemModelSecondSubtitleVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot returns false, which means no rebind is needed.
        return false;
    }
    private boolean onChangeItemModelTitle(androidx.databinding.ObservableField<java.lang.String> ItemModelTitle, int fieldId) {
        // fieldId 0 is what ObservableField and ObservableBoolean report when their value is set.
        // Returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ItemModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIsSelected(androidx.databinding.ObservableBoolean ItemModelIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIconImage(androidx.databinding.ObservableField<android.graphics.Bitmap> ItemModelIconImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelBackgroundRipple(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ItemModelBackgroundRipple, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIsSelectable(androidx.databinding.ObservableBoolean ItemModelIsSelectable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelSecondSubtitle(androidx.databinding.ObservableField<java.lang.String> ItemModelSecondSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelSecondSubtitleVisible(androidx.databinding.ObservableBoolean ItemModelSecondSubtitleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bound variables are read into locals once, so every step below sees the same objects
        // even if a setter runs meanwhile.
        IOnFileItemModelClickListener onFileClickListener = mOnFileClickListener;
        String itemModelTitle = null;
        String itemModelSubtitle = null;
        IBaseFileItemModelActions fileItemModelActions = mFileItemModelActions;
        BaseFileItemModel itemModel = mItemModel;
        Bitmap itemModelIconImage = null;
        Drawable itemModelBackgroundRipple = null;
        // These defaults hold when itemModel or one of its fields is null: no text, no bitmap, not
        // selectable, and the second subtitle hidden.
        boolean itemModelIsSelectable = false;
        boolean itemModelNotSelectable = false;
        String itemModelSecondSubtitle = null;
        Drawable itemModelCheckbox = null;
        int itemModelSecondSubtitleVisibleViewVISIBLEViewGONE = 0;
        int checkboxVisibility = 0;
        int contextButtonVisibility = 0;
        boolean itemModelItemModelIsSystemItem = false;

        // 0x14ff covers a full invalidate (0x1000), a new model (0x400) and the eight field bits
        // (0xff), so changes to the listener or the actions alone skip this batch. For example, a
        // title change sets only 0x1, so only the 0x1401 block runs and only mboundView3 is
        // updated.
        if ((dirtyFlags & 0x14ffL) != 0) {

            if ((dirtyFlags & 0x1401L) != 0) {
                ObservableField<String> itemModelTitle1 = null;
                if (itemModel != null) {
                    // read itemModel.title
                    itemModelTitle1 = itemModel.title;
                }
                // Moves slot 0's listener onto the current model's title field, so a title change
                // on a model that was replaced no longer reaches this cell.
                updateRegistration(0, itemModelTitle1);
                // read itemModel.title != null ? itemModel.title.get() : null
                itemModelTitle = ((itemModelTitle1) != null) ? (itemModelTitle1.get()) : (null);
            }
            if ((dirtyFlags & 0x1402L) != 0) {
                ObservableField<String> itemModelSubtitle1 = null;
                if (itemModel != null) {
                    // read itemModel.subtitle
                    itemModelSubtitle1 = itemModel.subtitle;
                }
                updateRegistration(1, itemModelSubtitle1);
                // read itemModel.subtitle != null ? itemModel.subtitle.get() : null
                itemModelSubtitle = ((itemModelSubtitle1) != null) ? (itemModelSubtitle1.get()) : (null);
            }
            if ((dirtyFlags & 0x1404L) != 0) {
                ObservableBoolean itemModelIsSelected1 = null;
                if (itemModel != null) {
                    // read itemModel.isSelected
                    itemModelIsSelected1 = itemModel.isSelected;
                }
                updateRegistration(2, itemModelIsSelected1);
                // read itemModel.isSelected != null ? itemModel.isSelected.get() : false
                boolean itemModelIsSelected = ((itemModelIsSelected1) != null) ? (itemModelIsSelected1.get()) : (false);
                if(itemModelIsSelected) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }

                // read itemModel.isSelected ? R.drawable.ic_checkbox_on : R.drawable.ic_checkbox_off
                itemModelCheckbox = getDrawableFromResource(this.mboundView6, itemModelIsSelected ? R.drawable.ic_checkbox_on : R.drawable.ic_checkbox_off);
            }
            if ((dirtyFlags & 0x1408L) != 0) {
                ObservableField<Bitmap> itemModelIconImage1 = null;
                if (itemModel != null) {
                    // read itemModel.iconImage
                    itemModelIconImage1 = itemModel.iconImage;
                }
                updateRegistration(3, itemModelIconImage1);
                // read itemModel.iconImage != null ? itemModel.iconImage.get() : null
                itemModelIconImage = ((itemModelIconImage1) != null) ? (itemModelIconImage1.get()) : (null);
            }
            if ((dirtyFlags & 0x1410L) != 0) {
                ObservableField<Drawable> itemModelBackgroundRipple1 = null;
                if (itemModel != null) {
                    // read itemModel.backgroundRipple
                    itemModelBackgroundRipple1 = itemModel.backgroundRipple;
                }
                updateRegistration(4, itemModelBackgroundRipple1);
                // read itemModel.backgroundRipple != null ? itemModel.backgroundRipple.get() : null
                itemModelBackgroundRipple = ((itemModelBackgroundRipple1) != null) ? (itemModelBackgroundRipple1.get()) : (null);
            }
            if ((dirtyFlags & 0x1420L) != 0) {
                ObservableBoolean itemModelIsSelectable1 = null;
                if (itemModel != null) {
                    // read itemModel.isSelectable
                    itemModelIsSelectable1 = itemModel.isSelectable;
                }
                updateRegistration(5, itemModelIsSelectable1);
                // read itemModel.isSelectable != null ? itemModel.isSelectable.get() : false
                itemModelIsSelectable = ((itemModelIsSelectable1) != null) ? (itemModelIsSelectable1.get()) : (false);
                // 0x800000 marks "not selectable", which is one of the two bits that later trigger
                // the isSystemItem read.
                if(itemModelIsSelectable) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }

                // read !itemModel.isSelectable
                itemModelNotSelectable = !itemModelIsSelectable;
                // 0x2000 marks "selectable". Exactly one of 0x800000 and 0x2000 is set each time
                // this block runs, so isSystemItem() is re-read whenever selectability is.
                if(itemModelNotSelectable) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x1440L) != 0) {
                ObservableField<String> itemModelSecondSubtitle1 = null;
                if (itemModel != null) {
                    // read itemModel.secondSubtitle
                    itemModelSecondSubtitle1 = itemModel.secondSubtitle;
                }
                updateRegistration(6, itemModelSecondSubtitle1);
                // read itemModel.secondSubtitle != null ? itemModel.secondSubtitle.get() : null
                itemModelSecondSubtitle = ((itemModelSecondSubtitle1) != null) ? (itemModelSecondSubtitle1.get()) : (null);
            }
            if ((dirtyFlags & 0x1480L) != 0) {
                ObservableBoolean itemModelSecondSubtitleVisible1 = null;
                if (itemModel != null) {
                    // read itemModel.secondSubtitleVisible
                    itemModelSecondSubtitleVisible1 = itemModel.secondSubtitleVisible;
                }
                updateRegistration(7, itemModelSecondSubtitleVisible1);
                // read itemModel.secondSubtitleVisible != null ? itemModel.secondSubtitleVisible.get() : false
                boolean itemModelSecondSubtitleVisible = ((itemModelSecondSubtitleVisible1) != null) ? (itemModelSecondSubtitleVisible1.get()) : (false);
                if(itemModelSecondSubtitleVisible) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }

                // read itemModel.secondSubtitleVisible ? View.VISIBLE : View.GONE
                itemModelSecondSubtitleVisibleViewVISIBLEViewGONE = (itemModelSecondSubtitleVisible) ? (View.VISIBLE) : (View.GONE);
            }
        }
        // batch finished

        if ((dirtyFlags & 0x802000L) != 0) {

                // isSystemItem() is a plain call, not an observable, so a change in it shows only
                // when the selectable block reruns, for example after a new model or a full
                // invalidate. hideCheckbox needs it when the item is selectable, and
                // hideContextButton needs it when the item is not.
                if (itemModel != null) {
                    // read itemModel.isSystemItem()
                    itemModelItemModelIsSystemItem = itemModel.isSystemItem();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1420L) != 0) {
            // the checkbox is hidden for non-selectable and system items, the context button for selectable and system items
            boolean hideCheckbox = itemModelNotSelectable ? true : itemModelItemModelIsSystemItem;
            // For example, a selectable item that is not a system item gives a VISIBLE checkbox
            // and a GONE context button. A non-selectable, non-system item gives the reverse, and
            // a system item hides both.
            boolean hideContextButton = itemModelIsSelectable ? true : itemModelItemModelIsSystemItem;
            if(hideCheckbox) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            if(hideContextButton) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }

            checkboxVisibility = (hideCheckbox) ? (View.GONE) : (View.VISIBLE);
            contextButtonVisibility = (hideContextButton) ? (View.GONE) : (View.VISIBLE);
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {
            // This runs only on a full invalidate. The background is taken from
            // ThemeManager.getInstance() at that moment, so showing a new theme's color needs
            // invalidateAll. The listeners are attached here once because the listener objects are
            // final.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(ThemeManager.getInstance().getCurrentTheme().getSecondaryBackgroundColor()));
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView0.setOnLongClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x1410L) != 0) {
            // A null ripple clears the inner layout's background.
            ViewBindingAdapter.setBackground(this.mboundView1, itemModelBackgroundRipple);
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            this.mboundView2.setBitmap(itemModelIconImage);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, itemModelTitle);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, itemModelSubtitle);
        }
        if ((dirtyFlags & 0x1480L) != 0) {
            // The second subtitle's visibility and its text have separate bits, so either can
            // update without the other.
            this.mboundView5.setVisibility(itemModelSecondSubtitleVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1440L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, itemModelSecondSubtitle);
        }
        if ((dirtyFlags & 0x1420L) != 0) {
            // Both buttons share one mask because their visibilities come from the same selectable
            // and system values.
            this.mboundView6.setVisibility(checkboxVisibility);
            this.mboundView7.setVisibility(contextButtonVisibility);
        }
        if ((dirtyFlags & 0x1404L) != 0) {
            // The isSelected state rebinds only the checkbox image, not the button visibilities.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView6, itemModelCheckbox);
        }
    }
    // callback impls
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fileItemModelActions
        cz.elvitro.camelot.interfaces.IBaseFileItemModelActions fileItemModelActions = mFileItemModelActions;
        // fileItemModelActions != null
        boolean fileItemModelActionsJavaLangObjectNull = false;
        // itemModel
        cz.elvitro.camelot.models.BaseFileItemModel itemModel = mItemModel;



        // Returns the actions object's answer, so the long press is consumed only when that object
        // says so. With no actions object it returns false and the press is left unhandled. The
        // model passed may be null if none is bound.
        fileItemModelActionsJavaLangObjectNull = (fileItemModelActions) != (null);
        if (fileItemModelActionsJavaLangObjectNull) {
            return fileItemModelActions.longTouchAction(itemModel);
        }
        return false;
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onFileClickListener != null
        boolean onFileClickListenerJavaLangObjectNull = false;
        // onFileClickListener
        cz.elvitro.camelot.interfaces.IOnFileItemModelClickListener onFileClickListener = mOnFileClickListener;
        // itemModel
        cz.elvitro.camelot.models.BaseFileItemModel itemModel = mItemModel;
        // fileItemModelActions != null
        boolean fileItemModelActionsJavaLangObjectNull = false;
        // fileItemModelActions
        cz.elvitro.camelot.interfaces.IBaseFileItemModelActions fileItemModelActions = mFileItemModelActions;



        // The fields were read at tap time, so the handlers set most recently are used even before
        // any rebind. The model passed to them may be null.
        switch(sourceId) {
            // Tap on the whole cell.
            case 1: {
                onFileClickListenerJavaLangObjectNull = (onFileClickListener) != (null);
                if (onFileClickListenerJavaLangObjectNull) {
                    onFileClickListener.onFileItemModelClick(itemModel);
                }
                break;
            }
            // Tap on the context button, mboundView7.
            case 4: {
                fileItemModelActionsJavaLangObjectNull = (fileItemModelActions) != (null);
                if (fileItemModelActionsJavaLangObjectNull) {
                    fileItemModelActions.contextAction(itemModel);
                }
                break;
            }
            // Tap on the checkbox button, mboundView6. The checkbox image changes only once the
            // model's isSelected is set and the cell rebinds.
            case 3: {
                fileItemModelActionsJavaLangObjectNull = (fileItemModelActions) != (null);
                if (fileItemModelActionsJavaLangObjectNull) {
                    fileItemModelActions.itemSelectedAction(itemModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

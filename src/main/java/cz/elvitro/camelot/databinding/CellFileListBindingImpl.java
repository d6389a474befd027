/*
 * Binds one file row to a BaseFileItemModel, copying its observable title, subtitles, icon,
 * background, toggle tints, visibilities and selection state onto the row's views, and sends row
 * and button clicks back to listener objects. setItemModel, the two listener setters and the
 * observable-change handlers record work as bits in mDirtyFlags, and a rebind is then requested.
 * executeBindings later takes and clears those bits under the instance lock and writes only the
 * views whose bits are set. Bits 0 to 12 belong to the observables registered in slots 0 to 12,
 * bit 16 to the item model and bit 18 to a full refresh, which every view update also tests. An
 * included separator binding is invalidated, given the lifecycle owner and executed together with
 * this row.
 */
package cz.elvitro.camelot.databinding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.generated.callback.OnClickListener;
import cz.elvitro.camelot.generated.callback.OnLongClickListener;
import cz.elvitro.camelot.interfaces.IBaseFileItemModelActions;
import cz.elvitro.camelot.interfaces.IOnFileItemModelClickListener;
import cz.elvitro.camelot.managers.LoginManager;
import cz.elvitro.camelot.models.BaseFileItemModel;
import cz.elvitro.camelot.theme.ThemeManager;
import cz.elvitro.camelot.views.BindableImageView;
import cz.elvitro.camelot.views.styleables.StyleableTextView;
import cz.elvitro.camelot.views.styleables.TintedImageButton;

/**
 * Implements both callback listener interfaces so that every click and long click on the row,
 * whichever view it comes from, arrives in one of the two _internalCallback methods with the
 * source id its listener was built with.
 */
public class CellFileListBindingImpl extends CellFileListBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    /**
     * Inclusion table handed to mapBindings, built once in the static block below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null, so no view is looked up by id and every bound view reaches this class only
     * through its fixed index in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The root view at index 0 holds one layout_list_separator include, and its binding is
        // stored at index 10 of the 11-entry array.
        sIncludes.setIncludes(0, 
            new String[] {"layout_list_separator"},
            new int[] {10},
            new int[] {R.layout.layout_list_separator});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Binding of the included separator, kept in step with this one through setContainedBinding,
     * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindingsOn.
     */
    @Nullable
    private final LayoutListSeparatorBinding mboundView01;
    @NonNull
    private final BindableImageView mboundView1;
    /**
     * mboundView2 to mboundView4 show the title, subtitle and secondSubtitle, in that order.
     */
    @NonNull
    private final StyleableTextView mboundView2;
    @NonNull
    private final StyleableTextView mboundView3;
    @NonNull
    private final StyleableTextView mboundView4;
    /**
     * mboundView5 to mboundView9 are the row buttons: 5 shows foolPIN, 6 ePukProtected, 7
     * favourite, 8 the selection checkbox and 9 the context button, with click source ids 3 to 7
     * in the same order.
     */
    @NonNull
    private final TintedImageButton mboundView5;
    @NonNull
    private final TintedImageButton mboundView6;
    @NonNull
    private final TintedImageButton mboundView7;
    @NonNull
    private final TintedImageButton mboundView8;
    @NonNull
    private final TintedImageButton mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback49;
    @Nullable
    private final View.OnClickListener mCallback52;
    @Nullable
    private final View.OnLongClickListener mCallback47;
    @Nullable
    private final View.OnClickListener mCallback50;
    @Nullable
    private final View.OnClickListener mCallback48;
    @Nullable
    private final View.OnClickListener mCallback51;
    @Nullable
    private final View.OnClickListener mCallback46;

    /**
     * Maps the inflated row into an 11-entry array, indexes 0 to 9 for views and 10 for the
     * separator binding, and hands it to the private constructor.
     */
    public CellFileListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Each entry is cast to its view type by index, so the indexes must match the inflated layout
     * or construction fails with a ClassCastException.
     */
    private CellFileListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 is the number of observable slots, matching localFieldId 0 to 12 in onFieldChange
        // and the slot numbers passed to updateRegistration.
        super(bindingComponent, root, 13
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been picked up from the array.
        this.mboundView0.setTag(null);
        this.mboundView01 = (LayoutListSeparatorBinding) bindings[10];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (BindableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (StyleableTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (StyleableTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (StyleableTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TintedImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TintedImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TintedImageButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TintedImageButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TintedImageButton) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 4);
        // Each listener carries a source id that the callback methods switch on: 1 is a root
        // click, 2 a root long click, and 3 to 7 are the five buttons mboundView5 to mboundView9.
        mCallback52 = new OnClickListener(this, 7);
        mCallback47 = new OnLongClickListener(this, 2);
        mCallback50 = new OnClickListener(this, 5);
        mCallback48 = new OnClickListener(this, 3);
        mCallback51 = new OnClickListener(this, 6);
        mCallback46 = new OnClickListener(this, 1);
        // The first bind must set every view and attach the listeners, which bit 18 arranges; this
        // also overwrites the all-ones initial value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced, not ORed, with bit 18 alone; because every update mask in
        // executeBindings includes 0x40000, this one bit makes the next pass reread the whole
        // model, re-register all thirteen observables and reattach the listeners.
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        // The separator is invalidated too, so a full refresh also covers the included layout.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any dirty bit counts, including bits 13 and 14, which no view update tests.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the separator binding still counts as pending for the row.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable to its typed setter by id: 26 file click listener, 21 item actions, 33
     * login manager, 31 item model, 16 theme. A value of the wrong type throws a
     * ClassCastException, and any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setOnFileClickListener((IOnFileItemModelClickListener) variable);
        }
        else if (21 == variableId) {
            setFileItemModelActions((IBaseFileItemModelActions) variable);
        }
        else if (33 == variableId) {
            setLoginManager((LoginManager) variable);
        }
        else if (31 == variableId) {
            setItemModel((BaseFileItemModel) variable);
        }
        else if (16 == variableId) {
            setTheme((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 13 and requests a rebind, yet no view update tests bit 13, because the row click
     * reads mOnFileClickListener at the moment of the click and so a new listener works without
     * any view change.
     */
    @Override
    public void setOnFileClickListener(@Nullable IOnFileItemModelClickListener OnFileClickListener) {
        this.mOnFileClickListener = OnFileClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Bit 14 works like bit 13: the actions object is read only when a button click or long click
     * fires.
     */
    @Override
    public void setFileItemModelActions(@Nullable IBaseFileItemModelActions FileItemModelActions) {
        this.mFileItemModelActions = FileItemModelActions;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setLoginManager(@Nullable LoginManager LoginManager) {
        this.mLoginManager = LoginManager;
    }
    /**
     * Bit 16 is part of every model mask (0x5xxxx), so the next pass rereads all thirteen
     * observables of the new model, moves each registration slot from the old model's observable
     * to the new one's, and rewrites every model-driven view. With null, the texts and icon become
     * null, the three toggle buttons and the checkbox become GONE, and the context button becomes
     * VISIBLE.
     */
    @Override
    public void setItemModel(@Nullable BaseFileItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setTheme(@Nullable ThemeManager Theme) {
        this.mTheme = Theme;
    }

    /**
     * Passes the owner on to the separator binding so both bindings share it.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, from 0 for
        // ePukProtected up to 12 for secondSubtitle, and each cast depends on that slot order; any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelEPukProtected((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemModelFavourite((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemModelIsFavoriteVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeItemModelSubtitle((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeItemModelIsEpukVisible((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeItemModelFoolPIN((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeItemModelIsFoolPinVisible((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeItemModelIsSelected((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeItemModelIconImage((ObservableField<Bitmap>) object, fieldId);
            case 10 :
                return onChangeItemModelBackgroundRipple((ObservableField<Drawable>) object, fieldId);
            case 11 :
                return onChangeItemModelIsSelectable((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeItemModelSecondSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableBoolean and ObservableField report a whole-value change with field id 0, and only
     * then is bit 0 set and true returned, which makes the binding schedule a rebind; other field
     * ids are ignored.
     */
    private boolean onChangeItemModelEPukProtected(ObservableBoolean ItemModelEPukProtected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handler below follows the same rule, setting bit n for slot n: title 0x2, favourite
     * 0x4, and so on up to secondSubtitle 0x1000.
     */
    private boolean onChangeItemModelTitle(ObservableField<String> ItemModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelFavourite(ObservableBoolean ItemModelFavourite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIsFavoriteVisible(ObservableBoolean ItemModelIsFavoriteVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelSubtitle(ObservableField<String> ItemModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIsEpukVisible(ObservableBoolean ItemModelIsEpukVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelFoolPIN(ObservableBoolean ItemModelFoolPIN, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIsFoolPinVisible(ObservableBoolean ItemModelIsFoolPinVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIsSelected(ObservableBoolean ItemModelIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIconImage(ObservableField<Bitmap> ItemModelIconImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelBackgroundRipple(ObservableField<Drawable> ItemModelBackgroundRipple, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIsSelectable(ObservableBoolean ItemModelIsSelectable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelSecondSubtitle(ObservableField<String> ItemModelSecondSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs one binding pass: it takes the dirty bits, reads only the observables whose own
        // bit, bit 16 or bit 18 is set, derives colours, drawables and visibilities, writes only
        // the affected views, and finally flushes the separator binding.
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen together under the lock, so a change that arrives
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three fields are read once into locals so the whole pass works from one snapshot of
        // them.
        IOnFileItemModelClickListener onFileClickListener = mOnFileClickListener;
        IBaseFileItemModelActions fileItemModelActions = mFileItemModelActions;
        BaseFileItemModel itemModel = mItemModel;
        String itemModelTitleGet = null;
        String itemModelSubtitleGet = null;
        String itemModelSecondSubtitleGet = null;
        Bitmap itemModelIconImageGet = null;
        Drawable itemModelBackgroundRippleGet = null;
        Drawable itemModelIsSelectedCheckboxDrawable = null;
        int itemModelEPukProtectedTintColor = 0;
        int itemModelFavouriteTintColor = 0;
        int itemModelFoolPINTintColor = 0;
        int itemModelIsFavoriteVisibleViewVISIBLEViewGONE = 0;
        int itemModelIsEpukVisibleViewVISIBLEViewGONE = 0;
        int itemModelIsFoolPinVisibleViewVISIBLEViewGONE = 0;
        // Booleans start false, so a missing model or observable counts as false: hidden, not
        // favourite, not selected and not selectable.
        boolean itemModelIsSelectableGet = false;
        boolean itemModelNotSelectable = false;
        boolean systemItem = false;
        int checkboxVisibility = 0;
        int contextVisibility = 0;
        ObservableBoolean itemModelEPukProtected = null;
        ObservableField<String> itemModelTitle = null;
        ObservableBoolean itemModelFavourite = null;
        ObservableBoolean itemModelIsFavoriteVisible = null;
        ObservableField<String> itemModelSubtitle = null;
        ObservableBoolean itemModelIsEpukVisible = null;
        ObservableBoolean itemModelFoolPIN = null;
        ObservableBoolean itemModelIsFoolPinVisible = null;
        ObservableBoolean itemModelIsSelected = null;
        ObservableField<Bitmap> itemModelIconImage = null;
        ObservableField<Drawable> itemModelBackgroundRipple = null;
        ObservableBoolean itemModelIsSelectable = null;
        ObservableField<String> itemModelSecondSubtitle = null;

        // 0x51fff is bits 0 to 12 plus bits 16 and 18; when none of them is set, no model
        // observable needs reading.
        if ((dirtyFlags & 0x51fffL) != 0) {

                // 0x50001 means bit 0 (ePukProtected changed), bit 16 (new model) or bit 18 (full
                // refresh); every block below uses the same form with its own slot bit.
                if ((dirtyFlags & 0x50001L) != 0) {

                        if (itemModel != null) {
                            // read itemModel.ePukProtected
                            itemModelEPukProtected = itemModel.ePukProtected;
                        }
                        // Registering in slot 0 replaces any earlier observable held there, and
                        // passing null removes it, so only the current model's field triggers
                        // onFieldChange.
                        updateRegistration(0, itemModelEPukProtected);

                        // Stays false when the model or its observable is null, which picks the
                        // secondary background colour.
                        boolean itemModelEPukProtectedGet = false;
                        if (itemModelEPukProtected != null) {
                            // read itemModel.ePukProtected.get()
                            itemModelEPukProtectedGet = itemModelEPukProtected.get();
                        }
                    // Branch bits above bit 18 are set only in the local copy, never in
                    // mDirtyFlags, so they end with the pass; here bit 26 marks true and bit 25
                    // marks false.
                    if((dirtyFlags & 0x50001L) != 0) {
                        // Colours come from the ThemeManager singleton's current theme at bind
                        // time; the theme is not observed, so a theme change reaches this button
                        // only when bit 0, 16 or 18 is next dirty.
                        if(itemModelEPukProtectedGet) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }

                    // read itemModel.ePukProtected.get() ? tintColor : secondaryBackgroundColor
                    itemModelEPukProtectedTintColor = ((itemModelEPukProtectedGet) ? (ThemeManager.getInstance().getCurrentTheme().getTintColor()) : (ThemeManager.getInstance().getCurrentTheme().getSecondaryBackgroundColor()));
                }
                if ((dirtyFlags & 0x50002L) != 0) {

                        if (itemModel != null) {
                            // read itemModel.title
                            itemModelTitle = itemModel.title;
                        }
                        updateRegistration(1, itemModelTitle);


                        // A null model or title observable leaves the text null.
                        if (itemModelTitle != null) {
                            // read itemModel.title.get()
                            itemModelTitleGet = itemModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x50004L) != 0) {

                        if (itemModel != null) {
                            // read itemModel.favourite
                            itemModelFavourite = itemModel.favourite;
                        }
                        updateRegistration(2, itemModelFavourite);

                        boolean itemModelFavouriteGet = false;
                        if (itemModelFavourite != null) {
                            // read itemModel.favourite.get()
                            itemModelFavouriteGet = itemModelFavourite.get();
                        }
                    if((dirtyFlags & 0x50004L) != 0) {
                        // The favourite button mboundView7 follows the same rule: tint colour when
                        // true, secondary background colour when false or missing.
                        if(itemModelFavouriteGet) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }

                    // read itemModel.favourite.get() ? tintColor : secondaryBackgroundColor
                    itemModelFavouriteTintColor = ((itemModelFavouriteGet) ? (ThemeManager.getInstance().getCurrentTheme().getTintColor()) : (ThemeManager.getInstance().getCurrentTheme().getSecondaryBackgroundColor()));
                }
                if ((dirtyFlags & 0x50008L) != 0) {

                        if (itemModel != null) {
                            // read itemModel.isFavoriteVisible
                            itemModelIsFavoriteVisible = itemModel.isFavoriteVisible;
                        }
                        updateRegistration(3, itemModelIsFavoriteVisible);

                        boolean itemModelIsFavoriteVisibleGet = false;
                        if (itemModelIsFavoriteVisible != null) {
                            // read itemModel.isFavoriteVisible.get()
                            itemModelIsFavoriteVisibleGet = itemModelIsFavoriteVisible.get();
                        }
                    if((dirtyFlags & 0x50008L) != 0) {
                        // The button is VISIBLE only while isFavoriteVisible is true; false or a
                        // missing observable gives GONE, so the button takes no space.
                        if(itemModelIsFavoriteVisibleGet) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }

                    // read itemModel.isFavoriteVisible.get() ? View.VISIBLE : View.GONE
                    itemModelIsFavoriteVisibleViewVISIBLEViewGONE = ((itemModelIsFavoriteVisibleGet) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x50010L) != 0) {

                        if (itemModel != null) {
                            // read itemModel.subtitle
                            itemModelSubtitle = itemModel.subtitle;
                        }
                        updateRegistration(4, itemModelSubtitle);


                        if (itemModelSubtitle != null) {
                            // read itemModel.subtitle.get()
                            itemModelSubtitleGet = itemModelSubtitle.get();
                        }
                }
                if ((dirtyFlags & 0x50020L) != 0) {

                        if (itemModel != null) {
                            // read itemModel.isEpukVisible
                            itemModelIsEpukVisible = itemModel.isEpukVisible;
                        }
                        updateRegistration(5, itemModelIsEpukVisible);

                        boolean itemModelIsEpukVisibleGet = false;
                        if (itemModelIsEpukVisible != null) {
                            // read itemModel.isEpukVisible.get()
                            itemModelIsEpukVisibleGet = itemModelIsEpukVisible.get();
                        }
                    if((dirtyFlags & 0x50020L) != 0) {
                        // The ePuk button's visibility follows the same VISIBLE or GONE rule, but
                        // from slot 5, separate from its tint in slot 0.
                        if(itemModelIsEpukVisibleGet) {
                                dirtyFlags |= 0x10000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000000L;
                        }
                    }

                    // read itemModel.isEpukVisible.get() ? View.VISIBLE : View.GONE
                    itemModelIsEpukVisibleViewVISIBLEViewGONE = ((itemModelIsEpukVisibleGet) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x50040L) != 0) {

                        if (itemModel != null) {
                            // read itemModel.foolPIN
                            itemModelFoolPIN = itemModel.foolPIN;
                        }
                        updateRegistration(6, itemModelFoolPIN);

                        boolean itemModelFoolPINGet = false;
                        if (itemModelFoolPIN != null) {
                            // read itemModel.foolPIN.get()
                            itemModelFoolPINGet = itemModelFoolPIN.get();
                        }
                    if((dirtyFlags & 0x50040L) != 0) {
                        // The tint for mboundView5 uses the same true and false colour rule as the
                        // other two toggle buttons.
                        if(itemModelFoolPINGet) {
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }

                    // read itemModel.foolPIN.get() ? tintColor : secondaryBackgroundColor
                    itemModelFoolPINTintColor = ((itemModelFoolPINGet) ? (ThemeManager.getInstance().getCurrentTheme().getTintColor()) : (ThemeManager.getInstance().getCurrentTheme().getSecondaryBackgroundColor()));
                }
                if ((dirtyFlags & 0x50080L) != 0) {

                        if (itemModel != null) {
                            // read itemModel.isFoolPinVisible
                            itemModelIsFoolPinVisible = itemModel.isFoolPinVisible;
                        }
                        updateRegistration(7, itemModelIsFoolPinVisible);

                        boolean itemModelIsFoolPinVisibleGet = false;
                        if (itemModelIsFoolPinVisible != null) {
                            // read itemModel.isFoolPinVisible.get()
                            itemModelIsFoolPinVisibleGet = itemModelIsFoolPinVisible.get();
                        }
                    if((dirtyFlags & 0x50080L) != 0) {
                        if(itemModelIsFoolPinVisibleGet) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }

                    // read itemModel.isFoolPinVisible.get() ? View.VISIBLE : View.GONE
                    itemModelIsFoolPinVisibleViewVISIBLEViewGONE = ((itemModelIsFoolPinVisibleGet) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x50100L) != 0) {

                        if (itemModel != null) {
                            // read itemModel.isSelected
                            itemModelIsSelected = itemModel.isSelected;
                        }
                        updateRegistration(8, itemModelIsSelected);

                        boolean itemModelIsSelectedGet = false;
                        if (itemModelIsSelected != null) {
                            // read itemModel.isSelected.get()
                            itemModelIsSelectedGet = itemModelIsSelected.get();
                        }
                    if((dirtyFlags & 0x50100L) != 0) {
                        // The checkbox image is resolved through mboundView8's resources each time
                        // this block runs; false, including a null model, gives ic_checkbox_off.
                        if(itemModelIsSelectedGet) {
                                dirtyFlags |= 0x1000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000L;
                        }
                    }

                    // read itemModel.isSelected.get() ? @drawable/ic_checkbox_on : @drawable/ic_checkbox_off
                    itemModelIsSelectedCheckboxDrawable = ((itemModelIsSelectedGet) ? (getDrawableFromResource(this.mboundView8, R.drawable.ic_checkbox_on)) : (getDrawableFromResource(this.mboundView8, R.drawable.ic_checkbox_off)));
                }
                if ((dirtyFlags & 0x50200L) != 0) {

                        if (itemModel != null) {
                            // read itemModel.iconImage
                            itemModelIconImage = itemModel.iconImage;
                        }
                        updateRegistration(9, itemModelIconImage);


                        // A null model or observable passes a null bitmap to the icon view.
                        if (itemModelIconImage != null) {
                            // read itemModel.iconImage.get()
                            itemModelIconImageGet = itemModelIconImage.get();
                        }
                }
                if ((dirtyFlags & 0x50400L) != 0) {

                        if (itemModel != null) {
                            // read itemModel.backgroundRipple
                            itemModelBackgroundRipple = itemModel.backgroundRipple;
                        }
                        updateRegistration(10, itemModelBackgroundRipple);


                        // The background is read from slot 10 and applied to the root view later
                        // in this pass.
                        if (itemModelBackgroundRipple != null) {
                            // read itemModel.backgroundRipple.get()
                            itemModelBackgroundRippleGet = itemModelBackgroundRipple.get();
                        }
                }
                if ((dirtyFlags & 0x50800L) != 0) {

                        if (itemModel != null) {
                            // read itemModel.isSelectable
                            itemModelIsSelectable = itemModel.isSelectable;
                        }
                        updateRegistration(11, itemModelIsSelectable);


                        if (itemModelIsSelectable != null) {
                            // read itemModel.isSelectable.get()
                            itemModelIsSelectableGet = itemModelIsSelectable.get();
                        }
                    // For isSelectable both branch results matter: true sets bit 38 and then bit
                    // 21 below, false sets bit 37, and bits 37 and 21 together decide whether
                    // isSystemItem is read.
                    if((dirtyFlags & 0x50800L) != 0) {
                        if(itemModelIsSelectableGet) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                    }


                    // read !itemModel.isSelectable.get()
                    itemModelNotSelectable = !itemModelIsSelectableGet;
                    if((dirtyFlags & 0x50800L) != 0) {
                        if(itemModelNotSelectable) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x51000L) != 0) {

                        if (itemModel != null) {
                            // read itemModel.secondSubtitle
                            itemModelSecondSubtitle = itemModel.secondSubtitle;
                        }
                        updateRegistration(12, itemModelSecondSubtitle);


                        if (itemModelSecondSubtitle != null) {
                            // read itemModel.secondSubtitle.get()
                            itemModelSecondSubtitleGet = itemModelSecondSubtitle.get();
                        }
                }
        }
        // batch finished

        if ((dirtyFlags & 0x2000200000L) != 0) {

                // Mask 0x2000200000 is bit 37 (isSelectable false) plus bit 21 (isSelectable
                // true), and the block above always sets one of them when it runs, so
                // isSystemItem() is called exactly when that block ran. It is a plain method, not
                // an observable, so a change in it shows only when bit 11, 16 or 18 is next dirty.
                if (itemModel != null) {
                    // read itemModel.isSystemItem()
                    systemItem = itemModel.isSystemItem();
                }
        }
        // Example: selectable and not a system item gives checkbox VISIBLE and context GONE; not
        // selectable gives checkbox GONE and context VISIBLE; a system item hides both, whatever
        // isSelectable says.
        if ((dirtyFlags & 0x50800L) != 0) {

                // checkbox is hidden when the item is not selectable or is a system item
                boolean hideCheckbox = ((itemModelNotSelectable) ? (true) : (systemItem));
                // context button is hidden when the item is selectable or is a system item
                boolean hideContext = ((itemModelIsSelectableGet) ? (true) : (systemItem));
            // These branch bits, like the earlier ones, stay in the local copy only.
            if((dirtyFlags & 0x50800L) != 0) {
                if(hideCheckbox) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x50800L) != 0) {
                if(hideContext) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }

                // GONE rather than INVISIBLE, so a hidden button gives up its space in the row.
                checkboxVisibility = ((hideCheckbox) ? (View.GONE) : (View.VISIBLE));
                contextVisibility = ((hideContext) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x50400L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, itemModelBackgroundRippleGet);
        }
        // Listeners are attached only on a full refresh, not per model: each listener object stays
        // the same and reads the current model and listener fields when it fires.
        if ((dirtyFlags & 0x40000L) != 0) {

            this.mboundView0.setOnClickListener(mCallback46);
            this.mboundView0.setOnLongClickListener(mCallback47);
            this.mboundView5.setOnClickListener(mCallback48);
            this.mboundView6.setOnClickListener(mCallback49);
            this.mboundView7.setOnClickListener(mCallback50);
            this.mboundView8.setOnClickListener(mCallback51);
            this.mboundView9.setOnClickListener(mCallback52);
        }
        if ((dirtyFlags & 0x50200L) != 0) {

            this.mboundView1.setBitmap(itemModelIconImageGet);
        }
        // Each text view is written only when its own slot, the model or a full refresh is dirty.
        if ((dirtyFlags & 0x50002L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, itemModelTitleGet);
        }
        if ((dirtyFlags & 0x50010L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, itemModelSubtitleGet);
        }
        if ((dirtyFlags & 0x51000L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, itemModelSecondSubtitleGet);
        }
        // mboundView5 gets its tint and its visibility from separate bits, so a tint change alone
        // leaves its visibility untouched.
        if ((dirtyFlags & 0x50040L) != 0) {

            this.mboundView5.setTintColor(itemModelFoolPINTintColor);
        }
        if ((dirtyFlags & 0x50080L) != 0) {

            this.mboundView5.setVisibility(itemModelIsFoolPinVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x50001L) != 0) {

            this.mboundView6.setTintColor(itemModelEPukProtectedTintColor);
        }
        if ((dirtyFlags & 0x50020L) != 0) {

            this.mboundView6.setVisibility(itemModelIsEpukVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x50008L) != 0) {

            this.mboundView7.setVisibility(itemModelIsFavoriteVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x50004L) != 0) {

            this.mboundView7.setTintColor(itemModelFavouriteTintColor);
        }
        // Both visibilities are written together because both come from isSelectable and
        // isSystemItem.
        if ((dirtyFlags & 0x50800L) != 0) {

            this.mboundView8.setVisibility(checkboxVisibility);
            this.mboundView9.setVisibility(contextVisibility);
        }
        if ((dirtyFlags & 0x50100L) != 0) {

            // The image is set even while the checkbox is GONE, so it is already correct when the
            // checkbox becomes visible.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView8, itemModelIsSelectedCheckboxDrawable);
        }
        // The separator binding is flushed last, in the same pass, so the row and its separator
        // update together.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // listener invocation code
        switch (sourceId) {
            // Id 1 is the whole row: the current model, possibly null, goes to the file click
            // listener, and nothing happens while no listener is set.
            case 1: {
                BaseFileItemModel callbackArg_0_i = mItemModel;
                IOnFileItemModelClickListener onFileItemModelClickListener = mOnFileClickListener;
                // Conditional execution
                if ((onFileItemModelClickListener) != null) {
                    onFileItemModelClickListener.onFileItemModelClick(callbackArg_0_i);
                }
                break;
            }
            // Ids 3 to 7 are the buttons mboundView5 to mboundView9; each passes the model to one
            // method of the shared actions object and does nothing while mFileItemModelActions is
            // null.
            case 3: {
                BaseFileItemModel callbackArg_0_i = mItemModel;
                IBaseFileItemModelActions foolPinAction = mFileItemModelActions;
                // Conditional execution
                if ((foolPinAction) != null) {
                    foolPinAction.foolPinAction(callbackArg_0_i);
                }
                break;
            }
            case 4: {
                BaseFileItemModel callbackArg_0_i = mItemModel;
                IBaseFileItemModelActions ePukAction = mFileItemModelActions;
                // Conditional execution
                if ((ePukAction) != null) {
                    ePukAction.ePukAction(callbackArg_0_i);
                }
                break;
            }
            case 5: {
                BaseFileItemModel callbackArg_0_i = mItemModel;
                IBaseFileItemModelActions favoriteAction = mFileItemModelActions;
                // Conditional execution
                if ((favoriteAction) != null) {
                    favoriteAction.favoriteAction(callbackArg_0_i);
                }
                break;
            }
            // Id 6 is the checkbox; it only reports the tap and does not change isSelected, so the
            // checkbox image changes only after the model's isSelected is set and notifies.
            case 6: {
                BaseFileItemModel callbackArg_0_i = mItemModel;
                IBaseFileItemModelActions actions = mFileItemModelActions;
                // Conditional execution
                if ((actions) != null) {
                    actions.itemSelectedAction(callbackArg_0_i);
                }
                break;
            }
            case 7: {
                BaseFileItemModel callbackArg_0_i = mItemModel;
                IBaseFileItemModelActions contextAction = mFileItemModelActions;
                // Conditional execution
                if ((contextAction) != null) {
                    contextAction.contextAction(callbackArg_0_i);
                }
                break;
            }
            // Id 2 belongs to the long-click listener, and any other id is ignored.
            default: {
            }
            break;
        }
    }
    /**
     * Only one long-click listener exists (id 2), so sourceId is not checked; the result is
     * whatever longTouchAction returns, or false when no actions object is set, which leaves the
     * long press unconsumed.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0) {
        // listener invocation code
        boolean _r = false;
        BaseFileItemModel callbackArg_0_i = mItemModel;
        IBaseFileItemModelActions modelActions = mFileItemModelActions;
        // Conditional execution
        if ((modelActions) != null) {
            _r = modelActions.longTouchAction(callbackArg_0_i);
        }
        return _r;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

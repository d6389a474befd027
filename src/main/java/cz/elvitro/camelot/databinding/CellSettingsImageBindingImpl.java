/*
 * Binds an image settings row that contains an included list separator. The model's icon, title
 * and imageBitmap are observable fields, each with its own listener slot and dirty bit, so a
 * change to one rewrites only the views that depend on it. The icon sets the tinted image view's
 * drawable and hides that view when the icon is null. The title sets the text view's text and
 * hides the inner layout when the title is null. The bitmap goes to the bindable image view. The
 * theme's ripple background is applied only after invalidateAll, and the separator binding is
 * invalidated, checked and executed together with this one.
 */
package cz.elvitro.camelot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.elvitro.camelot.R;

public class CellSettingsImageBindingImpl extends CellSettingsImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root, at index 0, includes layout_list_separator, and the binding for that include
        // is placed at slot 5.
        sIncludes.setIncludes(0, new String[] {"layout_list_separator"}, new int[] {5}, new int[] {R.layout.layout_list_separator});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.TintedImageView mboundView2;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableTextView mboundView3;
    @NonNull
    private final cz.elvitro.camelot.views.BindableImageView mboundView4;
    /**
     * Binding of the included separator. This row passes invalidation, pending-binding checks, the
     * lifecycle owner and execution on to it.
     */
    @Nullable
    private final cz.elvitro.camelot.databinding.LayoutListSeparatorBinding mboundView01;

    public CellSettingsImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six entries: the root layout, the inner layout, the icon view, the
        // text view, the image view and the separator binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CellSettingsImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots: 0 for icon, 1 for title and 2 for imageBitmap.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.elvitro.camelot.databinding.LayoutListSeparatorBinding) bindings[5];
        // Registers the separator binding as contained in this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.elvitro.camelot.views.styleables.TintedImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.elvitro.camelot.views.styleables.StyleableTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cz.elvitro.camelot.views.BindableImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set. It lies inside every mask (0x19, 0x1a, 0x1c and 0x10 itself),
                // so the next pass rewrites all views, including the ripple background that no
                // other bit refreshes.
                mDirtyFlags = 0x10L;
        }
        // The separator is invalidated too, so the executeBindingsOn call at the end of the next
        // pass rebinds it fully.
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
        // Pending work in the separator counts as pending work for this row.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 18 is accepted; any other id returns false and leaves the model unchanged.
        boolean variableSet = true;
        // 18: settingsItemModel
        if (18 == variableId) {
            setSettingsItemModel((cz.elvitro.camelot.models.settings.SettingsImageItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsItemModel(@Nullable cz.elvitro.camelot.models.settings.SettingsImageItemModel SettingsItemModel) {
        this.mSettingsItemModel = SettingsItemModel;
        synchronized(this) {
            // Bit 0x8 is the model bit and belongs to all three field masks. A new model therefore
            // re-reads icon, title and bitmap, but leaves the background alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner on keeps the separator's lifecycle-aware bindings in step with
        // this row.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to its own handler and dirty bit: slot 0 to 0x1, slot 1 to 0x2 and slot 2
        // to 0x4. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsItemModelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeSettingsItemModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSettingsItemModelImageBitmap((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsItemModelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> SettingsItemModelIcon, int fieldId) {
        // Only fieldId 0 counts as an icon change; other ids return false and leave the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsItemModelTitle(androidx.databinding.ObservableField<java.lang.String> SettingsItemModelTitle, int fieldId) {
        // Only fieldId 0 counts as a title change; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsItemModelImageBitmap(androidx.databinding.ObservableField<android.graphics.Bitmap> SettingsItemModelImageBitmap, int fieldId) {
        // Only fieldId 0 counts as a bitmap change; other ids are ignored.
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
            // Taking and clearing the flags in one locked step lets changes during this pass set
            // fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.elvitro.camelot.models.settings.SettingsImageItemModel settingsItemModel = mSettingsItemModel;
        java.lang.String settingsItemModelTitleGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> settingsItemModelIcon = null;
        android.graphics.Bitmap settingsItemModelImageBitmapGet = null;
        androidx.databinding.ObservableField<android.graphics.Bitmap> settingsItemModelImageBitmap = null;
        android.graphics.drawable.Drawable settingsItemModelIconGet = null;
        boolean settingsItemModelIconGetIsNotNull = false;
        int settingsItemModelIconGetIsNotNullVisibilityVISIBLEVisibilityGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> settingsItemModelTitle = null;
        boolean settingsItemModelTitleGetIsNull = false;
        int settingsItemModelTitleGetIsNullVisibilityGONEVisibilityVISIBLE = 0;

        // Mask 0x1f covers bits 0 to 4, which are the three fields, the model and the invalidate
        // bit.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x19 is icon (0x1), model (0x8) and invalidate (0x10). A title or bitmap change
            // alone skips this block.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (settingsItemModel != null) {
                        // read settingsItemModel.icon
                        settingsItemModelIcon = settingsItemModel.icon;
                    }
                    // Moves the slot 0 listener to the current icon field, or only drops the
                    // previous one when the model or field is missing.
                    updateRegistration(0, settingsItemModelIcon);


                    if (settingsItemModelIcon != null) {
                        // read settingsItemModel.icon.get()
                        settingsItemModelIconGet = settingsItemModelIcon.get();
                    }


                    // read settingsItemModel.icon.get() != null
                    settingsItemModelIconGetIsNotNull = (settingsItemModelIconGet) != (null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(settingsItemModelIconGetIsNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read settingsItemModel.icon.get() != null ? View.VISIBLE : View.GONE
                    settingsItemModelIconGetIsNotNullVisibilityVISIBLEVisibilityGONE = settingsItemModelIconGetIsNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Mask 0x1a is title (0x2), model (0x8) and invalidate (0x10). A title change
            // recomputes only the title text and its visibility.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (settingsItemModel != null) {
                        // read settingsItemModel.title
                        settingsItemModelTitle = settingsItemModel.title;
                    }
                    // Moves the slot 1 listener to the current title field.
                    updateRegistration(1, settingsItemModelTitle);


                    if (settingsItemModelTitle != null) {
                        // read settingsItemModel.title.get()
                        settingsItemModelTitleGet = settingsItemModelTitle.get();
                    }


                    // read settingsItemModel.title.get() == null
                    settingsItemModelTitleGetIsNull = (settingsItemModelTitleGet) == (null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(settingsItemModelTitleGetIsNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read settingsItemModel.title.get() == null ? View.GONE : View.VISIBLE
                    settingsItemModelTitleGetIsNullVisibilityGONEVisibilityVISIBLE = settingsItemModelTitleGetIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Mask 0x1c is imageBitmap (0x4), model (0x8) and invalidate (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (settingsItemModel != null) {
                        // read settingsItemModel.imageBitmap
                        settingsItemModelImageBitmap = settingsItemModel.imageBitmap;
                    }
                    // Moves the slot 2 listener to the current bitmap field.
                    updateRegistration(2, settingsItemModelImageBitmap);


                    if (settingsItemModelImageBitmap != null) {
                        // read settingsItemModel.imageBitmap.get()
                        settingsItemModelImageBitmapGet = settingsItemModelImageBitmap.get();
                    }
            }
        }
        // The root's ripple background is reapplied only after invalidateAll, because no model or
        // field bit reaches this check.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundRipple());
        }
        // Example: with title "Avatar" and a null icon, the inner layout is VISIBLE and shows
        // "Avatar" in the text view, while the icon view is GONE with a null drawable.
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null title sets visibility on the inner layout rather than on the text view, so
            // the whole inner group is hidden.
            this.mboundView1.setVisibility(settingsItemModelTitleGetIsNullVisibilityGONEVisibilityVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, settingsItemModelTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView2.setVisibility(settingsItemModelIconGetIsNotNullVisibilityVISIBLEVisibilityGONE);
            // The drawable is set even when it is null, which clears any earlier icon from the
            // hidden view.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, settingsItemModelIconGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Receives null when there is no model, no bitmap field or no bitmap stored in the
            // field.
            this.mboundView4.setBitmap(settingsItemModelImageBitmapGet);
        }
        // Runs the separator's pending bindings after this row's views are updated, within the
        // same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingsItemModel.icon
        flag 1 (0x2L): settingsItemModel.title
        flag 2 (0x4L): settingsItemModel.imageBitmap
        flag 3 (0x8L): settingsItemModel
        flag 4 (0x10L): null
        flag 5 (0x20L): settingsItemModel.icon.get() != null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): settingsItemModel.icon.get() != null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): settingsItemModel.title.get() == null ? View.GONE : View.VISIBLE
        flag 8 (0x100L): settingsItemModel.title.get() == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}

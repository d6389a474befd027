/*
 * Connects an EnteredSealModel to a row that holds an edit text and an image. The text shows the
 * model's observable sealData, and edits flow back into it through an inverse binding listener. A
 * tap on the image calls startQRReaderAction on the model. The root's background comes from the
 * current theme's background colour. Setters, and the watcher on sealData in slot 0, record
 * changes as bits in mDirtyFlags, and executeBindings takes them under the object lock.
 */
package cz.elvitro.camelot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.elvitro.camelot.generated.callback.OnClickListener;

public class CellEnteredSealBindingImpl extends CellEnteredSealBinding implements cz.elvitro.camelot.generated.callback.OnClickListener.Listener {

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
    private final cz.elvitro.camelot.views.styleables.StyleableEditText mboundView1;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.TintedImageView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback22;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the current text and writes it into sealData; if the model or its field is null,
        // the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of enteredSeal.sealData.get()
            //         is enteredSeal.sealData.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // enteredSeal
            cz.elvitro.camelot.models.EnteredSealModel enteredSeal = mEnteredSeal;
            // enteredSeal.sealData
            androidx.databinding.ObservableField<java.lang.String> enteredSealSealData = null;
            // enteredSeal != null
            boolean enteredSealJavaLangObjectNull = false;
            // enteredSeal.sealData != null
            boolean enteredSealSealDataJavaLangObjectNull = false;



            enteredSealJavaLangObjectNull = (enteredSeal) != (null);
            if (enteredSealJavaLangObjectNull) {


                enteredSealSealData = enteredSeal.sealData;

                enteredSealSealDataJavaLangObjectNull = (enteredSealSealData) != (null);
                if (enteredSealSealDataJavaLangObjectNull) {




                    // This set notifies slot 0 and marks flag 0 dirty, so the next pass writes the
                    // same string back into the edit text.
                    enteredSealSealData.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public CellEnteredSealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout binds three views, the root, the edit text and the image, which are read from
        // indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellEnteredSealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched slot: slot 0, for sealData.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cz.elvitro.camelot.views.styleables.StyleableEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.elvitro.camelot.views.styleables.TintedImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 alone is enough, because the 0x7 mask includes it; the text is set along
                // with the background, the text watcher and the click listener.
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
        // Only id 39 is handled; any other id returns false and nothing is stored.
        if (39 == variableId) {
            setEnteredSeal((cz.elvitro.camelot.models.EnteredSealModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEnteredSeal(@Nullable cz.elvitro.camelot.models.EnteredSealModel EnteredSeal) {
        this.mEnteredSeal = EnteredSeal;
        synchronized(this) {
            // 0x2 lies inside mask 0x7, so a new model reloads the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnteredSealSealData((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnteredSealSealData(androidx.databinding.ObservableField<java.lang.String> EnteredSealSealData, int fieldId) {
        // fieldId 0 means the whole value was replaced; returning true asks the base class to
        // rebind.
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            // The snapshot and the clear happen under the lock, so bits set during this pass stay
            // for the next one.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> enteredSealSealData = null;
        java.lang.String enteredSealSealDataGet = null;
        cz.elvitro.camelot.models.EnteredSealModel enteredSeal = mEnteredSeal;

        // Mask 0x7 covers flags 0 to 2. For example, a sealData change alone gives 0x1, which
        // passes this mask but not the 0x4 check below, so only the text is updated.
        if ((dirtyFlags & 0x7L) != 0) {



                if (enteredSeal != null) {
                    // read enteredSeal.sealData
                    enteredSealSealData = enteredSeal.sealData;
                }
                // Called even with null, so a replaced or cleared model stops watching the old
                // sealData field.
                updateRegistration(0, enteredSealSealData);


                if (enteredSealSealData != null) {
                    // read enteredSeal.sealData.get()
                    enteredSealSealDataGet = enteredSealSealData.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The theme colour is read only while flag 2 is set, so a later theme change repaints
            // this row only after invalidateAll.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundColor()));
            // Only the after-change inverse listener is installed; the before, on and after text
            // callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter skips the write when the text already matches, so echoing a user edit
            // back does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, enteredSealSealDataGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // enteredSeal != null
        boolean enteredSealJavaLangObjectNull = false;
        // enteredSeal
        cz.elvitro.camelot.models.EnteredSealModel enteredSeal = mEnteredSeal;



        enteredSealJavaLangObjectNull = (enteredSeal) != (null);
        // A tap on the image with no model set does nothing.
        if (enteredSealJavaLangObjectNull) {




            enteredSeal.startQRReaderAction();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enteredSeal.sealData
        flag 1 (0x2L): enteredSeal
        flag 2 (0x4L): null
    flag mapping end*/
}

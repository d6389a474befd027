/*
 * Binds a TutorialItemViewModel to a five-view layout: a root frame, an image, title and message
 * texts and a close button. Model changes only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits, reads viewModel.item.get() and pushes the
 * image, the texts and two visibilities to the views. It observes the view model in slot 1 and its
 * item field in slot 0, and re-registers slot 0 on every pass so a replaced item field is
 * followed. Close-button clicks return through _internalCallbackOnClick and call close() on the
 * current model.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.elvitro.camelot.generated.callback.OnClickListener;
import cz.elvitro.camelot.views.BindableImageView;
import cz.elvitro.camelot.views.styleables.StyleableTextView;

public class PageTutorialItemBindingImpl extends PageTutorialItemBinding implements cz.elvitro.camelot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final BindableImageView image;
    @NonNull
    private final StyleableTextView title;
    @NonNull
    private final StyleableTextView message;
    @NonNull
    private final ImageButton closeButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;

    public PageTutorialItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, one per bound view; with no includes and no id table, mapBindings finds the
        // views by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PageTutorialItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for viewModel.item and 1 for the view model itself.
        super(bindingComponent, root, 2
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag mapBindings used to find this view; the same is done for each bound view
        // below.
        this.rootLayout.setTag(null);
        this.image = (BindableImageView) bindings[1];
        this.image.setTag(null);
        this.title = (StyleableTextView) bindings[2];
        this.title.setTag(null);
        this.message = (StyleableTextView) bindings[3];
        this.message.setTag(null);
        this.closeButton = (ImageButton) bindings[4];
        this.closeButton.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from that
        // view.
        setRootTag(root);
        // listeners
        this.closeClickListener = new OnClickListener(this, 1);
        // Requests the first full bind; this replaces the all-ones initial value of mDirtyFlags
        // with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is set only here; executeBindings uses it to attach the click listener and,
                // because it lies inside the 0x7 mask, to read and apply every model value.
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
        // 34 is the only variable id this binding accepts, and setViewModel reports changes under
        // the same id. Any other id returns false and changes nothing.
        if (34 == variableId) {
            setViewModel((cz.elvitro.camelot.viewmodels.tutorial.TutorialItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.elvitro.camelot.viewmodels.tutorial.TutorialItemViewModel ViewModel) {
        // Moves the slot 1 listener from the previous model to this one, or drops it when the
        // argument is null.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the model property changed; requestRebind then
        // schedules executeBindings rather than running it here.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the item field and 1 the
        // model. A true return marks the binding dirty and leads to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItem((androidx.databinding.ObservableField<cz.elvitro.camelot.models.TutorialItemModel>) object, fieldId);
            case 1 :
                return onChangeViewModel((cz.elvitro.camelot.viewmodels.tutorial.TutorialItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItem(androidx.databinding.ObservableField<cz.elvitro.camelot.models.TutorialItemModel> ViewModelItem, int fieldId) {
        // ObservableField.set notifies with property id 0, which sets flag 0x1 here; notifications
        // for any other id are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cz.elvitro.camelot.viewmodels.tutorial.TutorialItemViewModel ViewModel, int fieldId) {
        // Only the all-properties notification (id 0) on the model counts; a change announced for
        // a single property of the model is not bound here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.elvitro.camelot.viewmodels.tutorial.TutorialItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<cz.elvitro.camelot.models.TutorialItemModel> viewModelItem = null;
        cz.elvitro.camelot.models.TutorialItemModel viewModelItemGet = null;
        android.graphics.Bitmap viewModelItemGetImage = null;
        java.lang.String viewModelItemGetTitle = null;
        int viewModelItemGetHasCloseViewVISIBLEViewGONE = 0;
        boolean viewModelItemGetHasClose = false;
        java.lang.String viewModelItemGetMessage = null;
        int viewModelItemGetMessageIsEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelItemGetMessageIsEmpty = false;

        // Each of 0x1, 0x2 and 0x4 leads to the same full re-read. Example: the item field is set
        // to a new model, so only 0x1 is set; 0x1 & 0x7 is nonzero, so all values are re-read and
        // applied, while 0x1 & 0x4 is zero, so the click listener is left as it was.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.item
                    viewModelItem = viewModel.item;
                }
                // Runs even when viewModelItem is null, which removes the listener from an item
                // field the previous model held.
                updateRegistration(0, viewModelItem);


                if (viewModelItem != null) {
                    // read viewModel.item.get()
                    viewModelItemGet = viewModelItem.get();
                }


                // With a null model, item field or item, every value keeps its default: no image,
                // null texts and hasClose false.
                if (viewModelItemGet != null) {
                    // read viewModel.item.get().image
                    viewModelItemGetImage = viewModelItemGet.getImage();
                    // read viewModel.item.get().title
                    viewModelItemGetTitle = viewModelItemGet.getTitle();
                    // read viewModel.item.get().hasClose
                    viewModelItemGetHasClose = viewModelItemGet.getHasClose();
                    // read viewModel.item.get().message
                    viewModelItemGetMessage = viewModelItemGet.getMessage();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelItemGetHasClose) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.item.get().hasClose ? View.VISIBLE : View.GONE
                viewModelItemGetHasCloseViewVISIBLEViewGONE = ((viewModelItemGetHasClose) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read android.text.TextUtils.isEmpty(viewModel.item.get().message)
                viewModelItemGetMessageIsEmpty = android.text.TextUtils.isEmpty(viewModelItemGetMessage);
            // TextUtils.isEmpty treats null and "" alike, so a missing message hides the message
            // view with View.GONE, just as hasClose false hides the close button.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelItemGetMessageIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read android.text.TextUtils.isEmpty(viewModel.item.get().message) ? View.GONE : View.VISIBLE
                viewModelItemGetMessageIsEmptyViewGONEViewVISIBLE = ((viewModelItemGetMessageIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a pass carrying 0x4, that is after invalidateAll; the listener object
            // stays the same for the binding's lifetime.
            this.closeButton.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.closeButton.setVisibility(viewModelItemGetHasCloseViewVISIBLEViewGONE);
            this.image.setBitmap(viewModelItemGetImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelItemGetMessage);
            this.message.setVisibility(viewModelItemGetMessageIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelItemGetTitle);
        }
    }
    /**
     * sourceId is not checked because source 1 is the only one. The model is read at click time,
     * so a click does nothing while no model is bound.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        cz.elvitro.camelot.viewmodels.tutorial.TutorialItemViewModel viewModel = mViewModel;
        boolean viewModelNonNull = (viewModel != null) ? true : false;
        if (viewModelNonNull) {
            viewModel.close();
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4 before any
     * pass runs. Each later read and write happens under this object's lock.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.item.get().hasClose ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.item.get().hasClose ? View.VISIBLE : View.GONE
        flag 5 (0x20L): android.text.TextUtils.isEmpty(viewModel.item.get().message) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): android.text.TextUtils.isEmpty(viewModel.item.get().message) ? View.GONE : View.VISIBLE
    flag mapping end*/
}

/*
 * Connects a VideoViewModel's observable source file to the CustomVideoView held inside the
 * layout's root FrameLayout. Setting the view model, or a change notification from the view model
 * or its source field, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears the flags, moves the source-field observer to the current field, and passes the
 * field's File to setSource. Bit 0x1 stands for the source field, 0x2 for the view model and 0x4
 * for a full invalidation.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.elvitro.camelot.BR;

public class PageVideoPlayerBindingImpl extends PageVideoPlayerBinding {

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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final cz.elvitro.camelot.views.CustomVideoView mboundView1;

    public PageVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 2 views of the layout into an array, with no included layouts or
        // id-mapped views; index 0 is the root and index 1 the video view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PageVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 here counts observable slots, not views: slot 0 is the source field and slot 1 is
        // the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cz.elvitro.camelot.views.CustomVideoView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marking everything dirty at construction makes the first executeBindings push the
        // current source into the view, even when that source is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier bits with 0x4. That is enough because
                // executeBindings tests the mask 0x7, so any single bit leads to a full re-read.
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
        // 34 is the only variable id accepted, and it is routed to setViewModel; any other id
        // changes nothing and returns false.
        if (34 == variableId) {
            setViewModel((cz.elvitro.camelot.viewmodels.gallery.VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.elvitro.camelot.viewmodels.gallery.VideoViewModel ViewModel) {
        // Registering in slot 1 moves the change listener from the previous view model to the new
        // one, so its notifications reach onChangeViewModel; passing null only drops the old
        // listener.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Returning true reports that
        // a dirty bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSource((androidx.databinding.ObservableField<java.io.File>) object, fieldId);
            case 1 :
                return onChangeViewModel((cz.elvitro.camelot.viewmodels.gallery.VideoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSource(androidx.databinding.ObservableField<java.io.File> ViewModelSource, int fieldId) {
        // Only whole-object notifications (BR._all) set the bit, which is what ObservableField.set
        // sends; property-specific ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cz.elvitro.camelot.viewmodels.gallery.VideoViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives while the
            // view is being updated sets fresh bits and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.elvitro.camelot.viewmodels.gallery.VideoViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.io.File> viewModelSourceGet = null;
        java.io.File viewModelSourceGetJavaIoFile = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.source
                    viewModelSourceGet = viewModel.source;
                }
                // Re-registering slot 0 with the field just read, or with null, moves the observer
                // when the view model or its source field has been replaced.
                updateRegistration(0, viewModelSourceGet);


                if (viewModelSourceGet != null) {
                    // read viewModel.source.get()
                    viewModelSourceGetJavaIoFile = viewModelSourceGet.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The view gets null when the view model or its source field is missing.
            this.mboundView1.setSource(viewModelSourceGetJavaIoFile);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.source
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Keeps a photo pager view and a gallery view model in sync in both directions. Assigning the
 * model, or a change reported by one of its observed parts, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings then re-reads only the affected values, re-points the watched slots 0
 * to 3, and pushes the photos, the selected node and the action delegate into the pager. A
 * selection made in the pager flows back through the inverse listener into viewModel.selectedNode.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PagePhotoGalleryBindingImpl extends PagePhotoGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final cz.elvitro.camelot.views.ImageViewTouchViewPager mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1selectedNodeAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the pager reports a changed selection. It copies the pager's node into
        // viewModel.selectedNode and skips the write if the model or the field is null. That write
        // sets bit 0x1 through the field's callback, so the next bind hands the node back to the
        // pager.
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedNode
            cz.elvitro.camelot.models.NodeDataItemModel callbackArg_0 = mboundView1.getSelectedNode();
            // viewModel
            cz.elvitro.camelot.viewmodels.gallery.GalleryViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // viewModel.selectedNode
                androidx.databinding.ObservableField<cz.elvitro.camelot.models.NodeDataItemModel> viewModelSelectedNode = viewModel.selectedNode;
                // viewModel.selectedNode != null
                boolean viewModelSelectedNodeJavaLangObjectNull = false;



                viewModelSelectedNodeJavaLangObjectNull = (viewModelSelectedNode) != (null);
                if (viewModelSelectedNodeJavaLangObjectNull) {




                    viewModelSelectedNode.set(((cz.elvitro.camelot.models.NodeDataItemModel) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 is the selectedNode field, 0x2 the node inside it, 0x4 the photos list, 0x8 the
     * view model and 0x10 a full invalidation. Starting at -1 marks every bit pending until
     * invalidateAll in the constructor narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public PagePhotoGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 2 tagged views into an array indexed by binding
        // position: 0 is the root frame and 1 is the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PagePhotoGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cz.elvitro.camelot.views.ImageViewTouchViewPager) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Only variable id 34, the id setViewModel announces, belongs to this layout. A value of
        // another type fails the cast with ClassCastException. Other ids return false, so the
        // caller knows nothing was applied.
        if (34 == variableId) {
            setViewModel((cz.elvitro.camelot.viewmodels.gallery.GalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.elvitro.camelot.viewmodels.gallery.GalleryViewModel ViewModel) {
        // Slot 3 watches the view model itself. updateRegistration moves the listener from the
        // previous model to this one, or removes it when the new one is null.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the selectedNode field, 1
        // the node it holds, 2 the photos list and 3 the view model. Unknown slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedNode((androidx.databinding.ObservableField<cz.elvitro.camelot.models.NodeDataItemModel>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedNodeGet((cz.elvitro.camelot.models.NodeDataItemModel) object, fieldId);
            case 2 :
                return onChangeViewModelPhotos((androidx.databinding.ObservableArrayList<cz.elvitro.camelot.models.NodeDataItemModel>) object, fieldId);
            case 3 :
                return onChangeViewModel((cz.elvitro.camelot.viewmodels.gallery.GalleryViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its slot's bit only for a whole-object notification (BR._all). A change
     * announced under a specific property id returns false and leads to no rebind.
     */
    private boolean onChangeViewModelSelectedNode(androidx.databinding.ObservableField<cz.elvitro.camelot.models.NodeDataItemModel> ViewModelSelectedNode, int fieldId) {
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedNodeGet(cz.elvitro.camelot.models.NodeDataItemModel ViewModelSelectedNodeGet, int fieldId) {
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhotos(androidx.databinding.ObservableArrayList<cz.elvitro.camelot.models.NodeDataItemModel> ViewModelPhotos, int fieldId) {
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cz.elvitro.camelot.viewmodels.gallery.GalleryViewModel ViewModel, int fieldId) {
        if (fieldId == cz.elvitro.camelot.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared together under the lock. A change that arrives while
            // the views are being updated therefore sets fresh bits for another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.elvitro.camelot.models.NodeDataItemModel currentViewModelSelectedNodeGet = null;
        androidx.databinding.ObservableArrayList<cz.elvitro.camelot.models.NodeDataItemModel> currentViewModelPhotos = null;
        androidx.databinding.ObservableField<cz.elvitro.camelot.models.NodeDataItemModel> currentViewModelSelectedNode = null;
        // viewModel
        cz.elvitro.camelot.viewmodels.gallery.GalleryViewModel viewModel = mViewModel;

        // 0x1f spans all five bits. 0x1b (0x1, 0x2, 0x8, 0x10) selects the node branch and 0x1c
        // (0x4, 0x8, 0x10) the photos branch. Example: a content change in the photos list sets
        // only 0x4, so only the photos are re-read.
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x1bL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.selectedNode
                            currentViewModelSelectedNode = viewModel.selectedNode;
                        }
                        updateRegistration(0, currentViewModelSelectedNode);

                        if (currentViewModelSelectedNode != null) {
                            // read viewModel.selectedNode.get()
                            currentViewModelSelectedNodeGet = currentViewModelSelectedNode.get();
                        }
                        updateRegistration(1, currentViewModelSelectedNodeGet);
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.photos
                            currentViewModelPhotos = viewModel.getPhotos();
                        }
                        updateRegistration(2, currentViewModelPhotos);
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView1.setOnGaleryActionDelegate(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView1.setImages(currentViewModelPhotos);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.mboundView1.setSelectedNode(currentViewModelSelectedNodeGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on full invalidation. The listener reads mViewModel each time it
            // fires, so it keeps working after the model is replaced.
            cz.elvitro.camelot.views.ImageViewTouchViewPager.setSelectedNodeChangedListener(this.mboundView1, (androidx.databinding.InverseBindingListener)mboundView1selectedNodeAttrChanged);
        }
    }
}

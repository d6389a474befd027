/*
 * Gathers every photo-type component item from the selected node's item model siblings into an
 * observable list, and keeps a pager detail view model in step with the gallery's current
 * selection. The constructor fills the list first, then registers the selection callback, then
 * sets the initial selection so that callback fires once for it. A single tap on the image pops
 * this page.
 */
package cz.elvitro.camelot.viewmodels.gallery;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.interfaces.IOnGalleryAction;
import cz.elvitro.camelot.models.NodeDataItemModel;
import cz.elvitro.camelot.persistence.NodeDataItemType;
import cz.elvitro.camelot.viewmodels.files.PagerItemDetailViewModel;

import mvvm.ViewModelBase;

public class GalleryViewModel extends ViewModelBase implements IOnGalleryAction {

    public final ObservableField<NodeDataItemModel> selectedNode = new ObservableField<>();

    private ObservableArrayList<NodeDataItemModel> photos = new ObservableArrayList<>();

    public GalleryViewModel(@Nullable ViewModelBase parent, PagerItemDetailViewModel pagerItemDetailViewModel, NodeDataItemModel selectedNode) {
        super(parent);

        // Walks each sibling's componentsMetadata and keeps only items whose data item type is
        // Photo, so the list order is sibling order, then metadata order within each sibling.
        selectedNode.getItemModel().sibilings(false).forEach(node -> node.componentsMetadata.forEach(it -> {
            if(it.getDataItem().getType() == NodeDataItemType.Photo) {
                photos.add(it);
            }
        }));

        this.selectedNode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Without a pager view model, selection changes stay local to the gallery.
                if(pagerItemDetailViewModel == null) {
                    return;
                }

                if (!pagerItemDetailViewModel.itemModel.equals(GalleryViewModel.this.selectedNode.get().getItemModel())) {
                    pagerItemDetailViewModel.itemModel.set(GalleryViewModel.this.selectedNode.get().getItemModel());
                }

            }
        });

        // Set after the callback is registered, so the initial selection is already pushed to the
        // pager view model.
        this.selectedNode.set(selectedNode);
    }

    public ObservableArrayList<NodeDataItemModel> getPhotos() {
        return photos;
    }

    public void setPhotos(ObservableArrayList<NodeDataItemModel> photos) {
        this.photos = photos;
    }

    @Override
    public void onImageSingleTap() {
        getPresenter().pop();
    }

    @Override
    public int getViewId() {
        return R.layout.page_photo_gallery;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }
}

/*
 * View model for one file node in a folder listing. It keeps the subtitle and description in step
 * with the total size, and it loads a thumbnail the first time the item is shown. It binds the
 * favourite and foolPIN flags both ways to their property items. It follows LoginManager's
 * foolPinUnlocked flag, showing or hiding the FoolPin property and, while the file has a parent,
 * removing a FoolPin-flagged file from that folder when the flag turns locked. It can also step to
 * the previous or next sibling file, or to the nearest one that has a photo component.
 */
package cz.elvitro.camelot.models;

import android.graphics.BitmapFactory;
import android.text.format.DateUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableList;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.managers.FileItemModelManager;
import cz.elvitro.camelot.managers.LoginManager;
import cz.elvitro.camelot.managers.PersistenceManager;
import cz.elvitro.camelot.persistence.Node;
import cz.elvitro.camelot.persistence.NodeDataItem;
import cz.elvitro.camelot.persistence.NodeDataItemType;
import cz.elvitro.camelot.utils.BidirectionalBinder;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class FileModel extends BaseFileItemModel {

    /**
     * Lets onShown start the thumbnail load only once per instance; direct calls to
     * loadImageThumbnail, such as from moveComponentItem, ignore it.
     */
    Boolean thumbLoaded = false;

    /**
     * Listener for the current parent folder only; it is replaced in each onParentSet and stays
     * null while there is no parent.
     */
    private Observable.OnPropertyChangedCallback foolPinHideCallback;

    /**
     * Created once in the constructor, then removed and added again by onParentSet, so it is
     * registered only while the file has a parent.
     */
    private Observable.OnPropertyChangedCallback foolPinPropertiesCallback;

    public FileModel(Node node, FileItemModelManager manager) {
        super(node, manager);
        setDefaultImage();

        // Only insertions are handled: new component items get size observers, and other list
        // changes are ignored here.
        componentsMetadata.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<NodeDataItemModel>>() {
            @Override
            public void onChanged(ObservableList<NodeDataItemModel> sender) {
            }

            @Override
            public void onItemRangeChanged(ObservableList<NodeDataItemModel> sender, int positionStart, int itemCount) {
            }

            @Override
            public void onItemRangeInserted(ObservableList<NodeDataItemModel> sender, int positionStart, int itemCount) {
                // The subList end is exclusive, so positionStart 2 and itemCount 3 registers the
                // items at 2, 3 and 4.
                registerObservers(sender.subList(positionStart, positionStart + itemCount));
            }

            @Override
            public void onItemRangeMoved(ObservableList<NodeDataItemModel> sender, int fromPosition, int toPosition, int itemCount) {
            }

            @Override
            public void onItemRangeRemoved(ObservableList<NodeDataItemModel> sender, int positionStart, int itemCount) {
            }
        });

        // Items present before the list callback existed need their observers here; this call also
        // computes the first total size.
        registerObservers(componentsMetadata);
        totalSizeFormatted.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Yields text such as "<label>: 3  • <size>", where 3 is the current number of
                // component items.
                subtitle.set(totalSizeFormatted.get());
                itemDescription.set(String.format("%s: %d  • %s",
                        FileModel.this.context.getString(R.string.description_metadata),
                        componentsMetadata.size(),
                        totalSizeFormatted.get()
                ));
            }
        });

        // The callback above fires only on later changes, so the initial text is written directly.
        subtitle.set(totalSizeFormatted.get());
        itemDescription.set(String.format("%s: %d  • %s",
                FileModel.this.context.getString(R.string.description_metadata),
                componentsMetadata.size(),
                totalSizeFormatted.get()
        ));
        // The favourite flag takes the stored value first, then is bound, so the view starts from
        // the persisted state.
        if (getFavoriteModel() != null) {
            favourite.set(getFavoriteModel().booleanValue.get());
            BidirectionalBinder.bind(getFavoriteModel().booleanValue, favourite);
        }

        // Removed when the file leaves its folder, and added again when it enters one (onParentSet).
        LoginManager.getInstance().foolPinUnlocked.addOnPropertyChangedCallback(foolPinPropertiesCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The FoolPin row is removed before it is re-added, so toggling the flag
                // repeatedly never leaves two copies in the list.
                propertiesMetadata.removeIf(item -> item.getDataItem().getType() == NodeDataItemType.FoolPin);
                if (LoginManager.getInstance().foolPinUnlocked.get()) {
                    NodeDataItem foolPin = getNode().getItems().stream()
                            .filter(item -> item.getType() == NodeDataItemType.FoolPin)
                            .findFirst()
                            .orElse(null);
                    if (foolPin != null) {
                        propertiesMetadata.add(new NodeDataItemModel(FileModel.this, foolPin));
                    }
                }

                // Rebinds foolPIN to the newly added model; while locked, no FoolPin model exists
                // and nothing is bound.
                updateFoolPinNodeDataItemModel();
            }
        });

        updateFoolPinNodeDataItemModel();
    }

    private void setDefaultImage() {
        // The placeholder is shown until a real thumbnail arrives, and it also replaces a stale
        // thumbnail before a reload.
        iconImage.set(BitmapFactory.decodeResource(context.getResources(), R.drawable.image_file));
    }

    @Override
    public void onShown() {
        super.onShown();

        if (!thumbLoaded) {
            thumbLoaded = true;
            loadImageThumbnail();
        }
    }

    public void loadImageThumbnail() {
        setDefaultImage();
        // Null when no photo or video component has a thumbnail reference; the placeholder then
        // stays.
        NodeDataItemModel blobRef = getThumbBlobRef();
        if (blobRef != null) {
            // The bitmap is delivered through the callback, so iconImage changes after this method
            // has returned.
            PersistenceManager.getInstance().loadImage(
                    blobRef.getDataItem().getValue().getThumbBlobRef(), bitmap -> {
                        iconImage.set(bitmap);
                    });
        }
    }

    @Override
    public void onParentSet() {
        super.onParentSet();
        // The listeners of an earlier parent are removed; without a parent there is nothing to
        // hide from or show, so no new listener is registered.
        if (foolPinHideCallback != null)
            LoginManager.getInstance().foolPinUnlocked.removeOnPropertyChangedCallback(foolPinHideCallback);
        foolPinHideCallback = null;
        LoginManager.getInstance().foolPinUnlocked.removeOnPropertyChangedCallback(foolPinPropertiesCallback);
        // With no parent, both listeners stay removed.
        if (getParentFolder() == null) return;
        LoginManager.getInstance().foolPinUnlocked.addOnPropertyChangedCallback(foolPinPropertiesCallback);
        LoginManager.getInstance().foolPinUnlocked.addOnPropertyChangedCallback(foolPinHideCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                NodeDataItem foolPin = getNode().getItems().stream()
                        .filter(item -> item.getType() == NodeDataItemType.FoolPin)
                        .findFirst()
                        .orElse(null);
                // The file is hidden only when its FoolPin value is true and the flag is now
                // locked; unlocking does not put it back here.
                if (foolPin != null
                        && foolPin.getValue().getBool()
                        && !LoginManager.getInstance().foolPinUnlocked.get()) {
                    if(getParentFolder() != null) {
                        getParentFolder().removeChildItem(FileModel.this);
                    }
                }
            }
        });
    }

    /**
     * Null while the FoolPin property is absent, which the unlock listener causes whenever the
     * flag is locked.
     */
    public NodeDataItemModel getFoolPinModel() {
        return propertiesMetadata.stream()
                .filter(item -> item.getDataItem().getType() == NodeDataItemType.FoolPin)
                .findFirst()
                .orElse(null);
    }

    public NodeDataItemModel getFavoriteModel() {
        return propertiesMetadata.stream()
                .filter(item -> item.getDataItem().getType() == NodeDataItemType.Favorite)
                .findFirst()
                .orElse(null);
    }

    /**
     * The first photo or video component, in list order, that has a thumbnail reference wins.
     */
    private NodeDataItemModel getThumbBlobRef() {
        return componentsMetadata.stream()
                .filter(item ->
                        (item.getDataItem().getType() == NodeDataItemType.Photo
                            || item.getDataItem().getType() == NodeDataItemType.Video)
                                && item.getDataItem().getValue().getThumbBlobRef() != null)
                .findFirst()
                .orElse(null);
    }

    @Override
    public boolean hasThumbnailImage() {
        return getThumbBlobRef() != null;
    }


    /**
     * Every item gets two callbacks, on textValue and on imageValue, and either one triggers a
     * size recomputation.
     */
    private void registerObservers(List<NodeDataItemModel> sender) {
        sender.forEach(item -> {
            item.textValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable observable, int i) {
                    updateTotalSize();
                }
            });

            item.imageValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable observable, int i) {
                    updateTotalSize();
                }
            });
        });

        updateTotalSize();
    }

    final void updateTotalSize() {
        // The node reports its size through a callback, so totalSize may be set after this
        // returns.
        node.getSize(size -> totalSize.set(size));
    }

    @Override
    public BaseFileItemModel getPreviousItem() {
        if (getParentFolder() == null) {
            return null;
        }
        // Only FileModel siblings are counted, so folders between files are skipped; an index of
        // -1 or 0 yields null.
        List<BaseFileItemModel> files = getParentFolder().childModels.stream().filter(abstractItem -> abstractItem instanceof FileModel).collect(Collectors.toList());
        int index = files.indexOf(this);
        if (index <= 0) {
            return null;
        }
        return files.get(index - 1);
    }

    @Override
    public BaseFileItemModel getNextItem() {
        if (getParentFolder() == null) {
            return null;
        }
        List<BaseFileItemModel> files = getParentFolder().childModels.stream().filter(abstractItem -> abstractItem instanceof FileModel).collect(Collectors.toList());
        int index = files.indexOf(this);
        // With three files, index 2 yields null; an index of 0 or 1 returns the file after it.
        if (index >= files.size() - 1) {
            return null;
        }
        return files.get(index + 1);
    }

    public BaseFileItemModel getPreviousPhotoItem() {
        BaseFileItemModel item = getPreviousItem();
        // Walks backward one sibling at a time until an item with a Photo component is found; if
        // none is found, the loop ends with null.
        while (item != null) {
            if (item.componentsMetadata.stream().anyMatch(abstractItem -> abstractItem.getDataItem().getType() == NodeDataItemType.Photo)) {
                return item;
            }
            item = item.getPreviousItem();
        }
        return item;
    }

    public BaseFileItemModel getNextPhotoItem() {
        BaseFileItemModel item = getNextItem();
        while (item != null) {
            // Same search forward; items without a Photo component, such as video-only files, are
            // passed over.
            if (item.componentsMetadata.stream().anyMatch(abstractItem -> abstractItem.getDataItem().getType() == NodeDataItemType.Photo)) {
                return item;
            }
            item = item.getNextItem();
        }
        return item;
    }

    @Override
    public String getActionsCaption() {
        return context.getString(R.string.file_actions_caption);
    }

    @Override
    public String getDeleteMessage(){
        return context.getString(R.string.file_actions_delete_confirm, title.get());
    }

    @Override
    public int getFilesCount() {
        // A file counts as exactly one in folder totals.
        return 1;
    }

    @Override
    public void updateTimestamp() {
        super.updateTimestamp();
        // Cleared first, so a node with no Updated date shows no second subtitle instead of an old
        // one.
        secondSubtitle.set(null);
        Date updated = node.valueOfType(NodeDataItemType.Updated).getDate();
        if (updated != null) {
            // Produces relative text with seconds as the smallest unit, switching to an absolute
            // date beyond one year; flag value 0 adds no format options.
            secondSubtitle.set(DateUtils
                    .getRelativeDateTimeString(context, updated.getTime(), DateUtils.SECOND_IN_MILLIS, DateUtils.YEAR_IN_MILLIS, 0)
                    .toString());
        }
    }

    @Override
    public void moveComponentItem(int fromPosition, int toPosition) {
        super.moveComponentItem(fromPosition, toPosition);
        // Reordering can change which photo or video component comes first, so the thumbnail is
        // picked again.
        loadImageThumbnail();
    }

    @Override
    protected int getImplicitSortingOrder() {
        return 4;
    }

    @Override
    long getTotalSize() {
        return totalSize.get();
    }

    public void updateFoolPinNodeDataItemModel() {
        // Does nothing while no FoolPin model is present, leaving foolPIN at its current value.
        if (getFoolPinModel() != null) {
            foolPIN.set(getFoolPinModel().booleanValue.get());
            BidirectionalBinder.bind(getFoolPinModel().booleanValue, foolPIN);
        }
    }
}

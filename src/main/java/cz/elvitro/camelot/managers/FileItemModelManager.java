package cz.elvitro.camelot.managers;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.models.BaseFileItemModel;
import cz.elvitro.camelot.models.ChatFileModel;
import cz.elvitro.camelot.models.FavoriteFolderModel;
import cz.elvitro.camelot.models.FileModel;
import cz.elvitro.camelot.models.NodeDataItemModel;
import cz.elvitro.camelot.models.PersistentFolderModel;
import cz.elvitro.camelot.persistence.Node;
import cz.elvitro.camelot.persistence.NodeDataItem;
import cz.elvitro.camelot.persistence.NodeDataItemType;
import cz.elvitro.camelot.persistence.NodeRef;
import cz.elvitro.camelot.persistence.NodeTemplate;
import cz.elvitro.camelot.utils.CopyPasteClipboard;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Owns the model tree shown in the UI (root folder, favorites folder, clipboard) and keeps it in
 * step with the stored nodes through PersistenceManager.
 */
public class FileItemModelManager {

    public final ObservableField<PersistentFolderModel> rootFolder = new ObservableField<>();
    public final ObservableField<FavoriteFolderModel> favoriteFolder = new ObservableField<>();
    public final ObservableField<CopyPasteClipboard> copyPasteClipboard = new ObservableField<>();

    private Logger log  = LoggerFactory.getLogger(getClass());

    public FileItemModelManager() {
        this.favoriteFolder.set(new FavoriteFolderModel(this));

        // Each time a root folder is set, a fresh favorites folder is made and attached under it,
        // so favorites always hang off the current root rather than an earlier one.
        this.rootFolder.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                PersistentFolderModel rootFolder = FileItemModelManager.this.rootFolder.get();

                if (rootFolder != null) {
                    FileItemModelManager.this.favoriteFolder.set(new FavoriteFolderModel(FileItemModelManager.this));

                    rootFolder.addChildItem(FileItemModelManager.this.favoriteFolder.get());
                }
            }
        });
        // Runs after the callback is registered, so a root loaded here also gets its favorites
        // folder.
        loadRoot();
    }

    public void loadRoot() {
        // Loads the node with the id "root" and no encryption key; a null result means nothing is
        // stored yet.
        PersistenceManager.getInstance().loadNode(
                "root",
                null,
                (Node rootNode) -> {
                    if (rootNode != null) {
                        this.rootFolder.set(new PersistentFolderModel(rootNode, FileItemModelManager.this));
                        // onParentSet is called only after the field is set, so the root model is
                        // already reachable through rootFolder when it runs.
                        this.rootFolder.get().onParentSet();
                    } else {
                        // If no node was found then it is first start of the app and we need to create
                        // a new root node.
                        Node node = NodeManager.getInstance().createRootNode();

                        // The root model is set whatever the store result, so the UI gets a root
                        // even if the first write fails.
                        PersistenceManager.getInstance().storeNode(node, null, (Boolean success) -> {
                            this.rootFolder.set(new PersistentFolderModel(node, FileItemModelManager.this));
                            this.rootFolder.get().onParentSet();
                        });
                    }

                }
        );
    }

    /**
     * Counts files only among the root's direct children whose node ids belong to the current
     * passcode; returns 0 when no root is loaded or no passcode context is set.
     */
    public int getFilesCountInCurrentPasscode() {
        PasscodeContext passcodeContext = LoginManager.getInstance().passcodeContext.get();

        if (this.rootFolder.get() == null || passcodeContext == null) {
            return 0;
        }

        List<String> nodeIds = PasscodeManager.getInstance().getNodeIdsForPasscode(passcodeContext.getPasscodeId());

        return this.rootFolder.get().childModels.stream()
                .filter(fileItemModel -> nodeIds.contains(fileItemModel.getNode().getNodeId()))
                .mapToInt(BaseFileItemModel::getFilesCount)
                .sum();
    }

    /**
     * Called when an item is moved from one folder to another.
     * This method takes care of updating the model and node trees, physically storing the changes and
     * refreshing UI
     * @param fromFolder The folder from which the item comes from
     * @param toFolder The target folder to which is the item being put to
     * @param item The item to be moved
     */
    /*package*/ void moveItem(PersistentFolderModel fromFolder, PersistentFolderModel toFolder, BaseFileItemModel item) {
        // Logs through slf4j, which uses {} placeholders, so %s is written out literally and the
        // argument is not inserted; this holds for every log call here.
        log.info("FileItemModelManager.moveItem item: %s", item.getNode().toString());

        //We need to make sure we do not nest a folder into itself
        BaseFileItemModel tester = toFolder;
        // Walks up from the target folder; if the item itself turns up among the target's
        // ancestors, the move would put a folder inside itself, so it is dropped without any
        // change.
        while (tester != null) {
            if (tester == item) {
                return;
            }
            tester = tester.getParentFolder();
        }

        // Remove from source folder node
        NodeRef childNodeRef = fromFolder.getNode().getChildNodes().stream()
                .filter((NodeRef nodeRef) -> nodeRef.getNodeId().equals(item.getNode().getNodeId()))
                .findFirst().get();
        // get() above throws if the source folder node has no reference to the item, so fromFolder
        // must be the item's real parent.
        fromFolder.getNode().getChildNodes().remove(childNodeRef);

        // Passcode -x- node restriction is always resolved when moving a node
        PasscodeManager.getInstance().unregisterNodeXPasscode(item.getNode().getNodeId());

        // Add to target folder node
        toFolder.getNode().getChildNodes().add(new NodeRef(item.getNode().getNodeId()));

        // Stores source first, then target, then the item subtree; each step runs only if the one
        // before succeeded. A failure after the source write leaves the item in neither folder's
        // stored list.
        PersistenceManager.getInstance().storeNode(fromFolder.getNode(), fromFolder.getEncryptionKey(), (Boolean success) -> {
            if (success) {
                PersistenceManager.getInstance().storeNode(toFolder.getNode(), toFolder.getEncryptionKey(), (Boolean success1) -> {
                    // The model tree is changed only once every node in the moved subtree has been
                    // re-stored with the target folder's key.
                    if (success1) {
                        // Overwrite the encryption keys for the MOVED item
                        reSaveTree(item, toFolder.getEncryptionKey(), () -> {
                            // Remove from source folder model. The view gets notified and refreshed
                            fromFolder.removeChildItem(item);
                            // Add to target folder model. The view gets notified and refreshed
                            toFolder.addChildItem(item);
                        });
                    }
                });
            }
        });
    }

    /**
     * Adds a node to the given folder and stores both the folder node and the item node
     * with the encryption key of the folder.
     * @param targetFolderModel The folder which shall be the direct PARENT of the item. This is NOT the "source" root folder.
     * @param item An ALREADY INITIALIZED item.
     */
    public void addItem(PersistentFolderModel targetFolderModel, BaseFileItemModel item, boolean inheritCurrentPasscode, Consumer<Boolean> callback) {
        log.info("FileItemModelManager.addItem item: %s", item.getNode().toString());

        // Changes the parent's child list in memory before storing; if a store fails, that
        // in-memory reference stays.
        targetFolderModel.getNode().getChildNodes().add(new NodeRef(item.getNode().getNodeId()));

        // First store the node of the PARENT which will have an updated list of children.
        PersistenceManager.getInstance().storeNode(targetFolderModel.getNode(), targetFolderModel.getEncryptionKey(), (Boolean success) -> {
            if (success) {
                // The item is stored with the parent's key, not its own.
                PersistenceManager.getInstance().storeNode(item.getNode(), targetFolderModel.getEncryptionKey(), (Boolean success1) -> {
                    if (success1) {
                        targetFolderModel.addChildItem(item);
                        // With a current passcode context, the item's private flag is set. This
                        // happens only after both stores and is not stored here.
                        if (inheritCurrentPasscode) {
                            PasscodeContext passcodeContext = LoginManager.getInstance().passcodeContext.get();
                            if (passcodeContext != null) {
                                NodeDataItemModel privateModel = item.getPrivateModel();
                                if (privateModel != null) {
                                    privateModel.booleanValue.set(true);
                                }
                            }
                        }
                        PlanLimitationManager.getInstance().invalidateTotalSizeCache();
                        callback.accept(true);
                    } else {
                        callback.accept(false);
                    }
                });
            } else {
                callback.accept(false);
            }
        });
    }

    /**
     * Called when an item is copied from one folder to another.
     * This method takes care of updating the model and node trees, physically storing the changes and
     * refreshing UI
     * @param fromFolder The folder from which the item comes from
     * @param toFolder The target folder to which is the item being put to
     * @param item The item to be copied
     */
    /*package*/ void copyItem(PersistentFolderModel fromFolder, PersistentFolderModel toFolder, BaseFileItemModel item) {
        log.info("FileItemModelManager.copyItem item: %s", item.getNode().toString());

        //We need to make sure we do not nest a folder into itself
        BaseFileItemModel tester = toFolder;
        // Same ancestor check as in moveItem: copying a folder into itself or into one of its
        // descendants is ignored.
        while (tester != null) {
            if (tester == item) {
                return;
            }
            tester = tester.getParentFolder();
        }

        // Make duplicate node in node manager, do not override the encryption key
        Node copyNode = NodeManager.getInstance().cloneNode(item.getNode(), false);

        // Instantiate a representative of the file in UI
        BaseFileItemModel copyFileItemModel = BaseFileItemModel.createForNode(copyNode, this);

        // The target folder now has a new child to display. The copy is stored with the encryption key of the target folder.
        this.addItem(toFolder, copyFileItemModel, true, (Boolean success) -> {
            // Children are copied only after the new folder has been stored, and each child copy
            // then stores itself under the new folder in turn, so the tree is copied level by
            // level.
            if (success && item instanceof PersistentFolderModel) {
                // Copy the children of the source folder into the new folder
                ((PersistentFolderModel) item).childModels.forEach((BaseFileItemModel childFileItemModel) ->
                        copyItem((PersistentFolderModel) item, (PersistentFolderModel) copyFileItemModel, childFileItemModel));
            }
        });
    }

    public void cloneItem(BaseFileItemModel item, final Consumer<BaseFileItemModel> callback) {
        log.info("FileItemModelManager.cloneItem item: %s", item.getNode().toString());
        AnalyticsManager.getInstance().logEvent("clone_item");

        // Make duplicate node in node manager, also generate a new encryption key for the duplicate node
        Node copyNode = NodeManager.getInstance().cloneNode(item.getNode(), true);
        copyNode.valueOfType(NodeDataItemType.FileName).setText(item.getNode().valueOfType(NodeDataItemType.FileName).getText() +
                CamelotApplication.localize(R.string.file_name_suffix_clone));

        // Instantiate a representative of the file in UI
        final BaseFileItemModel copyFileItemModel = BaseFileItemModel.createForNode(copyNode, this);

        // The parent folder now has a new child file to display.
        if (item.getParentFolder() != null) {
             // The callback gets the clone even when storing failed.
             this.addItem(item.getParentFolder(), copyFileItemModel, true, (Boolean success) ->
                    callback.accept(copyFileItemModel));
        }
    }

    /**
     * Use this method to create a photo file
     * @param bitmap The image bitmap
     * @param orientation The image orientation.
     * @param fileName The file name
     */
    public void createPhotoFile(Bitmap bitmap, float orientation, String fileName, Double latitude, Double longitude,
                                Date sourceTime, Consumer<FileModel> callback) {
        log.info("FileItemModelManager.createPhotoFile item: %s", fileName);
        final FileItemModelManager fileItemModelManager = this;

        // The address is looked up synchronously, on this thread, before the node is created. It
        // is null when coordinates are missing or nothing is found.
        NodeManager.getInstance().createPhotoNode(bitmap, orientation, fileName, latitude, longitude,
                GeoDecoder.getInstance().decode(latitude, longitude), sourceTime, (Node node) -> {

                    // Instantiate a representative of the file in UI
                    FileModel fileModel = new FileModel(node, fileItemModelManager);
                    callback.accept(fileModel);
                }
        );
    }

    public void createVideoFile(String filePath, String fileName, Double latitude, Double longitude,
                                Date sourceTime, Consumer<FileModel> callback) {
        log.info("FileItemModelManager.createVideoFile item: %s", fileName);
        final FileItemModelManager fileItemModelManager = this;
        NodeManager.getInstance().createVideoNode(filePath, fileName, latitude, longitude,
                GeoDecoder.getInstance().decode(latitude, longitude), sourceTime, (Node node) -> {
                    // A null node is passed on as a null model, so callers must handle null.
                    if (node != null) {
                        // Instantiate a representative of the file in UI
                        FileModel fileModel = new FileModel(node, fileItemModelManager);
                        callback.accept(fileModel);
                    } else {
                        callback.accept(null);
                    }

                });
    }

    /**
     * Use this method to create a document image file
     * @param documentPath The path to the original document photo
     * @param fileName The file name
     * @param documentImage The document image.
     */
    public void createDocumentFile(String documentPath, String fileName, Bitmap documentImage, Consumer<FileModel> callback) {
        log.info("FileItemModelManager.createDocumentFile item: %s", fileName);
        final FileItemModelManager fileItemModelManager = this;

        NodeManager.getInstance().createDocumentNode(documentPath, fileName, documentImage, (Node node) -> {
            // A failed copy gives no node, and so no model
            if (node == null) {
                callback.accept(null);
                return;
            }
            // Instantiate a representative of the file in UI
            FileModel fileModel = new FileModel(node, fileItemModelManager);
            callback.accept(fileModel);
        });
    }

    /**
     * Use this method to create a URL link file
     * @param urlLink  The URL link
     */
    public void createUrlFile(String urlLink, Uri albumArtUri, Consumer<FileModel> callback) {
        log.info("FileItemModelManager.createUrlFile item: %s", urlLink);
        final FileItemModelManager fileItemModelManager = this;

        NodeManager.getInstance().createUrlNode(urlLink, albumArtUri, (Node node) -> {
            // Instantiate a representative of the file in UI
            FileModel fileModel = new FileModel(node, fileItemModelManager);
            callback.accept(fileModel);
        });
    }

    /**
     * Use this method to create a document text file
     * @param initialText The initial text
     */
    public void createFile(String initialText, Consumer<BaseFileItemModel> callback) {
        log.info("FileItemModelManager.createFile item: %s", initialText);
        // Node creation here is synchronous and nothing is stored; the caller must add the model
        // to a folder, for example with addItem.
        Node node = NodeManager.getInstance().createFileNode(initialText);

        // Instantiate a representative of the file in UI
        BaseFileItemModel fileModel = new FileModel(node, this);
        callback.accept(fileModel);
    }

    public void createConversationFile(String conversationId, String senderImagePath,
                                       String senderName, String conversationTitle,
                                       String firstMessage, Consumer<ChatFileModel> callback) {
        log.info("FileItemModelManager.createConversationFile item: %s", conversationId);
        final FileItemModelManager fileItemModelManager = this;
        NodeManager.getInstance().createConversationNode(conversationId, senderImagePath, senderName,
                conversationTitle, firstMessage, (node -> {
                    // Instantiate a representative of the file in UI
                    ChatFileModel chatFileModel = new ChatFileModel(node, fileItemModelManager);
                    callback.accept(chatFileModel);
        }));
    }

    /**
     * Use this method to create a folder
     * @param name The name of the folder
     */
    public void createFolder(String name, Consumer<BaseFileItemModel> callback) {
        log.info("FileItemModelManager.createFolder item: %s", name);
        Node node = NodeManager.getInstance().createFolder(name);

        // Instantiate a representative of the folder in UI
        PersistentFolderModel persistentFolderModel = new PersistentFolderModel(node, this);
        callback.accept(persistentFolderModel);
    }

    public void createItemFromTemplate(String title, NodeTemplate template, Consumer<BaseFileItemModel> callback) {
        log.info("FileItemModelManager.createItemFromTemplate name: %s", title);

        Node node = NodeManager.getInstance().createNodeFromTemplate(title, template);
        FileModel fileModel = new FileModel(node, this);

        callback.accept(fileModel);
    }


    /**
     * Deletes the given item.
     * @param item The item to be deleted
     */
    public void deleteItem(BaseFileItemModel item) {
        log.info("FileItemModelManager.deleteItem item: %s", item.getNode().getNodeId());

        NodeManager.getInstance().deleteNode(item.getNode(), item.getParentFolder() != null ? item.getParentFolder().getNode() : null,
                item.getEncryptionKey(), data -> true);


        if (item.getParentFolder() != null) {
            item.getParentFolder().removeChildItem(item);
        }
        PlanLimitationManager.getInstance().invalidateTotalSizeCache();
    }

    /**
     * Collects the item and all its nested children, updates the folder images and stores every node
     * with the given encryption key. Runs afterSave once all nodes have been stored.
     */
    public void reSaveTree(final BaseFileItemModel item, final byte[] encryptionKey, final Runnable afterSave) {
        log.info("FileItemModelManager.reSaveTree item: %s", item.getNode().getNodeId());

        List<BaseFileItemModel> itemModels = new ArrayList<>();
        itemModels.add(item);

        // Index loop instead of an iterator, because children are appended while iterating: a
        // breadth-first flattening of the whole subtree into one list.
        for (int i = 0; i < itemModels.size(); i++) {
            if (itemModels.get(i) instanceof PersistentFolderModel) {
                PersistentFolderModel persistentFolderModel = (PersistentFolderModel) itemModels.get(i);
                itemModels.addAll(persistentFolderModel.childModels);
                persistentFolderModel.updateFolderImage();
                persistentFolderModel.updateFolderOverlayImage();
            }
        }

        // One pending count per node; afterSave runs once, when the last store callback brings it
        // to 0, whatever the results. E.g. a folder with 2 files: counter starts at 3.
        final AtomicInteger counter = new AtomicInteger(itemModels.size());

        for (int i = 0; i < itemModels.size(); i++) {

            BaseFileItemModel itemForSaving = itemModels.get(i);
            PersistenceManager.getInstance().storeNode(itemForSaving.getNode(), encryptionKey, (Boolean data) -> {
                // Decrement and the read below are separate steps; if two callbacks run at once,
                // both could see 0, or neither.
                counter.getAndDecrement();
                //Perform the stuff after having re-saved.
                if (counter.get() == 0) {
                    afterSave.run();
                }
            });
        }
    }

    public void createMetadataItemModel(BaseFileItemModel fileItemModel, NodeDataItemType type, Consumer<NodeDataItemModel> callback) {
        log.info("FileItemModelManager.createMetadataItemModel item: %s", type.toString());

        NodeDataItem nodeDataItem = NodeManager.getInstance().createMetadataItem(fileItemModel.getNode(), type);

        PersistenceManager.getInstance().storeNode(fileItemModel.getNode(), fileItemModel.getEncryptionKey(),
                (Boolean data) -> {
                    fileItemModel.updateChangedTimeMetadata();
                    PlanLimitationManager.getInstance().invalidateTotalSizeCache();

                    NodeDataItemModel model = new NodeDataItemModel(fileItemModel, nodeDataItem);

                    callback.accept(model);
                });
    }

    public void deleteMetadataItemModel(BaseFileItemModel fileItemModel, NodeDataItem nodeDataItem, Runnable callback) {
        log.info("FileItemModelManager.deleteMetadataItemModel item: %s", nodeDataItem.toString());

        NodeManager.getInstance().deleteMetadataItem(fileItemModel.getNode(), nodeDataItem);
        PersistenceManager.getInstance().storeNode(fileItemModel.getNode(), fileItemModel.getEncryptionKey(),
                (Boolean data) -> {
                    fileItemModel.updateChangedTimeMetadata();

                    PlanLimitationManager.getInstance().invalidateTotalSizeCache();
                    callback.run();
                });
    }

    public void updateMetadataItem(BaseFileItemModel fileItemModel, NodeDataItem nodeDataItem, Runnable callback) {
        log.info("FileItemModelManager.updateMetadataItem item: %s", nodeDataItem.toString());

        NodeManager.getInstance().updateMetadataItem(fileItemModel.getNode(), nodeDataItem);
        PersistenceManager.getInstance().storeNode(fileItemModel.getNode(), fileItemModel.getEncryptionKey(),
                (Boolean data) -> {
                    fileItemModel.updateChangedTimeMetadata();

                    PlanLimitationManager.getInstance().invalidateTotalSizeCache();
                    callback.run();
                });
    }

    public void updateMetadataItemCaption(BaseFileItemModel fileItemModel, NodeDataItem nodeDataItem, String caption, Runnable callback) {
        log.info("FileItemModelManager.updateMetadataItemCaption item: %s", nodeDataItem.toString());

        // Unlike the other metadata updates, this one does not invalidate the plan size cache.
        NodeManager.getInstance().updateMetadataCaption(nodeDataItem, caption);
        PersistenceManager.getInstance().storeNode(fileItemModel.getNode(), fileItemModel.getEncryptionKey(),
                (Boolean data) -> {
                    fileItemModel.updateChangedTimeMetadata();

                    callback.run();
                });
    }

    /**
     * Adds a document to the node, stores it into persistence and passes the new NodeDataItemModel to the callback.
     * @param fileItemModel The nodeModel to which the data item will be added
     * @param photoFileUri The document URI
     */
    public void createDocumentItemModel(BaseFileItemModel fileItemModel, Uri photoFileUri, Consumer<NodeDataItemModel> callback) {
        log.info("FileItemModelManager.createDocumentItemModel: %s", photoFileUri.getLastPathSegment());

        NodeManager.getInstance().addDocumentToNode(fileItemModel.getNode(), photoFileUri,
                (NodeDataItem nodeDataItem) -> {
                    if (nodeDataItem != null) {
                        PersistenceManager.getInstance().storeNode(fileItemModel.getNode(), fileItemModel.getEncryptionKey(),
                                (Boolean data) -> {
                                    fileItemModel.updateChangedTimeMetadata();

                                    PlanLimitationManager.getInstance().invalidateTotalSizeCache();
                                    NodeDataItemModel model = new NodeDataItemModel(fileItemModel, nodeDataItem);

                                    callback.accept(model);
                                });
                    } else {
                        callback.accept(null);
                    }
                });
    }

    /**
     * Adds a location item with the given coordinates and their decoded address to the node,
     * stores it into persistence and passes the new NodeDataItemModel to the callback.
     * Passes null if the coordinates are missing or the item could not be added.
     * @param fileItemModel The nodeModel to which the data item will be added
     */
    public void addLocationToNode(BaseFileItemModel fileItemModel, Double latitude, Double longitude,
                                  Consumer<NodeDataItemModel> callback) {
        log.info("FileItemModelManager.addLocationToNode: %s", fileItemModel.getNode().getNodeId());

        // Missing coordinates give a null model without touching the node.
        if (latitude != null && longitude != null) {
            NodeDataItem locationItem = NodeManager.getInstance().addLocationToNode(fileItemModel.getNode(),
                    latitude, longitude, GeoDecoder.getInstance().decode(latitude, longitude));
            if (locationItem != null) {
                PersistenceManager.getInstance().storeNode(fileItemModel.getNode(), fileItemModel.getEncryptionKey(), (Boolean data) -> {
                    fileItemModel.updateChangedTimeMetadata();

                    PlanLimitationManager.getInstance().invalidateTotalSizeCache();
                    callback.accept(new NodeDataItemModel(fileItemModel, locationItem));
                });
            } else {
                callback.accept(null);
            }
        } else {
            callback.accept(null);
        }
    }

    /**
     * Method adds a date item to the file item model: creates an item with the given date
     * inside of a NodeDataItemModel.
     * @param fileItemModel the nodeModel to which the data item will be added
     */
    public void addDateToNode(BaseFileItemModel fileItemModel, Date date, Consumer<NodeDataItemModel> callback) {
        log.info("FileItemModelManager.addDateToNode: %s", fileItemModel.getNode().getNodeId());

        NodeDataItem nodeDataItem = NodeManager.getInstance().addDateToNode(fileItemModel.getNode(), date);
        if (nodeDataItem != null) {
            PersistenceManager.getInstance().storeNode(fileItemModel.getNode(), fileItemModel.getEncryptionKey(), (Boolean data) -> {
                fileItemModel.updateChangedTimeMetadata();

                PlanLimitationManager.getInstance().invalidateTotalSizeCache();
                callback.accept(new NodeDataItemModel(fileItemModel, nodeDataItem));
            });
        } else {
            callback.accept(null);
        }
    }

    public CopyPasteClipboard getCopyPasteClipboard() {
        return copyPasteClipboard.get();
    }

    public void setCopyPasteClipboard(CopyPasteClipboard copyPasteClipboard) {
        this.copyPasteClipboard.set(copyPasteClipboard);
    }

    public void copy(List<BaseFileItemModel> itemModels) {
        log.info("FileItemModelManager.copy item: %d", itemModels.size());
        AnalyticsManager.getInstance().logEvent("copy_item");

        this.copyPasteClipboard.set(new CopyPasteClipboard(itemModels, false));
    }

    public void cut(List<BaseFileItemModel> items) {
        log.info("FileItemModelManager.cut item: %d", items.size());
        AnalyticsManager.getInstance().logEvent("cut_item");

        this.copyPasteClipboard.set(new CopyPasteClipboard(items, true));
    }

    public void paste(final PersistentFolderModel persistentFolderModel) {
        if (this.copyPasteClipboard.get() != null) {

            // Each item is moved or copied from its current parent. The stores run in the
            // background, so the clipboard is cleared before they finish.
            this.copyPasteClipboard.get().getItems().forEach((BaseFileItemModel item) -> {
                // %d with a string id; like %s, slf4j does not fill it in.
                log.info("FileItemModelManager.paste item: %d", item.getNode().getNodeId());
                AnalyticsManager.getInstance().logEvent("paste_item");

                PersistentFolderModel sourceFolder = item.getParentFolder();

                if (this.copyPasteClipboard.get().isCut()) {
                    this.moveItem(sourceFolder, persistentFolderModel, item);
                } else {
                    this.copyItem(sourceFolder, persistentFolderModel, item);
                }

                // Selection is turned off for each pasted item whether or not its move or copy
                // later succeeds.
                item.isSelectable.set(false);
                item.isSelected.set(false);
            });

            this.copyPasteClipboard.set(null);
        }
    }

    public void clearClipboard() {
        log.info("FileItemModelManager.clearClipboard");
        this.copyPasteClipboard.set(null);
    }

}

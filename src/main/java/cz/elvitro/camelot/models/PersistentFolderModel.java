/*
 * Keeps a folder's child item models in step with the persisted node tree, the current passcode
 * context and the fool-PIN lock. onParentSet attaches listeners to LoginManager's passcodeContext
 * and foolPinUnlocked and runs syncChilds, which takes one of two paths. The root path looks up
 * each child's key per passcode, while an ordinary folder uses its own key. Either path loads
 * missing children through loadNode, which adds them with addChildItem. addChildItem and
 * removeChildItem maintain side state: favorites registration for files, and login listeners and
 * the Private metadata item for folders, with removal recursing through whole subtrees.
 */
package cz.elvitro.camelot.models;

import androidx.databinding.Observable;

import cz.elvitro.camelot.managers.FileItemModelManager;
import cz.elvitro.camelot.managers.LoginManager;
import cz.elvitro.camelot.managers.PasscodeManager;
import cz.elvitro.camelot.managers.PersistenceManager;
import cz.elvitro.camelot.persistence.Node;
import cz.elvitro.camelot.persistence.NodeDataItemType;
import cz.elvitro.camelot.persistence.NodeDataItemValue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class PersistentFolderModel extends BaseFolderModel {

    /**
     * Kept so removeLoginCallbacks can detach the listener; only the root folder acts on it.
     */
    private Observable.OnPropertyChangedCallback passcodeContextCallback;
    private Observable.OnPropertyChangedCallback foolPinCallback;
    /**
     * Set on this folder by its parent's addChildItem, not by the folder itself, and detached
     * again in the parent's removeChildItem.
     */
    private Observable.OnPropertyChangedCallback privateItemCallback;

    public PersistentFolderModel(Node node, FileItemModelManager manager){
        super(node, manager);
    }

    @Override
    protected int getImplicitSortingOrder() {
        // Folders that carry an encryption key get a different implicit order from plain folders,
        // so the two groups sort apart.
        if(getEncryptionKey() != null)
            return 2;
        else
            return 3;
    }

    public void onParentSet(){
        super.onParentSet();
        // A folder that is neither attached nor root registers nothing. Old listeners are dropped
        // first, so repeated parent changes never stack a second pair.
        if(getParentFolder() != null || this == manager.rootFolder.get()) {
            removeLoginCallbacks();
            LoginManager.getInstance().passcodeContext.addOnPropertyChangedCallback(passcodeContextCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable observable, int i) {
                    // Only the root reacts to a passcode change, because only root children are
                    // keyed per passcode; deeper folders reuse their parent's key.
                    if (PersistentFolderModel.this == manager.rootFolder.get()) {
                        syncChilds();
                    }
                }
            });

            // Any attached folder resyncs when the fool PIN state changes, because fool-PIN files
            // can sit at any level.
            LoginManager.getInstance().foolPinUnlocked.addOnPropertyChangedCallback(foolPinCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable observable, int i) {
                    syncChilds();
                }
            });

            syncChilds();
        }
    }

    //Load a child node and add it unless it is hidden by the fool PIN
    void loadNode(String nodeId, byte[] key){
        // The existence check runs inside the load callback, against the list as it is when the
        // node arrives, so a node requested by two syncs is added only once. A null node adds
        // nothing. A missing FoolPin value counts as not enabled, so such a node always shows. A
        // FoolPin node shows only while the fool PIN is unlocked.
        PersistentFolderModel folder = this;

        PersistenceManager.getInstance().loadNode(nodeId, key, node -> {
            if(node != null) {
                boolean foolPinUnlocked = LoginManager.getInstance().foolPinUnlocked.get();
                NodeDataItemValue foolPinEnabledValue = node.valueOfType(NodeDataItemType.FoolPin);
                boolean foolPinEnabled = foolPinEnabledValue == null ? false : foolPinEnabledValue.getBool();

                BaseFileItemModel existantItemModel = childModels.stream().filter(child -> child.node.getNodeId().equals(nodeId)).findFirst().orElse(null);

                if(existantItemModel == null){
                    if (foolPinUnlocked || !foolPinEnabled) {
                        folder.addChildItem(BaseFileItemModel.createForNode(node, folder.manager));
                    }
                }
            }
        });
    }

    @Override
    public BaseFileItemModel findNode(String nodeId) {

        // If the base lookup misses, each child is asked in list order, which recurses through
        // nested folders. The first match wins, and null means the id is nowhere in this subtree.
        BaseFileItemModel foundItem = super.findNode(nodeId);
        if(foundItem != null)
            return foundItem;
        else{
            for (BaseFileItemModel item : childModels) {
                foundItem = item.findNode(nodeId);
                if(foundItem != null)
                    return foundItem;
            }
        }

        return null;
    }

    /*
    Synchronize child items in grid
     */
    private void syncChilds(){
        //Special handling for root
        if(this == manager.rootFolder.get()) {

            PersistentFolderModel folder = this;

            // For the root, each child's key comes from PasscodeManager for the current passcode
            // context, and a null key means this passcode does not open it. Example: an encrypted
            // child registered under another passcode gets a null key, so it is removed if shown
            // and skipped if not yet loaded.
            node.getChildNodes().forEach(nodeRef -> {
                boolean encrypted = PasscodeManager.getInstance().isEncrypted(nodeRef.getNodeId());

                byte[] key = null;
                if(encrypted) {
                    key = PasscodeManager.getInstance().getKey(nodeRef.getNodeId(), LoginManager.getInstance().passcodeContext.get());
                }

                BaseFileItemModel existantItemModel = childModels.stream().filter(child -> child.node.getNodeId().equals(nodeRef.getNodeId())).findAny().orElse(null);

                //The node is already shown
                if(existantItemModel != null) {
                    //An encrypted node whose key is not available for the current passcode is removed
                    if (encrypted) {
                        if (key == null) {
                            folder.removeChildItem(existantItemModel);
                        }
                    }
                    // A shown fool-PIN file is hidden again when the PIN is locked, even if its
                    // encryption check kept it.
                    if (existantItemModel instanceof FileModel && ((FileModel) existantItemModel).foolPIN.get()) {
                        if (!LoginManager.getInstance().foolPinUnlocked.get()) {
                            folder.removeChildItem(existantItemModel);
                        }
                    }
                //Did we find registered encrypted node? Try to add it
                } else if (encrypted && key != null ){
                    // Only nodes with a usable key are requested; encrypted ones without a key
                    // stay hidden until the passcode context changes.
                    loadNode(nodeRef.getNodeId(), key);
                //Unencrypted node
                }else if (!encrypted){
                    loadNode(nodeRef.getNodeId(), null);
                }
            });
        //Common folder item
        }else if (this.getParentFolder() != null){
            syncFolderChilds();
        }else{
            //Folder without parent that is not the root
            childModels.clear();
        }
    }

    private void syncFolderChilds(){
        //Remove file items hidden by the fool PIN
        List<BaseFileItemModel> removedItems = new ArrayList<>();
        // Items are collected first because removeChildItem changes childModels, which this
        // forEach is still walking.
        childModels.forEach(fileItemModel -> {
            if(fileItemModel instanceof FileModel){
                if(((FileModel) fileItemModel).foolPIN.get()){
                    if(!LoginManager.getInstance().foolPinUnlocked.get()) {
                        removedItems.add(fileItemModel);
                    }
                }
            }
        });
        // Removes through removeChildItem, so the files also leave favorites.
        removedItems.forEach(fileItemModel -> removeChildItem(fileItemModel));

        PersistentFolderModel folder = this;

        //Load new nodes
        node.getChildNodes().forEach(nodeRef -> {

            // Only nodes not yet in the list are loaded; existing children are not revisited here.
            BaseFileItemModel foundExistingItem = childModels.stream().filter(child -> child.node.getNodeId().equals(nodeRef.getNodeId())).findFirst().orElse(null);

            //The node is not loaded yet
            if(foundExistingItem == null) {
                //Encrypted childs in a folder use a key from parent folder
                byte[] key = getEncryptionKey();
                loadNode(nodeRef.getNodeId(), key);
            }
        });
    }

    public void addChildItem(BaseFileItemModel itemModel){
        // The parent is set before the base add, so the item already knows its folder when it is
        // stored.
        itemModel.setParentFolder(this);
        super.addChildItem(itemModel);
        if(itemModel instanceof FileModel){
            manager.favoriteFolder.get().registerFileItem(itemModel);
        }
        // Only folders directly under the root get the Private listener. It is stored on the child
        // so removeChildItem can detach it, and it is run once at once so the item exists before
        // any passcode change.
        if(this == manager.rootFolder.get() && itemModel instanceof PersistentFolderModel){
            LoginManager.getInstance().passcodeContext.addOnPropertyChangedCallback(((PersistentFolderModel)itemModel).privateItemCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable observable, int i) {
                    ((PersistentFolderModel)itemModel).updatePrivateNodeDataItemModel();
                }
            });
            ((PersistentFolderModel)itemModel).updatePrivateNodeDataItemModel();
        }
    }

    /**
     * Fields are nulled after detaching, so a second call does nothing.
     */
    private void removeLoginCallbacks(){
        if(passcodeContextCallback != null)
            LoginManager.getInstance().passcodeContext.removeOnPropertyChangedCallback(passcodeContextCallback);
        if(foolPinCallback != null)
            LoginManager.getInstance().foolPinUnlocked.removeOnPropertyChangedCallback(foolPinCallback);
        passcodeContextCallback = null;
        foolPinCallback = null;
    }

    private void updatePrivateNodeDataItemModel(){

        // Dropping every Private item before adding one leaves exactly one, built from the current
        // encryption state.
        propertiesMetadata.removeIf(nodeDataItemModel -> nodeDataItemModel.getDataItem().getType() == NodeDataItemType.Private);

        //Add new PrivateNodeDataItemModel
        propertiesMetadata.add(new PrivateNodeDataItemModel(this));
    }

    public void removeChildItem(BaseFileItemModel itemModel){
        // Files leave favorites. Folders lose their login and Private listeners, and their whole
        // subtree is removed the same way.
        if(itemModel instanceof FileModel){
            manager.favoriteFolder.get().unregisterFileItem(itemModel);
        } else if (itemModel instanceof  PersistentFolderModel){
            PersistentFolderModel folderItem = (PersistentFolderModel) itemModel;
            folderItem.removeLoginCallbacks();
            if(folderItem.privateItemCallback != null){
                LoginManager.getInstance().passcodeContext.removeOnPropertyChangedCallback(folderItem.privateItemCallback);
                folderItem.privateItemCallback = null;
            }
            // Iterates a copy because each recursive removeChildItem shrinks the subfolder's own
            // childModels.
            List<BaseFileItemModel> copyChildModels = new ArrayList<>(((PersistentFolderModel) itemModel).childModels);
            copyChildModels.forEach(childItem -> {
                ((PersistentFolderModel) itemModel).removeChildItem(childItem);
            });
        }
        itemModel.setParentFolder(null);
        super.removeChildItem(itemModel);
    }

    /**
     * Only direct children are checked; an item counts if any of its components is of type Photo.
     */
    public List<BaseFileItemModel> getPhotoChilds(){
        return childModels.stream().filter(fileItemModel -> fileItemModel.componentsMetadata.stream()
                .anyMatch(nodeDataItemModel -> nodeDataItemModel.getDataItem().getType() == NodeDataItemType.Photo))
                .collect(Collectors.toList());
    }
}

/*
 * Models a folder's Private switch, starting from whether PasscodeManager already lists the folder
 * as encrypted. When the switch flips and a passcode context exists, the folder is registered with
 * or unregistered from that passcode. The tree is then re-saved with the folder's key, and the
 * images refresh once saving finishes. Setting the switch to the state it already has does
 * nothing.
 */
package cz.elvitro.camelot.models;

import androidx.databinding.Observable;

import cz.elvitro.camelot.managers.LoginManager;
import cz.elvitro.camelot.managers.PasscodeContext;
import cz.elvitro.camelot.managers.PasscodeManager;
import cz.elvitro.camelot.persistence.NodeDataItem;
import cz.elvitro.camelot.persistence.NodeDataItemType;
import cz.elvitro.camelot.persistence.NodeDataItemValue;

public class PrivateNodeDataItemModel extends NodeDataItemModel {
    public PrivateNodeDataItemModel(PersistentFolderModel itemModel){
        super(itemModel, new NodeDataItem(NodeDataItemType.Private, new NodeDataItemValue(PasscodeManager.getInstance().isEncrypted(itemModel.node.getNodeId())), null));
        // Images are refreshed at construction so they match the encryption state read just above.
        itemModel.updateFolderImage();
        itemModel.updateFolderOverlayImage();
        booleanValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {

                PasscodeContext context = LoginManager.getInstance().passcodeContext.get();

                // With no passcode context the change is not registered or saved, and nothing is
                // resorted.
                if(context != null){

                    // Comparing with the stored state means only a real change, false to true or
                    // true to false, triggers a re-save.
                    boolean previousValue = PasscodeManager.getInstance().isEncrypted(itemModel.node.getNodeId());

                    if(booleanValue.get() && !previousValue){
                        PasscodeManager.getInstance().registerNodeXPasscode(itemModel.node.getNodeId(), context);
                        itemModel.manager.reSaveTree(itemModel, itemModel.getEncryptionKey(), () -> {
                            itemModel.updateFolderImage();
                            itemModel.updateFolderOverlayImage();
                        });
                    }else if(!booleanValue.get() && previousValue){
                        PasscodeManager.getInstance().unregisterNodeXPasscode(itemModel.node.getNodeId());
                        itemModel.manager.reSaveTree(itemModel, itemModel.getEncryptionKey(), () -> {
                            itemModel.updateFolderImage();
                            itemModel.updateFolderOverlayImage();
                        });
                    }

                    // Resorts the parent, since the folder's implicit sort order depends on
                    // whether it has an encryption key.
                    if(itemModel.getParentFolder() != null){
                        itemModel.getParentFolder().sort();
                    }
                }
            }
        });
    }
}

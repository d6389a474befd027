/*
 * Handles per-item actions for the file list through IBaseFileItemModelActions: a context menu for
 * one item, flag toggles, and a long press that opens a gallery. contextAction builds its menu
 * from the item's type, the fool PIN unlock state, the folder's private property and the current
 * folder's clipboard. It then dispatches the tap by caption to the owning FileListViewModel or to
 * the item's manager. The toggle methods just invert observable flags on the item.
 */
package cz.elvitro.camelot.viewmodels.files;

import androidx.appcompat.app.AlertDialog;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.interfaces.IBaseFileItemModelActions;
import cz.elvitro.camelot.managers.LoginManager;
import cz.elvitro.camelot.models.BaseFileItemModel;
import cz.elvitro.camelot.models.ChatFileModel;
import cz.elvitro.camelot.models.FileModel;
import cz.elvitro.camelot.models.NodeDataItemModel;
import cz.elvitro.camelot.models.PersistentFolderModel;
import cz.elvitro.camelot.models.PrivateNodeDataItemModel;
import cz.elvitro.camelot.persistence.NodeDataItemType;
import cz.elvitro.camelot.utils.AlertUtils;
import cz.elvitro.camelot.viewmodels.gallery.GalleryViewModel;

import java.util.ArrayList;

/**
 * Like the bottom actions, keeps only the owning view model and reads every other piece of state
 * when an action runs.
 */
public class FileListViewModelItemActions implements IBaseFileItemModelActions {

    private FileListViewModel fileListViewModel;

    public FileListViewModelItemActions(FileListViewModel listModel) {
        fileListViewModel = listModel;
    }

    @Override
    public void contextAction(BaseFileItemModel itemModel) {

        /* CRUD Actions */

        ArrayList<String> actionItemSource = new ArrayList<>();

        // Properties is offered only for folders and chat items; plain files have no such entry.
        boolean isFolder = itemModel instanceof PersistentFolderModel;
        boolean isChatModel = itemModel instanceof ChatFileModel;

        if (isFolder || isChatModel) {
            actionItemSource.add(fileListViewModel.localize(R.string.folder_actions_properties));
        }

        // The fool PIN entry appears only after it is unlocked, and its caption shows the opposite
        // of the item's current flag, e.g. Remove when it is set.
        if (LoginManager.getInstance().foolPinUnlocked.get()) {
            actionItemSource.add(itemModel.foolPIN.get() ? fileListViewModel.localize(R.string.file_actions_removefoolpin) : fileListViewModel.localize(R.string.file_actions_addfoolpin));
        }

        NodeDataItemModel preservedItem = null;
        PrivateNodeDataItemModel privateDataItem = null;
        if (isFolder) {
            // Takes the folder's first Private-type property; the make public or make private
            // entry appears only if that property is a PrivateNodeDataItemModel, captioned by its
            // current value.
            preservedItem = ((PersistentFolderModel) itemModel).propertiesMetadata.stream().filter(item -> item.getDataItem().getType() == NodeDataItemType.Private).findFirst().orElse(null);
            if (preservedItem instanceof PrivateNodeDataItemModel) {
                privateDataItem = (PrivateNodeDataItemModel) preservedItem;
                actionItemSource.add(privateDataItem.booleanValue.get() ? fileListViewModel.localize(R.string.folder_actions_makepublic) : fileListViewModel.localize(R.string.folder_actions_makeprivate));
            }
        }

        actionItemSource.add(fileListViewModel.localize(R.string.item_actions_cut));
        actionItemSource.add(fileListViewModel.localize(R.string.item_actions_copy));
        // Clone is for plain file models; chat file models are excluded even though they pass the
        // FileModel check.
        if (itemModel instanceof FileModel && !(itemModel instanceof ChatFileModel)) {
            actionItemSource.add(fileListViewModel.localize(R.string.item_actions_clone));
        }
        if (fileListViewModel.folderModel.get() instanceof PersistentFolderModel && fileListViewModel.folderModel.get().getManager().getCopyPasteClipboard() != null) {
            actionItemSource.add(fileListViewModel.localize(R.string.item_actions_paste));
        }
        actionItemSource.add(fileListViewModel.localize(R.string.item_actions_share));
        actionItemSource.add(fileListViewModel.localize(R.string.item_actions_delete));

        AlertDialog.Builder builder = new AlertDialog.Builder(fileListViewModel.getPresenter().getContext());

        builder.setTitle(itemModel.getActionsCaption());
        // Copied into an effectively final local so that the click lambda can capture it.
        PrivateNodeDataItemModel finalPrivateDataItem = privateDataItem;
        builder.setItems(actionItemSource.toArray(new CharSequence[0]), (dialog, which) -> {
            dialog.dismiss();
            String selectedCaption = actionItemSource.get(which).toString();
            if (selectedCaption.equals(fileListViewModel.localize(R.string.folder_actions_properties))) {
                fileListViewModel.showItemDetail(itemModel, true);
            } else if (selectedCaption.equals(fileListViewModel.localize(R.string.file_actions_removefoolpin)) || selectedCaption.equals(fileListViewModel.localize(R.string.file_actions_addfoolpin))) {
                // Both fool PIN captions go to foolPinAction, which changes only FileModel items.
                foolPinAction(itemModel);
            } else if (selectedCaption.equals(fileListViewModel.localize(R.string.item_actions_cut))) {
                // Single-item cut, copy and share wrap the item in a one-element list so they can
                // use the same list-based calls as multi-selection.
                itemModel.getManager().cut(new ArrayList<BaseFileItemModel>() {{
                    add(itemModel);
                }});
            } else if (selectedCaption.equals(fileListViewModel.localize(R.string.item_actions_copy))) {
                itemModel.getManager().copy(new ArrayList<BaseFileItemModel>() {{
                    add(itemModel);
                }});
            } else if (selectedCaption.equals(fileListViewModel.localize(R.string.item_actions_clone))) {
                // Cloning runs behind the plan check, and once the manager returns the clone its
                // detail is opened with false.
                fileListViewModel.handlePlanLimitation(() -> fileListViewModel.folderModel.get().getManager().cloneItem(itemModel, clone -> fileListViewModel.showItemDetail(clone, false)));
            } else if (selectedCaption.equals(fileListViewModel.localize(R.string.item_actions_paste))) {
                fileListViewModel.pasteAction();
            } else if (selectedCaption.equals(fileListViewModel.localize(R.string.item_actions_share))) {
                fileListViewModel.shareItems(new ArrayList<BaseFileItemModel>() {{
                    add(itemModel);
                }});
            } else if (selectedCaption.equals(fileListViewModel.localize(R.string.item_actions_delete))) {
                // Deletion waits for confirmation, using a message supplied by the item itself.
                AlertUtils.showQuestionAlert(fileListViewModel.getPresenter().getContext(), fileListViewModel.localize(R.string.general_delete), itemModel.getDeleteMessage(), fileListViewModel.localize(R.string.general_yes), fileListViewModel.localize(R.string.general_no), () -> {
                    itemModel.getManager().deleteItem(itemModel);
                });
            } else if (selectedCaption.equals(fileListViewModel.localize(R.string.folder_actions_makepublic))) {
                if (finalPrivateDataItem != null) {
                    finalPrivateDataItem.booleanValue.set(false);
                }
            } else if (selectedCaption.equals(fileListViewModel.localize(R.string.folder_actions_makeprivate))) {
                if (finalPrivateDataItem != null) {
                    // Making a folder private requires an active passcode context; without one the
                    // user is sent to PIN entry and the flag is left unchanged, while making it
                    // public needs no PIN.
                    if (LoginManager.getInstance().passcodeContext.get() == null) {
                        fileListViewModel.showPinEntryPage();
                    } else {
                        finalPrivateDataItem.booleanValue.set(true);
                    }
                }
            }
        });
        builder.setNegativeButton(fileListViewModel.localize(R.string.general_cancel), (dialog, which) -> dialog.cancel());
        builder.show();
    }

    @Override
    public void foolPinAction(BaseFileItemModel itemModel) {
        // Items that are not FileModel instances are left unchanged; favoriteAction below follows
        // the same rule.
        if (itemModel instanceof FileModel) {
            FileModel fileModel = (FileModel) itemModel;
            fileModel.foolPIN.set(!fileModel.foolPIN.get());
        }
    }

    @Override
    public void favoriteAction(BaseFileItemModel itemModel) {
        if (itemModel instanceof FileModel) {
            FileModel fileModel = (FileModel) itemModel;
            fileModel.favourite.set(!fileModel.favourite.get());
        }
    }

    @Override
    public void ePukAction(BaseFileItemModel itemModel) {
        // Unlike fool PIN and favourite, the ePuk and selection toggles apply to any item type.
        itemModel.ePukProtected.set(!itemModel.ePukProtected.get());
    }

    @Override
    public void itemSelectedAction(BaseFileItemModel itemModel) {
        itemModel.isSelected.set(!itemModel.isSelected.get());
    }

    @Override
    public boolean longTouchAction(BaseFileItemModel itemModel) {

        // Opens the gallery at the item's first Photo component and returns true; with no photo
        // component nothing is pushed and it returns false.
        NodeDataItemModel photoDataItem = itemModel.componentsMetadata.stream().filter(item -> item.getDataItem().getType() == NodeDataItemType.Photo).findFirst().orElse(null);
        if (photoDataItem != null) {
            GalleryViewModel viewModel = new GalleryViewModel(fileListViewModel, null, photoDataItem);
            fileListViewModel.getPresenter().push(viewModel);
            return true;
        }

        return false;
    }
}

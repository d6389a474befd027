/*
 * Handles the user actions raised from metadata rows on an item detail screen, on behalf of an
 * ItemDetailViewModel that supplies the presenter, context, localized strings, adapter and data
 * source. Most actions build an AlertDialog of localized labels. When a label is tapped, the code
 * compares its text with the same localized strings to decide what to run. Results are handled in
 * one of three ways: a NodeDataItemModel's observables are written directly, the change goes
 * through the item's manager with a callback that updates the in-memory list once persistence
 * finishes, or a new view model is pushed onto the presenter.
 */
package cz.elvitro.camelot.viewmodels.files;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;

import com.google.android.gms.maps.model.LatLng;
import com.kbeanie.multipicker.api.entity.ChosenContact;

import cz.elvitro.camelot.MainActivity;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.interfaces.INodeItemActions;
import cz.elvitro.camelot.managers.AnalyticsManager;
import cz.elvitro.camelot.managers.PersistenceManager;
import cz.elvitro.camelot.models.BaseFileItemModel;
import cz.elvitro.camelot.models.BaseFolderModel;
import cz.elvitro.camelot.models.ChatFileModel;
import cz.elvitro.camelot.models.FileModel;
import cz.elvitro.camelot.models.NodeDataItemModel;
import cz.elvitro.camelot.models.PersistentFolderModel;
import cz.elvitro.camelot.models.nodeRowItems.NodeRowItemModelBase;
import cz.elvitro.camelot.persistence.BlobRef;
import cz.elvitro.camelot.persistence.NodeDataItem;
import cz.elvitro.camelot.persistence.NodeDataItemType;
import cz.elvitro.camelot.utils.AlertUtils;
import cz.elvitro.camelot.utils.LocationItem;
import cz.elvitro.camelot.utils.ProgressDialogUtils;
import cz.elvitro.camelot.utils.ShareUtils;
import cz.elvitro.camelot.utils.SystemUtils;
import cz.elvitro.camelot.viewmodels.WiFiPasswordEntryViewModel;
import cz.elvitro.camelot.viewmodels.gallery.GalleryViewModel;
import cz.elvitro.camelot.viewmodels.gallery.VideoViewModel;
import cz.elvitro.camelot.viewmodels.localIcons.LocalIconsCollectionViewModel;
import cz.elvitro.camelot.viewmodels.map.MapPickerViewModel;
import cz.elvitro.camelot.viewmodels.passwordGenerator.PasswordGeneratorViewModelBase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import mvvm.Presenter;

public class ItemDetailViewModelActions implements INodeItemActions {
    /**
     * Flag shared with the caller, which enableEditMode switches on; contextAction reads
     * itemDetailViewModel.isEditMode rather than this field.
     */
    public ObservableBoolean isEditMode = null;

    /**
     * Owning detail view model, used for navigation, localization, the row adapter and the
     * persisted item being edited.
     */
    ItemDetailViewModel itemDetailViewModel = null;

    public ItemDetailViewModelActions(ObservableBoolean isEditMode, ItemDetailViewModel itemDetailViewModel) {
        this.isEditMode = isEditMode;
        this.itemDetailViewModel = itemDetailViewModel;
    }

    /**
     * Returns true unconditionally after turning edit mode on.
     */
    public boolean enableEditMode() {
        this.isEditMode.set(true);
        return true;
    }

    @Override
    public void contextAction(NodeRowItemModelBase item) {
        // Builds the context menu for one metadata row. Copy appears only for types that support
        // the clipboard, and share always appears. Move, rename, contact pick, resize and delete
        // appear only in edit mode, and each also needs the row's type or position to allow it.
        AlertDialog.Builder alert = new AlertDialog.Builder(itemDetailViewModel.getPresenter().getContext());

        alert.setTitle(itemDetailViewModel.localize(R.string.file_detail_metadata_action_title));

        List<CharSequence> actions = new ArrayList<>();

        if (item.getModel().getDataItem().getType().supportsClipboard())
            actions.add(itemDetailViewModel.localize(R.string.general_copytoclipboard));
        actions.add(itemDetailViewModel.localize(R.string.general_share));
        if (itemDetailViewModel.isEditMode.get() && item.getModel().getItemModel().canMoveComponentItemUp(item.getModel()))
            actions.add(itemDetailViewModel.localize(R.string.file_detail_actions_moveup));
        if (itemDetailViewModel.isEditMode.get() && item.getModel().getItemModel().canMoveComponentItemDown(item.getModel()))
            actions.add(itemDetailViewModel.localize(R.string.file_detail_actions_movedown));
        if (itemDetailViewModel.isEditMode.get())
            actions.add(itemDetailViewModel.localize(R.string.file_detail_actions_rename_title));
        if (itemDetailViewModel.isEditMode.get() && (item.getModel().getDataItem().getType() == NodeDataItemType.PhoneNumber || item.getModel().getDataItem().getType() == NodeDataItemType.Email))
            actions.add(itemDetailViewModel.localize(R.string.file_detail_actions_phonenumber_pick));
        if (itemDetailViewModel.isEditMode.get() && item.getModel().getDataItem().getType() == NodeDataItemType.Photo)
            actions.add(itemDetailViewModel.localize(R.string.file_detail_actions_resizeimage_title));
        if (itemDetailViewModel.isEditMode.get() && item.getModel().getDataItem().getType().isUserDeletable())
            actions.add(itemDetailViewModel.localize(R.string.general_delete));

        // The tapped label is matched by text rather than by index because the list is assembled
        // conditionally and positions shift; for example, outside edit mode for a type without
        // clipboard support, index 0 is Share.
        alert.setItems(actions.toArray(new CharSequence[0]), (dialog, which) -> {
            dialog.dismiss();

            String action = actions.get(which).toString();
            if (action.equals(itemDetailViewModel.localize(R.string.general_copytoclipboard))) {
                item.getModel().copyToClipboard();
            } else if (action.equals(itemDetailViewModel.localize(R.string.general_share))) {
                ShareUtils.shareDataItem(itemDetailViewModel.getPresenter().getContext(), item.getModel());
            } else if (action.equals(itemDetailViewModel.localize(R.string.file_detail_actions_rename_title))) {
                this.renameAction(item.getModel());
            } else if (action.equals(itemDetailViewModel.localize(R.string.file_detail_actions_phonenumber_pick))) {
                this.showContactsPicker(item.getModel());
            } else if (action.equals(itemDetailViewModel.localize(R.string.general_delete))) {
                BaseFileItemModel itemModel = item.getModel().getItemModel();
                if (itemModel != null) {
                    // Deletion is persisted first, and the in-memory list and derived images
                    // change only inside the manager's callback.
                    itemModel.getManager().deleteMetadataItemModel(itemModel, item.getModel().getDataItem(), () -> {
                        // Removes the same row model by its index, then refreshes state that
                        // depends on the owner type: a file's thumbnail, a chat's photo entry, or
                        // a folder's overlay image.
                        itemModel.componentsMetadata.remove(itemModel.componentsMetadata.indexOf(item.getModel()));

                        if (itemModel instanceof FileModel) {
                            ((FileModel) itemModel).loadImageThumbnail();
                        }
                        if (itemModel instanceof ChatFileModel) {
                            ((ChatFileModel) itemModel).deletePhotoItem(item.getModel().getDataItem());
                        }
                        if (itemModel instanceof BaseFolderModel) {
                            ((BaseFolderModel) itemModel).updateFolderOverlayImage();
                        }
                    });
                }
            } else if (action.equals(itemDetailViewModel.localize(R.string.file_detail_actions_moveup))) {
                // Distance -1 moves the row one place up and +1 one place down; the menu offers
                // these only when canMoveComponentItemUp or canMoveComponentItemDown allowed them.
                this.moveItemToIndex(item.getModel(), -1);
            } else if (action.equals(itemDetailViewModel.localize(R.string.file_detail_actions_movedown))) {
                this.moveItemToIndex(item.getModel(), 1);
            } else if (action.equals(itemDetailViewModel.localize(R.string.file_detail_actions_resizeimage_title))) {
                itemDetailViewModel.resizeImageAction(item.getModel());
            }
        });

        alert.setNegativeButton(itemDetailViewModel.localize(R.string.general_cancel), (dialog, which) -> dialog.cancel());

        alert.show();
    }

    /**
     * Moves a metadata row by distance within its owner's componentsMetadata and mirrors the move
     * in the list. For example, a row at component index 2 with distance -1 moves to 1;
     * getIndexesForAdapter turns 2 and 1 into positions in the combined dataSource, those two
     * entries are swapped, and notifyItemMoved animates it. A row not found in the list (index -1)
     * is ignored.
     */
    private void moveItemToIndex(NodeDataItemModel itemModel, int distance) {
        int index = itemModel.getItemModel().componentsMetadata.indexOf(itemModel);
        if (index >= 0) {
            itemModel.getItemModel().moveComponentItem(index, index + distance);
            // Runs after the model move so that it sees the new component order.
            itemDetailViewModel.setOrderToItemsForType(NodeRowItemModelBase.RowNodeType.ComponentsHeader);
            Pair<Integer, Integer> indexes = itemDetailViewModel.adapter.get().getIndexesForAdapter(index, index + distance);
            // The callers pass only ±1, so the two entries are neighbours and a swap has the same
            // effect as a move.
            Collections.swap(itemDetailViewModel.dataSource, indexes.first, indexes.second);
            itemDetailViewModel.adapter.get().notifyItemMoved(indexes.first, indexes.second);
        }
    }

    /**
     * Runs the secondary action for a row, chosen by its data type. Email, URL, location and phone
     * open system apps; password types push an editor screen; expiration, document and photo show
     * local dialogs or viewers. Any other type does nothing.
     */
    @Override
    public void complementaryAction(NodeRowItemModelBase item) {
        NodeDataItem dataItem = item.getModel().getDataItem();

        switch (dataItem.getType()) {
            case Email:
                // The localized email type name is passed along with the address taken from the
                // row's text value.
                SystemUtils.prepareEmail(MainActivity.getInstance(), dataItem.getValue().getText(), itemDetailViewModel.localize(R.string.file_detail_metadata_type_email));
                break;
            case Expiration:
                this.showReminderSelection(item.getModel());
                break;
            case URL:
                SystemUtils.openUrlString(MainActivity.getInstance(), dataItem.getValue().getText());
                break;
            case Password:
                this.itemDetailViewModel.getPresenter().push(new PasswordGeneratorViewModelBase(this.itemDetailViewModel, item.getModel()));
                break;
            case WifiPassword:
                this.itemDetailViewModel.getPresenter().push(new WiFiPasswordEntryViewModel(this.itemDetailViewModel, item.getModel()));
                break;
            case Location:
                // Uses the stored latitude and longitude, with the row's text as the map label.
                SystemUtils.openMaps(MainActivity.getInstance(), dataItem.getValue().getLatitude(), dataItem.getValue().getLongitude(), dataItem.getValue().getText());
                break;
            case PhoneNumber:
                SystemUtils.makePhoneCall(MainActivity.getInstance(), dataItem.getValue().getText());
                break;
            case Document:
                this.openDocument(item);
                break;
            case Photo:
                // For photos this shows the location info built from locationValue, not the image
                // itself.
                this.showLocationDialog(item);
                break;
        }
    }

    /**
     * Copies the row's blob into a temporary file named after textValue and hands it to a viewer;
     * rows without a blob do nothing.
     */
    private void openDocument(NodeRowItemModelBase item) {
        BlobRef file = item.getModel().getDataItem().getValue().getBlobRef();
        if (file != null) {
            PersistenceManager.getInstance().createTemporaryFile(file, item.getModel().textValue.get(), tempFile -> {
                // No file when the blob could not be read
                if (tempFile == null) return;
                // Marks the temporary copy for deletion when the process exits, so copies don't
                // accumulate between runs.
                tempFile.deleteOnExit();
                ShareUtils.viewFile(Presenter.getRootPresenter().getContext(), tempFile);
            });
        }
    }

    /**
     * Shows the photo's stored location with two choices: open it in maps or copy the coordinates.
     * Returns silently when the photo has no location.
     */
    private void showLocationDialog(NodeRowItemModelBase item) {
        LocationItem location = item.getModel().locationValue.get();
        if (location == null) {
            return;
        }
        // %f gives six decimals in the default locale, so a locale with a decimal comma yields
        // text such as "50,087451, 14,420671"; this same string is what gets copied.
        String locationString = String.format(Locale.getDefault(), "%f, %f", location.getLatitude(), location.getLongitude());
        String message = String.format("%s\n%s", item.getModel().textValue.get(), locationString);
        AlertUtils.showLocationInfoAlert(
                this.itemDetailViewModel.getPresenter().getContext(),
                message,
                () -> {
                    SystemUtils.openMaps(this.itemDetailViewModel.getPresenter().getContext(), location.getLatitude(), location.getLongitude(), item.getModel().textValue.get());
                },
                () -> {
                    SystemUtils.copyToClipboard(locationString);
                }
        );
    }

    /**
     * Opens a map picker whose callback writes the chosen location and its text back into the
     * row's observables.
     */
    @Override
    public void showLocationPicker(NodeRowItemModelBase item) {
        MapPickerViewModel modelPickerVM = new MapPickerViewModel(itemDetailViewModel, (locationItem, locationString) -> {
            item.getModel().locationValue.set(locationItem);
            item.getModel().textValue.set(locationString);
        });

        // The picker starts at the stored point only when both coordinates are present; otherwise
        // it keeps its own starting position.
        if (item.getModel().getDataItem().getValue().getLatitude() != null && item.getModel().getDataItem().getValue().getLongitude() != null) {
            modelPickerVM.placeLatLng.set(new LatLng(item.getModel().getDataItem().getValue().getLatitude(), item.getModel().getDataItem().getValue().getLongitude()));
        }

        itemDetailViewModel.getPresenter().push(modelPickerVM);
    }

    @Override
    public void showImagePicker(NodeRowItemModelBase item) {
        // Folders skip the source menu and go straight to the icon browser; other items choose
        // between camera, gallery and icon.
        if (itemDetailViewModel.itemModel.get().getNode().getFolder()) {
            this.pickIcon(item.getModel());
            return;
        }

        AlertDialog.Builder alert = new AlertDialog.Builder(itemDetailViewModel.getPresenter().getContext());

        alert.setTitle(itemDetailViewModel.localize(R.string.file_detail_pickimage_title));

        List<CharSequence> actions = new ArrayList<>();
        actions.add(itemDetailViewModel.localize(R.string.general_camera));
        actions.add(itemDetailViewModel.localize(R.string.general_gallery));
        actions.add(itemDetailViewModel.localize(R.string.general_icon));

        alert.setItems(actions.toArray(new CharSequence[0]), (dialog, which) -> {
            dialog.dismiss();

            String action = actions.get(which).toString();
            if (action.equals(itemDetailViewModel.localize(R.string.general_camera))) {
                // setCurrent records the target row before picking, because pickImageFromCamera
                // takes no row and the result is applied later by the detail view model.
                this.itemDetailViewModel.setCurrent(item.getModel());
                this.itemDetailViewModel.pickImageFromCamera();
            } else if (action.equals(itemDetailViewModel.localize(R.string.general_gallery))) {
                this.itemDetailViewModel.setCurrent(item.getModel());
                this.itemDetailViewModel.pickImageFromGallery(false);
            } else if (action.equals(itemDetailViewModel.localize(R.string.general_icon))) {
                this.pickIcon(item.getModel());
            }
        });

        alert.setNegativeButton(itemDetailViewModel.localize(R.string.general_cancel), (dialog, which) -> dialog.cancel());

        alert.show();
    }

    @Override
    public void openImage(NodeRowItemModelBase item) {
        // Rows with no loaded image ignore the tap.
        if (item.getModel().imageValue.get() != null) {
            this.itemDetailViewModel.getPresenter().push(new GalleryViewModel(this.itemDetailViewModel, this.itemDetailViewModel.getPagerViewModel(), item.getModel()));
        }
    }

    @Override
    public void showVideoPicker(NodeRowItemModelBase item) {
        // Offers the same camera and gallery choices as for images, without the icon option. The
        // shown items are a separate array in the same order as actions, so `which` indexes both.
        AlertDialog.Builder alert = new AlertDialog.Builder(itemDetailViewModel.getPresenter().getContext());

        alert.setTitle(itemDetailViewModel.localize(R.string.file_detail_pickimage_title));

        List<CharSequence> actions = new ArrayList<>();
        actions.add(itemDetailViewModel.localize(R.string.general_camera));
        actions.add(itemDetailViewModel.localize(R.string.general_gallery));

        alert.setItems(new CharSequence[]{
                itemDetailViewModel.localize(R.string.general_camera),
                itemDetailViewModel.localize(R.string.general_gallery)
        }, (dialog, which) -> {
            dialog.dismiss();

            String action = actions.get(which).toString();
            if (action.equals(itemDetailViewModel.localize(R.string.general_camera))) {
                this.itemDetailViewModel.setCurrent(item.getModel());
                this.itemDetailViewModel.pickVideoFromCamera();
            } else if (action.equals(itemDetailViewModel.localize(R.string.general_gallery))) {
                this.itemDetailViewModel.setCurrent(item.getModel());
                this.itemDetailViewModel.pickVideoFromGallery(false);
            }
        });

        alert.setNegativeButton(itemDetailViewModel.localize(R.string.general_cancel), (dialog, which) -> dialog.cancel());

        alert.show();
    }

    @Override
    public void openVideo(NodeRowItemModelBase item) {
        // Plays the row's video blob titled with textValue; rows without a blob do nothing.
        BlobRef videoBlob = item.getModel().getDataItem().getValue().getBlobRef();
        if (videoBlob != null) {
            this.itemDetailViewModel.getPresenter().push(new VideoViewModel(this.itemDetailViewModel, videoBlob, item.getModel().textValue.get()));
        }
    }

    @Override
    public void openFolder(BaseFileItemModel fileModel) {
        // Only persistent folders open. The detail screen is popped before the folder list is
        // pushed, so the list replaces it instead of stacking on top.
        if ((fileModel instanceof PersistentFolderModel)) {
            FileListViewModel fileListViewModel = new FileListViewModel(itemDetailViewModel);
            fileListViewModel.folderModel.set((PersistentFolderModel) fileModel);
            this.itemDetailViewModel.getPresenter().pop();
            this.itemDetailViewModel.getPresenter().push(fileListViewModel);
        }
    }

    public void addIconItem(BaseFileItemModel fileModel) {
        // The manager creates a new Photo metadata item and delivers it asynchronously; it is
        // appended to componentsMetadata only then.
        fileModel.getManager().createMetadataItemModel(fileModel, NodeDataItemType.Photo, iconItem -> {
            fileModel.componentsMetadata.add(iconItem);
        });
    }

    @Override
    public void captionAction(NodeRowItemModelBase item) {
        // Tapping a caption does the same as the rename menu entry.
        this.renameAction(item.getModel());
    }

    void renameAction(NodeDataItemModel dataItem) {
        // Prompts for a new caption, prefilled with the current one. Null or empty input is
        // ignored. Otherwise the rename is logged and persisted through the manager of the detail
        // view model's item, and captionValue changes only in the completion callback.
        AlertUtils.showAlertWithInput(this.itemDetailViewModel.getPresenter().getContext(),
                itemDetailViewModel.localize(R.string.file_detail_actions_rename_title),
                itemDetailViewModel.localize(R.string.file_detail_actions_rename_message),
                itemDetailViewModel.localize(R.string.file_detail_actions_rename_placeholder),
                dataItem.captionValue.get(),
                newInput -> {
                    if (!TextUtils.isEmpty(newInput)) {
                        AnalyticsManager.getInstance().logEvent("card_detail_rename_item");
                        this.itemDetailViewModel.itemModel.get().getManager().updateMetadataItemCaption(this.itemDetailViewModel.itemModel.get(), dataItem.getDataItem(), newInput, () -> {
                            dataItem.captionValue.set(newInput);
                        });
                    }
                });
    }

    void showContactsPicker(NodeDataItemModel dataItem) {
        // Uses only the first picked contact. Phone rows take its phone numbers and email rows its
        // emails; other types and an empty pick change nothing.
        MainActivity.getInstance().pickContact(contacts -> {
            if (contacts.size() == 0) return;

            ChosenContact contact = contacts.get(0);

            if (dataItem.getDataItem().getType() == NodeDataItemType.PhoneNumber) {
                this.handleContactPickerResultItems(contact.getPhones(), dataItem);
            } else if (dataItem.getDataItem().getType() == NodeDataItemType.Email) {
                this.handleContactPickerResultItems(contact.getEmails(), dataItem);
            }
        });
    }

    /**
     * With no values nothing changes. A single value goes straight into textValue. With several,
     * the user chooses one from a dialog, and cancelling keeps the old text.
     */
    void handleContactPickerResultItems(List<String> items, NodeDataItemModel dataItem) {
        if (items.size() == 0) return;

        if (items.size() == 1) {
            dataItem.textValue.set(items.get(0));
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(itemDetailViewModel.getPresenter().getContext());

            alert.setTitle(itemDetailViewModel.localize(R.string.file_detail_actions_contact_multiple_title));

            alert.setItems(items.toArray(new CharSequence[0]), (dialog, which) -> {
                dialog.dismiss();

                dataItem.textValue.set(items.get(which));
            });

            alert.setNegativeButton(itemDetailViewModel.localize(R.string.general_cancel), (dialog, which) -> dialog.cancel());

            alert.show();
        }
    }

    void pickIcon(NodeDataItemModel model) {
        // Opens the local icon browser at its root. The chosen icon's bitmap is stored on the row
        // as PNG, with the 1f argument and an empty completion callback.
        this.itemDetailViewModel.getPresenter().push(new LocalIconsCollectionViewModel(this.itemDetailViewModel, LocalIconsCollectionViewModel.ROOT_PATH, itemDetailViewModel.localize(R.string.icon_picker_title), icon -> {
            model.setImage(icon.image.get(), Bitmap.CompressFormat.PNG, 1f, () -> {
            });
        }));
    }

    /**
     * Offers a calendar event or a local notification for an expiration row. The success toast
     * appears right after scheduling is requested, without waiting for any result.
     */
    private void showReminderSelection(NodeDataItemModel dataItem) {
        AnalyticsManager.getInstance().logEvent("card_detail_set_reminder");

        List<String> items = new ArrayList<>();
        items.add(itemDetailViewModel.localize(R.string.item_actions_reminder_calendar));
        items.add(itemDetailViewModel.localize(R.string.item_actions_reminder_notification));

        AlertDialog.Builder alert = new AlertDialog.Builder(itemDetailViewModel.getPresenter().getContext());

        alert.setTitle(itemDetailViewModel.localize(R.string.item_actions_reminder_title));

        alert.setItems(items.toArray(new CharSequence[0]), (dialog, which) -> {
            dialog.dismiss();

            String selected = items.get(which);
            if (selected.equals(itemDetailViewModel.localize(R.string.item_actions_reminder_calendar))) {
                // The calendar event uses the owning item's title and the stored date as they are.
                SystemUtils.prepareCalendarEvent(MainActivity.getInstance(), dataItem.getItemModel().title.get(), dataItem.getDataItem().getValue().getDate());
            } else if (selected.equals(itemDetailViewModel.localize(R.string.item_actions_reminder_notification))) {
                this.registerNotification(dataItem);
                ProgressDialogUtils.showSuccessToast(MainActivity.getInstance(), itemDetailViewModel.localize(R.string.item_actions_reminder_notification_success));
            }
        });

        alert.setNegativeButton(itemDetailViewModel.localize(R.string.general_cancel), (dialog, which) -> dialog.cancel());

        alert.show();
    }

    private void registerNotification(NodeDataItemModel dataItem) {
        // Moves the stored date's time to 10:00:00 in the device's default time zone, so a value
        // stored at 18:45 fires at 10:00 on the same day. Milliseconds are left unchanged.
        Calendar expirationDate = Calendar.getInstance();
        expirationDate.setTime(dataItem.getDataItem().getValue().getDate());
        expirationDate.set(Calendar.HOUR_OF_DAY, 10);
        expirationDate.set(Calendar.MINUTE, 0);
        expirationDate.set(Calendar.SECOND, 0);

        SystemUtils.scheduleLocalNotification(MainActivity.getInstance(), dataItem.getItemModel().title.get(), dataItem.captionValue.get(),
                itemDetailViewModel.localize(R.string.item_actions_reminder_notification_title_android), expirationDate.getTime());
    }
}

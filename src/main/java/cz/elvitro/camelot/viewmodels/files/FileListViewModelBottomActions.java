/*
 * Builds the dialogs and action sheets behind the file list's bottom bar: adding items, list-wide
 * actions on the current selection, sorting, templates and the camera-or-gallery choice. Every
 * method reads the current folder from the FileListViewModel given to the constructor and builds
 * an AlertDialog against the presenter's context, or pushes a CustomActionSheetViewModel. Click
 * handlers forward the chosen action to that view model or to the current folder's manager. Both
 * add entry points run their work only as the callback passed to handlePlanLimitation. Menus whose
 * entries vary are dispatched by comparing the tapped caption with localized strings, not by
 * position.
 */
package cz.elvitro.camelot.viewmodels.files;

import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.common.base.Strings;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.enums.StaticNodeTemplateType;
import cz.elvitro.camelot.managers.AnalyticsManager;
import cz.elvitro.camelot.managers.LoginManager;
import cz.elvitro.camelot.managers.PersistenceManager;
import cz.elvitro.camelot.models.BaseFileItemModel;
import cz.elvitro.camelot.models.CustomActionSheetItem;
import cz.elvitro.camelot.models.PersistentFolderModel;
import cz.elvitro.camelot.persistence.NodeTemplate;
import cz.elvitro.camelot.utils.AlertUtils;
import cz.elvitro.camelot.viewmodels.CustomActionSheetViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Keeps no state besides the owning view model, so each dialog is rebuilt from the current folder,
 * selection and login state every time it is opened.
 */
public class FileListViewModelBottomActions {

    private FileListViewModel fileListViewModel;

    public FileListViewModelBottomActions(FileListViewModel listModel) {
        fileListViewModel = listModel;
    }

    /* CRUD Actions */

    /**
     * Executor of add button click action. Shows add item action sheet
     */
    public void onAddClicked() {
        // The action sheet is shown only from inside handlePlanLimitation's callback, so that
        // check decides whether the sheet appears at all.
        fileListViewModel.handlePlanLimitation(this::showAddItemActionSheet);
    }

    /**
     * Executor of add button with long press event
     */
    public void onAddLongClicked() {
        // A long press skips the action sheet and goes straight to the camera, behind the same
        // plan check as a normal tap.
        fileListViewModel.handlePlanLimitation(() -> fileListViewModel.pickImageFromCamera());
    }

    /**
     * Executor of list action button click action
     * Shows list items action sheet
     */
    public void onListActionsClicked() {

        // The title defaults to the generic actions caption and switches to the counted form when
        // anything is selected; for example, three selected items pass 3 as the format argument.
        String title = fileListViewModel.localize(R.string.general_actions);
        // The selection is read once, and the click handler below acts on this captured list
        // rather than reading the selection again at tap time.
        List<BaseFileItemModel> selectedItems = fileListViewModel.folderModel.get().getSelectedItems();

        if (selectedItems != null && selectedItems.size() > 0) {
            title = fileListViewModel.localize(R.string.item_actions_title_many, selectedItems.size());
        }

        // Entries are added conditionally, so a position does not identify an action and the
        // handler matches on caption text instead. Sorting is the only entry that is always
        // present.
        ArrayList<String> listActionsItemSource = new ArrayList<>();
        listActionsItemSource.add(fileListViewModel.localize(R.string.file_list_sorting_caption));

        // Select all depends only on edit mode, so it is listed even when nothing is selected yet.
        if (fileListViewModel.isEditMode.get()) {
            listActionsItemSource.add(fileListViewModel.localize(R.string.item_actions_selectall));
        }

        if (selectedItems != null && selectedItems.size() > 0) {
            listActionsItemSource.add(fileListViewModel.localize(R.string.item_actions_deselectall));
            listActionsItemSource.add(fileListViewModel.localize(R.string.item_actions_cut));
            listActionsItemSource.add(fileListViewModel.localize(R.string.item_actions_copy));
            listActionsItemSource.add(fileListViewModel.localize(R.string.item_actions_share));
            // PDF export is offered only when every selected item reports itself exportable; a
            // single item that is not hides the entry.
            if (selectedItems.stream().allMatch(item -> item.isPdfExportable())) {
                listActionsItemSource.add(fileListViewModel.localize(R.string.item_actions_pdf_export));
            }
            listActionsItemSource.add(fileListViewModel.localize(R.string.item_actions_delete));
        }

        // Paste needs the current folder to be a PersistentFolderModel and its manager's clipboard
        // to be non-null, as filled by the Cut and Copy entries.
        if (fileListViewModel.folderModel.get() instanceof PersistentFolderModel && fileListViewModel.folderModel.get().getManager().getCopyPasteClipboard() != null) {
            listActionsItemSource.add(fileListViewModel.localize(R.string.item_actions_paste));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(fileListViewModel.getPresenter().getContext());
        builder.setTitle(title);
        // which indexes the displayed array, and that array was built from listActionsItemSource,
        // so the same index reads back the tapped caption.
        builder.setItems(listActionsItemSource.toArray(new CharSequence[0]), (dialog, which) -> {
            dialog.dismiss();

            String selectedCaption = listActionsItemSource.get(which).toString();
            // Each branch localizes its string again and compares it with the tapped caption; if
            // two localized captions were identical, the earlier branch would take the tap.
            if (selectedCaption.equals(fileListViewModel.localize(R.string.file_list_sorting_caption))) {
                //Show sorting options dialog
                showSortingOptions();
            } else if (selectedCaption.equals(fileListViewModel.localize(R.string.item_actions_selectall))) {
                // Select all and Deselect all go to the folder model's batchSelection, with true
                // and false respectively.
                fileListViewModel.folderModel.get().batchSelection(true);
            } else if (selectedCaption.equals(fileListViewModel.localize(R.string.item_actions_deselectall))) {
                fileListViewModel.folderModel.get().batchSelection(false);
            } else if (selectedCaption.equals(fileListViewModel.localize(R.string.item_actions_cut))) {
                // Cut and Copy hand the captured selection to the current folder's manager, the
                // same manager whose clipboard later makes Paste appear.
                fileListViewModel.folderModel.get().getManager().cut(selectedItems);
            } else if (selectedCaption.equals(fileListViewModel.localize(R.string.item_actions_copy))) {
                fileListViewModel.folderModel.get().getManager().copy(selectedItems);
            } else if (selectedCaption.equals(fileListViewModel.localize(R.string.item_actions_share))) {
                fileListViewModel.shareItems(selectedItems);
            } else if (selectedCaption.equals(fileListViewModel.localize(R.string.item_actions_delete))) {
                //Show delete confirmation dialog
                AlertUtils.showQuestionAlert(fileListViewModel.getPresenter().getContext(), fileListViewModel.localize(R.string.general_delete), fileListViewModel.localize(R.string.item_actions_delete_confirm)
                        , fileListViewModel.localize(R.string.general_yes), fileListViewModel.localize(R.string.general_no), () -> selectedItems.forEach(item -> item.getManager().deleteItem(item)));
            } else if (selectedCaption.equals(fileListViewModel.localize(R.string.item_actions_paste))) {
                // Paste is left entirely to the view model; the captured selection is not passed
                // along. Delete, just above, acts on each item only after the user confirms the
                // question alert.
                fileListViewModel.pasteAction();
            } else if (selectedCaption.equals(fileListViewModel.localize(R.string.item_actions_pdf_export))) {
                fileListViewModel.exportPdfAction(selectedItems);
            }
        });
        // Cancel just closes the dialog, and no action runs.
        builder.setNegativeButton(fileListViewModel.localize(R.string.general_cancel), (dialog, which) -> dialog.cancel());
        builder.show();
    }

    /**
     * Lists stored templates by name; tapping one lets the view model prompt for an item name,
     * then the current folder's manager creates the item from that template and an analytics event
     * records the template name.
     */
    public void showTemplatesDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(fileListViewModel.getPresenter().getContext());
        builder.setTitle(fileListViewModel.localize(R.string.file_template_add_fromtemplate_title));
        ArrayList<NodeTemplate> templatesModelList = PersistenceManager.getInstance().loadTemplates();
        // When loading returns null no items are set, so the dialog shows only its title and
        // Cancel.
        if (templatesModelList != null) {
            ArrayList<String> templateOptions = new ArrayList<>();
            // Names are mapped in load order, so index which points to the same template in
            // templateOptions and in templatesModelList.
            templateOptions.addAll(templatesModelList.stream().map(item -> item.getName()).collect(Collectors.toList()));

            builder.setItems(templateOptions.toArray(new CharSequence[0]), (dialog, which) -> {
                //New item with requested template
                fileListViewModel.createItemFromTemplate(templateOptions.get(which).toString(), fileListViewModel.localize(R.string.file_template_item_add_body), fileListViewModel.localize(R.string.file_template_item_add_placeholder), (value, callback) -> {
                    // The creator receives the entered name and a completion callback; the null
                    // return only satisfies the lambda's return type.
                    AnalyticsManager.getInstance().logEvent("item_create_fromtemplate", "template", templatesModelList.get(which).getName());
                    fileListViewModel.folderModel.get().getManager().createItemFromTemplate(value, templatesModelList.get(which), callback);
                    return null;
                });
            });
        }
        builder.setNegativeButton(fileListViewModel.localize(R.string.general_cancel), (dialog, which) -> dialog.cancel());
        builder.show();
    }

    /**
     * Offers the captions of the sorting types as a list and applies the tapped choice to the
     * current folder model.
     */
    public void showSortingOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(fileListViewModel.getPresenter().getContext());
        builder.setTitle(fileListViewModel.localize(R.string.file_list_sorting_caption));
        List<String> options = Arrays.stream(BaseFileItemModel.SortingType.values()).map(item -> item.getCaption()).collect(Collectors.toList());

        // The fool-PIN-first caption is removed from the list unless LoginManager reports the fool
        // PIN as unlocked.
        if (!LoginManager.getInstance().foolPinUnlocked.get())
            options.removeIf(it -> it.equals(BaseFileItemModel.SortingType.FoolPinFirst.getCaption()));

        builder.setItems(new ArrayList<>(options).toArray(new CharSequence[0]), (dialog, which) -> {
            dialog.dismiss();
            fileListViewModel.folderModel.get().setFolderSorting(BaseFileItemModel.SortingType.values()[which]);
        });
        builder.setNegativeButton(fileListViewModel.localize(R.string.general_cancel), (dialog, which) -> dialog.cancel());
        builder.show();
    }

    /**
     * Shows Camera then Gallery under the caller's title and runs the matching Runnable; note that
     * the parameters come in the opposite order, gallery first.
     */
    public void showMediaPickerSelection(String title, Runnable galleryAction, Runnable cameraAction) {

        ArrayList<String> options = new ArrayList<>();
        options.add(fileListViewModel.localize(R.string.general_camera));
        options.add(fileListViewModel.localize(R.string.general_gallery));

        AlertDialog.Builder builder = new AlertDialog.Builder(fileListViewModel.getPresenter().getContext());
        builder.setTitle(title);
        builder.setItems(options.toArray(new CharSequence[0]), (dialog, which) -> {
            dialog.dismiss();
            // Dispatch is by caption, so the two entries could be reordered without touching the
            // branches.
            String selectedCaption = options.get(which).toString();
            if (selectedCaption.equals(fileListViewModel.localize(R.string.general_camera))) {
                cameraAction.run();
            } else if (selectedCaption.equals(fileListViewModel.localize(R.string.general_gallery))) {
                galleryAction.run();
            }
        });
        builder.setNegativeButton(fileListViewModel.localize(R.string.general_cancel), (dialog, which) -> dialog.cancel());
        builder.show();
    }

    /**
     * Shows add item action sheet
     */
    private void showAddItemActionSheet() {

        // The sheet lists the private folder first, then one entry per StaticNodeTemplateType in
        // declaration order, then QR import, code import and templates.
        ArrayList<CustomActionSheetItem> items = new ArrayList<>();

        /* Protected folder item */
        CustomActionSheetItem protectedFolderItem = new CustomActionSheetItem(fileListViewModel.localize(R.string.item_actions_privatefolder), ContextCompat.getDrawable(CamelotApplication.getContext(), R.drawable.ic_action_privatefolder), () -> {
            // A private folder needs an active passcode context; without one the user is sent to
            // PIN entry and nothing is created.
            if (LoginManager.getInstance().passcodeContext.get() != null) {
                // The private folder is created under the manager's root folder, not the folder on
                // screen; if no root folder is set, the tap does nothing.
                PersistentFolderModel rootFolderModel = fileListViewModel.folderModel.get().getManager().rootFolder.get();
                if (rootFolderModel != null) {
                    //New item with folder template
                    AlertUtils.showAlertWithInput(fileListViewModel.getPresenter().getContext(), fileListViewModel.localize(R.string.item_actions_privatefolder), fileListViewModel.localize(R.string.file_template_folder_add_body), fileListViewModel.localize(R.string.file_template_folder_add_placeholder), (String inputValue) -> {
                        // Null or empty input falls back to the localized private folder caption
                        // as the name.
                        String privateFolderName = Strings.isNullOrEmpty(inputValue) ? fileListViewModel.localize(R.string.item_actions_privatefolder) : inputValue;
                        // Creation and insertion are chained: createFolder hands back the new
                        // model, addItem places it in the root with true passed, and the presenter
                        // pops to root only from addItem's completion.
                        rootFolderModel.getManager().createFolder(privateFolderName, model -> {
                            rootFolderModel.getManager().addItem(rootFolderModel, model, true, success -> {
                                fileListViewModel.getPresenter().popToRoot();
                            });
                        });
                    });
                }
            } else {
                fileListViewModel.showPinEntryPage();
            }
        });
        items.add(protectedFolderItem);

        //New items with simple templates
        Arrays.stream(StaticNodeTemplateType.values()).forEach(templateType -> {

            // Each template type's caption and icon become one sheet entry, and the entry's action
            // compares captions to decide what to do.
            CustomActionSheetItem item = new CustomActionSheetItem(templateType.getCaption(), templateType.getIcon(), () -> {

                String caption = templateType.getCaption();

                // Types are told apart by caption, so a type whose caption matches none of these
                // branches adds an entry that does nothing when tapped.
                if (caption.equals(StaticNodeTemplateType.File.getCaption())) {

                    //New item with file template
                    fileListViewModel.createItemFromTemplate(caption, fileListViewModel.localize(R.string.file_template_item_add_body), fileListViewModel.localize(R.string.file_template_item_add_placeholder), (name, callback) -> {
                        // File and Folder both prompt for a name through createItemFromTemplate
                        // and create in the current folder; they differ only in prompt texts and
                        // in the manager call used.
                        fileListViewModel.folderModel.get().getManager().createFile(name, callback);
                        return null;
                    });

                } else if (caption.equals(StaticNodeTemplateType.Folder.getCaption())) {

                    //New item with folder template
                    fileListViewModel.createItemFromTemplate(caption, fileListViewModel.localize(R.string.file_template_folder_add_body), fileListViewModel.localize(R.string.file_template_folder_add_placeholder), (name, callback) -> {
                        fileListViewModel.folderModel.get().getManager().createFolder(name, callback);
                        return null;
                    });

                } else if (caption.equals(StaticNodeTemplateType.Photo.getCaption())) {
                    // Photo and Video share the camera-or-gallery dialog, passing true to the view
                    // model's gallery pickers and calling its camera pickers for the camera
                    // choice.
                    showMediaPickerSelection(fileListViewModel.localize(R.string.file_detail_pickimage_title), () -> fileListViewModel.pickImageFromGallery(true), () -> fileListViewModel.pickImageFromCamera());
                } else if (caption.equals(StaticNodeTemplateType.Video.getCaption())) {
                    showMediaPickerSelection(fileListViewModel.localize(R.string.file_detail_pickimage_title), () -> fileListViewModel.pickVideoFromGallery(true), () -> fileListViewModel.pickVideoFromCamera());
                } else if (caption.equals(StaticNodeTemplateType.Document.getCaption())) {
                    // Document and Conversation skip any prompt here and go straight to the view
                    // model's picker or conversation flow.
                    fileListViewModel.pickFile();
                } else if (caption.equals(StaticNodeTemplateType.Conversation.getCaption())) {
                    fileListViewModel.showInitConversation();
                }
            });
            items.add(item);
        });

        CustomActionSheetItem qrCodeItem = new CustomActionSheetItem(fileListViewModel.localize(R.string.item_actions_import_qrcode), ContextCompat.getDrawable(CamelotApplication.getContext(), R.drawable.ic_action_qr), () -> {
            //Import via QR Code
            fileListViewModel.showQrReader();
        });
        items.add(qrCodeItem);

        CustomActionSheetItem codeItem = new CustomActionSheetItem(fileListViewModel.localize(R.string.item_actions_import_code), ContextCompat.getDrawable(CamelotApplication.getContext(), R.drawable.ic_action_package), () -> {
            //Import via code
            AlertUtils.showAlertWithInput(fileListViewModel.getPresenter().getContext(), fileListViewModel.localize(R.string.share_import_code_title), fileListViewModel.localize(R.string.share_import_code_message),
                    fileListViewModel.localize(R.string.share_import_code_placeholder), (String inputValue) -> {
                        // Empty or null input is ignored; any other text goes to doImport as
                        // typed.
                        if (!TextUtils.isEmpty(inputValue)) {
                            fileListViewModel.doImport(inputValue);
                        }
                    });
        });
        items.add(codeItem);

        CustomActionSheetItem templatesItem = new CustomActionSheetItem(fileListViewModel.localize(R.string.file_template_add_fromtemplate_title), ContextCompat.getDrawable(CamelotApplication.getContext(), R.drawable.ic_action_template), () -> {

            // Reuses the same template list dialog that can be opened directly.
            showTemplatesDialog();
        });
        items.add(templatesItem);

        //New item
        CustomActionSheetViewModel newItemActionSheet = new CustomActionSheetViewModel(fileListViewModel, fileListViewModel.localize(R.string.file_template_add_title), items);
        // The sheet is pushed onto the presenter like a page instead of being shown as an
        // AlertDialog.
        fileListViewModel.getPresenter().push(newItemActionSheet);
    }
}

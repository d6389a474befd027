/*
 * Drives the detail page of a file or folder item by mirroring its propertiesMetadata and
 * componentsMetadata lists into a sectioned ItemDetailDataSource, shown through an
 * ArrangableRecyclerViewAdapter. List-change callbacks keep those rows in step with the model
 * after the first fill, which runs on appearing. Toggling isEditMode adds or removes the edit
 * toolbar items and the properties section, relabels the edit menu action and switches pager
 * swiping. Toolbar clicks lead to sharing, deleting, adding metadata or capturing a photo. For
 * capture, the metadata item that should receive the next image or video is parked in current
 * until onImageSelected or onVideoSelected applies the result and clears it.
 */
package cz.elvitro.camelot.viewmodels.files;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import cz.elvitro.camelot.BR;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.extensions.BitmapExtension;
import cz.elvitro.camelot.interfaces.IOnNodeItemMoved;
import cz.elvitro.camelot.managers.GeoDecoder;
import cz.elvitro.camelot.managers.LoginManager;
import cz.elvitro.camelot.managers.PersistenceManager;
import cz.elvitro.camelot.managers.pdfexport.PdfExportManager;
import cz.elvitro.camelot.models.BaseFileItemModel;
import cz.elvitro.camelot.models.BaseFolderModel;
import cz.elvitro.camelot.models.ChatFileModel;
import cz.elvitro.camelot.models.CustomActionSheetItem;
import cz.elvitro.camelot.models.FileModel;
import cz.elvitro.camelot.models.NodeDataItemModel;
import cz.elvitro.camelot.models.PersistentFolderModel;
import cz.elvitro.camelot.models.nodeRowItems.HeaderNodeRowItemModel;
import cz.elvitro.camelot.models.nodeRowItems.NodeRowItemModelBase;
import cz.elvitro.camelot.persistence.BlobRef;
import cz.elvitro.camelot.persistence.NodeDataItemType;
import cz.elvitro.camelot.utils.AlertUtils;
import cz.elvitro.camelot.utils.BindingUtils;
import cz.elvitro.camelot.utils.LocationItem;
import cz.elvitro.camelot.utils.ProgressDialogUtils;
import cz.elvitro.camelot.utils.ShareUtils;
import cz.elvitro.camelot.viewmodels.CustomActionSheetViewModel;
import cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase;
import cz.elvitro.camelot.views.ArrangableRecyclerView;
import cz.elvitro.camelot.views.ArrangableRecyclerViewAdapter;
import cz.elvitro.camelot.views.BottomToolbarItem;

import java.util.ArrayList;
import java.util.stream.Collectors;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import mvvm.MenuAction;
import mvvm.ViewModelBase;

/**
 * Implements IOnNodeItemMoved so that the end of a row drag arrives in OnMoveEnded.
 */
public class ItemDetailViewModel extends CamelotViewModelBase implements IOnNodeItemMoved {
    public final ItemDetailDataSource dataSource = new ItemDetailDataSource();
    public final ObservableField<ArrangableRecyclerViewAdapter> adapter = new ObservableField<>();
    /**
     * Every row picks its layout from getCellResourceId and also receives the shared actions
     * object as the menuActions variable.
     */
    public final OnItemBind<NodeRowItemModelBase> onItemBind = new OnItemBind<NodeRowItemModelBase>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, NodeRowItemModelBase item) {
            itemBinding.set(BR.rowItemModel, item.getCellResourceId())
                    .bindExtra(BR.menuActions, actions);
        }
    };

    /**
     * Optional; when set, it is used only to enable or disable swiping between pages as edit mode
     * changes.
     */
    private PagerItemDetailViewModel pagerViewModel;
    public PagerItemDetailViewModel getPagerViewModel() { return pagerViewModel; }
    public void setPagerViewModel(PagerItemDetailViewModel pagerViewModelTmp) {
        pagerViewModel = pagerViewModelTmp;
    }

    public final ObservableField<BaseFileItemModel> itemModel = new ObservableField<>();
    public final ObservableBoolean isEditMode = new ObservableBoolean(false);
    public final ObservableBoolean isSearchedItem = new ObservableBoolean(false);
    /**
     * Declared after isEditMode because field initializers run in order; placing it earlier would
     * hand a null isEditMode to the constructor.
     */
    public final ItemDetailViewModelActions actions = new ItemDetailViewModelActions(isEditMode, this);
    public final ObservableField<ArrangableRecyclerView.ScrollPositionEnum> scrollPosition = new ObservableField<>(ArrangableRecyclerView.ScrollPositionEnum.None);


    /**
     * Metadata item waiting for a captured or resized image or video; the result handlers write
     * into it and then reset it to null.
     */
    private NodeDataItemModel current;
    public void setCurrent(NodeDataItemModel current) { this.current = current; }

    private MenuAction editMenuAction;

    public ItemDetailViewModel(@Nullable ViewModelBase parent, BaseFileItemModel itemModelTmp, boolean editInit, boolean isSearchedItemInit) {
        super(parent);
        isEditMode.set(editInit);
        isSearchedItem.set(isSearchedItemInit);

        // The handler casts its argument to MenuAction to relabel it, and the isEditMode callback
        // registered below sets the same caption again.
        editMenuAction = new MenuAction(0, localize(isEditMode.get() ? R.string.general_edit_done : R.string.general_edit), (obj) -> {
            isEditMode.set(!isEditMode.get());
            MenuAction action = (MenuAction)obj;
            action.caption.set(localize(isEditMode.get() ? R.string.general_edit_done : R.string.general_edit));
        });
        menuMenuActions.add(editMenuAction);

        itemModel.set(itemModelTmp);
        BindingUtils.setAndBind(itemModel.get().title, title);

        // Share is always the first toolbar item. When the page opens in edit mode, the edit items
        // go straight after it, while later toggles append them at the end.
        bottomToolbarItems.add(0, new BottomToolbarItem(BottomToolbarItem.BottomToolbarItemType.Share));

        if(editInit) {
            bottomToolbarItems.addAll(1, getToolbarItems());
        }

        adapter.set(new ArrangableRecyclerViewAdapter(dataSource));

        // Registered after isEditMode.set(editInit), so the initial value does not fire it. The
        // constructor sets up the initial edit toolbar directly, and the properties rows come from
        // initMetadataFromModel on appearing.
        isEditMode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if(isEditMode.get()) {
                    bottomToolbarItems.addAll(bottomToolbarItems.size(), getToolbarItems());
                            // No-op when a properties header is already present, so repeated
                            // toggles do not duplicate the section.
                            addPropertiesSectionFromModel(itemModel.get(), dataSource);

                    // Properties rows are inserted at the top, so the list scrolls to First to
                    // show them.
                    scrollPosition.set(ArrangableRecyclerView.ScrollPositionEnum.First);
                    // notify even when the value has not changed
                    scrollPosition.notifyChange();
                }
                else {
                    // getToolbarItems builds new instances, so items are matched by type rather
                    // than identity, and only the first match of each type is removed.
                    for (BottomToolbarItem bottomToolbarItem : getToolbarItems()) {
                        BottomToolbarItem itemToRemove = bottomToolbarItems.stream().filter(toolbarItem -> toolbarItem.getItemType() == bottomToolbarItem.getItemType()).findFirst().orElse(null);
                        if (itemToRemove != null)
                            bottomToolbarItems.remove(itemToRemove);
                    }

                    removePropertiesSection();
                }

                editMenuAction.caption.set(localize(isEditMode.get() ? R.string.general_edit_done : R.string.general_edit));

                // Swiping to neighbouring items is disabled while editing.
                if(pagerViewModel != null) {
                    pagerViewModel.isPagerSwipeEnabled.set(!isEditMode.get());
                }
            }
        });

        itemModel.get().showFullPath.set(true);
        // Each metadata list gets its own callback tagged with its section's header type, so
        // inserts and removals land in the matching section.
        itemModel.get().componentsMetadata.addOnListChangedCallback(new ItemDetailOnListChangedCallback(NodeRowItemModelBase.RowNodeType.ComponentsHeader));
        itemModel.get().propertiesMetadata.addOnListChangedCallback(new ItemDetailOnListChangedCallback(NodeRowItemModelBase.RowNodeType.PropertiesHeader));

        final NodeDataItemModel privateItem = itemModel.get().getPrivateModel();
        if(privateItem != null)
        {
            // Turning the private flag on without a passcode context opens PIN entry and switches
            // it back off. That reset fires this callback again, which then does nothing because
            // the value is false.
            privateItem.booleanValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if(LoginManager.getInstance().passcodeContext.get() == null && privateItem.booleanValue.get())
                    {
                        showPinEntryPage();
                        privateItem.booleanValue.set(false);
                    }
                }
            });
        }
    }

    @Override
    public void onAppearing()
    {
        super.onAppearing();
        // Rows are built only once. After that the list callbacks keep them in sync, and refilling
        // on every appearance would append the component rows again.
        if(dataSource.size() == 0) {
            initMetadataFromModel(itemModel.get());
        }
    }

    //region BINDINGS
    @Bindable
    public boolean getHasAddIconAction()
    {
        // Only folders can show the add icon, and only while none of their components is a Photo.
        // The list callbacks notify BR.hasAddIconAction after every insert or removal.
        if(!(itemModel.get() instanceof BaseFolderModel))
            return false;
        return !itemModel.get().componentsMetadata.stream().anyMatch(f -> f.getDataItem().getType() == NodeDataItemType.Photo);
    }

    //region ACTIONS
    public void goToFolderAction()
    {
        PersistentFolderModel folder = itemModel.get().getParentFolder();

        if(folder != null)
            actions.openFolder(folder);
    }

    public boolean addMetadataLongClickAction()
    {
        // Creates a Photo metadata item and adds it to componentsMetadata, whose callback adds its
        // row. It then parks the item in current so the camera result is stored into it. Always
        // returns true.
        handlePlanLimitation(()->
                {
                    itemModel.get().getManager().createMetadataItemModel(itemModel.get(), NodeDataItemType.Photo, newMetadata -> {
                        itemModel.get().componentsMetadata.add(newMetadata);
                        setCurrent(newMetadata);
                        pickImageFromCamera();
                    });
                });

        return true;
    }

    //endregion


    @Override
    public void OnMoveEnded(int from, int to){

        Log.d("Camelot.Android", "OnMoveEnded, from: " + from + " to " + to);
        // Raw adapter positions are turned into a pair of indexes. If either is negative, the move
        // is ignored and the model is left unchanged.
        Pair<Integer,Integer> indexes = adapter.get().updateArrangedIndexes(from, to);

        Log.d("Camelot.Android", "OnMoveEnded updateArrangedIndexes, from: " + indexes.first + " to " + indexes.second);

        if(indexes.first < 0 || indexes.second < 0)
            return;

        // Reorders the model list and then rewrites the stored order of every component item.
        itemModel.get().moveComponentItem(indexes.first, indexes.second);

        setOrderToItemsForType(NodeRowItemModelBase.RowNodeType.ComponentsHeader);
    }

    @Override
    protected void OnBottomToolbarItemClicked(BottomToolbarItem item) {
        super.OnBottomToolbarItemClicked(item);

        // Only AddMetadataItem, Share and Delete have handling here; other types get only the base
        // class behaviour.
        switch (item.getItemType())
        {

            case AddMetadataItem:

                addNewMetadataItemAction();

                break;
            case Share:

                shareAction();

                break;
            case Delete:

                deleteFileAction();

                break;
        }
    }

    @Override
    protected void OnBottomToolbarItemLongClicked(BottomToolbarItem item) {
        super.OnBottomToolbarItemLongClicked(item);

        // AddMetadataItem is the only type with a long-click action, and that action captures a
        // photo straight away.
        switch (item.getItemType())
        {
            case AddMetadataItem:

                addMetadataLongClickAction();

                break;
        }
    }

    @Override
    protected void onImageSelected(Bitmap originalImage, String imageName, LocationItem location, java.util.Date takeDate, boolean isStandardResolution, int cameraFlag, Runnable action) {
        super.onImageSelected(originalImage, imageName, location, takeDate, isStandardResolution, cameraFlag, action);

        // A null image means nothing to store, so the completion action runs at once.
        if(originalImage == null)
        {
            action.run();
            return;
        }

        if(current != null)
        {
            // The user picks a size and the image is resized and stored as JPEG into current.
            // Inside the completion, the location is geocoded into text or both location fields
            // are cleared. The model is then notified, current is released and the caller's action
            // runs.
            showCompressionOptionsDialog(size -> current.setImage(BitmapExtension.resize(originalImage, size), Bitmap.CompressFormat.JPEG, 1, ()-> {
                if(location != null) {
                    String locationDesc = GeoDecoder.getInstance().decode(location.getLatitude(), location.getLongitude());
                    current.locationValue.set(new LocationItem(location.getLatitude(), location.getLongitude()));
                    current.textValue.set(locationDesc);
                }else{
                    current.locationValue.set(null);
                    current.textValue.set(null);
                }

                current.notifyChange();
                setCurrent(null);
                action.run();
            }));
        }
    }

    @Override
    protected void onVideoSelected(String videoName, String extension, LocationItem location, java.util.Date takeDate, boolean isStandardResolution, Runnable action) {
        super.onVideoSelected(videoName, extension, location, takeDate, isStandardResolution, action);


        if(current != null)
        {
            // Stores the video path together with a thumbnail generated from that file at
            // MINI_KIND size, then releases current.
            current.setVideo(videoName,ThumbnailUtils.createVideoThumbnail(videoName, MediaStore.Video.Thumbnails.MINI_KIND));

            setCurrent(null);
            action.run();
        }
    }
    //endregion

    //region ITEM

    private ArrayList<BottomToolbarItem> getToolbarItems()
    {
        // AddMetadataItem is offered only for FileModel, while Delete is always offered, in that
        // order. The same list is used both to add these items and to find which ones to remove.
        ArrayList<BottomToolbarItem> items = new ArrayList<>();

        if(itemModel.get() instanceof FileModel)
            items.add(new BottomToolbarItem(BottomToolbarItem.BottomToolbarItemType.AddMetadataItem));

        items.add(new BottomToolbarItem(BottomToolbarItem.BottomToolbarItemType.Delete));

        return items;
    }

    /**
     * The action sheet opens inside handlePlanLimitation.
     */
    public void addNewMetadataItemAction()
    {
        handlePlanLimitation(()-> {
                    showMetadataItemActionSheet();
                });
    }

    /**
     * Resizes an image that is already stored: returns at once when there is none, otherwise loads
     * the blob, resizes it to the chosen size and writes it back.
     */
    void resizeImageAction(NodeDataItemModel metadataItemModel)
    {
        final BlobRef imageRef = metadataItemModel.imageValue.get();
        if (imageRef == null)
            return;

        showCompressionOptionsDialog(size -> {

            // The returned Runnable closes the loading indicator; it is called both on a failed
            // load and after the image is saved.
            Runnable progress = ProgressDialogUtils.showIndeterminateLoading(getPresenter().getContext(), localize(R.string.general_working));

            PersistenceManager.getInstance().loadImage(imageRef, bitmap -> {
                if (bitmap == null) {
                    progress.run();
                    return;
                }

                // Routed through current so the save completion uses the same path as the capture
                // flow; current is cleared once the image is written.
                current = metadataItemModel;

                current.setImage(BitmapExtension.resize(bitmap, size), Bitmap.CompressFormat.JPEG, 1, () -> {

                    current.notifyChange();
                    setCurrent(null);
                    progress.run();
                });
            });
        });
    }

    private void showMetadataItemActionSheet()
    {
        ArrayList<CustomActionSheetItem> actionSheetItems = new ArrayList<>();

        // One sheet entry per user-editable type. Choosing one creates metadata of that type and
        // adds it to componentsMetadata, whose callback places its row at the end of the
        // components section, and the list then scrolls to Last.
        NodeDataItemType.getUserEditableValues().stream().forEach( t -> {
            CustomActionSheetItem actionSheetItem = new CustomActionSheetItem(t.getCaption(), t.getActionSheetIcon(), () -> itemModel.get().getManager().createMetadataItemModel(itemModel.get(), t, newMetadata -> {
                itemModel.get().componentsMetadata.add(newMetadata);
                scrollPosition.set(ArrangableRecyclerView.ScrollPositionEnum.Last);
                // notify even when the value has not changed
                scrollPosition.notifyChange();
            }));
            actionSheetItems.add(actionSheetItem);
        });



        CustomActionSheetViewModel viewModelTmp = new CustomActionSheetViewModel(this, localize(R.string.file_detail_metadata_add_title), actionSheetItems);
        getPresenter().push(viewModelTmp);
    }

    private void deleteFileAction()
    {
        // After confirmation the item is deleted and the page is popped once, or twice for a
        // ChatFileModel.
        AlertUtils.showQuestionAlert(getPresenter().getContext(), localize(R.string.general_delete), itemModel.get().getDeleteMessage(), localize(R.string.general_yes), localize(R.string.general_cancel), () -> {

            itemModel.get().getManager().deleteItem(itemModel.get());

            getPresenter().pop();

            if(itemModel.get() instanceof ChatFileModel)
                getPresenter().pop();
        });
    }

    private void shareAction()
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getPresenter().getContext());
        builder.setTitle(localize(R.string.general_share));

        // The PDF entries exist only for exportable items, so positions shift. The click handler
        // therefore maps the chosen entry by comparing captions, not indexes.
        final ArrayList<CharSequence> dialogItems = new ArrayList<>();
        dialogItems.add(localize(R.string.item_detail_share_textexport));
        if (itemModel.get().isPdfExportable()) {
            dialogItems.add(localize(R.string.item_detail_share_pdf_export));
            dialogItems.add(localize(R.string.item_detail_share_pdf_document_export));
        }
        dialogItems.add(localize(R.string.item_detail_share_sharefile));

        final ItemDetailViewModel model = this;
        builder.setItems(dialogItems.toArray(new CharSequence[0]), (dialog, item) -> {
            dialog.dismiss();

            String selectedCaption = dialogItems.get(item).toString();

            if(localize(R.string.item_detail_share_sharefile).equals(selectedCaption))
            {
                model.shareItems(new ArrayList<BaseFileItemModel>() {{ add(model.itemModel.get()); }});
            }
            else if(localize(R.string.item_detail_share_textexport).equals(selectedCaption))
            {
                model.shareTextAction();
            }

            else if(localize(R.string.item_detail_share_pdf_export).equals(selectedCaption))
            {
                model.doExportPdfAction(false);
            }

            else if(localize(R.string.item_detail_share_pdf_document_export).equals(selectedCaption))
            {
                model.doExportPdfAction(true);
            }
        });

        builder.setNegativeButton(localize(R.string.general_cancel), (dialog, which) -> dialog.cancel());
        builder.show();
     }

    private void shareTextAction()
    {
        ShareUtils.share(getPresenter().getContext(), itemModel.get().exportText());
    }

    /**
     * Properties are inserted at position 0 and components are appended, so properties stay above
     * components whichever is added first.
     */
    private void initMetadataFromModel(BaseFileItemModel model)
    {

        if(isEditMode.get())
            addPropertiesSectionFromModel(model, dataSource);

        model.componentsMetadata.stream().forEach(
                (componentModel) -> addComponentModel(componentModel, NodeRowItemModelBase.RowNodeType.ComponentsHeader, dataSource)
        );

    }

    /**
     * Returns early if a properties header already exists, which keeps this safe to call from both
     * the edit toggle and the first fill.
     */
    private void addPropertiesSectionFromModel(BaseFileItemModel itemModel, ItemDetailDataSource dataSource)
    {
        if(dataSource.stream().anyMatch(i -> i.getItemType() == NodeRowItemModelBase.RowNodeType.PropertiesHeader))
            return;

        dataSource.addAll(0, itemModel.propertiesMetadata.stream().map( i -> i.getRowItemModel()).collect(Collectors.toList()));
        // The header must be inserted after the rows so it ends up first. For example, [C, c1]
        // becomes [p1, p2, C, c1] and then [P, p1, p2, C, c1].
        dataSource.add(0, new HeaderNodeRowItemModel(NodeRowItemModelBase.RowNodeType.PropertiesHeader));
    }

    private void removePropertiesSection()
    {
        dataSource.removeSectionOfType(NodeRowItemModelBase.RowNodeType.PropertiesHeader);
    }

    private void addComponentModel(NodeDataItemModel componentModel, NodeRowItemModelBase.RowNodeType type, ItemDetailDataSource dataSource) {

        // Property rows appear only in edit mode.
        if(type == NodeRowItemModelBase.RowNodeType.PropertiesHeader  && !isEditMode.get())
            return;

        // A missing section is started with a header at the end of the list. The row then goes
        // before the next header or, when none is found, at the end.
        if(dataSource.getItemForType(type) == null)
            dataSource.add(new HeaderNodeRowItemModel(type));

        dataSource.appendItemToSectionOfType(componentModel.getRowItemModel(), type);
    }

    private void removeComponentModelAt(int index, NodeRowItemModelBase.RowNodeType type) {

        Log.d("Camelot.Android", "removeComponentModelAt: " + index);
        // The index is relative to the section header, as in the metadata list.
        dataSource.removeItemAtIndex(index, type);
    }

    private void doExportPdfAction(boolean isDocument)
    {
        // Exports a copy of the current components; with none, nothing happens.
        ArrayList<NodeDataItemModel> exportItems = new ArrayList<>(itemModel.get().componentsMetadata);

        if(exportItems.isEmpty())
            return;

        // When the PDF is ready its uri is opened in a viewer chooser, and the read grant lets the
        // chosen app open it.
        PdfExportManager.getInstance().createPdfData(exportItems, isDocument, itemModel.get().title.get(), (uri) -> {
            Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
            pdfOpenintent.setDataAndType(uri, ShareUtils.getMimeType(context, uri));
            pdfOpenintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(pdfOpenintent, context.getString(R.string.general_appname)));
        });
    }

    //endregion

    public void setOrderToItemsForType(NodeRowItemModelBase.RowNodeType type)
    {
        // Only components carry a stored order; any other type is ignored.
        if(type == NodeRowItemModelBase.RowNodeType.ComponentsHeader)
            itemModel.get().setOrderToComponentItems();
    }

    /**
     * Bridges one metadata list to its section of the data source; type holds the header type of
     * that section.
     */
    public class ItemDetailOnListChangedCallback extends ObservableList.OnListChangedCallback{
        NodeRowItemModelBase.RowNodeType type;

        public NodeRowItemModelBase.RowNodeType getType() {return type;}

        public ItemDetailOnListChangedCallback(NodeRowItemModelBase.RowNodeType type){
            this.type = type;
        }

        @Override
        public void onChanged(ObservableList sender) {

            // A whole-list change reruns the full fill from the model.
            initMetadataFromModel(itemModel.get());
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int i, int itemCount) {

        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {

            // Each inserted model index is added to its section, then order is reset and
            // hasAddIconAction is notified so bindings refresh.
            for(int i=positionStart; i<positionStart+itemCount; i++)
            {
                // The index i comes from the metadata list of this callback's type, and
                // addComponentModel puts the row at the end of the section.
                switch (getType())
                {
                    case ComponentsHeader:
                        addComponentModel(itemModel.get().componentsMetadata.get(i), getType(), dataSource);
                        break;
                    case PropertiesHeader:
                        addComponentModel(itemModel.get().propertiesMetadata.get(i), getType(), dataSource);
                        break;
                }
            }

            setOrderToItemsForType(getType());
            notifyPropertyChanged(BR.hasAddIconAction);
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {

            // Removes from the highest index down, so lower section indexes still point at the
            // right rows. For example, positionStart 2 and itemCount 3 removes 4, 3 and then 2.
            // This relies on the section rows following the metadata list's order.
            for(int i=positionStart + itemCount - 1; i>=positionStart; i--)
            {
                removeComponentModelAt(i, getType());
            }

            setOrderToItemsForType(getType());
            notifyPropertyChanged(BR.hasAddIconAction);
        }


    }


    @Override
    public int getViewId() {
        // Layout inflated for this page.
        return R.layout.page_item_detail;
    }

}

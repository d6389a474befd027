/*
 * Drives a page that shows one folder's children as a list, grid or mini grid, with search,
 * edit-mode selection, copy and paste, PDF export, and creation or import of items. Assigning
 * folderModel starts the main flow: the title, item binding, add button, saved layout and
 * clipboard tracking all follow from it. Items reach the view through getItemsBinding, which
 * returns either the folder's children or the search results, while onItemBind picks each cell's
 * layout from the current layout type. Taps push new pages onto the presenter, and item and
 * toolbar actions go to two helper handlers that hold this page. Most creation paths end with
 * addItem on the folder's manager, then a detail page.
 */
package cz.elvitro.camelot.viewmodels.files;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cz.elvitro.camelot.BR;
import cz.elvitro.camelot.MainActivity;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.enums.FileListLayoutType;
import cz.elvitro.camelot.extensions.BitmapExtension;
import cz.elvitro.camelot.extensions.BitmapExtensionSize;
import cz.elvitro.camelot.extensions.StringExtension;
import cz.elvitro.camelot.interfaces.IOnFileItemModelClickListener;
import cz.elvitro.camelot.managers.AnalyticsManager;
import cz.elvitro.camelot.managers.FileItemModelManager;
import cz.elvitro.camelot.managers.LoginManager;
import cz.elvitro.camelot.managers.datatransfer.ShareManager;
import cz.elvitro.camelot.managers.pdfexport.PdfExportManager;
import cz.elvitro.camelot.models.BaseFileItemModel;
import cz.elvitro.camelot.models.BaseFolderModel;
import cz.elvitro.camelot.models.ChatFileModel;
import cz.elvitro.camelot.models.FavoriteFolderModel;
import cz.elvitro.camelot.models.FileModel;
import cz.elvitro.camelot.models.NodeDataItemModel;
import cz.elvitro.camelot.models.PersistentFolderModel;
import cz.elvitro.camelot.utils.AlertUtils;
import cz.elvitro.camelot.utils.CopyPasteClipboard;
import cz.elvitro.camelot.utils.LocationItem;
import cz.elvitro.camelot.utils.ProgressDialogUtils;
import cz.elvitro.camelot.utils.ShareUtils;
import cz.elvitro.camelot.utils.WakeupLocker;
import cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase;
import cz.elvitro.camelot.viewmodels.conversation.ConversationDetailViewModel;
import cz.elvitro.camelot.viewmodels.conversation.InitConversationViewModel;
import cz.elvitro.camelot.viewmodels.settings.BasicSettingsViewModel;
import cz.elvitro.camelot.views.BottomToolbarItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import mvvm.MenuAction;
import mvvm.ViewModelBase;

public class FileListViewModel extends CamelotViewModelBase {
	
	/**
	 * Most actions read this without a null check, so it must be set before the page is used;
	 * setting it fires the callback registered in the constructor.
	 */
	public final ObservableField<BaseFolderModel> folderModel = new ObservableField<>();
	
	/**
	 * Filled by search only while the search text is non-empty, and emptied by getItemsBinding
	 * once the text is empty; its size tells detail pages whether they were opened from a search.
	 */
	public final ObservableArrayList<BaseFileItemModel> searchedItems = new ObservableArrayList<BaseFileItemModel>();

	public final OnItemBind<BaseFileItemModel> onItemBind = new OnItemBind<BaseFileItemModel>() {
		@Override
		public void onItemBind(ItemBinding itemBinding, int position, BaseFileItemModel item) {
			// Runs as each cell binds: the item is told it is shown, then the cell layout is read
			// from currentLayoutType at that moment and the click listener, action handler and
			// login manager go in as extras.
			item.onShown();
			itemBinding.set(BR.itemModel, getCellLayoutResource())
					.bindExtra(BR.onFileClickListener, onItemClickListener)
					.bindExtra(BR.fileItemModelActions, itemActionsHandler)
					.bindExtra(BR.loginManager, LoginManager.getInstance());
		}
	};

	/**
	 * Toggled by the Edit menu action and forced off by pasteAction.
	 */
	public final ObservableBoolean isEditMode = new ObservableBoolean(false);

	/**
	 * Span count for the list, recomputed from the layout type and the display when a folder is
	 * assigned, when the layout changes and when the configuration changes.
	 */
	public final ObservableInt layoutColumns = new ObservableInt(1);

    /**
     * True while the manager's clipboard is non-null; copyPasteButtonType then says whether it
     * holds a cut or a copy.
     */
    public final ObservableBoolean hasCopyPasteButton = new ObservableBoolean(false);

	public enum CopyPasteButtonType { COPY, CUT }

	public final ObservableField<CopyPasteButtonType> copyPasteButtonType = new ObservableField<CopyPasteButtonType>(CopyPasteButtonType.COPY);

	private IOnFileItemModelClickListener onItemClickListener;
	
	/**
	 * Stays List until a folder is assigned; after that layoutChangeAction cycles it.
	 */
	private FileListLayoutType currentLayoutType;
	
	/**
	 * Last size picked in the compression dialog; HIGH until the user picks one.
	 */
	private BitmapExtensionSize currentSize;

	private final FileListViewModelItemActions itemActionsHandler;

	private final FileListViewModelBottomActions bottomActionsHandler;
	
	public FileListViewModel(@Nullable ViewModelBase parent) {
		super(parent);

		itemActionsHandler = new FileListViewModelItemActions(this);

		bottomActionsHandler = new FileListViewModelBottomActions(this);

		// A tap on a cell goes to showModel, which opens a folder page or a file's detail.
		onItemClickListener = this::showModel;

		currentLayoutType = FileListLayoutType.List;
		currentSize = BitmapExtensionSize.HIGH;

		// The Edit action flips edit mode, swaps its caption between edit and done, and sets each
		// child's isSelectable to match; leaving edit mode also clears the batch selection. It
		// needs folderModel set.
		menuMenuActions.add(new MenuAction(
			0,
			localize(R.string.general_edit),
			(action) -> {
				isEditMode.set(!isEditMode.get());
				action.caption.set(localize(isEditMode.get() ? R.string.general_edit_done : R.string.general_edit));

				folderModel.get().childModels.forEach((child) -> {
					child.isSelectable.set(isEditMode.get());
				});

				if (!isEditMode.get()) folderModel.get().batchSelection(false);
			}
		));

		this.isSearchViewVisible.set(true);
		this.searchText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				// Each change reruns search with the lowercased text. An emptied text still runs a
				// search, but getItemsBinding then drops those results and returns the folder's
				// children.
				String searchedText = FileListViewModel.this.searchText.get().toLowerCase();
				search (searchedText);
			}
		});

		// No folder is set yet, so this shows the app name.
		updatePageTitle();

		// Settings sits at index 0 and MoreActions at 1; handleBottomAddItem later inserts AddItem
		// at index 1, which pushes MoreActions to 2.
		this.bottomToolbarItems.add(0, new BottomToolbarItem(BottomToolbarItem.BottomToolbarItemType.Settings));
		this.bottomToolbarItems.add(1, new BottomToolbarItem(BottomToolbarItem.BottomToolbarItemType.MoreActions));

		// Runs each time a folder is assigned. The layout comes from the folder's node, so each
		// folder keeps the layout saved by updateLayoutType. The page also starts following that
		// manager's clipboard.
		this.folderModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				FileListViewModel.this.updatePageTitle();
				// Makes the view rebind its items to the new folder's children.
				FileListViewModel.this.notifyPropertyChanged(BR.itemsBinding);
				FileListViewModel.this.handleBottomAddItem();
				FileListViewModel.this.currentLayoutType = FileListViewModel.this.folderModel.get().getNode().getFolderLayoutType();
				FileListViewModel.this.layoutColumns.set(FileListLayoutType.getColumnsForCurrentDisplay(getPresenter().getContext(), currentLayoutType));
				FileListViewModel.this.folderModel.get().getManager().copyPasteClipboard.addOnPropertyChangedCallback(clipboardCallback);
			}
		});
	}

	// Follows the manager's clipboard while this page is showing; added once, however often a
	// folder is assigned.
	private final Observable.OnPropertyChangedCallback clipboardCallback = new Observable.OnPropertyChangedCallback() {
		@Override
		public void onPropertyChanged(Observable sender, int propertyId) {
			// The cast holds because this callback is only registered on the manager's
			// copyPasteClipboard field.
			ObservableField<CopyPasteClipboard> senderClipoboard = (ObservableField) sender;
			checkCopyPasteButton(senderClipoboard.get());
		}
	};

	// A change of passcode context clears the search and hides the keyboard, while this page is
	// showing.
	private final Observable.OnPropertyChangedCallback passcodeContextCallback = new Observable.OnPropertyChangedCallback() {
		@Override
		public void onPropertyChanged(Observable sender, int propertyId) {
			FileListViewModel.this.resetSearch();
		}
	};

	@Override
	public void onConfigurationChanged() {
		super.onConfigurationChanged();
		// Columns depend on the display, so rotating or resizing recomputes them for the same
		// layout type.
		layoutColumns.set(FileListLayoutType.getColumnsForCurrentDisplay(getPresenter().getContext(), currentLayoutType));
	}
	
	@Override
	protected void OnBottomToolbarItemClicked(BottomToolbarItem item) {
		super.OnBottomToolbarItemClicked(item);

		switch (item.getItemType()) {
			case Settings:
				// The settings page is given the shown folder's manager.
				getPresenter().push(new BasicSettingsViewModel(this, this.folderModel.get().getManager()));
				break;
			case AddItem:
				bottomActionsHandler.onAddClicked();
				break;
			case MoreActions:
				bottomActionsHandler.onListActionsClicked();
				break;
			default:
				break;
		}
	}

	@Override
	protected void OnBottomToolbarItemLongClicked(BottomToolbarItem item) {
		super.OnBottomToolbarItemLongClicked(item);

		switch (item.getItemType()) {
			case AddItem:
				bottomActionsHandler.onAddLongClicked();
				break;
			default:
				break;
		}
	}

	@Override
	public void onAppearing() {
		super.onAppearing();
		// Each registration here is removed in onDisappearing. The clipboard is read at once,
		// because changes made while the page was hidden reached no callback.
		LoginManager.getInstance().passcodeContext.addOnPropertyChangedCallback(passcodeContextCallback);
		if (this.folderModel.get() != null) {
			checkCopyPasteButton(this.folderModel.get().getManager().copyPasteClipboard.get());
			this.folderModel.get().getManager().copyPasteClipboard.addOnPropertyChangedCallback(clipboardCallback);
		}
	}

	@Override
	public void onDisappearing() {
		super.onDisappearing();
		LoginManager.getInstance().passcodeContext.removeOnPropertyChangedCallback(passcodeContextCallback);
		if (this.folderModel.get() != null) {
			this.folderModel.get().getManager().copyPasteClipboard.removeOnPropertyChangedCallback(clipboardCallback);
		}
	}

    private void checkCopyPasteButton(CopyPasteClipboard newClipoboard) {
		// A null clipboard hides the button and leaves the type unchanged; a non-null one picks
		// CUT or COPY from isCut.
		if (newClipoboard != null) {
			this.copyPasteButtonType.set(newClipoboard.isCut() ? CopyPasteButtonType.CUT : CopyPasteButtonType.COPY);
		}
		hasCopyPasteButton.set(newClipoboard != null);
    }

    @Override
	public int getViewId() {
		return R.layout.page_file_list;
	}

    @Bindable
	public ObservableArrayList<BaseFileItemModel> getItemsBinding() {
		// With no search text, the folder's children are returned and the results are cleared, so
		// showItemDetail then sees zero results. With no folder it returns null; with text it
		// returns the search results.
		if (TextUtils.isEmpty(this.searchText.get())) {
			if (this.folderModel.get() != null) {
				this.searchedItems.clear();
				return this.folderModel.get().childModels;
			} else {
				return null;
			}
		} else {
			return this.searchedItems;
		}
	}

	public void copyPasteCancelTap() {
		folderModel.get().getManager().clearClipboard();
	}

	public void copyPasteActionTap() {
		pasteAction();
	}
	
	public void layoutChangeAction() {
		// Cycles List to Grid to MiniGrid and back to List. The new type then sets the columns, is
		// saved on the folder through updateLayoutType so the folder reopens in it, and the icon
		// is refreshed.
		switch(currentLayoutType) {
			case List:
				currentLayoutType = FileListLayoutType.Grid;
				break;
			case Grid:
				currentLayoutType = FileListLayoutType.MiniGrid;
				break;
			case MiniGrid:
				currentLayoutType = FileListLayoutType.List;
				break;
		}
		
		layoutColumns.set(FileListLayoutType.getColumnsForCurrentDisplay(getPresenter().getContext(), currentLayoutType));
		folderModel.get().updateLayoutType(currentLayoutType);
		notifyPropertyChanged(BR.layoutStateIcon);
	}
	
	@Bindable
	public Drawable getLayoutStateIcon() {
		// The icon shows the layout the next tap switches to, in the same cycle as
		// layoutChangeAction: a List page shows the grid icon, a Grid page the mini grid icon.
		switch (currentLayoutType) {
			case List:
				return MainActivity.getInstance().getDrawable(R.drawable.ic_grid);
			case Grid:
				return MainActivity.getInstance().getDrawable(R.drawable.ic_minigrid);
			case MiniGrid:
				return MainActivity.getInstance().getDrawable(R.drawable.ic_list);
			default:
				return MainActivity.getInstance().getDrawable(R.drawable.ic_grid);
		}
	}
	
	public void pasteAction() {
		handlePlanLimitation(() -> {
			// Edit mode is turned off before pasting into the shown folder. Only a
			// PersistentFolderModel takes the paste.
			isEditMode.set(false);
			if (folderModel.get() instanceof PersistentFolderModel)
				folderModel.get().getManager().paste((PersistentFolderModel) folderModel.get());
		});
	}
	
	public void exportPdfAction(List<BaseFileItemModel> items) {
		// Items whose components all have order 0 get orders assigned before export. For example,
		// three components all at 0 get new orders, while a set with one component at order 2 is
		// left as it is.
		for (BaseFileItemModel item : items) {
			if (item.componentsMetadata.stream().allMatch(c -> c.getDataItem().getOrder() == 0))
				item.setOrderToComponentItems();
		}

		ArrayList<NodeDataItemModel> componentsMetadata = new ArrayList<NodeDataItemModel>();

		// Components are joined in the order of items, each item's components kept in list order.
		for (BaseFileItemModel item : items) {
			componentsMetadata.addAll(item.componentsMetadata);
		}

		// The PDF is named after the shown folder's title; the returned URI opens in an
		// ACTION_VIEW chooser with read permission granted so the chosen app can read it.
		PdfExportManager
			.getInstance()
			.createPdfData(componentsMetadata, false, folderModel.get().title.get(), (uri) -> {
				Intent share = new Intent(Intent.ACTION_VIEW);
				share.setDataAndType(uri, ShareUtils.getMimeType(context, uri));
				share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				context.startActivity(Intent.createChooser(share, context.getString(R.string.general_appname)));
			});
	}

	private void resetSearch() {
		this.searchText.set("");
		hideKeyboard();
	}
	
	private void handleBottomAddItem() {
		// Favorite folders get no Add button. For other folders any AddItem is removed before one
		// is inserted at index 1, so assigning folders again never leaves two.
		if (!(this.folderModel.get() instanceof FavoriteFolderModel)) {
			BottomToolbarItem addItem = bottomToolbarItems
					.stream()
					.filter(((toolbarItem) -> toolbarItem.getItemType() == BottomToolbarItem.BottomToolbarItemType.AddItem))
					.findFirst()
					.orElse(null);
			
			if (addItem != null) {
				this.bottomToolbarItems.remove(addItem);
			}
			
			this.bottomToolbarItems.add(1, new BottomToolbarItem(BottomToolbarItem.BottomToolbarItemType.AddItem));
		}
	}
	
	private int getCellLayoutResource() {
		// Unknown types fall back to the list cell, as getLayoutStateIcon falls back to its grid
		// icon.
		switch (currentLayoutType) {
		case List:
			return R.layout.cell_file_list;
		case Grid:
			return  R.layout.cell_file_grid;
		case MiniGrid:
			return R.layout.cell_file_minigrid;
		default:
			return R.layout.cell_file_list;
		}
	}

	private void search(String searchedText) {
		// Walks the manager's whole tree from its root folder, not just the shown folder. Taking
		// from index 0 makes the list a queue, so the walk goes breadth-first: root, then root's
		// children, then their children. Only PersistentFolderModel items are opened, and any item
		// that matches is kept, folders and the root included.
		this.searchedItems.clear ();
	
		List<BaseFileItemModel> unsearchedItemsStack = new ArrayList<>();
		unsearchedItemsStack.add(this.folderModel.get().getManager().rootFolder.get());

		while(unsearchedItemsStack.size() > 0) {
			BaseFileItemModel item = unsearchedItemsStack.remove(0);
			
			if (item instanceof PersistentFolderModel) {
				unsearchedItemsStack.addAll(((PersistentFolderModel) item).childModels);
			}
			if (item.matches(searchedText)){
				this.searchedItems.add(item);
			}
		}

		// Makes getItemsBinding run again, now returning the search results.
		notifyPropertyChanged(BR.itemsBinding);
	}
	
	private void updatePageTitle() {
		// A missing folder or an empty folder title both fall back to the app name.
		if (this.folderModel.get() != null && !TextUtils.isEmpty(this.folderModel.get().title.get())) {
			title.set(this.folderModel.get().title.get());
		} else {
			title.set(localize(R.string.general_appname));
		}
	}

	private void showModel(final BaseFileItemModel model) {
		// Folders open a new page; FileModel items open their detail with guard false; any other
		// item does nothing.
		if (model instanceof BaseFolderModel) {
			openFolder((BaseFolderModel) model);
		} else if (model instanceof FileModel) {
			showItemDetail(model, false);
		}
	}
	
	private void openFolder(BaseFolderModel model) {
		// Each folder gets its own page whose parent is this one; its folder is set before it is
		// pushed.
		FileListViewModel newModel = new FileListViewModel(this);
		newModel.folderModel.set(model);
		getPresenter().push(newModel);
	}

	public void showItemDetail (BaseFileItemModel item, boolean guard) {
		// With guard false, a chat file opens as a conversation. With guard true it falls through
		// to the pager like any FileModel, which gets the negated guard; other items open
		// ItemDetailViewModel with the guard as is. Taps pass false and newly created items pass
		// true.
		if (item instanceof ChatFileModel && !guard) {
			getPresenter().push(new ConversationDetailViewModel(this, (ChatFileModel)item));
		} else if (item instanceof FileModel) {
			getPresenter().push(new PagerItemDetailViewModel(this, item, !guard, this.searchedItems.size() > 0));
		} else {
			getPresenter().push(new ItemDetailViewModel(this, item, guard, this.searchedItems.size() > 0));
		}
	}
	
	@Override
	protected void onImageSelected(final Bitmap bitmap,
										 final String title,
										 final LocationItem location,
										 final Date creationTime,
										 final boolean canceled,
										 final int size,
										 final Runnable callback) {
		super.onImageSelected(bitmap, title, location, creationTime, canceled, size, callback);
		
		
		// A size of 0 means none was chosen, so the dialog asks for one, stores it and resizes the
		// bitmap before saving; any other size saves the bitmap unresized. Both use a scale of
		// 1.0.
		if (size == 0) {
			showCompressionOptionsDialog((newSize) -> {
				currentSize = newSize;
				Bitmap editedPhoto = BitmapExtension.resize(bitmap, currentSize);
				createPhotoFile(editedPhoto, 1.0f, title, location, creationTime, canceled, callback);
			});
		} else {
			createPhotoFile(bitmap, 1.0f, title, location, creationTime, canceled, callback);
		}
	}
	
	@Override
	protected void onVideoSelected(final String path,
										 final String title,
										 final LocationItem location,
										 final Date creationTime,
										 final boolean canceled,
										 final Runnable callback) {
		super.onVideoSelected(path, title, location, creationTime, canceled, callback);
		
		// The new video goes into the shown folder, cast to PersistentFolderModel. The callback
		// runs when no item was made or when the add succeeds, and the detail opens only if the
		// pick was not canceled.
		folderModel.get().getManager().createVideoFile(path, title, null, null, creationTime, (newItem) -> {
			if (newItem != null) {
				folderModel.get().getManager().addItem((PersistentFolderModel) folderModel.get(), newItem, true, (success) -> {
					if (success) {
						if (!canceled) showItemDetail(newItem, true);
						
						callback.run();
					}
				});
			} else {
				callback.run();
			}
		});
	}
	
	@Override
	protected void onFileSelected(final String path, final String title, final boolean canceled, final Runnable callback) {
		super.onFileSelected(path, title, canceled, callback);
		
		// Same flow as for videos, with the icon chosen from the file's path.
		folderModel.get().getManager().createDocumentFile(path, title, StringExtension.getDefaultIconForFile(path), (newItem) -> {
			if (newItem == null) {
				callback.run();
				return;
			}
			folderModel.get().getManager().addItem((PersistentFolderModel) folderModel.get(), newItem, true, (success) -> {
				if (success) {
					if (!canceled) showItemDetail(newItem, true);
					
					callback.run();
				}
			});
		});
	}
	
	@Override
	protected void onCodeScanned(final String code) {
		super.onCodeScanned(code);

		// A scanned code is treated as an import code.
		doImport(code);
	}
	
	public void createItemFromTemplate(String defaultTitle, String filename, String text, TemplateCreatorAction<String, Consumer<BaseFileItemModel>, Void> creator) {


		// A null value means the alert was dismissed and nothing is made; an empty value falls
		// back to defaultTitle. The creator builds the item and hands it to the consumer, which
		// adds it and opens its detail whatever the add reports.
		AlertUtils.showAlertWithInput(getPresenter().getContext(), defaultTitle, filename, text, (value) -> {
			if (value == null) return;

			String title = !TextUtils.isEmpty(value) ? value : defaultTitle;

				creator.apply(title, (newItem) -> {
					folderModel.get().getManager().addItem((PersistentFolderModel) folderModel.get(), newItem, true, (success) -> {
						showItemDetail(newItem, true);
					});
				});
		});
	}
	
	public void importItems(String shareId, String password, PersistentFolderModel parentFolder, Runnable callback) {
		Context shownContent = getPresenter().getContext();
		// The loader takes a fraction and a done flag.
		BiFunction<Float, Boolean, Boolean> loader = ProgressDialogUtils.showDeterminateLoading(shownContent, localize(R.string.share_import_downloading));

		// The wake lock is held from the start until the result callback releases it.
		WakeupLocker.acquire(context);

		new ShareManager().importShare(shareId, password, parentFolder, (progress, isCanceled) -> {
			// Progress arrives as 0 to 100 and is scaled, so 45 becomes 0.45; the import continues
			// while this returns true, that is, until the user cancels.
			loader.apply (progress.floatValue() / 100.0f, false);
			return !isCanceled;
		}, (result) -> {
			WakeupLocker.release();
			// The dialog is closed with a full bar before the result is shown.
			loader.apply (1.0f, true);

			switch (result) {
			case Success:
				// A caller's callback replaces the success toast.
				if (callback != null) {
					callback.run();
				} else {
					ProgressDialogUtils.showSuccessToast(getPresenter().getContext(),  localize(R.string.general_success));
				}
				break;

			case NotFound:
				ProgressDialogUtils.showErrorToast(getPresenter().getContext(),  localize(R.string.share_import_error_notfound));
				break;

			case Failed:
				ProgressDialogUtils.showErrorToast(getPresenter().getContext(),  localize(R.string.share_import_error_failed));
				break;

			case Conflict:
				ProgressDialogUtils.showErrorToast(getPresenter().getContext(),  localize(R.string.share_import_error_conflict));
				break;

			case CryptoFailed:
				ProgressDialogUtils.showErrorToast(getPresenter().getContext(),  localize(R.string.share_import_error_crypto));
				break;
			}
		});
	}

	public void doImport (String code) {
		// Null or empty codes are ignored, and imports only go into a PersistentFolderModel.
		if (TextUtils.isEmpty(code)) return;

		if (folderModel.get() instanceof PersistentFolderModel)
			importShare(code, (PersistentFolderModel) folderModel.get());
	}

	public void importShare (String code, PersistentFolderModel parentFolder) {
		// if begins with six, then it is share id.
		if (code.startsWith("6")) {
			AnalyticsManager.getInstance().logEvent("import_items");

			importItems(code, "", parentFolder, null);
		} else if (code.equalsIgnoreCase(localize(R.string.import_defaultcontent_id_android))) {
			importItems(code, "", parentFolder, null);
		} else {
			AlertUtils.showSharePasswordAlertWithInput(
					getPresenter().getContext(),
					localize(R.string.share_import_password_title),
					localize(R.string.share_import_password_message),
					localize(R.string.general_ok),
					(password) -> {
						// A null password means the prompt was dismissed, so nothing is imported
						// or logged.
						if (password == null) return;
						AnalyticsManager.getInstance().logEvent("import_items");

						this.importItems(code, password, parentFolder, null);
					}
			);
		}
	}

	public void showInitConversation() {
		// The conversation page hands its new chat back through this callback.
		getPresenter().push(new InitConversationViewModel(this, this.folderModel.get().getManager(), (newModel) -> {
			onConversationModelCreated(newModel);
		}));
	}

	private void onConversationModelCreated(ChatFileModel newModel) {
		// The chat is added only to a PersistentFolderModel, and its conversation page opens after
		// the add whatever it reports.
		if (folderModel.get() instanceof PersistentFolderModel) {
			folderModel.get().getManager().addItem((PersistentFolderModel) folderModel.get(), newModel, true, (success) -> {
				showItemDetail(newModel, false);
			});
		}
	}

	private void createPhotoFile (Bitmap bitmap, Float scale, String title, LocationItem location, Date creationTime, boolean canceled, Runnable callback) {
		// Location is optional; without one, null latitude and longitude are passed. As with
		// videos, the detail opens unless canceled, and the callback runs only after a successful
		// add.
		folderModel.get().getManager().createPhotoFile(bitmap, scale, title,
				location != null ? location.getLatitude() : null,
				location != null ? location.getLongitude() : null,
				creationTime,
				(newItem) -> {
					folderModel.get().getManager().addItem((PersistentFolderModel) folderModel.get(), newItem, true, (success) -> {
						if (success) {
							if (!canceled) showItemDetail(newItem, true);

							callback.run();
						}
					});
				});
	}
}

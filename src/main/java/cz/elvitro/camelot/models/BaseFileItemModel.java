/*
 * Wraps one persisted node as an observable, data-bound list item, the shared base for the folder,
 * file and chat models that createForNode picks between. The constructor reads the node's data
 * items into two observable lists, components ordered by their stored order and visible properties
 * ordered by type. It then wires callbacks so that the title, full path, formatted size and
 * edit-button flags follow changes in the node, the login state and the list item's own fields.
 * setParentFolder places the item in a folder tree; that tree supplies its full path, its siblings
 * and the encryption key used when it is stored.
 */
package cz.elvitro.camelot.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.managers.FileItemModelManager;
import cz.elvitro.camelot.managers.LoginManager;
import cz.elvitro.camelot.managers.PasscodeContext;
import cz.elvitro.camelot.managers.PasscodeManager;
import cz.elvitro.camelot.managers.PersistenceManager;
import cz.elvitro.camelot.persistence.Node;
import cz.elvitro.camelot.persistence.NodeDataItemType;
import cz.elvitro.camelot.theme.ThemeManager;
import cz.elvitro.camelot.utils.BidirectionalBinder;
import cz.elvitro.camelot.utils.Event;
import cz.elvitro.camelot.utils.NaturalOrderComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import mvvm.Dispatcher;

import org.apache.commons.io.FileUtils;

public class BaseFileItemModel {
    public enum SortingType {
        Name,
        Created,
        Updated,
        FoolPinFirst;

        /**
         * Any constant without its own case, which here is only Name, falls to the default
         * caption.
         */
        public String getCaption() {
            switch (this) {
                case Created: return CamelotApplication.localize(R.string.file_sorting_created);
                case Updated: return CamelotApplication.localize(R.string.file_sorting_updated);
                case FoolPinFirst: return CamelotApplication.localize(R.string.file_sorting_foolpinfirst);
                default: return CamelotApplication.localize(R.string.file_sorting_name);
            }
        }
    }

    public final ObservableArrayList<NodeDataItemModel> propertiesMetadata = new ObservableArrayList<>();
    public final ObservableArrayList<NodeDataItemModel> componentsMetadata = new ObservableArrayList<>();

    public final ObservableField<String> itemDescription = new ObservableField<>();
    public final ObservableField<Long> totalSize = new ObservableField<>(0l);
    public final ObservableField<String> totalSizeFormatted = new ObservableField<>("");

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<String> secondSubtitle = new ObservableField<>();
    public final ObservableField<String> fullPath = new ObservableField<>();
    public final ObservableBoolean showFullPath = new ObservableBoolean(false);

    public final ObservableField<Bitmap> iconImage = new ObservableField<>();
    public final ObservableField<Drawable> backgroundRipple = new ObservableField<>(ThemeManager.getInstance().getCurrentTheme().getBackgroundRipple());

    public final ObservableField<Date> created = new ObservableField<>();
    public final ObservableField<Date> updated = new ObservableField<>();

    public final ObservableBoolean isSelectable = new ObservableBoolean(false);
    public final ObservableBoolean isSelected = new ObservableBoolean(false);

    public final ObservableBoolean ePukProtected = new ObservableBoolean(false);
    public final ObservableBoolean foolPIN = new ObservableBoolean(false);
    public final ObservableBoolean favourite = new ObservableBoolean(false);

    public final ObservableBoolean isFavoriteVisible = new ObservableBoolean(false);
    public final ObservableBoolean isFoolPinVisible = new ObservableBoolean(false);
    public final ObservableBoolean isEpukVisible = new ObservableBoolean(false);
    public final ObservableBoolean secondSubtitleVisible = new ObservableBoolean(false);

    protected Node node;
    protected FileItemModelManager manager;
    private PersistentFolderModel parentFolder = null;
    protected Context context = CamelotApplication.getContext();

    /**
     * Folders are checked before the file type, so a folder node always becomes a
     * PersistentFolderModel. A file node whose type is neither Plain nor Chat yields null, so
     * callers must handle a null result.
     */
    public static BaseFileItemModel createForNode(Node node, FileItemModelManager manager) {
        if (node.getFolder()) {
            return new PersistentFolderModel(node, manager);
        }

        switch (node.getFileNodeType()) {
            case Plain : return new FileModel(node, manager);
            case Chat : return new ChatFileModel(node, manager);
            default: return null;
        }
    }

    public BaseFileItemModel (Node node, FileItemModelManager manager) {
        this.node = node;
        this.manager = manager;

        // A missing Created or Updated data item leaves the date null rather than failing.
        this.created.set(Optional.ofNullable(this.node.valueOfType(NodeDataItemType.Created)).map(item -> item.getDate()).orElse(null));
        this.updated.set(Optional.ofNullable(this.node.valueOfType(NodeDataItemType.Updated)).map(item -> item.getDate()).orElse(null));

        // Components are sorted by their stored order, which setOrderToComponentItems writes, so a
        // saved rearrangement comes back in the same sequence. For example, stored orders 2, 0 and
        // 1 load as the items with 0, 1 and 2.
        node.getItems().stream()
                .filter(item -> item.getType().isComponent())
                .map(item -> new NodeDataItemModel(BaseFileItemModel.this, item))
                .sorted((item1, item2) -> (item1.getDataItem().getOrder()) - item2.getDataItem().getOrder())
                .forEach(item -> componentsMetadata.add(item));

        // The node must have a FileName component. Without one, get() throws
        // NoSuchElementException and the model cannot be built.
        componentsMetadata.stream()
            .filter(item -> item.getDataItem().getType() == NodeDataItemType.FileName)
            .findFirst()
            .get()
            .textValue
            .addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    updateTitle();
                }
            });

        updateTitle();

        this.totalSize.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Keeps the text in step with the byte count; for example, 2048 is shown as "2 KB"
                // by the commons-io helper.
                totalSizeFormatted.set(FileUtils.byteCountToDisplaySize(totalSize.get()));
            }
        });
        totalSizeFormatted.set(FileUtils.byteCountToDisplaySize(totalSize.get()));

        propertiesMetadata.clear();
        // Property visibility is judged once, using the unlock state at construction time. The
        // list is then ordered by the ordinal of each item's type, not by stored order.
        node.getItems().stream()
                .filter(item -> {
                    return item.getType().isVisibleProperty(LoginManager.getInstance().foolPinUnlocked.get());
                })
                .map(item -> new NodeDataItemModel(BaseFileItemModel.this, item))
                .sorted((item1,item2) -> item1.getDataItem().getType().ordinal() - item2.getDataItem().getType().ordinal())
                .forEach(item -> propertiesMetadata.add(item));

        // Only nodes whose visible properties include an EPUK item get the flag. The binding keeps
        // ePukProtected and that item's boolean in sync both ways.
        if (getEpukModel() != null) {
            this.ePukProtected.set(getEpukModel().booleanValue.get());
            BidirectionalBinder.bind(getEpukModel().booleanValue, ePukProtected);
        }
        fullPath.set(getFullPath());
        // The path is rebuilt when this item's own title changes; onParentSet rebuilds it when the
        // folder changes.
        title.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                fullPath.set(getFullPath());
            }
        });
        updateTimestamp();

        // Registered here as well as in onParentSet, which first removes the handler and then adds
        // it back only when a parent is set.
        PersistenceManager.getInstance().deletedNode.addHandler(deleteNodeHandler);

        addObservingsForEditButtonsVisibility();
    }

    public void onParentSet() {
        fullPath.set(getFullPath());
        // A model taken out of its folder stops listening to the login state and to deleted
        // nodes, so a discarded one is let go; put into a folder it listens again, once.
        LoginManager.getInstance().passcodeContext.removeOnPropertyChangedCallback(editButtonsCallback);
        LoginManager.getInstance().foolPinUnlocked.removeOnPropertyChangedCallback(editButtonsCallback);
        PersistenceManager.getInstance().deletedNode.removeHandler(deleteNodeHandler);
        if (parentFolder == null) return;
        LoginManager.getInstance().passcodeContext.addOnPropertyChangedCallback(editButtonsCallback);
        LoginManager.getInstance().foolPinUnlocked.addOnPropertyChangedCallback(editButtonsCallback);
        PersistenceManager.getInstance().deletedNode.addHandler(deleteNodeHandler);
    }

    public FileItemModelManager getManager() {
        return manager;
    }

    public String getDeleteMessage() {
        return null;
    }

    public void onShown() {
        return;
    }

    public int getFilesCount() {
        return 0;
    }

    public PersistentFolderModel getParentFolder() {
        return parentFolder;
    }

    /**
     * The parent must be assigned before onParentSet runs, because that method decides from it
     * whether to keep listening and builds the path from it.
     */
    public void setParentFolder(PersistentFolderModel parentFolder) {
        this.parentFolder = parentFolder;
        onParentSet();
    }

    public boolean isFolder() {
        return false;
    }

    public BaseFileItemModel findNode(String nodeId) {
        if (node.getNodeId().equals(nodeId)) {
            return this;
        }
        return null;
    }

    public BaseFileItemModel getNextItem() {
        return null;
    }

    public BaseFileItemModel getPreviousItem() {
        return null;
    }

    /**
     * The result is taken from the parent's children, so it includes this item itself. It is null,
     * not empty, when there is no parent.
     */
    public List<BaseFileItemModel> sibilings(boolean includeFolders) {
        if (parentFolder == null) {
            return null;
        }

        return parentFolder.childModels.stream().filter(item -> {
            return includeFolders || !item.isFolder();
        }).collect(Collectors.toList());
    }

    public boolean hasThumbnailImage() {
        return false;
    }

    public boolean isSystemItem() {
        return false;
    }

    public boolean isPdfExportable() {
        return (this instanceof FileModel) && (!(this instanceof ChatFileModel));
    }

    public boolean supportsArranging() {
        return true;
    }

    /**
     * Builds the path recursively through the parent chain and skips any level whose title is
     * empty or null. For example, a root with an empty title, then "Docs", then "a.txt" gives
     * "/Docs/a.txt".
     */
    protected String getFullPath() {
        String path = "";
        if (parentFolder != null) {
            path = parentFolder.getFullPath();
        }

        if (title.get() != null && !title.get().isEmpty()) {
            path += "/" + title.get();
        }

        return path;
    }

    public void updateTitle() {
        // A node without a FileName item gets an empty title. Setting the title only on a real
        // change keeps the fullPath callback from firing for nothing.
        String nodeName = Optional.ofNullable(node.valueOfType(NodeDataItemType.FileName)).map(item -> item.getText()).orElse("");

        if (!nodeName.equals(title.get())) {
            title.set(nodeName);
        }
    }

    public NodeDataItemModel getEpukModel() {
        return (NodeDataItemModel) propertiesMetadata.stream().filter(item -> item.getDataItem().getType() == NodeDataItemType.EPUK).findFirst().orElse(null);
    }

    public NodeDataItemModel getPrivateModel() {
        return (NodeDataItemModel) propertiesMetadata.stream().filter(item -> item.getDataItem().getType() == NodeDataItemType.Private).findFirst().orElse(null);
    }

    public String getActionsCaption() {
        return null;
    }

    // Re-schedules itself on the UI thread every 5 seconds
    public void updateTimestamp() {
        Dispatcher.runOnUIthread(new Runnable() {
            @Override
            public void run() {
                updateTimestamp();
            }
        }, 5000);
    }

    long getTotalSize() {
        return 0;
    }

    public void updateChangedTimeMetadata() {
        // Unlike the constructor, this expects an Updated item to exist and does not guard against
        // a missing one.
        updated.set(node.valueOfType(NodeDataItemType.Updated).getDate());
        updateTimestamp();
    }

    protected int getImplicitSortingOrder() {
        return 0;
    }

    /**
     * Returns whether one may be placed before two. A lower implicit order always comes first, and
     * equal ones are compared by the chosen field. Names go in ascending natural order, so "file2"
     * precedes "file10". Dates go newest first, because a later date compares greater and so is in
     * order.
     */
    public static boolean inOrder(BaseFileItemModel one, BaseFileItemModel two, SortingType sorting) {
        switch (sorting) {
            case Name : {
                if (one.getImplicitSortingOrder() == two.getImplicitSortingOrder())
                    return new NaturalOrderComparator().compare(one.title.get(),two.title.get()) <= 0;
                else
                    return one.getImplicitSortingOrder() < two.getImplicitSortingOrder();
            }
            case Created : {
                if (one.getImplicitSortingOrder() == two.getImplicitSortingOrder())
                    return one.created.get().compareTo(two.created.get()) >= 0;
                else
                    return one.getImplicitSortingOrder() < two.getImplicitSortingOrder();
            }
            case Updated : {
                if (one.getImplicitSortingOrder() == two.getImplicitSortingOrder())
                    return one.updated.get().compareTo(two.updated.get()) >= 0;
                else
                    return one.getImplicitSortingOrder() < two.getImplicitSortingOrder();
            }
            // Only one arrangement of two files is out of order: a file without a fool PIN placed
            // before one with it. Every other pair, including pairs involving folders, counts as
            // in order.
            case FoolPinFirst: {
                if (one instanceof FileModel && two instanceof FileModel) {
                    FileModel oneFile = ((FileModel) one);
                    FileModel twoFile = ((FileModel) two);

                    if (!oneFile.foolPIN.get() && twoFile.foolPIN.get()) {
                        return false;
                    }
                }

                return true;
            }
            default: {
                return true;
            }
        }
    }

    /**
     * Searches component and property text values as a case-insensitive substring and skips null
     * values. For example, "rep" matches "Report.pdf". An empty search text matches any item that
     * has a non-null text.
     */
    public boolean matches(String text) {
        List<NodeDataItemModel> matchedItems = new ArrayList<>();
        matchedItems.addAll(componentsMetadata);
        matchedItems.addAll(propertiesMetadata);

        return matchedItems.stream().anyMatch((c) -> (c.textValue.get() != null && c.textValue.get().toLowerCase().contains(text.toLowerCase())));
    }

    /**
     * An item sitting directly in the manager's root folder gets its own key, derived from its
     * node id and the current passcode context. Deeper items take the key of their nearest
     * ancestor resolved the same way. Without a parent, or with no passcode context at root level
     * and no parent, the result is null.
     */
    public byte[] getEncryptionKey() {
        if (manager != null && manager.rootFolder.get() == parentFolder) {
            PasscodeContext pcx = LoginManager.getInstance().passcodeContext.get();
            if (pcx != null) {
                return PasscodeManager.getInstance().getKey(node.getNodeId(), pcx);
            }
        }

        if (this.parentFolder != null) {
            return this.parentFolder.getEncryptionKey();
        }

        return null;
    }

    /**
     * Moves the item one adjacent swap at a time, so each step fires a normal list-change
     * notification. For example, from 0 to 2 in [A,B,C] gives [B,A,C] and then [B,C,A]. When from
     * equals to, nothing changes.
     */
    public void moveComponentItem(int from, int to) {
        NodeDataItemModel item = componentsMetadata.get(from);

        while (componentsMetadata.indexOf(item) != to) {
            int index = componentsMetadata.indexOf(item);
            int indexToReplace = from > to ? index - 1 : index + 1;
            Collections.swap(componentsMetadata, index, indexToReplace);
        }
    }

    /**
     * An item not in the list has index -1, so it cannot move up but passes the move-down check.
     */
    public boolean canMoveComponentItemUp(NodeDataItemModel item) {
        return componentsMetadata.indexOf(item) > 0;
    }

    public boolean canMoveComponentItemDown(NodeDataItemModel item) {
        return componentsMetadata.indexOf(item) < (componentsMetadata.size() - 1);
    }

    public Node getNode() {
        return node;
    }

    /**
     * Each component with non-empty export text adds a line of caption, two tabs and text. A blank
     * line and the localized web address string always close the result, even when no component
     * contributes.
     */
    public String exportText() {
        StringBuilder builder = new StringBuilder();
        componentsMetadata.forEach(c -> {
            String exportText = c.exportText(title.get());
            if (!TextUtils.isEmpty(exportText)) {
                builder.append(String.format("%s\t\t%s\n", c.captionValue.get(), exportText));
            }
        });

        return builder.append(String.format("\n%s", CamelotApplication.localize(R.string.general_url_web))).toString();
    }

    /**
     * Writes each component's list position as its order and then stores the node under this
     * item's encryption key. The constructor reads that order back. The store callback ignores its
     * result.
     */
    public void setOrderToComponentItems() {
        for (int itemIndex = 0; itemIndex < componentsMetadata.size(); itemIndex++) {
            componentsMetadata.get(itemIndex).getDataItem().setOrder(itemIndex);
        }

        PersistenceManager.getInstance().storeNode(node, this.getEncryptionKey(), b -> {});
    }

    /**
     * Acts only on the id of this model's own node, and only while it has a parent, by taking
     * itself out of that parent's children.
     */
    Event.EventHandler<String> deleteNodeHandler = new Event.EventHandler<String>() {
        @Override
        public boolean handle(String nodeId) {
            if (nodeId.equals(node.getNodeId()) && parentFolder != null) {
                parentFolder.removeChildItem(BaseFileItemModel.this);
            }

            return false;
        }
    };

    /**
     * A single shared instance, so onParentSet can remove exactly this callback from the login
     * observables and add it back.
     */
    private final Observable.OnPropertyChangedCallback editButtonsCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            resolveEditButtonsVisibility();
        }
    };

    /**
     * The flags are recomputed only when one of these three observables changes. Until then, the
     * visibility fields keep their initial false values.
     */
    private void addObservingsForEditButtonsVisibility() {
        LoginManager.getInstance().passcodeContext.addOnPropertyChangedCallback(editButtonsCallback);

        LoginManager.getInstance().foolPinUnlocked.addOnPropertyChangedCallback(editButtonsCallback);

        isSelectable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                resolveEditButtonsVisibility();
            }
        });
    }

    /**
     * When the item is not selectable, all three buttons are hidden. Otherwise, the fool PIN
     * button needs the unlocked state and a non-folder item, EPUK is hidden only for system items,
     * and favourite is hidden only for folders.
     */
    private void resolveEditButtonsVisibility() {
        if (!isSelectable.get()) {
            isFoolPinVisible.set(false);
            isEpukVisible.set(false);
            isFavoriteVisible.set(false);
        } else {
            isFoolPinVisible.set(LoginManager.getInstance().foolPinUnlocked.get() && !(this instanceof BaseFolderModel) && isSelectable.get());
            isEpukVisible.set(!isSystemItem());
            isFavoriteVisible.set(!(this instanceof BaseFolderModel));
        }
    }
}

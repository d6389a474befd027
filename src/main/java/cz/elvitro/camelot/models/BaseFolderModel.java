/*
 * Keeps a folder's child models in one bindable list, ordered by the folder's sorting type, and
 * derives the folder's count texts, icon, total size and item counts from them. Children enter
 * through addChildItem, which inserts each at its sorted place and hooks its title, dates and size
 * so later edits re-sort the list or re-sum the size. Any list change or formatted-size change
 * rebuilds the description texts. The icon depends on the encryption key and the class, and the
 * first photo thumbnail in the folder's metadata is drawn over it whenever the folder is built or
 * given a parent.
 */
package cz.elvitro.camelot.models;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.enums.FileListLayoutType;
import cz.elvitro.camelot.managers.FileItemModelManager;
import cz.elvitro.camelot.managers.PersistenceManager;
import cz.elvitro.camelot.persistence.Node;
import cz.elvitro.camelot.persistence.NodeDataItemType;
import cz.elvitro.camelot.theme.ThemeManager;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

//Folder model - data
public class BaseFolderModel extends BaseFileItemModel {
    //Child models
    public final ObservableArrayList<BaseFileItemModel> childModels = new ObservableArrayList<>();

    //Folder sorting
    BaseFileItemModel.SortingType folderSorting = SortingType.Name;

    //Constructor
    public BaseFolderModel(Node node, FileItemModelManager fileItemModelManager)
    {
        super(node, fileItemModelManager);

        //Show descriptions
        secondSubtitleVisible.set(true);

        //Update folder images
        updateFolderImage();
        // Draws the plain icon, then requests the photo overlay, which is applied in the callback
        // passed to loadImage.
        updateFolderOverlayImage();

        //Add callback to descriptions updates
        childModels.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<BaseFileItemModel>>() {
            @Override
            public void onChanged(ObservableList<BaseFileItemModel> sender) {
                updateDescriptions();
            }

            @Override
            public void onItemRangeChanged(ObservableList<BaseFileItemModel> sender, int positionStart, int itemCount) {
                updateDescriptions();
            }

            @Override
            public void onItemRangeInserted(ObservableList<BaseFileItemModel> sender, int positionStart, int itemCount) {
                updateDescriptions();
            }

            @Override
            public void onItemRangeMoved(ObservableList<BaseFileItemModel> sender, int fromPosition, int toPosition, int itemCount) {
                updateDescriptions();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<BaseFileItemModel> sender, int positionStart, int itemCount) {
                updateDescriptions();
            }
        });
        // Fills the texts once now, since the callbacks above fire only on later changes; an empty
        // folder shows 0 folders and 0 files.
        updateDescriptions();
        // The formatted size is the last part of itemDescription, so a size change must rebuild
        // the combined text.
        totalSizeFormatted.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
               updateDescriptions();
            }
        });
    }

    //Updates descriptions
    private void updateDescriptions()
    {
        //Count folders and files
        long folderCount = childModels.stream().filter(x -> x.node.getFolder()).count();
        // The two filters split the children, so the counts add up to childModels.size(); nested
        // contents are not counted.
        long filesCount = childModels.stream().filter(x -> !x.node.getFolder()).count();

        //Update text
        subtitle.set(String.format("%s: %d", context.getString(R.string.description_folders), folderCount));
        secondSubtitle.set(String.format("%s: %d", context.getString(R.string.description_files), filesCount));
        // Example: 2 subfolders and 3 files give '<files label>: 3' and '<folders label>: 2 •
        // <files label>: 3 • ' followed by the formatted size.
        itemDescription.set(subtitle.get() + " \u2022 " + secondSubtitle.get() + " \u2022 " + totalSizeFormatted.get());
    }

    //Folder sorting
    public SortingType getFolderSorting()
    {
        return this.folderSorting;
    }
    public void setFolderSorting(SortingType value)
    {
        this.folderSorting = value;
        // Re-sorts at once; the type also decides which child property callbacks from addChildItem
        // trigger a re-sort.
        sort();
    }

    //Update folder image
    public void  updateFolderImage()
    {
        //Update folder image (private / favorite / default)
        if (this.getEncryptionKey() != null) {
            // The encryption key is checked before the favorite class, so a private folder gets
            // the private icon and the theme's highlight ripple.
            this.iconImage.set(BitmapFactory.decodeResource(context.getResources(), R.drawable.image_folder_private));
            this.backgroundRipple.set(ThemeManager.getInstance().getCurrentTheme().getHighlightBackgroundRipple());
        }
        else if (this instanceof FavoriteFolderModel) {
            this.iconImage.set(BitmapFactory.decodeResource(context.getResources(), R.drawable.image_folder_favorite));
            this.backgroundRipple.set(ThemeManager.getInstance().getCurrentTheme().getBackgroundRipple());
        }
        else {
            this.iconImage.set(BitmapFactory.decodeResource(context.getResources(), R.drawable.image_folder));
            this.backgroundRipple.set(ThemeManager.getInstance().getCurrentTheme().getBackgroundRipple());
        }
    }
    public void  updateFolderOverlayImage()
    {
        // Starts from the plain icon so the photo lands on a fresh base instead of on an earlier
        // composite.
        this.updateFolderImage();

        //Find photo and add it as overlay
        NodeDataItemModel previewModel = componentsMetadata.stream().filter(x -> x.getDataItem().getType() == NodeDataItemType.Photo &&
                                                                            x.getDataItem().getValue().getThumbBlobRef() != null).findFirst().orElse(null);
        if (previewModel == null) return;
        PersistenceManager.getInstance().loadImage(
                previewModel.getDataItem().getValue().getThumbBlobRef(),
                x -> this.addFolderOverlayImage(x)
        );
    }
    private void addFolderOverlayImage(Bitmap photo)
    {
        if (photo == null) return;

        //Scale photo
        Bitmap currentImage = this.iconImage.get();
        // Half the icon's width and height, whatever the photo's own aspect ratio.
        photo = Bitmap.createScaledBitmap(photo, currentImage.getWidth() / 2, currentImage.getHeight() / 2, false);

        //Create new image with the photo inside
        Bitmap newImage = Bitmap.createBitmap(currentImage.getWidth(), currentImage.getHeight(), currentImage.getConfig());
        Canvas canvas = new Canvas(newImage);
        canvas.drawBitmap(currentImage, new Matrix(), null);
        // A quarter-width offset centres the half-width photo; a 200x160 icon gets a 100x80 photo
        // drawn at (50, 56).
        canvas.drawBitmap(photo, currentImage.getWidth() / 4.0f, currentImage.getHeight() * 0.35f, null);

        //Update image
        this.iconImage.set(newImage);
    }
    @Override
    public void onParentSet()
    {
        // The icon and overlay are rebuilt each time the folder gets a parent.
        super.onParentSet();

        //Update folder image
        updateFolderOverlayImage();
    }

    //Sorting - selection sort
    public void sort()
    {
        boolean again = true;
        while (again) {
            for (int i = 0; (i < childModels.size() - 1); i++) {
                // For each position i, scans i to the end and keeps in max the item that belongs
                // first, reading a false inOrder(a, b) as b belonging before a; swapping it into i
                // extends the sorted prefix by one.
                int max = i;
                for (int j = i; j < childModels.size(); j++) {
                    //Compare current pair
                    if (inOrder(childModels.get(max), childModels.get(j), folderSorting) == false) {
                        max = j;
                    }
                }
                Collections.swap(childModels, max, i);
            }

            //Set loop identifier
            again = false;
        }
    }

    //Adds child item
    public void addChildItem(BaseFileItemModel value)
    {
        //Do nothing if given child already exist in dictionary
        if (childModels.contains(value)) return;

        //Find position to insert
        int i=0;
        // Stops at the first child the new item belongs before; inserting B into [A, C] tests A
        // (in order), then C (not), giving [A, B, C].
        for (i=0; i<childModels.size(); i++)
        {
            //Find, where to insert model - if the new model has higher order, it should be inserted on the current position
            if (inOrder(childModels.get(i), value, folderSorting) == false)
            {
                //Insert to the list
                childModels.add(i, value);
                break;
            }
        }
        // After an insert, i lies inside the grown list, so this append runs only when no place
        // was found, including for an empty list.
        if (i == childModels.size())
        {
            //Add as last child
            childModels.add(value);
        }

        // Register sorting callbacks
        value.title.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Each change re-sorts the whole folder, but only when the current sorting type
                // uses the changed field.
                if (folderSorting == SortingType.Name) sort();
            }
        });
        value.updated.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (folderSorting == SortingType.Updated) sort();
            }
        });
        value.created.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (folderSorting == SortingType.Created) sort();
            }
        });

        //Update folder size
        this.totalSize.set(getTotalSize());

        //Register child models size callbacks
        value.totalSize.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Setting totalSize here also notifies any folder that added this one as a child,
                // so size changes propagate up the tree.
                totalSize.set(getTotalSize());
            }
        });
    }
    //Removes child item
    void removeChildItem(BaseFileItemModel value)
    {
        this.childModels.remove(value);

        //Update folder size
        this.totalSize.set(this.getTotalSize());
    }

    //Actions captions
    @Override
    public String getActionsCaption()
    {
        return context.getString(R.string.folder_actions_caption);
    }
    @Override
    public String getDeleteMessage()
    {
        return String.format(context.getString(R.string.folder_actions_delete_confirm), this.title.get());
    }

    //Folders properties support
    @Override
    long getTotalSize()
    {
        //Sum all subitems
        return childModels.stream().mapToLong(x -> x.getTotalSize()).sum();
    }

    //Selection support
    public List<BaseFileItemModel> getSelectedItems() {
        //Returns all selected items
        return childModels.stream().filter(x -> x.isSelected.get() && x.isSystemItem() == false).collect(Collectors.toList());
    }
    /**
     * Also selects system items, which getSelectedItems then leaves out.
     */
    public void batchSelection(boolean value) {
        //Updates selected property for all child items
        childModels.forEach(x -> x.isSelected.set(value));
    }

    //Files count
    @Override
    public int getFilesCount() {
        //Returns children files count
        return childModels.stream().mapToInt(x -> x.getFilesCount()).sum();
    }
    /**
     * A subfolder adds the count of its own contents but not itself: 2 files plus a subfolder
     * holding 3 files gives 5. AtomicInteger is a mutable counter the lambda may capture.
     */
    public int getTotalItemCount() {
        //Counter usable inside the lambda
        AtomicInteger result = new AtomicInteger();

        //Returns children items count
        childModels.stream().forEach(x -> {
            if (x instanceof BaseFolderModel) {
                result.addAndGet(((BaseFolderModel)x).getTotalItemCount());
            }
            else {
                result.addAndGet(1);
            }
        });

        return result.get();
    }

    public void updateLayoutType(FileListLayoutType layoutType)
    {
        //Update and store node
        this.node.setFolderLayoutType(layoutType);
        // Stores the node with this folder's encryption key; the result is ignored.
        PersistenceManager.getInstance().storeNode(this.node, this.getEncryptionKey(), result -> {
        });
    }

    @Override
    public boolean supportsArranging()
    {
        return false;
    }

    @Override
    public boolean isFolder()
    {
        return true;
    }
}

/*
 * Browses icon images bundled in the app's assets as a grid, with one page per asset folder.
 * Setting currentPath reloads dataSource from that folder. Clicking a folder pushes a new instance
 * for its path with the same selection callback. Clicking an icon passes it to the callback and
 * pops every stacked page of this class. The column count follows the display and is recomputed on
 * configuration change.
 */
package cz.elvitro.camelot.viewmodels.localIcons;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cz.elvitro.camelot.BR;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.enums.FileListLayoutType;
import cz.elvitro.camelot.models.localIcons.LocalIcon;
import cz.elvitro.camelot.models.localIcons.LocalIconFolder;
import cz.elvitro.camelot.models.localIcons.LocalIconItemBase;
import cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.function.Consumer;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

import mvvm.MenuAction;
import mvvm.ViewModelBase;

public class LocalIconsCollectionViewModel extends CamelotViewModelBase {

    public static String ROOT_PATH = "file_icons";

    /**
     * Any asset entry whose name contains this text is treated as a folder thumbnail: it is hidden
     * from the listing and used as the parent folder's image.
     */
    private String FOLDER_THUMBNAIL_NAME = "_folder_thumbnail";

    public ObservableField<String> currentPath = new ObservableField<>();

    public ObservableArrayList<LocalIconItemBase> dataSource = new ObservableArrayList<>();

    /**
     * Each item supplies its own cell layout, and the item itself is bound to the iconModel
     * variable of that layout.
     */
    public final OnItemBind<LocalIconItemBase> onItemBind = (itemBinding, position, item) -> {
        itemBinding.set(BR.iconModel, item.getCellIdenditier());
    };

    /**
     * One column until the constructor computes the grid column count.
     */
    public final ObservableInt layoutColumns = new ObservableInt(1);

    private Consumer<LocalIcon> onIconSelected;

    public LocalIconsCollectionViewModel(@Nullable ViewModelBase parent, String rootPath, String title, Consumer<LocalIcon> onIconSelected) {
        super(parent);

        this.onIconSelected = onIconSelected;

        this.title.set(title);

        menuMenuActions.add(new MenuAction(0, localize(R.string.general_close), action -> {
            close();
        }));

        layoutColumns.set(FileListLayoutType.getColumnsForCurrentDisplay(getPresenter().getContext(), FileListLayoutType.Grid));

        // Removes any bottom toolbar items the base view model set up, so this page shows none.
        bottomToolbarItems.clear();

        // Registered before currentPath is set, so the initial root path is loaded through this
        // same callback.
        currentPath.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                dataSource.clear();
                dataSource.addAll(loadItemsFromPath(currentPath.get()));
            }
        });

        currentPath.set(rootPath);
    }

    @Override
    public void onConfigurationChanged() {
        super.onConfigurationChanged();

        layoutColumns.set(FileListLayoutType.getColumnsForCurrentDisplay(getPresenter().getContext(), FileListLayoutType.Grid));
    }

    public void onItemClick(LocalIconItemBase icon) {
        if(icon instanceof LocalIcon) {
            // With no callback, clicking an icon does nothing and the page stays open.
            if(this.onIconSelected != null) {
                this.onIconSelected.accept((LocalIcon)icon);
                close();
            }
        } else if(icon instanceof LocalIconFolder) {
            LocalIconFolder folder = (LocalIconFolder) icon;
            // The child gets the same callback, so picking an icon at any folder depth closes all
            // the stacked levels.
            getPresenter().push(new LocalIconsCollectionViewModel(this, folder.getPath(), folder.name.get(), onIconSelected));
        }
    }

    private void close() {
        // Pops while the top page has this class name, so nested folder pages all close; the loop
        // stops at the first page of another class.
        while(this.getClass().getName().equals(getPresenter().getTopViewModelClassName())) {
            this.getPresenter().pop();
        }
    }

    private ArrayList<LocalIconItemBase> loadItemsFromPath(String path) {

        ArrayList<LocalIconItemBase> items = new ArrayList<>();

        try {
            String[] paths = context.getAssets().list(path);

            for(String itemPath: paths) {
                // Matching uses contains rather than equals, so an entry such as
                // "_folder_thumbnail.png" is skipped.
                if(!itemPath.contains(FOLDER_THUMBNAIL_NAME)) {
                    String newPath = path + "/" + itemPath;
                    try {
                        // Opening succeeds only for files. For a directory, open throws
                        // FileNotFoundException, which is turned into a folder entry. For example,
                        // path "file_icons" with entry "arrows" gives newPath "file_icons/arrows",
                        // and a folder named "arrows" whose thumbnail comes from that folder.
                        InputStream is = context.getAssets().open(newPath);
                        items.add(new LocalIcon(null, BitmapFactory.decodeStream(is), icon -> onItemClick(icon)));
                        is.close();
                    } catch (FileNotFoundException f) {
                        //try as a directory
                        items.add(new LocalIconFolder(itemPath, getThumbImageForForder(newPath), newPath, icon -> onItemClick(icon)));
                    }
                }
            }

        } catch (IOException ex) {
            // Any other IOException, from listing or opening, stops the loop; the items collected
            // so far are still sorted and returned.
            ex.printStackTrace();
        }

        // List.sort is stable, so items with equal sortingOrder keep the asset listing order.
        items.sort(Comparator.comparingInt(LocalIconItemBase::sortingOrder));

        return items;
    }

    private Bitmap getThumbImageForForder(String path) {
        try {
            // Uses the first entry in the folder whose name contains the thumbnail marker.
            String thumbPath = Arrays.stream(context.getAssets().list(path))
                    .filter(tp -> tp.contains(FOLDER_THUMBNAIL_NAME))
                    .findFirst()
                    .orElse(null);
            if(thumbPath != null) {
                InputStream is = context.getAssets().open(path + "/" + thumbPath);
                return BitmapFactory.decodeStream(is);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached when the folder has no thumbnail entry or listing it failed.
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.image_folder);
    }

    @Override
    public int getViewId() {
        return R.layout.page_local_icons;
    }
}

/*
 * Acts as a system folder that holds every registered file item whose favourite flag is set,
 * adding or removing it as the flag toggles. It is built on a folder node created for it and
 * titled with the localized favorite name.
 */
package cz.elvitro.camelot.models;

import androidx.databinding.Observable;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.managers.FileItemModelManager;
import cz.elvitro.camelot.managers.NodeManager;

//Favorite folder model - data
public class FavoriteFolderModel extends BaseFolderModel {
    //Constructor
    public FavoriteFolderModel(FileItemModelManager fileItemModelManager)
    {
        super(NodeManager.getInstance().createFolder(CamelotApplication.localize(R.string.folder_favorite)), fileItemModelManager);

        //Set as title
        this.title.set(CamelotApplication.localize(R.string.folder_favorite));
    }

    //Register file item
    public void registerFileItem(BaseFileItemModel itemModel)
    {
        //Handle current item
        this.handleFavoriteItem(itemModel);

        //Add callback on favourite property
        itemModel.favourite.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            // Each flag change re-evaluates membership in both directions.
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                //Handle item
                handleFavoriteItem(itemModel);
            }
        });
    }

    //Unregister file item
    public void unregisterFileItem(BaseFileItemModel itemModel)
    {
        this.removeChildItem(itemModel);
    }

    //Handle item
    private void handleFavoriteItem(BaseFileItemModel itemModel)
    {
        // Removing an item that is not in the list changes nothing but recomputes the size.
        if (itemModel.favourite.get()) {
            //Add child
            if (this.childModels.contains(itemModel) == false) {
                this.addChildItem(itemModel);
            }
        }
        else {
            //Remove child
            this.removeChildItem(itemModel);
        }
    }

    //Sorting order
    @Override
    protected int getImplicitSortingOrder()
    {
        return 1;
    }

    //System item
    @Override
    public boolean isSystemItem() {
        // As a system item, this folder is left out of a parent's getSelectedItems result.
        return true;
    }
}

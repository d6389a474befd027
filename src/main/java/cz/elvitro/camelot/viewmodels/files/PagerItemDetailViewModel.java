/*
 * Hosts one ItemDetailViewModel for each sibling of an item so the detail screens can be paged,
 * and keeps selectedViewModel on the page for itemModel. On each change of itemModel it first
 * looks for an existing child whose item is equal to the new one and selects it. If no child
 * matches, the children are rebuilt from the item's siblings and the matching one is selected. The
 * listener is registered before the constructor sets itemModel, so that initial set builds the
 * first pages.
 */
package cz.elvitro.camelot.viewmodels.files;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.models.BaseFileItemModel;

import mvvm.CompositeViewModelBase;
import mvvm.ViewModelBase;

public class PagerItemDetailViewModel extends CompositeViewModelBase {
    public final ObservableField<BaseFileItemModel> itemModel = new ObservableField<>();

    public PagerItemDetailViewModel(@Nullable ViewModelBase parent, BaseFileItemModel selectedItemModel, boolean swipeEnabled, boolean isSearchedItem) {
        super(parent);

        // Stores whether the pager can be swiped.
        this.isPagerSwipeEnabled.set(swipeEnabled);

        this.itemModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // check if the view model for the detail exists in the child view models
                for (ViewModelBase viewModel : PagerItemDetailViewModel.this.childViewModels) {
                    if (viewModel instanceof ItemDetailViewModel) {
                        // Uses equals, so a logically equal item reuses its existing page; the
                        // rebuild below matches by reference instead.
                        if (((ItemDetailViewModel) viewModel).itemModel.get().equals(PagerItemDetailViewModel.this.itemModel.get())) {
                            PagerItemDetailViewModel.this.selectedViewModel.set(viewModel);
                            return;
                        }
                    }
                }

                // since it doesn't exist, create a new child ItemDetail view model
                PagerItemDetailViewModel.this.childViewModels.clear();
                PagerItemDetailViewModel.this.itemModel.get().sibilings(false).forEach(siblingItem -> {
                    // Each child gets the pager's own parent as its parent, and the inverse of
                    // swipeEnabled as its third argument.
                    ItemDetailViewModel detailViewModel = new ItemDetailViewModel(parent, siblingItem, !swipeEnabled, isSearchedItem);
                    detailViewModel.setPagerViewModel(PagerItemDetailViewModel.this);
                    PagerItemDetailViewModel.this.childViewModels.add(detailViewModel);

                    // This uses reference identity with the current itemModel, so the requested
                    // item is selected after every rebuild.
                    if (siblingItem == PagerItemDetailViewModel.this.itemModel.get()) {
                        PagerItemDetailViewModel.this.selectedViewModel.set(detailViewModel);
                    }
                });
            }
        });

        this.itemModel.set(selectedItemModel);
    }

    @Override
    public boolean hasTabbar() {
        return false;
    }
}

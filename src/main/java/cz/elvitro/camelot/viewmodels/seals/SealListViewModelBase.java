/*
 * Common base for the seal lists. It binds each Seal to a seal cell and opens a
 * SealDetailViewModel on click. The detail page's onSealChanged is wired back to loadData, so the
 * list refreshes after that page saves or deletes.
 */
package cz.elvitro.camelot.viewmodels.seals;

import androidx.annotation.Nullable;

import cz.elvitro.camelot.BR;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.persistence.Seal;
import cz.elvitro.camelot.viewmodels.base.BaseListViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import mvvm.ViewModelBase;

public abstract class SealListViewModelBase extends BaseListViewModel<Seal> {
    // #region Lifecycle

    public SealListViewModelBase(@Nullable ViewModelBase presenter) {
        super(presenter);
        // loadData is called from this constructor, so subclass overrides run before the subclass
        // constructor body and must not rely on state that body sets.
        this.loadData();
    }

    // #endregion

    // #region private

    protected void loadData() {
    }

    // #endregion

    // #region Selectors

    @Override
    protected void setItemBinding(ItemBinding itemBinding, int i, Seal object) {
        itemBinding.set(BR.seal, R.layout.cell_seal).bindExtra(BR.sealsViewModel, this);
    }

    public void onSealClicked(Seal seal) {
        SealDetailViewModel vm = new SealDetailViewModel(this, seal);

        SealListViewModelBase model = this;
        // Runs when the detail page closes after a save or delete.
        vm.onSealChanged = () -> {model.loadData();};
        getPresenter().push(vm);
    }

    // #endregion
}

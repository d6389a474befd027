/*
 * Backs one tutorial page. It holds the page's model in an observable field for binding and, when
 * closed, pops the presenter and then runs an optional callback given by its creator.
 */
package cz.elvitro.camelot.viewmodels.tutorial;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.models.TutorialItemModel;
import cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase;

import mvvm.ViewModelBase;

public class TutorialItemViewModel extends CamelotViewModelBase {

    public ObservableField<TutorialItemModel> item = new ObservableField<>();

    private Runnable onClose;

    public TutorialItemViewModel(@Nullable ViewModelBase parent, TutorialItemModel item, Runnable onClose) {
        super(parent);

        this.item.set(item);
        this.onClose = onClose;

        // Empties the inherited bottom toolbar item list, so this page adds no toolbar buttons.
        this.bottomToolbarItems.clear();
    }

    public void close() {
        // The pop happens first, so the callback runs only after the pop call returns. A null
        // callback is skipped.
        getPresenter().pop();

        if (this.onClose != null) {
            this.onClose.run();
        }
    }

    @Override
    public int getViewId() {
        return R.layout.page_tutorial_item;
    }
}

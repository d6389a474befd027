/*
 * Backs a toolbar-less sheet that shows a grid of actions supplied by the caller. Each item is
 * bound to a cell together with one shared click listener. A click first pops the sheet from the
 * presenter and then runs that item's action. The number of grid columns comes from the screen
 * width, and it is recomputed when the configuration changes, such as on rotation.
 */
package cz.elvitro.camelot.viewmodels;

import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import cz.elvitro.camelot.BR;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.interfaces.IOnCustomActionSheetItemClickListener;
import cz.elvitro.camelot.models.CustomActionSheetItem;

import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import mvvm.ViewModelBase;

public class CustomActionSheetViewModel extends ViewModelBase {
    /**
     * The default of 4 is replaced by calculateLayoutColumns in the constructor, before the view
     * can read it.
     */
    public final ObservableInt layoutColumns = new ObservableInt(4);
    public final ObservableArrayList<CustomActionSheetItem> dataSource = new ObservableArrayList<>();
    public final OnItemBind<CustomActionSheetItem> onDataSourceBind = new OnItemBind<CustomActionSheetItem>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, CustomActionSheetItem item) {
            // The shared listener is attached to every cell as a binding extra, so the cell layout
            // can report which item was tapped.
            itemBinding.set(BR.actionSheetItem, R.layout.cell_actionsheet_item)
                    .bindExtra(BR.onActionSheetClickListener, onItemClickListener);
        }
    };

    /**
     * The listener is read when each row is bound, not when the field is created, so the binder
     * declared above it still gets a non-null listener.
     */
    private IOnCustomActionSheetItemClickListener onItemClickListener = (item) -> onItemClick(item);

    public CustomActionSheetViewModel(@Nullable ViewModelBase parentViewModel, String pageTitle, ArrayList<CustomActionSheetItem> customActionSheetItems)
    {
        super(parentViewModel);

        title.set(pageTitle);
        dataSource.addAll(customActionSheetItems);

        calculateLayoutColumns();
    }

    @Override
    public void onConfigurationChanged() {
        super.onConfigurationChanged();

        calculateLayoutColumns();
    }

    public void close() {
        getPresenter().pop();
    }

    private void calculateLayoutColumns() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float widthDp = 80;
        // Column count is the screen width in dp divided by 80 dp per cell, truncated. For
        // example, 1080 px at density 2.75 is about 392.7 dp, and 392.7 / 80 = 4.9 gives 4
        // columns.
        layoutColumns.set((int)(dm.widthPixels / dm.density / widthDp));
    }

    private void onItemClick(CustomActionSheetItem item) {
        // The sheet is popped before the action runs, so whatever the action opens appears on top
        // of the page below the sheet.
        getPresenter().pop();

        Runnable action = item.getAction();
        action.run();
    }

    @Override
    public int getViewId() {
        return R.layout.page_custom_actionsheet;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }
}

/*
 * Builds a list screen of access log entries. At construction it copies from the user-data manager
 * only the entries whose shouldShowToUser returns true into the inherited dataSource, and it sets
 * a localized title. The base list class calls back for each row's cell layout and for the text to
 * show when the list is empty.
 */
package cz.elvitro.camelot.viewmodels;

import androidx.annotation.Nullable;

import cz.elvitro.camelot.BR;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.managers.UserDataManager;
import cz.elvitro.camelot.userdata.AccessLogEntry;
import cz.elvitro.camelot.viewmodels.base.BaseListViewModel;

import java.util.stream.Collectors;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import mvvm.ViewModelBase;

public class AccessLogViewModel extends BaseListViewModel<AccessLogEntry> {
    public AccessLogViewModel(@Nullable ViewModelBase parentViewModel) {
        super(parentViewModel);

        dataSource.addAll(UserDataManager.getInstance().getAccessLog().stream().filter(accessLogEntry -> accessLogEntry.shouldShowToUser()).collect(Collectors.toList()));

        title.set(localize(R.string.accesslog_title));
    }

    @Override
    protected void setItemBinding(ItemBinding itemBinding, int position, AccessLogEntry model) {
        // Every row uses the same cell layout.
        itemBinding.set(BR.accessLogItem, R.layout.cell_access_log);
    }

    @Override
    protected String getEmptyMessage() {
        return localize(R.string.accesslog_empty_message);
    }
}

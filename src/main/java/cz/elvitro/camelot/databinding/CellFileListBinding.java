/*
 * Base binding for the file list cell layout, cell_file_list. It holds five bindable variables
 * (item model, click listener, model actions, theme and login manager) and gives static factories
 * that inflate or bind that layout and return the result as this type. Getters return the stored
 * fields directly. Setters are abstract, so a concrete subclass decides how setting a variable
 * marks views for rebinding. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the full versions.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.managers.LoginManager;

public abstract class CellFileListBinding extends ViewDataBinding {

    @Bindable
    protected cz.elvitro.camelot.models.BaseFileItemModel mItemModel;
    @Bindable
    protected cz.elvitro.camelot.interfaces.IOnFileItemModelClickListener mOnFileClickListener;
    @Bindable
    protected cz.elvitro.camelot.interfaces.IBaseFileItemModelActions mFileItemModelActions;
    @Bindable
    protected cz.elvitro.camelot.theme.ThemeManager mTheme;
    @Bindable
    protected LoginManager mLoginManager;

    /**
     * _localFieldCount is the number of observable slots that the subclass will register, and it
     * is passed straight to ViewDataBinding.
     */
    protected CellFileListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setFileItemModelActions(@Nullable cz.elvitro.camelot.interfaces.IBaseFileItemModelActions FileItemModelActions);
    @Nullable
    public cz.elvitro.camelot.models.BaseFileItemModel getItemModel() {
        return mItemModel;
    }
    public abstract void setItemModel(@Nullable cz.elvitro.camelot.models.BaseFileItemModel ItemModel);
    @Nullable
    public cz.elvitro.camelot.interfaces.IOnFileItemModelClickListener getOnFileClickListener() {
        return mOnFileClickListener;
    }
    public abstract void setOnFileClickListener(@Nullable cz.elvitro.camelot.interfaces.IOnFileItemModelClickListener OnFileClickListener);
    @Nullable
    public cz.elvitro.camelot.interfaces.IBaseFileItemModelActions getFileItemModelActions() {
        return mFileItemModelActions;
    }
    @Nullable
    public cz.elvitro.camelot.theme.ThemeManager getTheme() {
        return mTheme;
    }
    public abstract void setTheme(@Nullable cz.elvitro.camelot.theme.ThemeManager Theme);
    @Nullable
    public LoginManager getLoginManager() {
        return mLoginManager;
    }
    public abstract void setLoginManager(@Nullable LoginManager LoginManager);

    @NonNull
    public static CellFileListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CellFileListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (CellFileListBinding)androidx.databinding.DataBindingUtil.<CellFileListBinding>inflate(inflater, R.layout.cell_file_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CellFileListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CellFileListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the view to a
        // container.
        return (CellFileListBinding)androidx.databinding.DataBindingUtil.<CellFileListBinding>inflate(inflater, R.layout.cell_file_list, null, false, bindingComponent);
    }
    public static CellFileListBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CellFileListBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Finds or creates the binding for a view already inflated from cell_file_list. The cast
        // assumes the view came from that layout.
        return (CellFileListBinding)bind(bindingComponent, view, R.layout.cell_file_list);
    }
}

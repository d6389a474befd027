/*
 * Declares the abstract binding for layout_file_list_header, which exposes four bindable
 * variables: an item model, a file list, an item detail and a searched-item flag. Only getters are
 * defined here, and the setters are left to a subclass. The static inflate and bind methods
 * delegate to DataBindingUtil, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package cz.elvitro.camelot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.models.BaseFileItemModel;
import cz.elvitro.camelot.viewmodels.files.FileListViewModel;
import cz.elvitro.camelot.viewmodels.files.ItemDetailViewModel;

public abstract class LayoutFileListHeaderBinding extends ViewDataBinding {
  @Bindable
  protected BaseFileItemModel mModel;

  @Bindable
  protected FileListViewModel mFileList;

  @Bindable
  protected ItemDetailViewModel mItemDetail;

  @Bindable
  protected boolean mIsSearchedItem;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass registers.
   */
  protected LayoutFileListHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable BaseFileItemModel model);

  @Nullable
  public BaseFileItemModel getModel() {
    return mModel;
  }

  public abstract void setFileList(@Nullable FileListViewModel fileList);

  @Nullable
  public FileListViewModel getFileList() {
    return mFileList;
  }

  public abstract void setItemDetail(@Nullable ItemDetailViewModel itemDetail);

  @Nullable
  public ItemDetailViewModel getItemDetail() {
    return mItemDetail;
  }

  public abstract void setIsSearchedItem(boolean isSearchedItem);

  public boolean getIsSearchedItem() {
    return mIsSearchedItem;
  }

  @NonNull
  public static LayoutFileListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned view to the hierarchy itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFileListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LayoutFileListHeaderBinding>inflate(inflater, R.layout.layout_file_list_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutFileListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFileListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false for attaching, so no parent layout params are applied and the
    // caller must add the root view itself.
    return DataBindingUtil.<LayoutFileListHeaderBinding>inflate(inflater, R.layout.layout_file_list_header, null, false, bindingComponent);
  }

  public static LayoutFileListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutFileListHeaderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated layout_file_list_header for the cast to this
    // binding type to hold.
    return (LayoutFileListHeaderBinding)bind(bindingComponent, view, R.layout.layout_file_list_header);
  }
}

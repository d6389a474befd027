/*
 * Declares the binding type for the page_file_list layout: it keeps the bindable FileListViewModel
 * and offers static inflate and bind factories. Overloads without a component pass
 * DataBindingUtil's default one, and every path ends in DataBindingUtil with
 * R.layout.page_file_list. Subclasses supply setViewModel, which is the only thing here that fills
 * mViewModel.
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
import cz.elvitro.camelot.viewmodels.files.FileListViewModel;

public abstract class PageFileListBinding extends ViewDataBinding {
  @Bindable
  protected FileListViewModel mViewModel;

  protected PageFileListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable FileListViewModel viewModel);

  @Nullable
  public FileListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PageFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PageFileListBinding>inflate(inflater, R.layout.page_file_list, root, attachToRoot, component);
  }

  @NonNull
  public static PageFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and unattached; the caller must add the root view itself.
    return DataBindingUtil.<PageFileListBinding>inflate(inflater, R.layout.page_file_list, null, false, component);
  }

  public static PageFileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PageFileListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Meant for a view that was already inflated from page_file_list; the result is cast to this
    // type.
    return (PageFileListBinding)bind(component, view, R.layout.page_file_list);
  }
}

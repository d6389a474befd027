/*
 * Declares the typed binding for the cell_access_log layout, holding one bindable AccessLogEntry.
 * Its static inflate and bind entry points all pass through DataBindingUtil with that layout id
 * and use the default binding component when none is given. The concrete subclass implements the
 * setter and pushes the entry's fields into the views.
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
import cz.elvitro.camelot.userdata.AccessLogEntry;

public abstract class CellAccessLogBinding extends ViewDataBinding {
  /**
   * Changed only through the subclass's setAccessLogItem, which also marks the binding dirty;
   * assigning the field directly would not refresh the views.
   */
  @Bindable
  protected AccessLogEntry mAccessLogItem;

  protected CellAccessLogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAccessLogItem(@Nullable AccessLogEntry accessLogItem);

  @Nullable
  public AccessLogEntry getAccessLogItem() {
    return mAccessLogItem;
  }

  @NonNull
  public static CellAccessLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellAccessLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CellAccessLogBinding>inflate(inflater, R.layout.cell_access_log, root, attachToRoot, component);
  }

  @NonNull
  public static CellAccessLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container.
   */
  @NonNull
  public static CellAccessLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CellAccessLogBinding>inflate(inflater, R.layout.cell_access_log, null, false, component);
  }

  public static CellAccessLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated; the view must come from cell_access_log for the cast to
   * hold.
   */
  public static CellAccessLogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (CellAccessLogBinding)bind(component, view, R.layout.cell_access_log);
  }
}

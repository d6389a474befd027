/*
 * Declares the typed binding for layout_node_item_actions. It holds the row item and the action
 * object as bindable fields, exposes getters for them, and offers static inflate and bind entry
 * points that all end in DataBindingUtil with that layout id. LayoutNodeItemActionsBindingImpl
 * fills in the abstract setters, turning each assignment into dirty bits and a rebind.
 */
package cz.elvitro.camelot.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutNodeItemActionsBinding extends ViewDataBinding {

  // variables
  @Bindable
  protected cz.elvitro.camelot.models.nodeRowItems.NodeRowItemModelBase mRowItemModel;
  @Bindable
  protected cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions mMenuActions;


  /**
   * _localFieldCount is the number of observable slots the subclass tracks;
   * LayoutNodeItemActionsBindingImpl passes 2.
   */
  protected LayoutNodeItemActionsBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Returns the last value set, or null before any setter call; reading does not trigger binding.
   */
  public @Nullable cz.elvitro.camelot.models.nodeRowItems.NodeRowItemModelBase getRowItemModel() {
    return mRowItemModel;
  }

  public @Nullable cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions getMenuActions() {
    return mMenuActions;
  }


  /**
   * Inflates with a null parent and without attaching, using the default component set on
   * DataBindingUtil.
   */
  public static @NonNull LayoutNodeItemActionsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static @NonNull LayoutNodeItemActionsBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return androidx.databinding.DataBindingUtil.<LayoutNodeItemActionsBinding>inflate(inflater, cz.elvitro.camelot.R.layout.layout_node_item_actions, null, false, bindingComponent);
  }

  /**
   * A non-null root lets the inflated view get layout params for that parent; attachToRoot decides
   * whether the view is also added to it.
   */
  public static @NonNull LayoutNodeItemActionsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static @NonNull LayoutNodeItemActionsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return androidx.databinding.DataBindingUtil.<LayoutNodeItemActionsBinding>inflate(inflater, cz.elvitro.camelot.R.layout.layout_node_item_actions, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from layout_node_item_actions; the cast in the two-argument
   * overload assumes the view belongs to that layout.
   */
  public static LayoutNodeItemActionsBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static LayoutNodeItemActionsBinding bind(@NonNull android.view.View view,
      @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return (LayoutNodeItemActionsBinding)bind(bindingComponent, view, cz.elvitro.camelot.R.layout.layout_node_item_actions);
  }

  /**
   * The implementation stores the value, sets a dirty bit and schedules a rebind instead of
   * updating views right away.
   */
  public abstract void setRowItemModel(@Nullable cz.elvitro.camelot.models.nodeRowItems.NodeRowItemModelBase rowItemModel);
  public abstract void setMenuActions(@Nullable cz.elvitro.camelot.viewmodels.files.ItemDetailViewModelActions menuActions);
}

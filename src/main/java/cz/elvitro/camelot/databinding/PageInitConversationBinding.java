/*
 * Gives typed access to the page_init_conversation layout and the InitConversationViewModel bound
 * to it, without holding references to any child views. Its static inflate overloads all end in
 * DataBindingUtil.inflate with that layout id and use the default DataBindingComponent when none
 * is given. bind attaches to a view already inflated from that layout. Storing the view model and
 * pushing it into the views is left to the concrete subclass through setViewModel.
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
import cz.elvitro.camelot.viewmodels.conversation.InitConversationViewModel;

public abstract class PageInitConversationBinding extends ViewDataBinding {

  /**
   * Returned by getViewModel; it stays null until a subclass's setViewModel assigns it.
   */
  @Bindable protected InitConversationViewModel mViewModel;

  protected PageInitConversationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount tells the base class how many observable objects the subclass may watch at
    // once.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable InitConversationViewModel viewModel);

  @Nullable
  public InitConversationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PageInitConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, so custom binding adapters come from that
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageInitConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PageInitConversationBinding>inflate(inflater, R.layout.page_init_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static PageInitConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageInitConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns a detached root, which the caller must add to
    // a container itself.
    return DataBindingUtil.<PageInitConversationBinding>inflate(inflater, R.layout.page_init_conversation, null, false, component);
  }

  public static PageInitConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PageInitConversationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Looks up the binding for view against page_init_conversation and narrows it to this type.
    return (PageInitConversationBinding)bind(component, view, R.layout.page_init_conversation);
  }
}

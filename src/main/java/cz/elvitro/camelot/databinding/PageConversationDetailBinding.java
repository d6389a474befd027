/*
 * Declares the binding type for the conversation detail page layout. It holds a
 * ConversationDetailViewModel, which a concrete subclass applies to the views through
 * setViewModel. Every inflate and bind factory passes through DataBindingUtil with the
 * page_conversation_detail layout and casts the result to this type. The default binding component
 * is used unless the caller supplies one.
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
import cz.elvitro.camelot.viewmodels.conversation.ConversationDetailViewModel;

public abstract class PageConversationDetailBinding extends ViewDataBinding {
  /**
   * Bindable so that property-change observers can follow it. Subclasses write this field in
   * setViewModel, and getViewModel returns it.
   */
  @Bindable
  protected ConversationDetailViewModel mViewModel;

  protected PageConversationDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ConversationDetailViewModel viewModel);

  @Nullable
  public ConversationDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PageConversationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root, or whether root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageConversationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (PageConversationDetailBinding)DataBindingUtil.inflate(inflater, R.layout.page_conversation_detail, root, attachToRoot, component);
  }

  @NonNull
  public static PageConversationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageConversationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the view is not attached and gets no parent layout parameters.
    return (PageConversationDetailBinding)DataBindingUtil.inflate(inflater, R.layout.page_conversation_detail, null, false, component);
  }

  public static PageConversationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PageConversationDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view that is already inflated; the layout id tells DataBindingUtil which binding to
    // create for it.
    return (PageConversationDetailBinding)bind(component, view, R.layout.page_conversation_detail);
  }
}

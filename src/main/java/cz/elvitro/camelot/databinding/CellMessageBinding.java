/*
 * Declares the binding for the cell_message layout, with two bindable values: a chat message model
 * and a MessageOnClickListener from ConversationDetailViewModel. Each is held in a protected field
 * that a subclass sets through an abstract setter and that a getter reads back. The static inflate
 * and bind methods all go through DataBindingUtil with R.layout.cell_message, use the default
 * component when none is passed, and cast the result to this type.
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
import cz.elvitro.camelot.models.ChatMessageModel;
import cz.elvitro.camelot.viewmodels.conversation.ConversationDetailViewModel;

/**
 * Both getters only read the fields, so each returns null until its matching setter has run.
 */
@SuppressWarnings("unchecked")
public abstract class CellMessageBinding extends ViewDataBinding {

  @Bindable
  protected ConversationDetailViewModel.MessageOnClickListener mMessageActionListener;

  @Bindable
  protected ChatMessageModel mMessageModel;

  protected CellMessageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMessageModel(@Nullable ChatMessageModel messageModel);

  @Nullable
  public ChatMessageModel getMessageModel() {
    return mMessageModel;
  }

  public abstract void setMessageActionListener(
      @Nullable ConversationDetailViewModel.MessageOnClickListener messageActionListener);

  @Nullable
  public ConversationDetailViewModel.MessageOnClickListener getMessageActionListener() {
    return mMessageActionListener;
  }

  /**
   * When attachToRoot is true the view is added to root; when false, root is used only for layout
   * parameters.
   */
  @NonNull
  public static CellMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (CellMessageBinding) DataBindingUtil.inflate(inflater, R.layout.cell_message, root, attachToRoot, component);
  }

  @NonNull
  public static CellMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied and the view is not
   * attached.
   */
  @NonNull
  public static CellMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (CellMessageBinding) DataBindingUtil.inflate(inflater, R.layout.cell_message, null, false, component);
  }

  public static CellMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view; the cast expects a view inflated from cell_message.
   */
  public static CellMessageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (CellMessageBinding)bind(component, view, R.layout.cell_message);
  }
}

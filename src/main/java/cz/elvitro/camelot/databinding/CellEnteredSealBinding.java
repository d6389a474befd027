/*
 * Declares the binding for the cell_entered_seal layout, with one bindable EnteredSealModel slot;
 * the getter here reads it and a subclass must implement the setter. The static inflate overloads
 * build the view tree and its binding through DataBindingUtil, either under a parent or with no
 * parent. The bind overloads wrap a view that was already inflated from cell_entered_seal.
 * Overloads without a component argument forward to their fuller form with the default binding
 * component.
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
import cz.elvitro.camelot.models.EnteredSealModel;

public abstract class CellEnteredSealBinding extends ViewDataBinding {
  /**
   * The model behind the row; it is null until setEnteredSeal runs, and each use in the subclass
   * checks it for null first.
   */
  @Bindable
  protected EnteredSealModel mEnteredSeal;

  protected CellEnteredSealBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public EnteredSealModel getEnteredSeal() {
    return mEnteredSeal;
  }

  public abstract void setEnteredSeal(@Nullable EnteredSealModel enteredSeal);

  @NonNull
  public static CellEnteredSealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellEnteredSealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot only takes effect when root is non-null.
    return DataBindingUtil.<CellEnteredSealBinding>inflate(inflater, R.layout.cell_entered_seal, root, attachToRoot, component);
  }

  @NonNull
  public static CellEnteredSealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellEnteredSealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller attaches the returned root view itself.
    return DataBindingUtil.<CellEnteredSealBinding>inflate(inflater, R.layout.cell_entered_seal, null, false, component);
  }

  public static CellEnteredSealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellEnteredSealBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id selects the binding for the view; the cast assumes the view came from
    // cell_entered_seal.
    return (CellEnteredSealBinding)bind(component, view, R.layout.cell_entered_seal);
  }
}

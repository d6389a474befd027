/*
 * Declares the bindable variables of a place row, an autocomplete prediction from the Places SDK
 * and a click listener for predictions, together with static helpers that inflate or attach to the
 * cell_place layout. Setters are abstract and left to a concrete subclass, while getters return
 * the protected fields as last set. Overloads without a component use DataBindingUtil's default
 * component, and those without a parent inflate the row unattached.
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

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import cz.elvitro.camelot.interfaces.IOnAutocompletePredictionClickListener;

public abstract class CellPlaceBinding extends ViewDataBinding {
  @Bindable
  protected AutocompletePrediction mPlace;

  @Bindable
  protected IOnAutocompletePredictionClickListener mClickListener;

  /**
   * _localFieldCount goes straight to the base class, which sizes its table of observed fields
   * from it.
   */
  protected CellPlaceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPlace(@Nullable AutocompletePrediction place);

  @Nullable
  public AutocompletePrediction getPlace() {
    return mPlace;
  }

  public abstract void setClickListener(@Nullable IOnAutocompletePredictionClickListener clickListener);

  @Nullable
  public IOnAutocompletePredictionClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static CellPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The result is cast to CellPlaceBinding, so the binding created for cell_place must be a
    // subclass of it.
    return (CellPlaceBinding) DataBindingUtil.inflate(inflater, cz.elvitro.camelot.R.layout.cell_place, root, attachToRoot, component);
  }

  @NonNull
  public static CellPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component
      ) {
    // No parent and no attachment: the caller adds the inflated row to its container.
    return (CellPlaceBinding) DataBindingUtil.inflate(inflater, cz.elvitro.camelot.R.layout.cell_place, null, false, component);
  }

  public static CellPlaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellPlaceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view came from cell_place, since bind maps it against that layout id.
    return (CellPlaceBinding)bind(component, view, cz.elvitro.camelot.R.layout.cell_place);
  }
}

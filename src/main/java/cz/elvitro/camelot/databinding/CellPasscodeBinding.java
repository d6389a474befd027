/*
 * Declares the bindable variables of the passcode row, a list view model and one passcode context,
 * and the static entry points that inflate or attach to the cell_passcode layout. Setters are
 * abstract, so a concrete subclass decides how each value is observed and rebound; getters just
 * return the protected fields as last set. Each inflate and bind overload without a component
 * argument falls back to DataBindingUtil's default component.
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

import cz.elvitro.camelot.managers.PasscodeContext;
import cz.elvitro.camelot.viewmodels.passcodes.PasscodeListViewModel;

public abstract class CellPasscodeBinding extends ViewDataBinding {
  @Bindable
  protected PasscodeListViewModel mPasscodesViewModel;

  @Bindable
  protected PasscodeContext mPasscode;

  /**
   * _localFieldCount is passed through to the base class, which sizes its table of observed fields
   * from it.
   */
  protected CellPasscodeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPasscodesViewModel(@Nullable PasscodeListViewModel passcodesViewModel);

  @Nullable
  public PasscodeListViewModel getPasscodesViewModel() {
    return mPasscodesViewModel;
  }

  public abstract void setPasscode(@Nullable PasscodeContext passcode);

  @Nullable
  public PasscodeContext getPasscode() {
    return mPasscode;
  }

  @NonNull
  public static CellPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The result is cast to CellPasscodeBinding, so the binding created for cell_passcode must be
    // a subclass of it.
    return (CellPasscodeBinding) DataBindingUtil.inflate(inflater, cz.elvitro.camelot.R.layout.cell_passcode, root, attachToRoot, component);
  }

  @NonNull
  public static CellPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The view is inflated without a parent and left unattached; the caller adds it to a
    // container.
    return (CellPasscodeBinding) DataBindingUtil.inflate(inflater, cz.elvitro.camelot.R.layout.cell_passcode, null, false, component);
  }

  public static CellPasscodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellPasscodeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from cell_passcode, since bind maps it against that
    // layout id.
    return (CellPasscodeBinding)bind(component, view, cz.elvitro.camelot.R.layout.cell_passcode);
  }
}

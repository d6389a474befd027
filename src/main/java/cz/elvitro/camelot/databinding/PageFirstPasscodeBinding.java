/*
 * Holds typed references to the three StyleableEditText views of the page_first_passcode layout,
 * together with the FirstPasscodeViewModel bound to it. Its static entry points either inflate
 * that layout or attach to a view already inflated from it. Every inflate overload ends in
 * DataBindingUtil.inflate with the same layout id, and the overloads without a component pass the
 * default DataBindingComponent. Storing the view model and pushing its values into the views is
 * left to the concrete subclass through setViewModel.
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
import cz.elvitro.camelot.viewmodels.passcodes.FirstPasscodeViewModel;
import cz.elvitro.camelot.views.styleables.StyleableEditText;

public abstract class PageFirstPasscodeBinding extends ViewDataBinding {

  @NonNull public final StyleableEditText editText1;

  @NonNull public final StyleableEditText editText2;

  @NonNull public final StyleableEditText editText3;

  /**
   * Returned by getViewModel and assigned by the subclass's setViewModel, so it stays null until a
   * view model is supplied.
   */
  @Bindable protected FirstPasscodeViewModel mViewModel;

  /**
   * Receives the edit texts already located in the inflated hierarchy; _localFieldCount tells the
   * base class how many observable objects it may watch at once.
   */
  protected PageFirstPasscodeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, StyleableEditText editText1, StyleableEditText editText2,
      StyleableEditText editText3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
  }

  public abstract void setViewModel(@Nullable FirstPasscodeViewModel viewModel);

  @Nullable
  public FirstPasscodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PageFirstPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default DataBindingComponent, so all custom
    // binding adapters come from that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageFirstPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PageFirstPasscodeBinding>inflate(inflater, R.layout.page_first_passcode, root, attachToRoot, component);
  }

  @NonNull
  public static PageFirstPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageFirstPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns a detached root, which the caller must add to
    // a container itself.
    return DataBindingUtil.<PageFirstPasscodeBinding>inflate(inflater, R.layout.page_first_passcode, null, false, component);
  }

  public static PageFirstPasscodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PageFirstPasscodeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Looks up the binding for view against page_first_passcode and narrows it to this type.
    return (PageFirstPasscodeBinding)bind(component, view, R.layout.page_first_passcode);
  }
}

/*
 * Declares the typed binding for layout_pdf_footer, which has no bindable variables and exposes no
 * views by field. It offers only static inflate and bind entry points, all resolving through
 * DataBindingUtil with that layout id and, unless a component is given, the default component.
 */
package cz.elvitro.camelot.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPdfFooterBinding extends ViewDataBinding {

  /**
   * The subclass passes 0 for _localFieldCount because it tracks no observables.
   */
  protected LayoutPdfFooterBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
    super(_bindingComponent, _root, _localFieldCount);
  }


  /**
   * Inflates with a null parent and without attaching, so no parent layout params are applied.
   */
  public static @NonNull LayoutPdfFooterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static @NonNull LayoutPdfFooterBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return androidx.databinding.DataBindingUtil.<LayoutPdfFooterBinding>inflate(inflater, cz.elvitro.camelot.R.layout.layout_pdf_footer, null, false, bindingComponent);
  }

  public static @NonNull LayoutPdfFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout params; attachToRoot decides whether the view is also added to
   * that parent.
   */
  public static @NonNull LayoutPdfFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return androidx.databinding.DataBindingUtil.<LayoutPdfFooterBinding>inflate(inflater, cz.elvitro.camelot.R.layout.layout_pdf_footer, root, attachToRoot, bindingComponent);
  }

  public static LayoutPdfFooterBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from layout_pdf_footer.
   */
  public static LayoutPdfFooterBinding bind(@NonNull android.view.View view,
      @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return (LayoutPdfFooterBinding)bind(bindingComponent, view, cz.elvitro.camelot.R.layout.layout_pdf_footer);
  }

}

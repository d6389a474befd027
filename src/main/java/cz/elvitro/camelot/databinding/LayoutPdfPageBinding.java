/*
 * Gives typed access to the layout_pdf_page layout. The inflate overloads inflate that resource
 * through DataBindingUtil and cast the result, and the bind overloads attach to a view that is
 * already inflated. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(). The only exposed view is the LinearLayout that holds the
 * page content.
 */
package cz.elvitro.camelot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.elvitro.camelot.R;

@SuppressWarnings("unused")
public abstract class LayoutPdfPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout pdfPageContentLayout;

  protected LayoutPdfPageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout pdfPageContentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfPageContentLayout = pdfPageContentLayout;
  }

  @NonNull
  public static LayoutPdfPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPdfPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (LayoutPdfPageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_pdf_page, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutPdfPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPdfPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached until
    // the caller adds it.
    return (LayoutPdfPageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_pdf_page, null, false, bindingComponent);
  }

  public static LayoutPdfPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutPdfPageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when the view was inflated from layout_pdf_page; any other layout yields
    // a different binding type and the cast fails.
    return (LayoutPdfPageBinding)bind(bindingComponent, view, R.layout.layout_pdf_page);
  }
}

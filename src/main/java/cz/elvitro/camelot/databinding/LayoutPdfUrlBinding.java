/*
 * Gives typed access to layout_pdf_url and holds the UrlPdfRenderItem that it shows. The inflate
 * overloads inflate that resource through DataBindingUtil and cast the result, and the bind
 * overloads wrap an existing view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Subclasses implement setUrlRenderItem and must write
 * mUrlRenderItem for getUrlRenderItem to return it.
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
import cz.elvitro.camelot.managers.pdfexport.UrlPdfRenderItem;

@SuppressWarnings("unused")
public abstract class LayoutPdfUrlBinding extends ViewDataBinding {
  @Bindable
  protected UrlPdfRenderItem mUrlRenderItem;

  protected LayoutPdfUrlBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUrlRenderItem(@Nullable UrlPdfRenderItem urlRenderItem);

  @Nullable
  public UrlPdfRenderItem getUrlRenderItem() {
    return mUrlRenderItem;
  }

  @NonNull
  public static LayoutPdfUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPdfUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (LayoutPdfUrlBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_pdf_url, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutPdfUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPdfUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent the inflated root is detached and receives no parent layout parameters.
    return (LayoutPdfUrlBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_pdf_url, null, false, bindingComponent);
  }

  public static LayoutPdfUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutPdfUrlBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Throws ClassCastException when the view was not inflated from layout_pdf_url.
    return (LayoutPdfUrlBinding)bind(bindingComponent, view, R.layout.layout_pdf_url);
  }
}

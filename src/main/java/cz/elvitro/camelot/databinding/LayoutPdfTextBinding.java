/*
 * Gives typed access to layout_pdf_text and holds the TextPdfRenderItem that it shows. The inflate
 * overloads inflate that resource via DataBindingUtil and cast the result, and the bind overloads
 * wrap a view that is already inflated. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Subclasses supply setTextRenderItem, which must store the
 * item in mTextRenderItem for getTextRenderItem to return it.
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
import cz.elvitro.camelot.managers.pdfexport.TextPdfRenderItem;

@SuppressWarnings("unused")
public abstract class LayoutPdfTextBinding extends ViewDataBinding {
  @Bindable
  protected TextPdfRenderItem mTextRenderItem;

  protected LayoutPdfTextBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTextRenderItem(@Nullable TextPdfRenderItem textRenderItem);

  @Nullable
  public TextPdfRenderItem getTextRenderItem() {
    return mTextRenderItem;
  }

  @NonNull
  public static LayoutPdfTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPdfTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (LayoutPdfTextBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_pdf_text, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutPdfTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPdfTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (LayoutPdfTextBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_pdf_text, null, false, bindingComponent);
  }

  public static LayoutPdfTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutPdfTextBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Fails with ClassCastException if the view came from a layout whose binding is not of this
    // type.
    return (LayoutPdfTextBinding)bind(bindingComponent, view, R.layout.layout_pdf_text);
  }
}

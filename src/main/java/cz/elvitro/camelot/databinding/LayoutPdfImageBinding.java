/*
 * Declares the typed binding for layout_pdf_image. It holds an ImagePdfRenderItem as its bindable
 * variable and exposes the BindableImageView through the public pdfImageView field. It also
 * provides inflate and bind entry points keyed by that layout id. Setting the render item is left
 * to a subclass through setPhotoRenderItem.
 */
package cz.elvitro.camelot.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPdfImageBinding extends ViewDataBinding {

  // variables
  @Bindable
  protected cz.elvitro.camelot.managers.pdfexport.ImagePdfRenderItem mPhotoRenderItem;
  // views
  @NonNull
  public final cz.elvitro.camelot.views.BindableImageView pdfImageView;

  /**
   * The image view is passed in rather than looked up here, and kept in a final field, so it stays
   * the same for the life of the binding.
   */
  protected LayoutPdfImageBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
  , cz.elvitro.camelot.views.BindableImageView pdfImageView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
        this.pdfImageView = pdfImageView;
  }

  /**
   * Returns the last render item set, or null before any call to setPhotoRenderItem.
   */
  public @Nullable cz.elvitro.camelot.managers.pdfexport.ImagePdfRenderItem getPhotoRenderItem() {
    return mPhotoRenderItem;
  }


  /**
   * Inflates with a null parent and without attaching, using the default component set on
   * DataBindingUtil.
   */
  public static @NonNull LayoutPdfImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static @NonNull LayoutPdfImageBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return androidx.databinding.DataBindingUtil.<LayoutPdfImageBinding>inflate(inflater, cz.elvitro.camelot.R.layout.layout_pdf_image, null, false, bindingComponent);
  }

  public static @NonNull LayoutPdfImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout params; attachToRoot decides whether the view is also added to
   * it.
   */
  public static @NonNull LayoutPdfImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return androidx.databinding.DataBindingUtil.<LayoutPdfImageBinding>inflate(inflater, cz.elvitro.camelot.R.layout.layout_pdf_image, root, attachToRoot, bindingComponent);
  }

  public static LayoutPdfImageBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from layout_pdf_image.
   */
  public static LayoutPdfImageBinding bind(@NonNull android.view.View view,
      @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return (LayoutPdfImageBinding)bind(bindingComponent, view, cz.elvitro.camelot.R.layout.layout_pdf_image);
  }

  public abstract void setPhotoRenderItem(@Nullable cz.elvitro.camelot.managers.pdfexport.ImagePdfRenderItem photoRenderItem);
}

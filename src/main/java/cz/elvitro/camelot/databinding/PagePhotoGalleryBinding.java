/*
 * Declares the binding type for the photo gallery page layout: it holds a GalleryViewModel and
 * offers static ways to get an instance, either by inflating R.layout.page_photo_gallery or by
 * binding an existing view. Subclasses implement setViewModel, while getViewModel only returns the
 * stored field.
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
import cz.elvitro.camelot.viewmodels.gallery.GalleryViewModel;

public abstract class PagePhotoGalleryBinding extends ViewDataBinding {
  /**
   * This is assigned by the subclass's setViewModel and is null until one is supplied.
   */
  @Bindable
  protected GalleryViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected PagePhotoGalleryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable GalleryViewModel viewModel);

  @Nullable
  public GalleryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PagePhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagePhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast assumes the layout resource is bound to this class.
    return (PagePhotoGalleryBinding) DataBindingUtil.inflate(inflater, R.layout.page_photo_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static PagePhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagePhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root view.
    return (PagePhotoGalleryBinding) DataBindingUtil.inflate(inflater, R.layout.page_photo_gallery, null, false, component);
  }

  public static PagePhotoGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PagePhotoGalleryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view of this layout that is already inflated, instead of inflating a new one.
    return (PagePhotoGalleryBinding)bind(component, view, R.layout.page_photo_gallery);
  }
}

/*
 * Typed entry point for the page_video_player layout holding a VideoViewModel. The concrete
 * subclass implements setViewModel, and each inflate or bind overload casts DataBindingUtil's
 * result to this type, using DataBindingUtil.getDefaultComponent() when no component is passed.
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
import cz.elvitro.camelot.viewmodels.gallery.VideoViewModel;

public abstract class PageVideoPlayerBinding extends ViewDataBinding {
  /**
   * Filled only through setViewModel; getViewModel hands it back unchanged, and it is null before
   * a model is bound.
   */
  @Bindable
  protected VideoViewModel mViewModel;

  protected PageVideoPlayerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable VideoViewModel viewModel);

  @Nullable
  public VideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PageVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses the caller's parent and attach choice; the cast depends on page_video_player mapping to
    // a subclass of this type.
    return (PageVideoPlayerBinding) DataBindingUtil.inflate(inflater, R.layout.page_video_player,
        root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PageVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PageVideoPlayerBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so attaching the returned root to a container is left to the
    // caller.
    return (PageVideoPlayerBinding) DataBindingUtil.inflate(inflater, R.layout.page_video_player,
        null, false, bindingComponent);
  }

  public static PageVideoPlayerBinding bind(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view inflated earlier rather than creating one.
    return (PageVideoPlayerBinding) bind(bindingComponent, root, R.layout.page_video_player);
  }
}

/*
 * Declares the typed binding for the copy-paste button layout, carrying a FileListViewModel and a
 * flag for disabling bottom padding as bindable inputs and exposing no views. The getters return
 * the stored fields, while the abstract setters leave applying the values to a concrete subclass.
 * Every inflate overload ends in DataBindingUtil.inflate with R.layout.layout_copypaste_button,
 * and the bind overloads wrap a view already inflated from that layout. Overloads without a
 * component use the default from DataBindingUtil.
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

import cz.elvitro.camelot.viewmodels.files.FileListViewModel;

public abstract class LayoutCopypasteButtonBinding extends ViewDataBinding {
    @Bindable
    protected FileListViewModel mFileListViewModel;
    @Bindable
    protected boolean mDisableBottomPadding;

    protected LayoutCopypasteButtonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Abstract: storing the value and applying it to the views is left to a subclass.
     */
    public abstract void setFileListViewModel(@Nullable FileListViewModel fileListViewModel);
    @Nullable
    public FileListViewModel getFileListViewModel() {
        return mFileListViewModel;
    }
    public abstract void setDisableBottomPadding(boolean disableBottomPadding);
    public boolean getDisableBottomPadding() {
        return mDisableBottomPadding;
    }

    @NonNull
    public static LayoutCopypasteButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCopypasteButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        // root still supplies layout params even when attachToRoot is false; attachToRoot only
        // matters when root is non-null.
        return DataBindingUtil.<LayoutCopypasteButtonBinding>inflate(inflater, cz.elvitro.camelot.R.layout.layout_copypaste_button, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutCopypasteButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCopypasteButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        // No parent is given, so the inflated view comes back detached.
        return DataBindingUtil.<LayoutCopypasteButtonBinding>inflate(inflater, cz.elvitro.camelot.R.layout.layout_copypaste_button, null, false, component);
    }
    public static LayoutCopypasteButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutCopypasteButtonBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        // For a view already inflated from layout_copypaste_button; the layout id selects which
        // binding type is built.
        return (LayoutCopypasteButtonBinding)bind(component, view, cz.elvitro.camelot.R.layout.layout_copypaste_button);
    }
}

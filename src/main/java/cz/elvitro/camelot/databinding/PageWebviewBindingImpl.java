/*
 * Pushes a WebViewViewModel's observable url string into the WebView that forms the whole
 * page_webview layout. Setting the view model, or a change from the view model or its url field,
 * sets a dirty bit and requests a rebind. executeBindings then clears the bits, moves the url
 * observer to the current field, and hands the string to WebViewViewModel.loadWebViewUrl together
 * with the WebView. Bit 0x1 is the url field, 0x2 the view model and 0x4 a full invalidation.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.elvitro.camelot.BR;

public class PageWebviewBindingImpl extends PageWebviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.webkit.WebView mboundView0;

    public PageWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only 1 view is mapped, because the WebView is itself the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PageWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed here counts observable slots, not views: slot 0 is the url field and slot 1
        // is the view model. That is why it differs from the 1 given to mapBindings.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.webkit.WebView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces an initial pass, so loadWebViewUrl runs once at construction even if no view
        // model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value triggers a complete re-read, because executeBindings tests all
                // three bits together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 34 is the view model; any other id returns false and leaves the binding
        // unchanged.
        if (34 == variableId) {
            setViewModel((cz.elvitro.camelot.viewmodels.WebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.elvitro.camelot.viewmodels.WebViewViewModel ViewModel) {
        // Slot 1 follows the current view model; a new object replaces the listener on the old
        // one, and null just removes it.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the url field registered in executeBindings.
                return onChangeViewModelUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((cz.elvitro.camelot.viewmodels.WebViewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelUrl, int fieldId) {
        // Only BR._all notifications, the kind ObservableField.set sends, count as a change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cz.elvitro.camelot.viewmodels.WebViewViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags inside the lock lets changes that arrive during the view update
            // start another pass.
            mDirtyFlags = 0;
        }
        cz.elvitro.camelot.viewmodels.WebViewViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrlGet = null;
        java.lang.String viewModelUrlGetJavaLangString = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrlGet = viewModel.url;
                }
                // Registration follows the url field actually read, so replacing the view model
                // moves the observer to the new model's field.
                updateRegistration(0, viewModelUrlGet);


                if (viewModelUrlGet != null) {
                    // read viewModel.url.get()
                    viewModelUrlGetJavaLangString = viewModelUrlGet.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The URL is delivered through a static method rather than a setter on the view; it
            // receives null when no view model or url field is present.
            cz.elvitro.camelot.viewmodels.WebViewViewModel.loadWebViewUrl(this.mboundView0, viewModelUrlGetJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.url
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

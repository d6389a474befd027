/*
 * Connects the map picker page to a MapPickerViewModel in both directions. The view model's place
 * predictions, search text and marker position are observed in slots alongside the view model
 * itself. Their changes set dirty bits, and executeBindings pushes only the affected values into
 * the recycler view, edit text and map. Text typed in the edit text and marker moves on the map
 * flow back through two inverse listeners into the view model's fields, and a click on the image
 * button calls currentLocation. Listeners and the background are attached only on a full
 * invalidation.
 */
package cz.elvitro.camelot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.elvitro.camelot.views.styleables.TintedImageButton;

public class PageMapPickerBindingImpl extends PageMapPickerBinding implements cz.elvitro.camelot.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: the layout has no included layouts and no id-only views for mapBindings.
     */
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final cz.elvitro.camelot.views.styleables.StyleableEditText mboundView1;
    @NonNull
    private final TintedImageButton mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    @NonNull
    private final cz.elvitro.camelot.views.CustomMapView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.placeSearchText.get()
            //         is viewModel.placeSearchText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.placeSearchText != null
            boolean viewModelPlaceSearchTextJavaLangObjectNull = false;
            // viewModel
            cz.elvitro.camelot.viewmodels.map.MapPickerViewModel viewModel = mViewModel;
            // viewModel.placeSearchText
            androidx.databinding.ObservableField<java.lang.String> viewModelPlaceSearchText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPlaceSearchText = viewModel.placeSearchText;

                viewModelPlaceSearchTextJavaLangObjectNull = (viewModelPlaceSearchText) != (null);
                if (viewModelPlaceSearchTextJavaLangObjectNull) {




                    // This set notifies slot 1, which marks bit 0x2, so the next pass writes the
                    // value back into the edit text.
                    viewModelPlaceSearchText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the map's marker position into viewModel.placeLatLng; it skips the write when the
     * view model or that field is null.
     */
    private androidx.databinding.InverseBindingListener mboundView4markerLatLngAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.placeLatLng.get()
            //         is viewModel.placeLatLng.set((com.google.android.gms.maps.model.LatLng) callbackArg_0)
            com.google.android.gms.maps.model.LatLng callbackArg_0 = mboundView4.getMarkerLatLng();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.placeLatLng != null
            boolean viewModelPlaceLatLngJavaLangObjectNull = false;
            // viewModel
            cz.elvitro.camelot.viewmodels.map.MapPickerViewModel viewModel = mViewModel;
            // viewModel.placeLatLng
            androidx.databinding.ObservableField<com.google.android.gms.maps.model.LatLng> viewModelPlaceLatLng = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPlaceLatLng = viewModel.placeLatLng;

                viewModelPlaceLatLngJavaLangObjectNull = (viewModelPlaceLatLng) != (null);
                if (viewModelPlaceLatLngJavaLangObjectNull) {




                    // This notifies slot 2 (bit 0x4), so the next pass sets the same position back
                    // on the map.
                    viewModelPlaceLatLng.set(((com.google.android.gms.maps.model.LatLng) (callbackArg_0)));
                }
            }
        }
    };

    public PageMapPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views: the root layout at 0, the edit text at 1, the image button
        // at 2, the recycler view at 3 and the map at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PageMapPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 slots: 0 for places, 1 for placeSearchText, 2 for placeLatLng and 3 for the
        // view model; they must match the updateRegistration calls and onFieldChange.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cz.elvitro.camelot.views.styleables.StyleableEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TintedImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cz.elvitro.camelot.views.CustomMapView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback80 = new cz.elvitro.camelot.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask in executeBindings, so it reapplies all values and
                // also reattaches the text watcher and the listeners.
                mDirtyFlags = 0x10L;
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
        // Only id 34 is accepted and routed to setViewModel; any other id returns false.
        if (34 == variableId) {
            setViewModel((cz.elvitro.camelot.viewmodels.map.MapPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.elvitro.camelot.viewmodels.map.MapPickerViewModel ViewModel) {
        // Slot 3 makes the view model's own change notifications arrive as onFieldChange case 3.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 re-reads places, search text and marker position from the new view model.
            // The listeners are not reattached, but they read mViewModel at event time and so
            // follow the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlaces((androidx.databinding.ObservableArrayList<com.google.android.libraries.places.api.model.AutocompletePrediction>) object, fieldId);
            case 1 :
                return onChangeViewModelPlaceSearchText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPlaceLatLng((androidx.databinding.ObservableField<com.google.android.gms.maps.model.LatLng>) object, fieldId);
            case 3 :
                return onChangeViewModel((cz.elvitro.camelot.viewmodels.map.MapPickerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlaces(androidx.databinding.ObservableArrayList<com.google.android.libraries.places.api.model.AutocompletePrediction> ViewModelPlaces, int fieldId) {
        // Only a whole-object notification (field id 0) marks a slot dirty; the three handlers
        // below follow the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelPlaceSearchText(androidx.databinding.ObservableField<java.lang.String> ViewModelPlaceSearchText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelPlaceLatLng(androidx.databinding.ObservableField<com.google.android.gms.maps.model.LatLng> ViewModelPlaceLatLng, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModel(cz.elvitro.camelot.viewmodels.map.MapPickerViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change during this pass sets
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPlaceSearchTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPlaceSearchText = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.google.android.libraries.places.api.model.AutocompletePrediction> viewModelOnPlaceDataSourceBind = null;
        cz.elvitro.camelot.viewmodels.map.MapPickerViewModel viewModel = mViewModel;
        com.google.android.gms.maps.model.LatLng viewModelPlaceLatLngGet = null;
        androidx.databinding.ObservableField<com.google.android.gms.maps.model.LatLng> viewModelPlaceLatLng = null;
        androidx.databinding.ObservableArrayList<com.google.android.libraries.places.api.model.AutocompletePrediction> viewModelPlaces = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10|0x8|0x1, so the prediction list and its item binder are re-read on a
            // full invalidation, a new view model or a list change.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.onPlaceDataSourceBind
                        viewModelOnPlaceDataSourceBind = viewModel.onPlaceDataSourceBind;
                        // read viewModel.places
                        viewModelPlaces = viewModel.places;
                    }
                    updateRegistration(0, viewModelPlaces);
            }
            // 0x1a is 0x10|0x8|0x2, so the search text is re-read. For example, after typing the
            // flags are 0x2: 0x2 & 0x1a is nonzero, but 0x2 & 0x19 and 0x2 & 0x1c are 0, so only
            // the text is set.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.placeSearchText
                    viewModelPlaceSearchText = viewModel.placeSearchText;
                }
                updateRegistration(1, viewModelPlaceSearchText);


                if (viewModelPlaceSearchText != null) {
                    // read viewModel.placeSearchText.get()
                    viewModelPlaceSearchTextGet = viewModelPlaceSearchText.get();
                }
            }
            // 0x1c is 0x10|0x8|0x4, so the marker position is re-read; it stays null when the view
            // model or the field is null, and that null is passed to setMarkerLatLng.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.placeLatLng
                    viewModelPlaceLatLng = viewModel.placeLatLng;
                }
                updateRegistration(2, viewModelPlaceLatLng);


                if (viewModelPlaceLatLng != null) {
                    // read viewModel.placeLatLng.get()
                    viewModelPlaceLatLngGet = viewModelPlaceLatLng.get();
                }
            }
        }
        // These are attached once per full invalidation; setViewModel alone (bit 0x8) does not
        // repeat them.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(cz.elvitro.camelot.theme.ThemeManager.getInstance().getCurrentTheme().getBackgroundColor()));
            // Only the after-change inverse listener is passed; the other text callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback80);
            cz.elvitro.camelot.views.CustomMapView.setMarkerChangedListener(this.mboundView4, mboundView4markerLatLngAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // This may pass null when the view model or its text field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPlaceSearchTextGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The adapter is built from onPlaceDataSourceBind and places, and the remaining
            // options are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelOnPlaceDataSourceBind), viewModelPlaces, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.google.android.libraries.places.api.model.AutocompletePrediction>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView4.setMarkerLatLng(viewModelPlaceLatLngGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        cz.elvitro.camelot.viewmodels.map.MapPickerViewModel viewModel = mViewModel;

        // Runs on a click of the image button. sourceId and the view are not checked, since
        // mCallback80 is the only callback, and nothing happens when no view model is set.
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.currentLocation();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

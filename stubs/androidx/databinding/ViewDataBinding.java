// Stand-in for the androidx data-binding runtime (not served by any reachable registry): the base of the generated
// bindings. It finds a layout's views by their tags ("binding_N", the root's "layout/<name>_0"), the ids table and the
// included layouts; it watches the observables the binding registers and, when one changes and the binding says it
// matters, runs the binding again on the main looper.
package androidx.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout/";

    private static Handler sMainHandler;

    private final View mRoot;
    /** One watcher per local field id, holding the observable registered there. */
    private final LocalFieldListener[] mLocalFields;
    /**
     * Runs even while the root is detached; the library waits until the root is attached again.
     */
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    /** The binding of the layout that includes this one; it runs this binding's pending work. */
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private ArrayList<OnRebindCallback> mRebindCallbacks;

    /**
     * The component is not kept, and a thread without a Looper is not checked; the library keeps
     * the component and throws on such a thread.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFields = new LocalFieldListener[localFieldCount];
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    /**
     * Marks what depends on the changed observable dirty; true when a rebind is needed. A binding
     * that watches no observable keeps this default.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * Only stored: requestRebind here ignores it, while the library skips a rebind until the owner
     * is at least STARTED.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public void addOnRebindCallback(OnRebindCallback callback) {
        if (mRebindCallbacks == null) {
            mRebindCallbacks = new ArrayList<>();
        }
        mRebindCallbacks.add(callback);
    }

    /** Runs the pending bindings now (for an included layout: those of the layout that includes it). */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        ArrayList<OnRebindCallback> callbacks = mRebindCallbacks == null ? null : new ArrayList<>(mRebindCallbacks);
        if (callbacks != null) {
            boolean proceed = true;
            for (OnRebindCallback callback : callbacks) {
                proceed &= callback.onPreBind(this);
            }
            if (!proceed) {
                for (OnRebindCallback callback : callbacks) {
                    callback.onCanceled(this);
                }
                return;
            }
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
        if (callbacks != null) {
            for (OnRebindCallback callback : callbacks) {
                callback.onBound(this);
            }
        }
    }

    /** Schedules the pending bindings to run on the main looper (once, however often it is asked). */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Always a Handler post in this stub; the library posts a Choreographer frame callback on
        // API 16 and up.
        mainHandler().post(mRebindRunnable);
    }

    private static synchronized Handler mainHandler() {
        Looper mainLooper = Looper.getMainLooper();
        if (sMainHandler == null || sMainHandler.getLooper() != mainLooper) {
            sMainHandler = new Handler(mainLooper);
        }
        return sMainHandler;
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** Stores this binding on its root view; the generated constructor has cleared the root's layout tag before. */
    protected void setRootTag(View root) {
        // Uses the plain tag, which getBinding reads too; the library stores the binding under the
        // keyed tag R.id.dataBinding.
        root.setTag(this);
    }

    static ViewDataBinding getBinding(View view) {
        Object tag = view == null ? null : view.getTag();
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    protected static ViewDataBinding bind(DataBindingComponent bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(bindingComponent, view, layoutId);
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, false);
    }

    protected boolean updateRegistration(int localFieldId, ObservableList observable) {
        return updateRegistration(localFieldId, observable, true);
    }

    /** Watches the observable in this local field instead of the former one; false when it was already watched. */
    private boolean updateRegistration(int localFieldId, Object observable, boolean isList) {
        // With a null observable and nothing watched this returns true; the library returns false.
        LocalFieldListener current = mLocalFields[localFieldId];
        if (current != null && current.mTarget == observable) {
            return false;
        }
        if (current != null) {
            current.stop();
            mLocalFields[localFieldId] = null;
        }
        if (observable != null) {
            LocalFieldListener listener = isList
                    ? new ListListener(this, localFieldId, (ObservableList) observable)
                    : new PropertyListener(this, localFieldId, (Observable) observable);
            mLocalFields[localFieldId] = listener;
            listener.start();
        }
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /**
     * Finds the layout's views: the root and the views tagged "binding_N" go to index N (the root's tag
     * "layout/<name>_0" gives 0), other views to the index viewsWithIds gives their id, and the roots of
     * included layouts become their own bindings at the index IncludedLayouts gives them.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapView(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        if (tag instanceof ViewDataBinding && !isRoot) {
            // The root of a layout already bound: its binding holds its views.
            return;
        }
        String tagText = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (tagText != null && tagText.startsWith(LAYOUT_TAG_PREFIX)) {
            if (!isRoot) {
                // The root of another layout: its own binding maps its views.
                return;
            }
            index = parseIndex(tagText.substring(tagText.lastIndexOf('_') + 1));
        } else if (tagText != null && tagText.startsWith(BINDING_TAG_PREFIX)) {
            index = parseIndex(tagText.substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (index >= 0 && bindInclude(bindingComponent, child, index, bindings, includes)) {
                continue;
            }
            mapView(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    /** Binds the child when it is the root of a layout included in the parent at parentIndex. */
    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, int parentIndex,
            Object[] bindings, IncludedLayouts includes) {
        Object tag = child.getTag();
        if (includes == null || parentIndex >= includes.layouts.length || includes.layouts[parentIndex] == null
                || !(tag instanceof String) || !((String) tag).startsWith(LAYOUT_TAG_PREFIX)) {
            return false;
        }
        String tagText = (String) tag;
        int end = tagText.lastIndexOf('_');
        if (end < LAYOUT_TAG_PREFIX.length()) {
            return false;
        }
        String name = tagText.substring(LAYOUT_TAG_PREFIX.length(), end);
        String[] layouts = includes.layouts[parentIndex];
        for (int k = 0; k < layouts.length; k++) {
            int slot = includes.indexes[parentIndex][k];
            if (layouts[k].equals(name) && bindings[slot] == null) {
                bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[parentIndex][k]);
                return true;
            }
        }
        return false;
    }

    private static int parseIndex(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        // Needs API 23 here; the library falls back to Resources.getColor below it.
        return view.getContext().getColor(resourceId);
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        // Needs API 21 here; the library falls back to Resources.getDrawable below it.
        return view.getContext().getDrawable(resourceId);
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    /** The layouts included in each bound view group: their names, binding indexes and layout ids. */
    protected static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /**
     * Watches the observable of one local field. It holds the binding weakly, so a long-lived model does not keep
     * dead bindings; once the binding is gone it stops watching.
     */
    private abstract static class LocalFieldListener {
        private final WeakReference<ViewDataBinding> mBinding;
        private final int mLocalFieldId;
        final Object mTarget;

        LocalFieldListener(ViewDataBinding binding, int localFieldId, Object target) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
            mTarget = target;
        }

        abstract void start();

        abstract void stop();

        void changed(int fieldId) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                stop();
            } else {
                binding.handleFieldChange(mLocalFieldId, mTarget, fieldId);
            }
        }
    }

    private static final class PropertyListener extends LocalFieldListener {
        private final Observable.OnPropertyChangedCallback mCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed(propertyId);
            }
        };

        PropertyListener(ViewDataBinding binding, int localFieldId, Observable target) {
            super(binding, localFieldId, target);
        }

        @Override
        void start() {
            ((Observable) mTarget).addOnPropertyChangedCallback(mCallback);
        }

        @Override
        void stop() {
            ((Observable) mTarget).removeOnPropertyChangedCallback(mCallback);
        }
    }

    /** Any change of the list is reported as a change of the whole list (field id 0). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final class ListListener extends LocalFieldListener {
        private final ObservableList.OnListChangedCallback mCallback = new ObservableList.OnListChangedCallback() {
            @Override
            public void onChanged(ObservableList sender) {
                changed(0);
            }

            @Override
            public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
                changed(0);
            }

            @Override
            public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
                changed(0);
            }

            @Override
            public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
                changed(0);
            }

            @Override
            public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
                changed(0);
            }
        };

        ListListener(ViewDataBinding binding, int localFieldId, ObservableList target) {
            super(binding, localFieldId, target);
        }

        @Override
        void start() {
            ((ObservableList) mTarget).addOnListChangedCallback(mCallback);
        }

        @Override
        void stop() {
            ((ObservableList) mTarget).removeOnListChangedCallback(mCallback);
        }
    }
}

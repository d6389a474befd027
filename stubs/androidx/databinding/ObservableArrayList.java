// Stand-in for the androidx data-binding runtime (not served by any reachable registry): an ArrayList that
// tells its OnListChangedCallbacks which items were inserted, changed or removed.
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Predicate;

public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private transient ListChangeRegistry mListeners = new ListChangeRegistry();

    @Override
    public void addOnListChangedCallback(ObservableList.OnListChangedCallback<? extends ObservableList<T>> callback) {
        mListeners.add(callback);
    }

    @Override
    public void removeOnListChangedCallback(ObservableList.OnListChangedCallback<? extends ObservableList<T>> callback) {
        mListeners.remove(callback);
    }

    @Override
    public boolean add(T object) {
        super.add(object);
        mListeners.notifyInserted(this, size() - 1, 1);
        return true;
    }

    @Override
    public void add(int index, T object) {
        super.add(index, object);
        mListeners.notifyInserted(this, index, 1);
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        int start = size();
        boolean added = super.addAll(collection);
        if (added) {
            mListeners.notifyInserted(this, start, size() - start);
        }
        return added;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> collection) {
        int oldSize = size();
        boolean added = super.addAll(index, collection);
        if (added) {
            mListeners.notifyInserted(this, index, size() - oldSize);
        }
        return added;
    }

    @Override
    public void clear() {
        int oldSize = size();
        super.clear();
        if (oldSize != 0) {
            mListeners.notifyRemoved(this, 0, oldSize);
        }
    }

    @Override
    public T remove(int index) {
        T removed = super.remove(index);
        mListeners.notifyRemoved(this, index, 1);
        return removed;
    }

    @Override
    public boolean remove(Object object) {
        int index = indexOf(object);
        if (index < 0) {
            return false;
        }
        remove(index);
        return true;
    }

    /**
     * This stub reports a removeIf that removed anything as one whole-list change (onChanged). The
     * library's class does not override removeIf, so its callbacks are not told of those removals.
     */
    @Override
    public boolean removeIf(Predicate<? super T> filter) {
        boolean removed = super.removeIf(filter);
        if (removed) {
            mListeners.notifyChanged(this);
        }
        return removed;
    }

    @Override
    public T set(int index, T object) {
        T old = super.set(index, object);
        mListeners.notifyChanged(this, index, 1);
        return old;
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        if (toIndex > fromIndex) {
            mListeners.notifyRemoved(this, fromIndex, toIndex - fromIndex);
        }
    }
}

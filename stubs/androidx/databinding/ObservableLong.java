// Stand-in for the androidx data-binding runtime (not served by any reachable registry): a long holder that
// notifies its callbacks when its value changes.
package androidx.databinding;

public class ObservableLong extends BaseObservable {
    private long mValue;

    public ObservableLong() {
    }

    public long get() {
        return mValue;
    }

    public void set(long value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}

// Stand-in for the androidx data-binding runtime (not served by any reachable registry): a listener a
// ViewDataBinding asks before each pending rebind (onPreBind: false cancels it, then onCanceled) and tells after it
// (onBound).
package androidx.databinding;

public abstract class OnRebindCallback {

    public boolean onPreBind(ViewDataBinding binding) {
        return true;
    }

    public void onCanceled(ViewDataBinding binding) {
    }

    public void onBound(ViewDataBinding binding) {
    }
}

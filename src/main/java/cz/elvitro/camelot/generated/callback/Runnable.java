/*
 * Wraps a Listener and a fixed source id as a java.lang.Runnable; run forwards only the id, so one
 * listener can serve many deferred actions and branch on it.
 */
package cz.elvitro.camelot.generated.callback;

public final class Runnable implements java.lang.Runnable {
    final Listener mListener;
    final int mSourceId;

    public Runnable(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void run() {
        mListener._internalCallbackRun(mSourceId);
    }
    // callback impls
    public interface Listener {
        public void _internalCallbackRun(int sourceId);
    }
}

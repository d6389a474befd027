/*
 * Turns a View long click into a call on a shared Listener, tagged with the source id set at
 * construction; the listener's boolean goes back to the view as its long-click result.
 */
package cz.elvitro.camelot.generated.callback;

public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnLongClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(android.view.View callbackArg_0) {
        return mListener._internalCallbackOnLongClick(mSourceId, callbackArg_0);
    }
    // callback impls
    public interface Listener {
        public boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0);
    }
}

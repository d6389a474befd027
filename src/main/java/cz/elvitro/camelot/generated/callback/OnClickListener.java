/*
 * Turns a View click into a call on a shared Listener, passing the fixed source id given at
 * construction, so one listener can tell which of several views fired.
 */
package cz.elvitro.camelot.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The clicked view is passed through unchanged next to the stored id.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
    // callback impls
    public interface Listener {
        public void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}

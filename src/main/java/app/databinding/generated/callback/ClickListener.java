package app.databinding.generated.callback;

import android.view.View;

/**
 * The click listener that data binding generates for a layout's click handlers: it hands each
 * click on to the binding with the id of the view's handler in the layout.
 */
public final class ClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public ClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }

    /** The same callback under the name that some bindings implement. */
    public interface ClickHandler extends Listener {
    }
}

package callback;

import android.view.View;

/**
 * The click listener that the app's data bindings attach to their views: a click hands the
 * listener's source id on to the binding that made it, which runs that view's click expression.
 */
public final class ClickCallback implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ClickCallback(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.handleCallback(mSourceId);
    }

    public interface ClickHandler {
        void handleCallback(int sourceId);
    }
}

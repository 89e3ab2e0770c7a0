package handlers;

import android.view.View;

import androidx.activity.ComponentActivity;

/**
 * Click listener that goes back from the screen it is given (Setting's toolbar back button), the
 * same way as the system back key. kind is the number the caller passes with it.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final ComponentActivity activity;
    public final int kind;

    public ViewClickHandler(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}

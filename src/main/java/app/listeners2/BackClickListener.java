package app.listeners2;

import android.view.View;

import com.calmedor.videomaker.activity.CutVideoActivity;

/**
 * Toolbar back of a screen; kind 2 asks the cut screen whether to leave.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 2) {
            throw new IllegalArgumentException("kind " + kind);
        }
        ((CutVideoActivity) target).onBackInvoked();
    }
}

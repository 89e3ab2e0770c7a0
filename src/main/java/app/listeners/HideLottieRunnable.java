/*
 * When run, reads the editor activity's binding and passes its loading animation view to q_2.e. If
 * the binding or that view is null, the run does nothing. A binding of another class makes the
 * cast throw.
 */
package app.listeners;

import com.airbnb.lottie.LottieAnimationView;
import com.calmedor.videomaker.activity.CtvtEditVideo;

import app.binding.EditorPanelBinding;
import app.ui.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HideLottieRunnable implements java.lang.Runnable {
    public final CtvtEditVideo activity;

    public HideLottieRunnable(CtvtEditVideo ctvtEditVideo) {
        this.activity = ctvtEditVideo;
    }

    @Override
    public final void run() {
        BaseActivity baseActivity = this.activity;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        EditorPanelBinding binding = (EditorPanelBinding) baseActivity.binding;
        if (binding != null) {
            LottieAnimationView view = binding.viewLoading;
            if (view != null) {
                androidx.activity.q_2.e(view);
            }
        }
    }
}

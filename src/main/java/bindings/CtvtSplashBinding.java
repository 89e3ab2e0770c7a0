package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/ctvt_splash. The caller (SplashActivity.createBinding) looks the views up and builds it with this
 * constructor; the arguments follow its order.
 * Only the root is kept.
 */
public final class CtvtSplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public CtvtSplashBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

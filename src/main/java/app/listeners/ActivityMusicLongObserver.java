/*
 * Function1 bound to one ActivityMusic: invoke unboxes the incoming Number to a long, casts the
 * activity's binding to EditMusicBinding and returns Unit.INSTANCE without changing any state.
 */
package app.listeners;

import com.calmedor.videomaker.activity.ActivityMusic;

import app.binding.EditMusicBinding;
import app.ui.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ActivityMusicLongObserver extends Lambda implements Function1 {

    public final ActivityMusic activity;

    public ActivityMusicLongObserver(final ActivityMusic activityMusic) {
        super(1);
        this.activity = activityMusic;
    }

    @Override
    public final Object invoke(final Object value) {
        ((Number) value).longValue();
        final ActivityMusic activity = this.activity;
        // Throws ClassCastException if the activity's binding is not an EditMusicBinding.
        final EditMusicBinding editMusicBinding = (EditMusicBinding) ((BaseActivity) activity).binding;
        return Unit.INSTANCE;
    }
}

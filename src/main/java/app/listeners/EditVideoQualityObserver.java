/*
 * Callback for CtvtEditVideo that stores a chosen EffectType as the view model's export quality,
 * replacing the previous value.
 */
package app.listeners;

import com.calmedor.videomaker.activity.CtvtEditVideo;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import java.util.Objects;

import com.calmedor.core.model.EffectType;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EditVideoQualityObserver extends Lambda implements Function1 {

    public final CtvtEditVideo activity;

    public EditVideoQualityObserver(final CtvtEditVideo editVideoActivity) {
        super(1);
        this.activity = editVideoActivity;
    }

    @Override
    public final Object invoke(final Object obj) {
        final EffectType effectType = (EffectType) obj;
        // A null value fails here, naming newQuality, before the view model is reached.
        Intrinsics.checkNotNullParameter(effectType, "newQuality");
        final CtvtEditVideo activity = this.activity;
        // The view model is fetched on each call rather than held by this object.
        final VMVideoEdit viewModel = activity.getViewModel();
        Objects.requireNonNull(viewModel);
        viewModel.exportQuality.setValue(effectType);
        return Unit.INSTANCE;
    }
}

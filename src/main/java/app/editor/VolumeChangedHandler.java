/*
 * Converts the given number to a Float and sets it as VMVideoEdit's zoomLevel with setValue, so it
 * must run on the main thread.
 */
package app.editor;

import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VolumeChangedHandler extends Lambda implements Function1 {
    public final VMVideoEdit viewModel;

    public VolumeChangedHandler(VMVideoEdit vMVideoEdit) {
        super(1);
        this.viewModel = vMVideoEdit;
    }

    @Override
    public final Object invoke(Object obj) {
        this.viewModel.zoomLevel.setValue(Float.valueOf(((Number) obj).floatValue()));
        return Unit.INSTANCE;
    }
}

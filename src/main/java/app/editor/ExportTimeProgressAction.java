/*
 * Turns a reported encoding time string into a percentage on ExportVM.progressPercent. The
 * percentage is measured against the slide show duration times the speed setting and then scaled
 * by 99/100.
 */
package app.editor;

import app.settings.TimeUtils;
import com.calmedor.videomaker.viewmodel.ExportVM;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExportTimeProgressAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final ExportVM viewModel;

    public ExportTimeProgressAction(ExportVM exportVM) {
        super(1);
        this.viewModel = exportVM;
    }

    @Override
    public final Unit invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "timeStr");
        ExportVM exportVM = this.viewModel;
        // Time-based progress is used only when an input path is set.
        if (exportVM.dataSave.getInputPath().length() > 0) {
            // Example: 5000 ms into a 10000 ms show at speed 1 gives 50, then 49.5, which is
            // stored as 49.
            float f = TimeUtils.parseTimeToMillis(str) * 100 / (exportVM.slideShow.getDuration() * exportVM.dataSave.getSpeed()) * 99 / 100.0F;
            exportVM.progressPercent.setValue((int) f);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Sets progressPercent to the elapsed time as a share of the clip length, which is end time minus
 * start time. For example, 5000 ms into a clip from 0 to 10000 gives 5000*100/10000 = 50, then
 * 50*99/100 = 49.5, which is stored as 49.
 */
package app.editor;

import com.calmedor.videomaker.viewmodel.ExportVM;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.settings.TimeUtils;

public final class ExportProgressUpdater extends Lambda<Unit> implements Function1<String, Unit> {

    public final ExportVM viewModel;

    public ExportProgressUpdater(ExportVM exportVM) {
        super(1);
        this.viewModel = exportVM;
    }

    @Override
    public final Unit invoke(String str) {
        ExportVM exportVM = this.viewModel;
        // Progress is ignored until an input path is set.
        if (exportVM.dataSave.getInputPath().length() > 0) {
            // Progress is capped at 99% until the export finishes.
            float progress = TimeUtils.parseTimeToMillis(str) * 100 / (exportVM.dataSave.getEndTime() - exportVM.dataSave.getStartTime()) * 99 / 100.0F;
            exportVM.progressPercent.setValue((int) progress);
        }
        return Unit.INSTANCE;
    }
}

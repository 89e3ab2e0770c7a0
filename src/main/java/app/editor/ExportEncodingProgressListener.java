/*
 * Receives slide-show encoding events and forwards them to ExportVM: progress goes to
 * progressPercent and statusMessage, success hands the output path to the stored callback, and
 * failure reports error code 0.
 */
package app.editor;

import com.calmedor.core.model.SlideShowEncoding;
import com.calmedor.videomaker.viewmodel.ExportVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ExportEncodingProgressListener implements SlideShowEncoding.SlideEndCodingProgress {
    public final Function1<String, Unit> pathCallback;
    public final ExportVM viewModel;

    public ExportEncodingProgressListener(ExportVM exportVM, Function1<? super String, Unit> function1) {
        this.viewModel = exportVM;
        this.pathCallback = (Function1<String, Unit>) function1;
    }

    @Override
    public final void onSuccess(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.pathCallback.invoke(path);
    }

    @Override
    public final void updateProgress(int i) {
        // Progress is scaled by 99/100 and truncated, so 50 becomes 49 (49.5) and a full 100 shows
        // as 99.
        this.viewModel.progressPercent.setValue(Integer.valueOf((int) ((i * 99) / 100.0f)));
        if (this.viewModel.slideShow.slides.isEmpty()) {
            return;
        }
        // show the slide that matches the current progress
        float size = (i / 100.0f) * this.viewModel.slideShow.slides.size();
        // Example: i = 50 with 4 slides gives 2.0 and shows slide 2's image path; i = 100 gives
        // 4.0, which is out of range, so the message is left as it was.
        if (size < 0.0f || size >= this.viewModel.slideShow.slides.size()) {
            return;
        }
        this.viewModel.statusMessage.setValue(this.viewModel.slideShow.slides.get((int) size).getPathImage());
    }

    @Override
    public final void onFailed(String mes) {
        Intrinsics.checkNotNullParameter(mes, "mes");
        // The failure text is not used; only the generic error code 0 is reported.
        this.viewModel.onError(0);
    }
}

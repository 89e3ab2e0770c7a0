/*
 * Handles a slide index: it seeks VMVideoEdit to that slide, rebuilds the frame data for the index
 * and publishes it through frameDataLive.
 */
package app.editor;

import android.content.Context;

import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TemplateSelectedHandler extends Lambda implements Function1
{
    public final Context context;

    public final VMVideoEdit viewModel;

    public TemplateSelectedHandler(VMVideoEdit vMVideoEdit, Context context) {
        super(1);
        this.viewModel = vMVideoEdit;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        this.viewModel.seekToSlide(intValue);
        VMVideoEdit vMVideoEdit = this.viewModel;
        // currentFrameData is assigned before frameDataLive is set, so observers see a value that
        // matches the field.
        vMVideoEdit.currentFrameData = vMVideoEdit.slideShow.buildFrameData(this.context, intValue);
        VMVideoEdit vMVideoEdit2 = this.viewModel;
        vMVideoEdit2.frameDataLive.setValue(vMVideoEdit2.currentFrameData);
        return Unit.INSTANCE;
    }
}

/*
 * Bridges conversion callbacks to the export screen. Success reports the output path fixed at
 * construction, and failure picks an ExportVM error code. Progress lines are scanned for a time=
 * token, whose value goes to onTimeCallback. onStart and onFinish do nothing.
 */
package app.editor;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import com.calmedor.videomaker.viewmodel.ExportVM;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import media.convert.ConversionCallback;

import java.util.Iterator;

public final class ExportProgressListener implements ConversionCallback {
    public final String outputPath;
    public final Function1<String, Unit> onSuccessCallback;
    public final Function1<String, Unit> onTimeCallback;
    public final ExportVM viewModel;

    @Override
    public final void onStart() {
    }

    public ExportProgressListener(Function1<? super String, Unit> function1, String str, Function1<? super String, Unit> function12, ExportVM exportVM) {
        this.onSuccessCallback = (Function1<String, Unit>) function1;
        this.outputPath = str;
        this.onTimeCallback = (Function1<String, Unit>) function12;
        this.viewModel = exportVM;
    }

    @Override
    public final void onSuccess(String str) {
        // The path argument of onSuccess is ignored; the outputPath given at construction is
        // passed on instead.
        Function1<String, Unit> function1 = this.onSuccessCallback;
        String str2 = this.outputPath;
        Intrinsics.checkNotNullExpressionValue(str2, "pathOutput");
        function1.invoke(str2);
    }

    @Override
    public final void onFailure(String str, String str2) {
        // Only a reason equal to "UNSUPPORTED" maps to error code 2; anything else, including
        // null, maps to 0.
        if (Intrinsics.areEqual(str2, "UNSUPPORTED")) {
            this.viewModel.onError(2);
        } else {
            this.viewModel.onError(0);
        }
    }

    @Override
    public final void onProgress(String str) {
        Object next;
        if (str != null && StringsKt.contains(str, "time=", false)) {
            // pick the "time=..." token and pass on the value after "="
            Iterator it = StringsKt.split(str, new String[]{" "}, false, 0).iterator();
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                if (StringsKt.startsWith((String) next, "time=", false)) {
                    break;
                }
            }
            String str2 = (String) next;
            if ((str2 == null || StringsKt.isBlank(str2)) ^ true) {
                this.onTimeCallback.invoke(CollectionsKt.last(StringsKt.split(str2, new String[]{"="}, false, 0)));
            }
        }
    }

    @Override
    public final void onFinish() {
    }
}

/*
 * Turns conversion events into export updates. A progress line holding a time= token passes that
 * token's value to the progress function, success runs the success action, and a failure reaches
 * ExportVM.onError with a code chosen from the message. onStart and onFinish do nothing, and the
 * session string is read only to skip failures of cancelled sessions.
 */
package app.editor;

import com.calmedor.videomaker.viewmodel.ExportVM;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import media.convert.ConversionCallback;
import java.util.Iterator;
import java.util.Objects;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * Forwards progress times and success to the given functions, and a failure to the export status.
 */
public final class ExportProgressCallback implements ConversionCallback {
    public final Function1<String, Unit> onProgressCallback;
    public final Function0<Unit> onSuccessAction;

    public final ExportVM viewModel;

    public ExportProgressCallback(Function0<Unit> function0, Function1<? super String, Unit> function1, ExportVM exportVM) {
        this.onSuccessAction = function0;
        this.onProgressCallback = (Function1<String, Unit>) function1;
        this.viewModel = exportVM;
    }

    @Override
    public void onFailure(String str, String message) {
        // The comparison is null-safe. EXIT is the music's failure; any other ends the export as
        // ExportProgressListener ends it, except the session that the user cancelled.
        if (Objects.equals(message, "EXIT")) {
            this.viewModel.onError(1);
        } else if (!Objects.equals(str, "canceled")) {
            // UNSUPPORTED maps to 2, and any other message, null included, maps to 0.
            this.viewModel.onError(Objects.equals(message, "UNSUPPORTED") ? 2 : 0);
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onProgress(String str) {
        String token;
        // A null line, or one without time=, is dropped without any call.
        if (str != null && StringsKt.contains(str, "time=", false)) {
            // The line is split on single spaces and the first token starting with time= is kept.
            // For example, frame=10 time=00:00:05.20 bitrate=900 yields time=00:00:05.20.
            Iterator it = StringsKt.split(str, new String[]{" "}, false, 0).iterator();
            while (true) {
                if (!it.hasNext()) {
                    token = null;
                    break;
                } else {
                    token = (String) it.next();
                    if (StringsKt.startsWith(token, "time=", false)) {
                        break;
                    }
                }
            }
            String timeToken = token;
            if (timeToken != null) {
                if (StringsKt.isBlank(timeToken)) {
                    return;
                }
                // Index 1 after splitting on = is the text after the first =, e.g. 00:00:05.20. A
                // bare time= passes an empty string, and any text after a second = is dropped.
                this.onProgressCallback.invoke(StringsKt.split(timeToken, new String[]{"="}, false, 0).get(1));
            }
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String str) {
        this.onSuccessAction.invoke();
    }
}

/*
 * Bridges a conversion run to a suspended caller. On success the continuation resumes with the
 * absolute path of the file held in outputFile; on failure it resumes with an empty string. Each
 * progress line's time= value goes to onProgressTime, and onStart and onFinish do nothing.
 * outputFile is read only at success, so whatever file it holds at that moment is the one
 * reported.
 */
package app.editor;

import media.convert.ConversionCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import java.io.File;
import java.util.Iterator;

public final class FileExportCallback implements ConversionCallback {

    public final Continuation<String> continuation;

    public final Function1<String, Unit> onProgressTime;

    public final Ref.ObjectRef<File> outputFile;

    public FileExportCallback(Continuation<? super String> continuation, Ref.ObjectRef<File> objectRef, Function1<? super String, Unit> function1) {
        this.continuation = (Continuation<String>) continuation;
        this.outputFile = objectRef;
        this.onProgressTime = (Function1<String, Unit>) function1;
    }

    @Override
    public void onFailure(String str, String message) {
        // Both arguments are ignored; the caller tells a failure apart only by the empty string.
        this.continuation.resumeWith("");
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onProgress(String str) {
        String token;
        if (str != null && StringsKt.contains(str, "time=", false)) {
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
                // Parses the same way as the export callback: the text after the first = of the
                // first time= token, so time=00:01:02.50 gives 00:01:02.50.
                this.onProgressTime.invoke(StringsKt.split(timeToken, new String[]{"="}, false, 0).get(1));
            }
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String str) {
        this.continuation.resumeWith(this.outputFile.element.getAbsolutePath());
    }
}

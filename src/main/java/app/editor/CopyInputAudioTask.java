/*
 * Copies the music file named by an ExportVM's saved data into the view model's output directory
 * under a new name. It then gives the onCopied function a full copy of the music item that points
 * at the new file. invokeSuspend does all of this in one step with no suspension point. Any
 * exception, checked or not, leaves invokeSuspend, and onCopied runs only after both streams have
 * been handed to closeWithSuppressed on the normal path.
 */
package app.editor;

import kotlin.io.FilesKt;
import kotlin.ResultKt;
import app.util.AppUtils;
import com.calmedor.core.model.MusicItemData;
import com.calmedor.videomaker.viewmodel.ExportVM;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import coroutines.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

@DebugMetadata(c = "com.calmedor.videomaker.viewmodel.ExportVM$copyInputAudioFile$1", f = "ExportVM.kt", l = {}, m = "invokeSuspend")
public final class CopyInputAudioTask extends SuspendLambda implements Function2 {
    public final Function1<MusicItemData, Unit> $onCopied;
    public final ExportVM this$0;

    public CopyInputAudioTask(ExportVM exportVM, Function1<? super MusicItemData, Unit> function1, Continuation<? super CopyInputAudioTask> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = exportVM;
        this.$onCopied = (Function1<MusicItemData, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CopyInputAudioTask(this.this$0, this.$onCopied, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CopyInputAudioTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            File file = new File(this.this$0.dataSave.getMusic().getPath());
            // The new name joins a fixed prefix, the current time in milliseconds and the source
            // file's extension. For example, a source song.mp3 copied at time 1700 becomes
            // rename_1700.mp3, and a source with no extension gives rename_1700. with a trailing
            // dot.
            File file2 = new File(this.this$0.outputDir, "rename_" + System.currentTimeMillis() + '.' + FilesKt.getExtension(file));
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                // If opening the output throws, the outer catch passes the input stream and that
                // error to closeWithSuppressed before rethrowing.
                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                try {
                    com.google.android.play.core.appupdate.d_2.e(fileInputStream, fileOutputStream, 8192);
                } catch (Throwable copyError) {
                    AppUtils.closeWithSuppressed(fileOutputStream, copyError);
                    throw copyError;
                }
                AppUtils.closeWithSuppressed(fileOutputStream, null);
            } catch (Throwable streamError) {
                AppUtils.closeWithSuppressed(fileInputStream, streamError);
                throw streamError;
            }
            AppUtils.closeWithSuppressed(fileInputStream, null);
            // The new path is set on the object that fullCopy returns, not on the item that
            // getMusic returns.
            MusicItemData fullCopy = this.this$0.dataSave.getMusic().fullCopy();
            String path = file2.getPath();
            fullCopy.setPath(path);
            this.$onCopied.invoke(fullCopy);
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Catching here lets FileNotFoundException and other IO errors leave invokeSuspend,
            // which declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

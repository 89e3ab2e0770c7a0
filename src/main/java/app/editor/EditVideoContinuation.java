/*
 * Holds the state of ExportVM.editVideo between resumptions: label, result, a saved view model and
 * a saved int. On resume, invokeSuspend stores the incoming result, sets the top bit of label and
 * re-enters editVideo with this object and a null argument.
 */
package app.editor;

import com.calmedor.videomaker.viewmodel.ExportVM;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.calmedor.videomaker.viewmodel.ExportVM", f = "ExportVM.kt", l = {261, 276, 288}, m = "editVideo")
public final class EditVideoContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ExportVM this$0;
    public ExportVM vm;
    public int savedInt;

    public EditVideoContinuation(ExportVM exportVM, Continuation<? super EditVideoContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = exportVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ExportVM.editVideo(this.this$0, null, this);
    }
}

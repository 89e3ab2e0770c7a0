/*
 * A suspendable action that sets a StickerViewModel's progress value to the index it was built
 * with. It completes in one step without suspending.
 */
package app.editor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import coroutines.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.calmedor.videomaker.viewmodel.VMListSticker$downloadSticker$4$1", f = "VMListSticker.kt", l = {}, m = "invokeSuspend")
public final class PostStickerIndexAction extends SuspendLambda implements Function1 {
    public final int $index;
    public final StickerViewModel this$0;

    public PostStickerIndexAction(StickerViewModel stickerViewModel, int i, Continuation<? super PostStickerIndexAction> continuation) {
        super(1, (Continuation) continuation);
        this.this$0 = stickerViewModel;
        this.$index = i;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Each invocation builds a new instance bound to the given continuation, so the same
        // action can run more than once.
        return (Continuation<Unit>) (Continuation) new PostStickerIndexAction(this.this$0, this.$index, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((PostStickerIndexAction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // MutableLiveData.setValue must be called on the main thread. The boxed index replaces the
        // previous progress value, which starts at 0.
        this.this$0.progress.setValue(new Integer(this.$index));
        return Unit.INSTANCE;
    }
}

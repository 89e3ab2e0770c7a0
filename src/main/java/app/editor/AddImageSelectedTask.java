/*
 * Appends one ImageModelItem to a VMPickPhoto's photos collection, then sets that view model's
 * photoCount value to null. invokeSuspend runs straight through in a single step and never
 * suspends.
 */
package app.editor;

import com.calmedor.core.model.ImageModelItem;
import com.calmedor.videomaker.viewmodel.VMPickPhoto;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import coroutines.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.calmedor.videomaker.viewmodel.VMPickPhoto$addImageSelected$1", f = "VMPickPhoto.kt", l = {}, m = "invokeSuspend")
public final class AddImageSelectedTask extends SuspendLambda implements Function2 {
    public final ImageModelItem $item;
    public final VMPickPhoto this$0;

    public AddImageSelectedTask(VMPickPhoto vMPickPhoto, ImageModelItem imageModelItem, Continuation<? super AddImageSelectedTask> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = vMPickPhoto;
        this.$item = imageModelItem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same view model and item, bound to the new
        // continuation, so each invoke runs on its own copy; the first argument is ignored.
        return (Continuation<Unit>) (Continuation) new AddImageSelectedTask(this.this$0, this.$item, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddImageSelectedTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure held in the incoming result is rethrown here, before the photos change.
        ResultKt.throwOnFailure(obj);
        this.this$0.photos.add(this.$item);
        this.this$0.photoCount.setValue(null);
        return Unit.INSTANCE;
    }
}

/*
 * A one-argument function that takes a Boolean and launches a StickerDownloadTask carrying that
 * flag, the view model, the context and the index. The flag decides whether the task downloads the
 * sticker or shows a network message.
 */
package app.editor;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.core.extension.RunOnMainCoroutine;

public final class DownloadStickerLambda extends Lambda implements Function1 {
    public final Context $context;
    public final int $index;
    public final StickerViewModel this$0;

    public DownloadStickerLambda(StickerViewModel stickerViewModel, Context context, int i) {
        super(1);
        this.this$0 = stickerViewModel;
        this.$context = context;
        this.$index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // The task is built with a null continuation; it gets one from create when it is invoked.
        StickerDownloadTask stickerDownloadTask = new StickerDownloadTask(booleanValue, this.this$0, this.$context, this.$index, null);
        // Launched on the main thread, in a scope tied to no lifecycle.
        RunOnMainCoroutine.runOnMain(stickerDownloadTask);
        return Unit.INSTANCE;
    }
}

/*
 * Renders a preview bitmap for a text sticker and posts it, paired with the sticker info, to
 * stickerPreviewUpdated on the VMVideoEdit. The work is done in a single invokeSuspend call. The
 * renderer depends on whether the text info carries a template: createTextBitmap is used without
 * one, createStickerBitmap with one. postValue is used so the pair can be delivered from a
 * background thread.
 */
package app.editor;

import android.content.Context;
import android.graphics.Bitmap;

import com.calmedor.core.model.ModelDataStickerInfo;
import com.calmedor.core.model.TextStickerModelData;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import kotlin.ResultKt;
import app.sticker2.StickerBitmapRenderer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import coroutines.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.calmedor.videomaker.viewmodel.VMVideoEdit$loadPreviewStickerTextWithTemplate$1", f = "VMVideoEdit.kt", l = {}, m = "invokeSuspend")
public final class LoadStickerPreviewCoroutine extends SuspendLambda implements Function1 {
    public final Context $context;
    // The view model whose stickerPreviewUpdated receives the rendered pair.
    public final VMVideoEdit $this_loadPreviewStickerTextWithTemplate;
    // The sticker being previewed; its text info picks the renderer, and the sticker is sent back
    // together with the bitmap.
    public final ModelDataStickerInfo $this_loadPreviewStickerTextWithTemplate2;

    public LoadStickerPreviewCoroutine(ModelDataStickerInfo modelDataStickerInfo, Context context, VMVideoEdit vMVideoEdit, Continuation<? super LoadStickerPreviewCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.$this_loadPreviewStickerTextWithTemplate2 = modelDataStickerInfo;
        this.$context = context;
        this.$this_loadPreviewStickerTextWithTemplate = vMVideoEdit;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Each run gets a new instance that holds the same captured values.
        return (Continuation<Unit>) (Continuation) new LoadStickerPreviewCoroutine(this.$this_loadPreviewStickerTextWithTemplate2, this.$context, this.$this_loadPreviewStickerTextWithTemplate, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((LoadStickerPreviewCoroutine) create((Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap bitmap;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TextStickerModelData textInfo = this.$this_loadPreviewStickerTextWithTemplate2.getTextInfo();
        // A null text info also takes the createTextBitmap path, which then receives null.
        if ((textInfo == null ? null : textInfo.getTextTemplateInfo()) == null) {
            bitmap = StickerBitmapRenderer.createTextBitmap(this.$context, this.$this_loadPreviewStickerTextWithTemplate2.getTextInfo());
        } else {
            bitmap = StickerBitmapRenderer.createStickerBitmap(this.$context, this.$this_loadPreviewStickerTextWithTemplate2.getTextInfo());
        }
        // A null bitmap from either renderer throws here and is never posted.
        Intrinsics.checkNotNull(bitmap);
        this.$this_loadPreviewStickerTextWithTemplate.stickerPreviewUpdated.postValue(new Pair<>(this.$this_loadPreviewStickerTextWithTemplate2, bitmap));
        return Unit.INSTANCE;
    }
}

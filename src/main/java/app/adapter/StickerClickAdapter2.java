/*
 * A Kotlin one-argument lambda that keeps a SelectedTextAdapter and one sticker. When invoked with
 * the clicked view, it passes the stored sticker to the adapter's getOnTextClick callback and
 * returns Unit.
 */
package app.adapter;

import android.view.View;

import com.calmedor.core.model.ModelDataStickerInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Lambda gọi callback `onTextClick` của SelectedTextAdapter với sticker đã lưu.
 */
public final class StickerClickAdapter2 extends Lambda implements Function1 {
    public final SelectedTextAdapter this$0;
    public final ModelDataStickerInfo $stick;

    public StickerClickAdapter2(SelectedTextAdapter selectedStickerAdapter, ModelDataStickerInfo modelDataStickerInfo) {
        // Arity 1 matches the single view argument that invoke receives.
        super(1);
        this.this$0 = selectedStickerAdapter;
        this.$stick = modelDataStickerInfo;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        this.this$0.getOnTextClick().invoke(this.$stick);
        return Unit.INSTANCE;
    }
}

package app.adapter;

import android.view.View;

import com.calmedor.core.model.ModelDataStickerInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Lambda gọi callback `onStickerClick` của SelectedStickerAdapter
 * với sticker đã lưu khi view được click.
 */
public final class StickerClickAdapter extends Lambda
        implements Function1 {
    public final SelectedStickerAdapter this$0;
    public final ModelDataStickerInfo $stick;

    // Lưu lại adapter và sticker tương ứng
    public StickerClickAdapter(SelectedStickerAdapter selectedStickerAdapter, ModelDataStickerInfo modelDataStickerInfo) {
        super(1);
        this.this$0 = selectedStickerAdapter;
        this.$stick = modelDataStickerInfo;
    }

    /**
     * Được gọi với view bị click, chuyển sticker cho callback của adapter.
     */
    @Override
    public final Object invoke(Object view) {
        // The view is only null-checked. The sticker handed to onStickerClick is the one captured
        // at construction, not anything read from the clicked view.
        Intrinsics.checkNotNullParameter((View) view, "it");
        this.this$0.getOnStickerClick().invoke(this.$stick);
        return Unit.INSTANCE;
    }
}

/*
 * Two-argument callback that turns entered text into a new text sticker. It builds the text style
 * data and its wrapper with fresh view ids, hands them to the view model's loadStickerItem, clears
 * the selected sticker and scrolls the sticker list. The second argument is null-checked but not
 * used.
 */
package app.videoedit.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseAdapter;
import com.calmedor.videomaker.databinding.FrgmTextToolBinding;

import com.calmedor.core.model.ModelDataStickerInfo;
import com.calmedor.core.model.TextStickerModelData;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class TextInputHandler extends Lambda implements le.p_2 {
    public final TextToolFragment owner;

    public TextInputHandler(TextToolFragment textToolFragment) {
        super(2);
        this.owner = textToolFragment;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        Intrinsics.checkNotNullParameter(str, "inputText");
        Intrinsics.checkNotNullParameter(str2, "<anonymous parameter 1>");
        int totalDuration = this.owner.getViewModel().getTotalDuration();
        // The text data and the sticker wrapper each get their own generateViewId result, so the
        // two ids differ.
        int generateViewId = View.generateViewId();
        Objects.requireNonNull(this.owner);
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(ue.r_2.T(str, new String[]{"\n"}));
        // Style values are fixed here: size 80, a white colour, a fully transparent second colour
        // and a bundled font file. The list filled just above is passed as the second-to-last
        // argument.
        TextStickerModelData textStickerModelData = new TextStickerModelData(generateViewId, str, 80.0f, "#FFFFFF", "UVNBinhDuong.ttf", null, null, 0.0f, 1.0f, 1.0f, 50.0f, 1.0f, 0.0f, 0.0f, "#00000000", 0.0f, 0, false, false, false, false, 0.0f, 0.0f, 0, arrayList, null);
        int stickerViewId = View.generateViewId();
        // A start of 0 and an end of totalDuration make the sticker cover the whole current
        // timeline. The nine-element float array starts as all zeros.
        ModelDataStickerInfo modelDataStickerInfo = new ModelDataStickerInfo(stickerViewId, "", 0, totalDuration, new float[9], false, textStickerModelData, 0, 0, 0.0f, 0.0f);
        TextToolFragment textToolFragment = this.owner;
        textToolFragment.getViewModel().loadStickerItem(textToolFragment.requireContext(), modelDataStickerInfo);
        TextToolFragment textToolFragment2 = this.owner;
        textToolFragment2.getViewModel().clearSelectedSticker();
        TextToolFragment textToolFragment3 = this.owner;
        FrgmTextToolBinding statsBinding = textToolFragment3.binding;
        Intrinsics.checkNotNull(statsBinding);
        RecyclerView recyclerView = statsBinding.stickerRV;
        BaseAdapter baseAdapter = textToolFragment3.stickerAdapter;
        if (baseAdapter != null) {
            // Scrolls to the index equal to the adapter's item count as read after
            // loadStickerItem. Throws UninitializedPropertyAccessException if stickerAdapter was
            // never set.
            recyclerView.scrollToPosition(baseAdapter.itemList.size());
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("stickerAdapter");
        throw null;
    }
}

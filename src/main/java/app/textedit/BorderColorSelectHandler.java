/*
 * Callback that TextBorderFragment.bindData hands to its ColorListAdapter, a two-argument Lambda
 * whose i() receives the picked TextPickerColorItem and its index. An item with no from color
 * turns the border off; any other item turns it on with the item's to color and a width taken from
 * the fragment's strokeProgress. Either way it writes into the fragment's textData, asks the
 * fragment's VMVideoEdit to regenerate the sticker preview and sets the seek bar row's visibility.
 * It throws UninitializedPropertyAccessException when bindData has not yet set textData.
 */
package app.textedit;

import android.view.View;

import com.calmedor.core.model.TextPickerColorItem;
import com.calmedor.core.model.TextStickerModelData;

import databinding.FrgmTextBorderTbBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class BorderColorSelectHandler extends Lambda implements le.p_2 {
    public final TextBorderFragment fragment;

    public BorderColorSelectHandler(TextBorderFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object i(Object o, Object o1) {
        TextPickerColorItem textColor = (TextPickerColorItem) o;
        int index = ((Number) o1).intValue();
        Intrinsics.checkNotNullParameter(textColor, "textColor");
        // A null from marks the no-border entry: width goes to 0, border color to null, and the
        // seek bar row is hidden with INVISIBLE so it keeps its space; this branch leaves
        // selectedColorIndex as it was.
        if (textColor.getFrom() == null) {
            TextStickerModelData textStickerData = this.fragment.textData;
            if (textStickerData != null) {
                textStickerData.setStrokeWidth(0.0f);
                TextStickerModelData textStickerData2 = this.fragment.textData;
                if (textStickerData2 != null) {
                    textStickerData2.setBorderColor(null);
                    TextBorderFragment.getViewModel(this.fragment).generateStickerPreview(this.fragment.requireContext());
                    androidx.viewbinding.ViewBinding viewBinding3 = this.fragment.binding;
                    Intrinsics.checkNotNull(viewBinding3);
                    ((FrgmTextBorderTbBinding) viewBinding3).includeSeekbar.rootView.setVisibility(View.INVISIBLE);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
            throw null;
        }

        androidx.viewbinding.ViewBinding viewBinding5 = this.fragment.binding;
        Intrinsics.checkNotNull(viewBinding5);
        ((FrgmTextBorderTbBinding) viewBinding5).includeSeekbar.rootView.setVisibility(View.VISIBLE);
        TextStickerModelData textStickerData3 = this.fragment.textData;
        if (textStickerData3 != null) {
            // strokeProgress * 30 is int arithmetic, then divided by float 100, the same formula
            // as the seek bar listener: the starting 5 gives 150 / 100 = 1.5.
            textStickerData3.setStrokeWidth((this.fragment.strokeProgress * 30) / ((float) 100));
            TextStickerModelData textStickerData4 = this.fragment.textData;
            if (textStickerData4 != null) {
                textStickerData4.setBorderColor(textColor.getTo());
                TextBorderFragment.getViewModel(this.fragment).generateStickerPreview(this.fragment.requireContext());
                // Recorded only after both writes, so refreshColorSelection and later picks start
                // from this color's position.
                this.fragment.selectedColorIndex = index;
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
        throw null;
    }
}

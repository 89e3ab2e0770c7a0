/*
 * Callback that LabelTextFragment.bindData hands to its ColorListAdapter; i() receives the picked
 * TextPickerColorItem and its index. It copies the item's from and to colors into the fragment's
 * hex fields and labelParameter, writes labelParameter's from color as textData's label color,
 * records the index and asks VMVideoEdit to regenerate the preview. An item with no from color
 * clears both hex fields before they reach labelParameter and hides the seek bar row. It throws
 * UninitializedPropertyAccessException when textData is unset, after labelParameter and the index
 * have already been written.
 */
package app.textedit;

import android.view.View;

import com.calmedor.core.model.TextPickerColorItem;
import com.calmedor.core.model.TextStickerModelData;

import databinding.EditLabelTextFrgmBinding;
import app.binding.SeekBarTextBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class LabelColorSelectHandler extends Lambda implements le.p_2 {
    public final LabelTextFragment fragment;

    public LabelColorSelectHandler(LabelTextFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object i(Object o, Object o1) {
        TextPickerColorItem textPickerColor = (TextPickerColorItem) o;
        int index = ((Number) o1).intValue();
        Intrinsics.checkNotNullParameter(textPickerColor, "textPickerColor");
        if (textPickerColor.getFrom() == null) {
            this.fragment.fromColorHex = null;
            this.fragment.toColorHex = null;
            androidx.viewbinding.ViewBinding viewBinding2 = this.fragment.binding;
            Intrinsics.checkNotNull(viewBinding2);
            ((EditLabelTextFrgmBinding) viewBinding2).includeSeekbar.rootView.setVisibility(View.INVISIBLE);
        } else {
            // String.valueOf turns both colors into text; in this branch the seek bar row is
            // passed to q_2.n rather than having its visibility set here.
            this.fragment.fromColorHex = String.valueOf(textPickerColor.getFrom());
            this.fragment.toColorHex = String.valueOf(textPickerColor.getTo());
            androidx.viewbinding.ViewBinding viewBinding3 = this.fragment.binding;
            Intrinsics.checkNotNull(viewBinding3);
            SeekBarTextBinding seekBarTextBinding = ((EditLabelTextFrgmBinding) viewBinding3).includeSeekbar;
            Intrinsics.checkNotNullExpressionValue(seekBarTextBinding, "binding.includeSeekbar");
            View root = seekBarTextBinding.b();
            Intrinsics.checkNotNullExpressionValue(root, "root");
            androidx.activity.q_2.n(root);
        }
        // Both branches reach this point, so labelParameter always ends up with the current hex
        // fields, null for the no-color entry.
        this.fragment.labelParameter.setShapeFromColor(this.fragment.fromColorHex);
        this.fragment.labelParameter.setShapeToColor(this.fragment.toColorHex);
        this.fragment.selectedColorIndex = index;
        TextStickerModelData textStickerData = this.fragment.textData;
        if (textStickerData != null) {
            textStickerData.setLabelColor(this.fragment.labelParameter.getShapeFromColor());
            this.fragment.getViewModel().generateStickerPreview(this.fragment.requireContext());
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
        throw null;
    }
}

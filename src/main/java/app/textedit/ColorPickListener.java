/*
 * Handles a color tap in TextColorFragment's list. Given the picked item and its position, it
 * writes the color into the fragment's sticker text data, asks VMVideoEdit to rebuild the sticker
 * preview, and stores the position as the selected index.
 */
package app.textedit;

import com.calmedor.core.model.TextPickerColorItem;
import com.calmedor.core.model.TextStickerModelData;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import kotlin.jvm.internal.Intrinsics;

import le.p_2;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ColorPickListener extends Lambda implements p_2 {
   public final TextColorFragment fragment;

   public ColorPickListener(TextColorFragment fragment) {
      super(2);
      this.fragment = fragment;
   }

   @Override
   public final Object i(Object colorObject, Object positionObject) {
      TextPickerColorItem colorItem = (TextPickerColorItem) colorObject;
      int position = ((Number) positionObject).intValue();
      Intrinsics.checkNotNullParameter(colorItem, "textColor");
      TextStickerModelData data = fragment.textStickerData;
      // textStickerData is assigned only when initViews finds a selected sticker with text info,
      // so a tap before that throws.
      if (data != null) {
         // The color is stored as the string form of getTo(), and refreshColorAndOpacity later
         // compares the stored color against getTo() of each list item.
         data.setTextColor(String.valueOf(colorItem.getTo()));
         ((VMVideoEdit) fragment.viewModel.getValue()).generateStickerPreview(fragment.requireContext());
         fragment.selectedColorIndex = position;
         return Unit.INSTANCE;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
         throw null;
      }
   }
}

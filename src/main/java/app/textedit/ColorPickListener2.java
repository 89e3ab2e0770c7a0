/*
 * Handles a pick in TextShadowFragment's shadow colour list and receives the picked item and its
 * position. If the item's getFrom() is null, the shadow's X, Y and radius are zeroed and the
 * slider group is passed to q_2.e. Otherwise the colour and the fragment's remembered offset and
 * blur values are copied into the shared shadowParameter, and the group is passed to q_2.n. Both
 * paths then write the model into the sticker through updateStickerShadow and record the position
 * as the selected index.
 */
package app.textedit;

import android.util.Log;

import androidx.constraintlayout.widget.Group;

import com.calmedor.core.model.ItemShadowParameterModel;
import com.calmedor.core.model.TextPickerColorItem;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ColorPickListener2 extends Lambda implements le.p_2 {
    public final TextShadowFragment owner;

    /**
     * Both arguments arrive untyped: the first must be a TextPickerColorItem and the second a
     * Number, or the casts throw ClassCastException.
     */
    @Override
    public final Object i(Object colorArg, Object positionArg) {
        TextPickerColorItem textColor = (TextPickerColorItem) colorArg;
        int position = ((Number) positionArg).intValue();
        Intrinsics.checkNotNullParameter(textColor, "textColor");
        // On the null path only X, Y and radius change. The colour and the fragment's
        // shadowOffsetX, shadowOffsetY and blurRadius are kept, so a later real colour pick
        // restores the earlier slider values.
        if (textColor.getFrom() == null) {
            ItemShadowParameterModel item = owner.shadowParameter;
            // shadowParameter is created in loadStickerData, so a pick delivered before that
            // throws UninitializedPropertyAccessException.
            if (item == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                throw null;
            }

            item.setX(0);
            item = owner.shadowParameter;
            if (item == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                throw null;
            }

            item.setY(0);
            item = owner.shadowParameter;
            if (item == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                throw null;
            }

            item.setRadius(0);
            Group seekbarGroup =  owner.getBinding().group;
            Intrinsics.checkNotNullExpressionValue(seekbarGroup, "binding.groupSeekbar");
            androidx.activity.q_2.e(seekbarGroup);

        } else {
            ItemShadowParameterModel shadowModel = owner.shadowParameter;
            if (shadowModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                throw null;
            }

            String from = textColor.getFrom();
            // from is the second getFrom() call on this path, and the empty-string fallback keeps
            // setColor from receiving null.
            shadowModel.setColor(from == null ? "" : from);
            shadowModel =  owner.shadowParameter;
            if (shadowModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                throw null;
            }

            shadowModel.setX(owner.shadowOffsetX);
            shadowModel =  owner.shadowParameter;
            if (shadowModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                throw null;
            }

            shadowModel.setY(owner.shadowOffsetY);
            shadowModel =  owner.shadowParameter;
            if (shadowModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                throw null;
            }

            shadowModel.setRadius(owner.blurRadius);
            Group seekbarGroup =  owner.getBinding().group;
            Intrinsics.checkNotNullExpressionValue(seekbarGroup, "binding.groupSeekbar");
            androidx.activity.q_2.n(seekbarGroup);
            Log.e("hnv2323233", "initViewColorPicker: " + shadowModel.getX() + "___" + shadowModel.getY() + "___" + shadowModel.getRadius() + "__" + shadowModel.getColor());
        }

        // Runs after either branch, so the sticker fields and preview follow every pick. The index
        // is only stored here and is not handed to the adapter.
        owner.updateStickerShadow();
        owner.selectedColorIndex = position;
        return Unit.INSTANCE;
    }

    public ColorPickListener2(TextShadowFragment owner) {
        super(2);
        this.owner = owner;
    }

}

/*
 * Turns entered text into a new text sticker on the image editor and returns Unit. It splits the
 * visible text into lines and builds a TextStickerModelData with a fresh view id and constant
 * styling arguments. It wraps that in a ModelDataStickerInfo with a second fresh id, and passes
 * the result to the activity's view model with the application context. It then clears the view
 * model's sticker selection.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import com.calmedor.core.model.ModelDataStickerInfo;
import com.calmedor.core.model.TextStickerModelData;
import com.calmedor.videomaker.activity.EditImage;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a text-sticker payload from the entered copy and adds it as a new sticker.
 */
public final class AddTextStickerAction extends Lambda implements le.p_2 {

	public final EditImage activity;

	public AddTextStickerAction(EditImage activity) {
		super(2);
		this.activity = activity;
	}

	@Override
	public final Object i(Object input1, Object input2) {
		// The first argument is the text shown on the sticker; the second is only null-checked
		// here.
		String visibleText = (String) input1;
		String fullText = (String) input2;
		Intrinsics.checkNotNullParameter(visibleText, "inputText");
		Intrinsics.checkNotNullParameter(fullText, "inputTextfull");
		// generateViewId returns an id unique among generated view ids, so repeated calls never
		// reuse the id of an earlier sticker text.
		int textId = View.generateViewId();
		
		// Split text by newlines to create list of lines
		Objects.requireNonNull(activity);
		// The collected lines are passed to the sticker model as its next-to-last argument,
		// alongside the unsplit text.
		ArrayList<String> lines = new ArrayList<>();
		CharSequence input = visibleText;
		String[] delimiters = {"\n"};
		lines.addAll(ue.r_2.T(input, delimiters));
		
		TextStickerModelData textSticker = new TextStickerModelData(
			textId, visibleText, 80.0F, "#FFFFFF", "UVNBinhDuong.ttf",
			null, null, 0.0F, 1.0F, 1.0F,
			50.0F, 1.0F, 0.0F, 0.0F,
			"#00000000", 0.0F, 0, false,
			false, false, false, 0.0F, 0.0F, 0,
			lines, null
		);
		
		// The sticker info gets its own generated id, separate from the text model's id, so the
		// two are never equal.
		int stickerId = View.generateViewId();
		// The nine-element float array starts zero-filled; the empty string and the two -1 values
		// are passed as constants.
		ModelDataStickerInfo stickerInfo = new ModelDataStickerInfo(
			stickerId, "", -1, -1,
			new float[9], false, textSticker, 0, 0,
			0.0F, 0.0F
		);
		
		VMVideoEdit vmVideoEdit = activity.getViewModel();
		Context applicationContext = activity.getApplicationContext();
		Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
		vmVideoEdit.loadStickerItem(applicationContext, stickerInfo);
		// The selection is cleared only after the new sticker has been handed to the view model.
		activity.getViewModel().clearSelectedSticker();
		return Unit.INSTANCE;
	}
}

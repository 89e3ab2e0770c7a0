/*
 * No-argument action that clears the image editor view model's selected sticker and returns Unit.
 */
package app.listeners;

import com.calmedor.videomaker.activity.EditImage;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class EditImageUpdateAction extends Lambda implements le.a_2 {

	public final EditImage activity;

	public EditImageUpdateAction(EditImage activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public final Object c() {
		activity.getViewModel().clearSelectedSticker();
		return Unit.INSTANCE;
	}
}

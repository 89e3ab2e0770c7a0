/*
 * Click callback that hides the image editor's function panel by calling
 * showFunctionEditor(false). ShowEditPanelAction passes true instead. The clicked view is only
 * null-checked.
 */
package app.listeners;

import android.view.View;

import com.calmedor.videomaker.activity.EditImage;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HideEditPanelAction extends Lambda implements Function1 {
	
	public final EditImage activity;

	public HideEditPanelAction(EditImage activity) {
		super(1);
		this.activity = activity;
	}
	
	@Override
	public final Object invoke(Object obj) {
		Intrinsics.checkNotNullParameter((View) obj, "it");
		activity.showFunctionEditor(false);
		return Unit.INSTANCE;
	}
}

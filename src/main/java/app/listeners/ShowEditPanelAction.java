package app.listeners;

import android.view.View;

import com.calmedor.videomaker.activity.EditImage;
import kotlin.Unit;

public final class ShowEditPanelAction extends me.i_2 implements le.l_2 {

	public final EditImage activity;

	public ShowEditPanelAction(EditImage activity) {
		super(1);
		this.activity = activity;
	}

	@Override
	public final Object invoke(Object obj) {
		d7.n_2.i((View) obj, "it");
		int i = EditImage.DEFAULT_INDEX;
		// Shows the function editor. HideEditPanelAction is its counterpart.
		activity.showFunctionEditor(true);
		return Unit.INSTANCE;
	}
}

/*
 * Two-argument callback for picking a tool in the video editor. It records the index, stops
 * playback, and switches the tool pager to the page for the item's type without animation. It then
 * ends editing on the selected sticker and disables every sticker view. Finally it opens the
 * sticker or text panel when the index equals that type's ordinal.
 */
package app.listeners;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.EditorPanelBinding;
import com.calmedor.core.model.ToolType;

import com.calmedor.core.model.DataToolItem;
import com.calmedor.videomaker.activity.CtvtEditVideo;
import com.calmedor.videomaker.customview.StickerView;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;


public final class ToolTypeSelectedAction extends Lambda implements le.p_2 {

	public final CtvtEditVideo video;

	public ToolTypeSelectedAction(CtvtEditVideo video) {
		super(2);
		this.video = video;
	}

	@Override
	public final Object i(Object item, Object index) {
		DataToolItem selectedItem = (DataToolItem) item;
		// The index is the item's position in the tool list. The panel branch below compares it
		// with ToolType ordinals, so the list order must follow the enum order for those panels to
		// open.
		int position = ((Number) index).intValue();
		Intrinsics.checkNotNullParameter(selectedItem, "item");
		video.selectedToolIndex = position;
		selectedItem.getType();
		VMVideoEdit viewModel = video.getViewModel();
		viewModel.stopPlayback(true);
		ViewPager2 pager = ((EditorPanelBinding) video.binding).toolPager;
		ToolType type = selectedItem.getType();
		int pageIndex;
		// Each listed type maps to a fixed page; for example, MUSIC goes to 1 and SORT to 9, and
		// any unlisted type gives -1.
		switch (type) {
			case TRANSITION:
				pageIndex = 0;
				break;
			case MUSIC:
				pageIndex = 1;
				break;
			case EFFECT:
				pageIndex = 2;
				break;
			case FRAME:
				pageIndex = 3;
				break;
			case DURATION:
				pageIndex = 4;
				break;
			case RATIO:
				pageIndex = 5;
				break;
			case STICKER:
				pageIndex = 6;
				break;
			case TEXT:
				pageIndex = 7;
				break;
			case EDIT_CLIP:
				pageIndex = 8;
				break;
			case SORT:
				pageIndex = 9;
				break;
			default:
				pageIndex = -1;
				break;
		}
		// false switches the page without a smooth scroll.
		pager.setCurrentItem(pageIndex, false);
		StickerView stickerView = video.selectedSticker;
		if (stickerView != null) {
			stickerView.setInEdit(false);
		}
		r1.a_2 binding = video.binding;
		Intrinsics.checkNotNull(binding);
		FrameLayout stickerContainer = ((EditorPanelBinding) binding).stickerContainer;
		Intrinsics.checkNotNullExpressionValue(stickerContainer, "binding.stickerContainer");
		// Every child of the container is cast to StickerView, so the container must hold only
		// sticker views.
		Iterator<View> stickerIterator = androidx.core.view.ViewGroupKt.getChildren(stickerContainer).iterator();
		while (stickerIterator.hasNext()) {
			((StickerView) stickerIterator.next()).setEnabled(false);
		}
		// The choice between panels uses the position, not the item's type; a TEXT item at the
		// STICKER ordinal's position opens the sticker panel.
		if (position == ToolType.STICKER.ordinal()) {
			video.openStickerPanel();
		} else if (position == ToolType.TEXT.ordinal()) {
			video.openTextPanel();
		}
		return Unit.INSTANCE;
	}
}

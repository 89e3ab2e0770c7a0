/*
 * Runs when a tool item is chosen at a list position. It stores the position, stops playback and
 * shows the tool pager page that matches the item's type. It then clears edit mode on the selected
 * sticker and disables every sticker in the container. Finally it re-enables one group by
 * position: 4 calls setStickersEnabled, 5 calls setNonStickersEnabled, and any other position
 * leaves all of them disabled.
 */
package app.listeners;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import databinding.ActivityEditVideoBinding;
import com.calmedor.core.model.DataToolItem;
import com.calmedor.videomaker.activity.EditVideoActivity;
import com.calmedor.videomaker.customview.StickerView;

import java.util.Iterator;

import androidx.core.view.ViewGroupKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class EditVideoToolSelectLambda extends Lambda implements le.p_2 {
    public EditVideoToolSelectLambda(EditVideoActivity activity) {
        super(2);
        this.activity = activity;
    }

    public final EditVideoActivity activity;

    @Override
    public final Object i(Object obj, Object obj2) {
        DataToolItem item = (DataToolItem) obj;
        // The second argument must be a Number, or the cast throws; its int value is the item's
        // list position.
        int position = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(item, "item");
        EditVideoActivity activity = this.activity;
        activity.currentPosition = position;
        activity.getViewModel().stopPlayback(true);
        ViewPager2 viewPager2 = EditVideoActivity.getBinding(this.activity).toolPager;
        // Starts at 1 because the MAGIC case only breaks, so MAGIC maps to page 1. EFFECT maps to
        // 0, FILTER to 2, MUSIC to 3, STICKER to 4 and TEXT to 5.
        int i = 1;
        switch (item.getType()) {
            case EFFECT:
                i = 0;
                break;
            case MAGIC:
                break;
            case FILTER:
                i = 2;
                break;
            case MUSIC:
                i = 3;
                break;
            case STICKER:
                i = 4;
                break;
            case TEXT:
                i = 5;
                break;
            default:
                // Any other type yields -1, which goes to setCurrentItem unchanged.
                i = -1;
                break;
        }
        // false switches the page with no smooth-scroll animation.
        viewPager2.setCurrentItem(i, false);
        StickerView stickerView = activity.selectedSticker;
        if (stickerView != null) {
            stickerView.setInEdit(false);
        }
        ActivityEditVideoBinding binding = activity.binding;
        Intrinsics.checkNotNull(binding);
        FrameLayout frameLayout = binding.stickerContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.stickerContainer");
        // Each child is cast to StickerView, so the container must hold only StickerView children
        // or this loop throws ClassCastException.
        Iterator<View> it = ViewGroupKt.getChildren(frameLayout).iterator();
        while (it.hasNext()) {
            ((StickerView) it.next()).setEnabled(false);
        }
        // This branch uses the list position, not the item type that chose the page. A STICKER
        // item at position 3, for example, shows page 4 but leaves every sticker disabled.
        if (position != 4) {
            if (position == 5) {
                this.activity.setNonStickersEnabled();
            }
        } else {
            this.activity.setStickersEnabled();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Two-argument action that moves a photo from one position to another in both the adapter's list
 * and the view model's photos list. The move is made with adjacent swaps, so items between the two
 * positions shift by one. Both lists go through the same steps, which keeps them aligned. The
 * adapter is changed and notified only if it exists, while the view model list is reordered
 * regardless.
 */
package app.listeners;

import com.calmedor.core.model.ImageModelItem;
import com.calmedor.videomaker.activity.PickPhotoActivity;
import com.calmedor.videomaker.viewmodel.VMPickPhoto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import app.adapter.SelectedImageAdapter;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ReorderPhotosAction extends Lambda implements le.p_2 {

    public final PickPhotoActivity activity;

    public ReorderPhotosAction(PickPhotoActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object i(Object fromValue, Object toValue) {
        // Both arguments must be Numbers that index into both lists; an out-of-range index makes
        // Collections.swap throw.
        int from = ((Number) fromValue).intValue();
        int to = ((Number) toValue).intValue();
        SelectedImageAdapter adapter = activity.itemAdapter;
        if (adapter != null) {
            // Move the item step by step so the rest of the list keeps its order
            if (from < to) {
                int next;
                for (int index = from; index < to; index = next) {
                    ArrayList<Object> items = adapter.itemList;
                    next = index + 1;
                    Collections.swap(items, index, next);
                }
            } else {
                // Backward move: swaps run from from down to to plus 1, each with the left
                // neighbour. Moving from 3 to 1 turns A,B,C,D into A,D,B,C. When from equals to,
                // last exceeds from and nothing is swapped.
                int last = to + 1;
                if (last <= from) {
                    int index = from;
                    while (true) {
                        ArrayList<Object> items = adapter.itemList;
                        int previous = index - 1;
                        Collections.swap(items, index, previous);
                        if (index == last) {
                            break;
                        }
                        index = previous;
                    }
                }
            }
            // Notified once with the original positions, after all swaps are done.
            adapter.notifyItemMoved(from, to);
        }
        VMPickPhoto viewModel = activity.getViewModel();
        Intrinsics.checkNotNullExpressionValue(activity.getApplicationContext(), "applicationContext");
        Objects.requireNonNull(viewModel);
        // Same swap sequence on the view model list. Here from and to are reused as loop counters,
        // so this block has to run after the adapter notification has read their original values.
        if (from < to) {
            int next;
            for (; from < to; from = next) {
                ArrayList<ImageModelItem> list = viewModel.photos;
                next = from + 1;
                Collections.swap(list, from, next);
            }
        } else if (++to <= from) {
            while (true) {
                ArrayList<ImageModelItem> list = viewModel.photos;
                int previous = from - 1;
                Collections.swap(list, from, previous);
                if (from == to) {
                    break;
                }
                from = previous;
            }
        }
        return Unit.INSTANCE;
    }
}

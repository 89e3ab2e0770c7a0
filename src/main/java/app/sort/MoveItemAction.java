/*
 * Two-argument callback that moves the thumbnail at one index to another by swapping neighbours
 * one step at a time, notifies the adapter of the move, and repeats the same swaps on the
 * fragment's selectedOrder so each position keeps the original slide index now shown there.
 */
package app.sort;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;

import com.calmedor.core.model.SlideDataItem;

import app.adapter.SortThumbAdapter;

import le.p_2;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/** Moves a dragged thumbnail and keeps the slide order in step. */
public final class MoveItemAction extends Lambda implements p_2 {
    public final SortBottomSheetFragment fragment;

    @Override
    public final Object i(Object from, Object to) {
        int fromIndex = ((Number) from).intValue();
        int toIndex = ((Number) to).intValue();
        
        SortThumbAdapter adapter = fragment.thumbAdapter;
        
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterThumb");
            throw null;
        }
        ArrayList<SlideDataItem> dataList = (ArrayList) adapter.itemList;
        
        // Forward moves bubble the item up: from 1 to 3 on [a, b, c, d] swaps (1,2) then (2,3),
        // giving [a, c, d, b]. Backward moves swap downward from fromIndex to toIndex + 1, and
        // equal indices swap nothing.
        if (fromIndex < toIndex) {
            for (int i = fromIndex; i < toIndex; i++) {
                Collections.swap(dataList, i, i + 1);
            }
        } else {
            int i = fromIndex;
            int j = toIndex + 1;
            if (j <= i) {
                while (true) {
                    Collections.swap(dataList, i, i + -1);
                    if (i == j) break;
                    i--;
                }
            }
        }
        
        adapter.notifyItemMoved(fromIndex, toIndex);
        
        // Kept in step with the adapter list; DoneClickAction later passes this list to
        // reorderSlides.
        ArrayList<Integer> selectedList = fragment.selectedOrder;
        if (fromIndex < toIndex) {
            int i = fromIndex;
            while (i < toIndex) {
                Collections.swap(selectedList, i, i + 1);
                i++;
            }
        } else {
            int i = toIndex + 1;
            if (i <= fromIndex) {
                int j = fromIndex;
                while (true) {
                    Collections.swap(selectedList, j, j + -1);
                    if (j == i) break;
                    j--;
                }
            }
        }
        
        return Unit.INSTANCE;
    }

    public MoveItemAction(SortBottomSheetFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}

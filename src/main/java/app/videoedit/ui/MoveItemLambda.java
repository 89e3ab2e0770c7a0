/*
 * Applies a drag-and-drop move of one photo thumbnail from the first index to the second. It
 * shifts the item one step at a time with adjacent swaps in the adapter's itemList and tells the
 * adapter about the move. It then repeats the same swaps on the fragment's selectedPositions, so
 * that list keeps the same order as the thumbnails.
 */
package app.videoedit.ui;

import app.adapter.SlideThumbnailAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import kotlin.Unit;

public final class MoveItemLambda extends Lambda implements Function2 {
    public final ArrangePhotoFragment fragment;

    public MoveItemLambda(ArrangePhotoFragment arrangePhotoFragment) {
        super(2);
        this.fragment = arrangePhotoFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iIntValue = ((Number) obj).intValue();
        int iIntValue2 = ((Number) obj2).intValue();
        SlideThumbnailAdapter slideThumbnailAdapter = this.fragment.imageSelectedAdapter;
        if (slideThumbnailAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageSelectedAdapter");
            throw null;
        }
        // Moving down, e.g. from 1 to 3 on [a,b,c,d]: the swaps (1,2) and then (2,3) give
        // [a,c,d,b].
        if (iIntValue < iIntValue2) {
            int i = iIntValue;
            while (i < iIntValue2) {
                int i2 = i + 1;
                Collections.swap(slideThumbnailAdapter.itemList, i, i2);
                i = i2;
            }
        } else {
            // Moving up, e.g. from 3 to 1 on [a,b,c,d]: the swaps (3,2) and then (2,1) give
            // [a,d,b,c]. When from equals to, i3 is greater than from and nothing is swapped.
            int i3 = iIntValue2 + 1;
            if (i3 <= iIntValue) {
                int i5 = iIntValue;
                while (true) {
                    int i4 = i5 - 1;
                    Collections.swap(slideThumbnailAdapter.itemList, i5, i4);
                    if (i5 == i3) {
                        break;
                    }
                    i5 = i4;
                }
            }
        }
        // This call must stay before the loops below. The second loop counts iIntValue down, so
        // afterwards it no longer holds the original from index.
        slideThumbnailAdapter.notifyItemMoved(iIntValue, iIntValue2);
        final ArrangePhotoFragment owner = this.fragment;
        Objects.requireNonNull(owner);
        if (iIntValue < iIntValue2) {
            for (int i9 = iIntValue; i9 < iIntValue2; i9++) {
                ArrayList<Integer> arrayList = owner.selectedPositions;
                int i10 = i9 + 1;
                Collections.swap(arrayList, i9, i10);
            }
        } else {
            int i11 = iIntValue2 + 1;
            if (i11 <= iIntValue) {
                while (true) {
                    int i12 = iIntValue - 1;
                    ArrayList<Integer> arrayList2 = owner.selectedPositions;
                    Collections.swap(arrayList2, iIntValue, i12);
                    if (iIntValue == i11) {
                        break;
                    }
                    iIntValue = i12;
                }
            }
        }
        return Unit.INSTANCE;
    }
}

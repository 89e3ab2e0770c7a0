/*
 * Click callback for a frame category: the chosen category is written into VMVideoEdit's
 * selectedCategoryLive, which FrameSelectFragment observes to swap the frame list and highlight
 * the category.
 */
package app.videoedit.ui;

import com.calmedor.core.model.FrameCategoryItem;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class FrameCategoryClickHandler extends Lambda implements Function1 {

    public final FrameSelectFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        FrameCategoryItem frameCategoryItem = (FrameCategoryItem) obj;
        // A null item throws NullPointerException naming the parameter it, before the view model
        // is touched.
        Intrinsics.checkNotNullParameter(frameCategoryItem, "it");
        FrameSelectFragment frameSelectFragment = this.fragment;
        VMVideoEdit vMVideoEdit = frameSelectFragment.getViewModel();
        Objects.requireNonNull(vMVideoEdit);
        // Setting the value rather than refreshing lists here lets FrameCategoryObserver do the
        // list swap for clicks and for restoreState alike.
        vMVideoEdit.selectedCategoryLive.setValue(frameCategoryItem);
        return Unit.INSTANCE;
    }

    public FrameCategoryClickHandler(FrameSelectFragment frameSelectFragment) {
        super(1);
        this.fragment = frameSelectFragment;
    }
}

/*
 * Two-argument callback bound to an EffectFragment. Given a position and an EffectItemModel, it
 * reads the view model's current effectItems and passes that list through be.n_2.T. It then gives
 * the result, together with a SameCategoryFilter built from the item, to be.k_2.G, and posts the
 * resulting list back to effectItems.
 */
package app.videoedit.ui;

import app.editor.EffectViewModel;
import app.editor.SameCategoryFilter;
import com.calmedor.core.model.EffectItemModel;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveEffectItemAction extends Lambda implements le.p_2 {
    public final EffectFragment owner;

    @Override
    public final Object i(Object obj, Object obj2) {
        ((Number) obj).intValue();
        EffectItemModel effectItemModel = (EffectItemModel) obj2;
        Intrinsics.checkNotNullParameter(effectItemModel, "item");
        EffectViewModel effectViewModel = owner.getEffectViewModel();
        effectViewModel.getClass();
        List list = effectViewModel.effectItems.getValue();
        // With no value posted yet, be.p_2.z is used in its place, so the steps below never see
        // null.
        if (list == null) {
            list = be.p_2.z;
        }
        androidx.lifecycle.MutableLiveData<List<EffectItemModel>> effectItems = effectViewModel.effectItems;
        List list2 = be.n_2.T(list);
        be.k_2.G(list2, new SameCategoryFilter(effectItemModel));
        // postValue is applied later on the main thread, so reading effectItems.getValue() right
        // after this still gives the old list.
        effectItems.postValue(list2);
        return Unit.INSTANCE;
    }

    public RemoveEffectItemAction(EffectFragment effectFragment) {
        super(2);
        this.owner = effectFragment;
    }
}

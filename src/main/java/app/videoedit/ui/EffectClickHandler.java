/*
 * Handles a tap on an effect in EffectFragment's effect list. It first applies the limit on chosen
 * effects. It then records the current category as the view model's pendingCategory, which
 * EffectFragment.restoreSelection reads. Last, it acts on the effect's download state: effects not
 * yet downloaded, or whose download failed, go to downloadEffect, and downloaded ones are toggled
 * in the chosen list. Posting the new list to effectItems is what makes EffectListObserver in the
 * fragment redraw.
 */
package app.videoedit.ui;

import app.core.extension.ContextExtensionsKt;
import app.editor.EffectViewModel;
import com.calmedor.core.model.EffectItemModel;
import com.calmedor.videomaker.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class EffectClickHandler extends Lambda implements Function2 {
    public final EffectFragment fragment;
    /**
     * Highest number of chosen effects; EffectFragment passes 3 or 15 depending on the Android
     * version.
     */
    public final int maxEditEffect;

    public EffectClickHandler(EffectFragment effectFragment, int maxEditEffect) {
        super(2);
        fragment = effectFragment;
        this.maxEditEffect = maxEditEffect;
    }

    @Override
    public final Object invoke(Object positionArg, Object effectArg) {
        // The position argument is ignored; only the tapped model is used.
        EffectItemModel effectItemModel = (EffectItemModel) effectArg;
        // Category mode 1 has no limit. Otherwise effectItems must be set, and with 3 chosen and a
        // limit of 3, a tap on an effect that is not already chosen stops here with a toast.
        if (fragment.effectAdapter.mode != 1) {
            List<EffectItemModel> effectItems = fragment.getEffectViewModel().effectItems.getValue();
            Integer count = effectItems != null ? effectItems.size() : null;
            // The limit only blocks adding: at the limit, a tap on an effect that is already
            // chosen still gets through and removes it below.
            if (Objects.requireNonNull(count) >= maxEditEffect && !isChosen(effectItems, effectItemModel)) {
                ContextExtensionsKt.showToast(fragment.requireContext(), R.string.msg_maximum_lottie_effect_reached, 0);
                return Unit.INSTANCE;
            }
        }
        // Recorded before any download or toggle, so restoreSelection can later scroll back to
        // this category.
        fragment.getEffectViewModel().pendingCategory = fragment.getEffectViewModel().categoryData.getValue();
        switch (effectItemModel.getStateDownload()) {
            case NOT_DOWNLOAD:
            case ERROR:
                fragment.getEffectViewModel().downloadEffect(fragment.requireContext(), effectItemModel, effectItemModel.getIndex());
                break;
            case DOWNLOADED: {
                EffectViewModel effectViewModel = fragment.getEffectViewModel();
                List<EffectItemModel> current = effectViewModel.effectItems.getValue();
                // A missing list counts as empty, so the first downloaded tap yields a one-item
                // list.
                List<EffectItemModel> source = current == null ? Collections.<EffectItemModel>emptyList() : current;
                ArrayList<EffectItemModel> updated = new ArrayList<>(source);
                EffectItemModel existing = null;
                // Effects match on index together with category name, the same rule isChosen uses,
                // so index 2 in two different categories counts as two effects.
                for (EffectItemModel candidate : updated) {
                    if (candidate.getIndex() == effectItemModel.getIndex()
                            && Objects.equals(candidate.getCategoryName(), effectItemModel.getCategoryName())) {
                        existing = candidate;
                        break;
                    }
                }
                // Toggle the effect in the list of chosen effects
                if (existing == null) {
                    updated.add(effectItemModel);
                } else {
                    updated.remove(existing);
                }
                // A new list is posted instead of editing the one LiveData holds, and postValue
                // delivers it to observers on the main thread later.
                effectViewModel.effectItems.postValue(updated);
                break;
            }
            // Other states, such as an effect still downloading, leave the chosen list untouched.
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Null-tolerant membership test with the index-plus-category-name rule; a null list means
     * nothing is chosen.
     */
    private static boolean isChosen(List<EffectItemModel> items, EffectItemModel item) {
        if (items == null) {
            return false;
        }
        for (EffectItemModel candidate : items) {
            if (candidate.getIndex() == item.getIndex()
                    && Objects.equals(candidate.getCategoryName(), item.getCategoryName())) {
                return true;
            }
        }
        return false;
    }
}

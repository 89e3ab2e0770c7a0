/*
 * Shows the preset filter list and an intensity seek bar, and stores the chosen filter with its
 * intensity as a Pair in VMVideoEdit.textAnimationOut. A filter tap (through FilterSelectHandler)
 * and the end of a seek-bar drag both call applyFilter with the adapter's selected item and
 * progress / 100. Dragging itself only updates the number shown. restoreSelection reads the stored
 * pair back to re-highlight and scroll to that filter. setupViews must run before any of these,
 * since they all read filterAdapter.
 */
package app.videoedit.ui;

import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseAdapter;
import app.base.BaseBindingFragment;
import app.binding.Lut3dFilterFragmentBinding;
import app.listeners.MyStudioTypedClickListener;
import app.listeners2.EditActionClickListener;

import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import java.util.List;
import java.util.Objects;

import video.filter.FilterItem;
import video.filter.MagicFilterAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class Lut3dFilterFragment extends BaseBindingFragment<Lut3dFilterFragmentBinding> {

    public static final int INITIAL_INDEX = 0;

    /**
     * Set in setupViews. Callers of applyFilter and restoreSelection throw
     * UninitializedPropertyAccessException while it is still null.
     */
    public MagicFilterAdapter filterAdapter;

    /**
     * Resolved on the first getValue. The helpers bound to this fragment read from its activity,
     * so use this only while attached.
     */
    public final androidx.lifecycle.ViewModelLazy viewModel = (androidx.lifecycle.ViewModelLazy) androidx.fragment.app.r0_2.b(this,
            me.v_2.a(VMVideoEdit.class), new Lut3dFilterFragmentViewModelStore(this),
            new Lut3dFilterFragmentActivityStore(this), new Lut3dFilterFragmentViewModelFactory(this));

    public Lut3dFilterFragment() {
        super(Lut3dFilterFragmentInflater.INSTANCE);
    }

    @Override
    public final void setupViews() {
        Lut3dFilterFragmentBinding lut3dFilterFragmentBinding = (Lut3dFilterFragmentBinding) this.binding;
        Intrinsics.checkNotNull(lut3dFilterFragmentBinding);
        androidx.activity.q_2.k(lut3dFilterFragmentBinding, MyStudioTypedClickListener.OTHER);

        // Setup filter adapter
        filterAdapter = new MagicFilterAdapter(new FilterSelectHandler(this));
        MagicFilterAdapter magicFilterAdapter2 = filterAdapter;
        List<FilterItem> list = FilterItem.createMagicFilters();
        Intrinsics.checkNotNullExpressionValue(list, "createMagicFilters()");
        // Replaces the adapter's contents with a fresh preset list and redraws all rows.
        // restoreSelection relies on this same createMagicFilters() order to find a scroll
        // position.
        magicFilterAdapter2.itemList.clear();
        magicFilterAdapter2.itemList.addAll(list);
        magicFilterAdapter2.notifyDataSetChanged();

        Lut3dFilterFragmentBinding bindingRef = (Lut3dFilterFragmentBinding) this.binding;
        Intrinsics.checkNotNull(bindingRef);
        RecyclerView recyclerView = bindingRef.filterList;
        MagicFilterAdapter magicFilterAdapter3 = filterAdapter;
        if (magicFilterAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterAdapter");
            throw null;
        }
        recyclerView.setAdapter(magicFilterAdapter3);
        // Item animations are switched off for this list.
        recyclerView.setItemAnimator(null);
        // Full dimen12 gap before the first filter, half of it before the others, and a full gap
        // after each one.
        recyclerView.addItemDecoration(new FilterSpacingDecoration(recyclerView));

        Lut3dFilterFragmentBinding seekBinding = (Lut3dFilterFragmentBinding) this.binding;
        Intrinsics.checkNotNull(seekBinding);
        seekBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                Lut3dFilterFragmentBinding progressBinding = (Lut3dFilterFragmentBinding) Lut3dFilterFragment.this.binding;
                Intrinsics.checkNotNull(progressBinding);
                // Only the label follows the thumb; the filter is not re-applied until the drag
                // ends.
                progressBinding.progressText.setText(String.valueOf(progress));
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // Progress is scaled by 100, so 75 becomes 0.75.
                float intensity = seekBar.getProgress() / 100f;
                Lut3dFilterFragment lut3dFilterFragment = Lut3dFilterFragment.this;
                MagicFilterAdapter magicFilterAdapter2 = lut3dFilterFragment.filterAdapter;
                if (magicFilterAdapter2 != null) {
                    // Reapplies the currently selected filter at the new intensity, or
                    // FilterItem.NONE if nothing is selected.
                    lut3dFilterFragment.applyFilter((FilterItem) magicFilterAdapter2.selectedItem, intensity);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("filterAdapter");
                    throw null;
                }
            }
        });

        Lut3dFilterFragmentBinding resetBinding = (Lut3dFilterFragmentBinding) this.binding;
        Intrinsics.checkNotNull(resetBinding);
        resetBinding.resetButton.setOnClickListener(new EditActionClickListener(this, 4));

        Lut3dFilterFragmentBinding progressTextBinding = (Lut3dFilterFragmentBinding) this.binding;
        Intrinsics.checkNotNull(progressTextBinding);
        progressTextBinding.progressText.setOnClickListener(NoOpClickListener.INSTANCE);
        Lut3dFilterFragmentBinding seekClickBinding = (Lut3dFilterFragmentBinding) this.binding;
        Intrinsics.checkNotNull(seekClickBinding);
        seekClickBinding.seekBar.setOnClickListener(NoOpClickListener.INSTANCE);
    }

    /**
     * Posts filter and intensity as one Pair so a reader always gets both together.
     * restoreSelection later reads the same field.
     */
    public final void applyFilter(FilterItem filterItem, float intensity) {
        VMVideoEdit vmVideoEdit = (VMVideoEdit) this.viewModel.getValue();
        // A missing selection becomes FilterItem.NONE, so a value is still posted and the pair's
        // first element is never null when set from here.
        if (filterItem == null) {
            filterItem = FilterItem.NONE;
        }
        Objects.requireNonNull(vmVideoEdit);
        Intrinsics.checkNotNullParameter(filterItem, "filter");
        vmVideoEdit.textAnimationOut.setValue(new kotlin.Pair<>(filterItem, intensity));
    }

    @Override
    public final void restoreSelection() {
        VMVideoEdit vmVideoEdit = (VMVideoEdit) this.viewModel.getValue();
        kotlin.Pair pair = (kotlin.Pair) vmVideoEdit.textAnimationOut.getValue();
        // Nothing is restored until applyFilter has stored a pair.
        if (pair != null) {
            BaseAdapter baseAdapter = this.filterAdapter;
            if (baseAdapter != null) {
                // Only the filter is restored. The stored intensity is not read, and the seek bar
                // keeps its own progress.
                baseAdapter.setSelectedItem(pair.getFirst());
                Lut3dFilterFragmentBinding listBinding = (Lut3dFilterFragmentBinding) this.binding;
                Intrinsics.checkNotNull(listBinding);
                RecyclerView recyclerView = listBinding.filterList;
                // The position comes from a newly built preset list, so it depends on FilterItem
                // equality. indexOf gives -1 when the stored filter is not in that list.
                recyclerView.scrollToPosition(FilterItem.createMagicFilters().indexOf(pair.getFirst()));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("filterAdapter");
                throw null;
            }
        }
    }
}

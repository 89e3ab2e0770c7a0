/*
 * Shows a list of LUT filters with an intensity seek bar and publishes the chosen filter and
 * intensity to a VMVideoEdit view model. The constructor builds viewModel from store, extras and
 * factory providers that draw on the host activity. setupViews creates the adapter, loads the
 * normal filter list into it and wires the seek bar and buttons. restoreSelection reads the last
 * published pair back into the adapter. Selection changes and the end of a seek-bar drag both go
 * through applyFilter, which writes a new pair to filterState.
 */
package app.ui.filter;

import android.widget.SeekBar;

import androidx.activity.q_2;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import java.util.List;

import app.listeners.ClickListenerByType;
import app.listeners.MyStudioTypedClickListener;
import app.listeners2.SwitchClickListener;

import kotlin.jvm.internal.Reflection;

import app.binding.Lut3dFilterFragmentBinding;

import video.filter.FilterItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import androidx.viewbinding.ViewBinding;
import video.filter.VideoFilterAdapter;
import app.base.BaseAdapter;
import app.base.BaseBindingFragment;

public final class Lut3dFilterFragment extends BaseBindingFragment<Lut3dFilterFragmentBinding> {

    /**
     * Assigned in setupViews. Every reader throws an uninitialized-property error while it is
     * null, so restoreSelection and the listeners depend on setupViews having run first.
     */
    public VideoFilterAdapter filterAdapter;
    public static final int DEFAULT_VALUE = 0;
    public final ViewModelLazy viewModel;

    public Lut3dFilterFragment() {
        super(Lut3dInflater.INSTANCE);
        ViewModelStoreProvider viewModelStoreProvider = new ViewModelStoreProvider(this);
        ActivityProvider activityProvider = new ActivityProvider(this);
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(this);
        this.viewModel = (ViewModelLazy) androidx.fragment.app.r0_2.b(this, Reflection.getOrCreateKotlinClass(VMVideoEdit.class), viewModelStoreProvider, activityProvider, viewModelFactoryProvider);
    }

    @Override
    public final void restoreSelection() {
        // filterState holds the last published (filter, intensity) pair. A null value means none
        // was published, and the list is left as it is.
        Pair<FilterItem, Float> selection = ((VMVideoEdit) viewModel.getValue()).filterState.getValue();
        if (selection != null) {
            VideoFilterAdapter videoFilterAdapter = this.filterAdapter;
            if (videoFilterAdapter != null) {
                videoFilterAdapter.setSelectedItem(selection.getFirst());
                ViewBinding viewBinding = this.binding;
                Intrinsics.checkNotNull(viewBinding);
                RecyclerView recyclerView = ((Lut3dFilterFragmentBinding) viewBinding).filterList;
                // The scroll target is the item's index in createNormalFilters, the same source
                // setupViews loads. indexOf returns -1 if the item is absent.
                int indexOf = FilterItem.createNormalFilters().indexOf(selection.getFirst());
                recyclerView.scrollToPosition(indexOf);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("filterAdapter");
            throw null;
        }
    }

    @Override
    public final void setupViews() {
        List<FilterItem> list;
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        q_2.k(viewBinding, NoOpClickListener.FIRST);
        // Each selection in the adapter calls FilterSelectionHandler, which reapplies the selected
        // item at the current intensity.
        final VideoFilterAdapter videoFilterAdapter = new VideoFilterAdapter(new FilterSelectionHandler(this));
        this.filterAdapter = videoFilterAdapter;
        list = FilterItem.createNormalFilters();
        Intrinsics.checkNotNullExpressionValue(list, "createNormalFilters()");
        // Clearing before adding replaces any earlier items, and notifyDataSetChanged redraws the
        // whole list.
        videoFilterAdapter.itemList.clear();
        videoFilterAdapter.itemList.addAll(list);
        videoFilterAdapter.notifyDataSetChanged();
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        final RecyclerView recyclerView = ((Lut3dFilterFragmentBinding) viewBinding2).filterList;
        VideoFilterAdapter videoFilterAdapter2 = this.filterAdapter;
        if (videoFilterAdapter2 != null) {
            recyclerView.setAdapter(videoFilterAdapter2);
            // With no item animator, selection changes redraw in place without change animations.
            recyclerView.setItemAnimator(null);
            recyclerView.addItemDecoration(new FilterSpacingDecoration(recyclerView));
            ViewBinding viewBinding3 = this.binding;
            Intrinsics.checkNotNull(viewBinding3);
            ((Lut3dFilterFragmentBinding) viewBinding3).seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                    Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                    // During a drag only the label follows the thumb; the filter is reapplied
                    // once, when the drag ends.
                    ViewBinding viewBinding = Lut3dFilterFragment.this.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ((Lut3dFilterFragmentBinding) viewBinding).progressText.setText(String.valueOf(i));
                }

                @Override
                public final void onStartTrackingTouch(SeekBar seekBar) {
                    Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                }

                @Override
                public final void onStopTrackingTouch(SeekBar seekBar) {
                    Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                    // The final progress becomes a fraction, for example 40 becomes 0.4f. It is
                    // applied with the currently selected item, or with NONE if there is none.
                    float progress = ((float) seekBar.getProgress()) / 100.0f;
                    Lut3dFilterFragment lut3dFilterFragment = Lut3dFilterFragment.this;
                    BaseAdapter baseAdapter = lut3dFilterFragment.filterAdapter;
                    if (baseAdapter != null) {
                        lut3dFilterFragment.applyFilter((FilterItem) baseAdapter.selectedItem, progress);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("filterAdapter");
                        throw null;
                    }
                }
            });
            ViewBinding viewBinding4 = this.binding;
            Intrinsics.checkNotNull(viewBinding4);
            ((Lut3dFilterFragmentBinding) viewBinding4).resetButton.setOnClickListener(new SwitchClickListener(this, 7));
            ViewBinding viewBinding5 = this.binding;
            Intrinsics.checkNotNull(viewBinding5);
            ((Lut3dFilterFragmentBinding) viewBinding5).progressText.setOnClickListener(ClickListenerByType.OTHER);
            ViewBinding viewBinding6 = this.binding;
            Intrinsics.checkNotNull(viewBinding6);
            ((Lut3dFilterFragmentBinding) viewBinding6).seekBar.setOnClickListener(MyStudioTypedClickListener.MUSIC);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("filterAdapter");
        throw null;
    }

    // Publishes the chosen filter and its intensity (0..1) to the shared view model
    public final void applyFilter(FilterItem filterItem, float f) {
        // All callers funnel through here, so filterState is the single place the choice is
        // published.
        VMVideoEdit vMVideoEdit = (VMVideoEdit) this.viewModel.getValue();
        // A null item is replaced by FilterItem.NONE, so this method never publishes a null
        // filter.
        if (filterItem == null) {
            filterItem = FilterItem.NONE;
        }
        vMVideoEdit.getClass();
        Intrinsics.checkNotNullParameter(filterItem, "filter");
        // Stores a new Pair each time rather than changing the previous one.
        vMVideoEdit.filterState.setValue(new Pair<>(filterItem, Float.valueOf(f)));
    }
}

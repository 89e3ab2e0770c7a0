/*
 * Fragment for a text sticker's label: a color list picks the label's shape colors and a seek bar
 * sets the label's opacity. bindData takes textData from the view model's selected sticker, builds
 * and fills a ColorListAdapter driven by LabelColorSelectHandler, and then refreshColorSelection
 * maps the stored label color and opacity back onto the list and the seek bar. Edits go into
 * textData and labelParameter, and each one asks VMVideoEdit to regenerate the sticker preview.
 * The fragment is on the default EventBus from onAttach to onDetach, and a StickerUpdateEvent with
 * updated set re-runs refreshColorSelection.
 */
package app.textedit;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ColorListAdapter;
import app.base.BaseBindingFragment;
import databinding.EditLabelTextFrgmBinding;
import app.binding.SeekBarTextBinding;
import app.event.StickerUpdateEvent;

import com.calmedor.core.model.ItemLabelParameter;
import com.calmedor.core.model.ModelDataStickerInfo;
import com.calmedor.core.model.TextPickerColorItem;
import com.calmedor.core.model.TextStickerModelData;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import org.greenrobot.eventbus.ThreadMode;
import kotlin.jvm.internal.Intrinsics;

public final class LabelTextFragment extends BaseBindingFragment<EditLabelTextFrgmBinding> {
    /**
     * toColorHex and fromColorHex hold the last picked item's to and from colors as text, or null
     * after the no-color entry; LabelColorSelectHandler writes them.
     */
    public String toColorHex;
    /**
     * Set by bindData from the selected sticker; every reader throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public TextStickerModelData textData;
    public ColorListAdapter colorAdapter;
    public String fromColorHex;
    /**
     * Starts at -1; refreshColorSelection replaces it with a list index, falling back to 0 on a
     * miss.
     */
    public int selectedColorIndex = -1;
    /**
     * Holds the picked shape colors; only its from color is copied into textData.
     */
    public ItemLabelParameter labelParameter = new ItemLabelParameter();
    /**
     * Built by r0_2.b from the three suppliers; ViewModelLazy resolves the VMVideoEdit on the
     * first getValue() and reuses it afterwards.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) androidx.fragment.app.r0_2.b(this,
            me.v_2.a(VMVideoEdit.class),
            new LabelStoreSupplier(this), new LabelExtrasSupplier(this), new LabelFactorySupplier(this));

    @Override
    public final void initViews() {
        androidx.viewbinding.ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        SeekBarTextBinding seekBarTextBinding = ((EditLabelTextFrgmBinding) viewBinding).includeSeekbar;
        // Max 80 with the +20 offset below spans opacities 20 to 100; the setProgress(100) that
        // follows is clamped to 80, the top of that range.
        seekBarTextBinding.seekBar.setMax(80);
        androidx.viewbinding.ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        SeekBarTextBinding seekBarTextBinding2 = ((EditLabelTextFrgmBinding) viewBinding2).includeSeekbar;
        seekBarTextBinding2.seekBar.setProgress(100);
        androidx.viewbinding.ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        SeekBarTextBinding includeSeekbar = ((EditLabelTextFrgmBinding) viewBinding3).includeSeekbar;
        // Attached after setProgress, so that call fires no callback and needs no textData.
        includeSeekbar.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean z) {
                androidx.viewbinding.ViewBinding binding2 = LabelTextFragment.this.binding;
                Intrinsics.checkNotNull(binding2);
                SeekBarTextBinding seekBarTextBinding = ((EditLabelTextFrgmBinding) binding2).includeSeekbar;
                TextView textView = seekBarTextBinding.progressText;

                // the seek bar covers opacities from 20 to 100
                textView.setText(String.valueOf(progress + 20));
                TextStickerModelData textStickerData = LabelTextFragment.this.textData;
                if (textStickerData != null) {
                    textStickerData.setLabelOpacity(((float) (progress + 20)) / ((float) 100));
                    LabelTextFragment.this.getViewModel().generateStickerPreview(LabelTextFragment.this.requireContext());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                throw null;
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public final void bindData() {
        // Does nothing when there is no selected sticker or it has no text info. The adapter goes
        // onto itemList with BackgroundColorSpacingDecoration, gets the loaded colors and the
        // no-color entry, and only then does refreshColorSelection run, so its lookup sees the
        // finished list.
        ModelDataStickerInfo selectedSticker = getViewModel().getSelectedSticker();
        if (selectedSticker != null) {
            TextStickerModelData textInfo = selectedSticker.getTextInfo();
            if (textInfo != null) {
                this.textData = textInfo;
                this.colorAdapter = new ColorListAdapter(false, new LabelColorSelectHandler(this), 1, null);
                androidx.viewbinding.ViewBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                RecyclerView recyclerView = ((EditLabelTextFrgmBinding) binding).itemList;
                ColorListAdapter colorListAdapter = this.colorAdapter;
                if (colorListAdapter != null) {
                    recyclerView.setAdapter(colorListAdapter);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.addItemDecoration(new BackgroundColorSpacingDecoration(recyclerView, this));
                    ColorListAdapter colorListAdapter2 = this.colorAdapter;
                    if (colorListAdapter2 != null) {
                        colorListAdapter2.setItems(colorListAdapter2.loadColors(requireContext()));
                        ColorListAdapter colorListAdapter3 = this.colorAdapter;
                        if (colorListAdapter3 != null) {
                            colorListAdapter3.addNoneColor();
                            refreshColorSelection();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                throw null;
            }
        }
    }

    /**
     * Maps textData's label color and opacity back onto the list and seek bar. The probe item uses
     * the label color as both its from and its to, so indexOf finds the first entry equal to that
     * pair; on a miss index 0 is selected and the seek bar row is hidden.
     */
    public final void refreshColorSelection() {

        TextStickerModelData textStickerModelData = this.textData;
        if (textStickerModelData != null) {
            String labelColor = textStickerModelData.getLabelColor();
            TextStickerModelData textStickerData = this.textData;
            if (textStickerData != null) {
                TextPickerColorItem item = new TextPickerColorItem(labelColor, textStickerData.getLabelColor());
                ColorListAdapter adapterForLookup = this.colorAdapter;
                if (adapterForLookup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                    throw null;
                }
                int index = adapterForLookup.itemList.indexOf(item);
                this.selectedColorIndex = index;

                if (index == -1) {
                    this.selectedColorIndex = 0;
                    androidx.viewbinding.ViewBinding binding = this.binding;
                    Intrinsics.checkNotNull(binding);
                    ((EditLabelTextFrgmBinding) binding).includeSeekbar.rootView.setVisibility(View.INVISIBLE);
                } else {
                    androidx.viewbinding.ViewBinding binding1 = this.binding;
                    Intrinsics.checkNotNull(binding1);
                    ((EditLabelTextFrgmBinding) binding1).includeSeekbar.rootView.setVisibility(View.VISIBLE);
                    androidx.viewbinding.ViewBinding binding2 = this.binding;
                    Intrinsics.checkNotNull(binding2);

                    TextView textView = ((EditLabelTextFrgmBinding) binding2).includeSeekbar.progressText;
                    TextStickerModelData textStickerModelData2 = this.textData;
                    if (textStickerModelData2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                        throw null;
                    }
                    // Truncated to a whole percent: 0.555 shows 55, and the setProgress below (35)
                    // fires the listener, which stores (35 + 20) / 100 = 0.55 back into textData.
                    textView.setText(String.valueOf((int) (textStickerModelData2.getLabelOpacity() * ((float) 100))));
                    androidx.viewbinding.ViewBinding binding3 = this.binding;
                    Intrinsics.checkNotNull(binding3);
                    ProgressBar progressBar = ((EditLabelTextFrgmBinding) binding3).includeSeekbar.seekBar;
                    TextStickerModelData textStickerModelData3 = this.textData;
                    if (textStickerModelData3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                        throw null;
                    }
                    // The opacity percent is truncated to int, then shifted into 0..80 by taking off
                    // 20. Opacity 1.0 gives 100 and then 80, the max.
                    progressBar.setProgress(((int) (textStickerModelData3.getLabelOpacity() * ((float) 100))) - 20);
                }
                // Runs after either branch, so a match at index 0 also hides the seek bar row.
                if (this.selectedColorIndex == 0) {
                    androidx.viewbinding.ViewBinding binding4 = this.binding;
                    Intrinsics.checkNotNull(binding4);
                    ((EditLabelTextFrgmBinding) binding4).includeSeekbar.rootView.setVisibility(View.INVISIBLE);
                }
                ColorListAdapter colorListAdapter = this.colorAdapter;
                if (colorListAdapter != null) {
                    // Selection and scroll both use the final index, which is 0 after a miss.
                    colorListAdapter.setSelectedPosition(this.selectedColorIndex);
                    androidx.viewbinding.ViewBinding binding5 = this.binding;
                    Intrinsics.checkNotNull(binding5);
                    ((EditLabelTextFrgmBinding) binding5).itemList.scrollToPosition(this.selectedColorIndex);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
        throw null;
    }

    /**
     * Sticky, so a StickerUpdateEvent posted sticky before registration is delivered when onAttach
     * registers; MAIN runs the handler on the main thread.
     */
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onUpdate(StickerUpdateEvent stickerUpdateEvent) {
        Intrinsics.checkNotNullParameter(stickerUpdateEvent, "event");
        // Only events with updated set cause a refresh; the follow-up carries false, which this
        // handler ignores, so posting it does not loop back here.
        if (stickerUpdateEvent.updated) {
            refreshColorSelection();
            EventBus.getDefault().post(new StickerUpdateEvent(false));
        }
    }

    /**
     * Passes LabelInflater.INSTANCE, whose h() builds the EditLabelTextFrgmBinding.
     */
    public LabelTextFragment() {
        super(LabelInflater.INSTANCE);
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Registered before super.onAttach, so a sticky event can be delivered before
        // Fragment.onAttach runs.
        EventBus.getDefault().register(this);
        super.onAttach(context);
    }

    /**
     * Paired with onAttach, which passes this fragment to register on the same bus that unregisters it here.
     */
    @Override
    public final void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    /**
     * Used by the seek bar listener, bindData and LabelColorSelectHandler; casts the lazily
     * resolved value to VMVideoEdit.
     */
    public final VMVideoEdit getViewModel() {
        return (VMVideoEdit) this.viewModel.getValue();
    }
}

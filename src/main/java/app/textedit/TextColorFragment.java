/*
 * Edits the text color and opacity of the sticker selected in VMVideoEdit. initViews takes that
 * sticker's text data, fills a color list whose taps go through ColorPickListener, and calls
 * refreshColorAndOpacity to show the stored values. The seek bar listener set in initListeners
 * writes the opacity back. Each edit ends with generateStickerPreview. Between onAttach and
 * onDetach the fragment is on EventBus, and a StickerUpdateEvent with updated set runs the refresh
 * again.
 */
package app.textedit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ColorListAdapter;
import app.base.BaseAdapter;
import app.base.BaseBindingFragment;
import app.event.StickerUpdateEvent;

import com.calmedor.core.model.ModelDataStickerInfo;
import com.calmedor.core.model.TextPickerColorItem;
import com.calmedor.core.model.TextStickerModelData;
import com.calmedor.videomaker.databinding.EditTextColorFrgmBinding;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import kotlin.jvm.internal.Intrinsics;

import me.v_2;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

public final class TextColorFragment extends BaseBindingFragment<EditTextColorFrgmBinding> {
    /**
     * Set in initViews. While it is null, the spacing decoration and refreshColorAndOpacity throw
     * with the name adapterPickerColor.
     */
    public ColorListAdapter colorAdapter;
    /**
     * The selected sticker's text data, assigned only when initViews finds it; code that reads it
     * throws while it is unset.
     */
    public TextStickerModelData textStickerData;

    /**
     * Position of the highlighted color, written by taps and by the search in
     * refreshColorAndOpacity; it keeps its old value, initially 0, when the search finds no match.
     */
    public int selectedColorIndex;
    public final ViewModelLazy viewModel;

    @Override
    public final void initListeners() {
        Object object = this.binding;
        Intrinsics.checkNotNull(object);

        ((EditTextColorFrgmBinding) object).includeSeekbar.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            @SuppressLint("SetTextI18n")
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Object bindingObject = TextColorFragment.this.binding;
                Intrinsics.checkNotNull(bindingObject);

                TextView progressText = ((EditTextColorFrgmBinding) bindingObject).includeSeekbar.progressText;
                // The seek bar runs from 0 to 80 and is shown as 20 to 100 percent opacity
                int opacityPercent = progress + 20;
                progressText.setText(String.valueOf(opacityPercent));
                TextStickerModelData data = TextColorFragment.this.textStickerData;
                if (data != null) {
                    // For example, progress 30 shows 50 and stores 0.5F. fromUser is not checked,
                    // so changes set from code also store the value and regenerate the preview.
                    data.setTextOpacity(opacityPercent / 100.0F);
                    ((VMVideoEdit) TextColorFragment.this.viewModel.getValue()).generateStickerPreview(TextColorFragment.this.requireContext());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                    throw null;
                }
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
    public final void initViews() {
        // If no sticker is selected or it has no text info, nothing here runs, so the list and
        // seek bar stay unset and textStickerData stays null.
        ModelDataStickerInfo it = ((VMVideoEdit) viewModel.getValue()).getSelectedSticker();
        if (it != null) {
            TextStickerModelData textInfo = it.getTextInfo();
            if (textInfo != null) {
                this.textStickerData = textInfo;
                Object object = this.binding;
                Intrinsics.checkNotNull(object);
                ((EditTextColorFrgmBinding) object).includeSeekbar.seekBar.setMax(80);

                // Progress 80 stands for 100 percent; refreshColorAndOpacity below replaces it
                // with the sticker's stored opacity.
                object = this.binding;
                Intrinsics.checkNotNull(object);
                ((EditTextColorFrgmBinding) object).includeSeekbar.seekBar.setProgress(80);

                this.colorAdapter = new ColorListAdapter(new ColorPickListener(this));

                object = this.binding;
                Intrinsics.checkNotNull(object);
                RecyclerView recyclerView = ((EditTextColorFrgmBinding) object).colorPicker;
                ColorListAdapter adapter = this.colorAdapter;

                if (adapter != null) {
                    recyclerView.setAdapter(adapter);
                    recyclerView.setHasFixedSize(true);
                    // The decoration reads colorAdapter back from this fragment on every layout
                    // pass, so the field must stay assigned while the list is shown.
                    recyclerView.addItemDecoration(new TextColorSpacingDecoration(recyclerView, this));
                    adapter = this.colorAdapter;
                    if (adapter != null) {
                        ColorListAdapter it2 = adapter;
                        // The colors are loaded before the refresh so that the search over
                        // itemList has items to match.
                        it2.setData(it2.loadColors(requireContext()));

                        this.refreshColorAndOpacity();
                        return;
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
     * Shows the stored color and opacity: it highlights and scrolls to the first item whose
     * getTo() equals the text color, and maps the opacity onto the seek bar. It needs
     * textStickerData, colorAdapter and the binding, so it works only after initViews has
     * succeeded.
     */
    public final void refreshColorAndOpacity() {
        TextStickerModelData properties = textStickerData;
        if (properties == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
            throw null;
        }

        // Find the color that matches the current sticker text color
        BaseAdapter colorAdapterTemp = colorAdapter;
        if (colorAdapterTemp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
            throw null;
        }

        // This is a linear scan in which the first equal item wins. Intrinsics.areEqual compares
        // with equals and accepts null.
        for (int i = 0, count = colorAdapterTemp.itemList.size(); i < count; i++) {
            BaseAdapter currentAdapter = colorAdapter;
            if (currentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                throw null;
            }
            if (Intrinsics.areEqual(properties.getTextColor(), ((TextPickerColorItem) currentAdapter.itemList.get(i)).getTo())) {
                selectedColorIndex = i;
                break;
            }
        }

        // Update UI
        Object object = this.binding;
        Intrinsics.checkNotNull(object);
        EditTextColorFrgmBinding viewBinding = (EditTextColorFrgmBinding) object;
        // For example, 0.55F gives 55 as the text and progress 35. The cast truncates, so 0.559F
        // also shows 55. An opacity under 0.2F gives a negative progress, which the seek bar
        // clamps to 0.
        int opacityPercent = (int) (100 * properties.getTextOpacity());
        viewBinding.includeSeekbar.progressText.setText(String.valueOf(opacityPercent));
        int progressPercent = opacityPercent - 20;
        // If the listener is attached and the value changes, onProgressChanged then stores
        // (progress + 20) / 100, so a truncated 0.559F is saved back as 0.55F.
        viewBinding.includeSeekbar.seekBar.setProgress(progressPercent);
        ColorListAdapter colorListAdapter = colorAdapter;
        if (colorListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
            throw null;
        }
        colorListAdapter.setSelectedPosition(selectedColorIndex);
        viewBinding.colorPicker.scrollToPosition(selectedColorIndex);
    }

    /**
     * The subscription is sticky on the main thread: EventBus delivers the latest event sent with
     * postSticky at registration, and other events arrive on the main thread.
     */
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onUpdate(StickerUpdateEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.updated) {
            refreshColorAndOpacity();
            // This handler also receives the false event posted here, but the check stops it, so
            // the refresh does not loop.
            EventBus.getDefault().post(new StickerUpdateEvent(false));
        }
    }

    public TextColorFragment() {
        super(BindingInflater.INSTANCE);
        // FactoryProducer goes through requireActivity, so resolving viewModel before the fragment
        // is attached throws.
        viewModel = (ViewModelLazy) androidx.fragment.app.r0_2.b(this, v_2.a(VMVideoEdit.class), new ViewModelStoreProducer(this), new FactoryProducer(this), new ActivityProducer(this));
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // EventBus.getDefault().register(this) here is balanced by EventBus.getDefault().unregister(this) in onDetach(), so keep the two paired.
        EventBus.getDefault().register(this);
        super.onAttach(context);
    }

    @Override
    public final void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

}

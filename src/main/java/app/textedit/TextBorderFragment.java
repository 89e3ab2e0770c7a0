/*
 * Fragment for a text sticker's border: a color list picks the border color, where an entry with
 * no from color turns the border off, and a seek bar sets the width. bindData takes textData from
 * the view model's selected sticker, prepares the seek bar, builds and fills a ColorListAdapter
 * driven by BorderColorSelectHandler, and then refreshColorSelection finds the entry for the
 * stored border color and moves the bar to the stored width. strokeProgress is shared state: the
 * seek bar listener keeps it equal to the bar's position, and BorderColorSelectHandler reads it to
 * set the width when a color is picked. The fragment receives StickerUpdateEvent on the default
 * EventBus from onAttach to onDetach.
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
import databinding.FrgmTextBorderTbBinding;
import app.event.StickerUpdateEvent;

import com.calmedor.core.model.ModelDataStickerInfo;
import com.calmedor.core.model.TextPickerColorItem;
import com.calmedor.core.model.TextStickerModelData;
import com.calmedor.videomaker.R;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import java.util.Iterator;

import org.greenrobot.eventbus.ThreadMode;
import kotlin.jvm.internal.Intrinsics;

public final class TextBorderFragment extends BaseBindingFragment<FrgmTextBorderTbBinding> {
    /**
     * Set in bindData; BorderSpacingDecoration and refreshColorSelection read it and throw
     * UninitializedPropertyAccessException while it is null.
     */
    public ColorListAdapter colorAdapter;
    /**
     * The selected sticker's text info, set in bindData; readers throw
     * UninitializedPropertyAccessException while it is null.
     */
    public TextStickerModelData textData;
    /**
     * Last seek bar position, 0 to 100 once bindData sets max 100; 5 corresponds to width 1.5.
     */
    public int strokeProgress = 5;
    /**
     * Starts at 2 and is replaced by refreshColorSelection or by a color pick.
     */
    public int selectedColorIndex = 2;
    /**
     * Position shown when bindData prepares the seek bar, before refreshColorSelection may replace
     * it with the stored width.
     */
    public int defaultStrokeProgress = 5;
    /**
     * Resolved on the first getValue(); the static getViewModel helper casts it for the listener
     * and for BorderColorSelectHandler.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) androidx.fragment.app.r0_2.b(this,
            me.v_2.a(VMVideoEdit.class),
            new ActivityStoreSupplier(this), new OwnerStoreSupplier(this), new FactorySupplier(this));

    @Override // base.BaseBindingFragment
    public final void initViews() {
        // Only attaches the listener; the range and starting position are set in bindData.
        androidx.viewbinding.ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((FrgmTextBorderTbBinding) binding).includeSeekbar.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Width scales linearly with position: width = 30 * progress / 100, so 0..100 maps to
            // 0..30 (progress 5 gives 1.5). setProgress also lands here, but only user changes
            // write the width, and those need textData or this throws.
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean z) {
                androidx.viewbinding.ViewBinding binding2 = TextBorderFragment.this.binding;
                Intrinsics.checkNotNull(binding2);
                ((FrgmTextBorderTbBinding) binding2).includeSeekbar.progressText.setText(String.valueOf(progress));
                // Updated on every change, programmatic ones too, so the handler's next color pick
                // uses the bar's current position.
                TextBorderFragment.this.strokeProgress = progress;
                if (!z) {
                    return;
                }
                TextStickerModelData textStickerData = TextBorderFragment.this.textData;
                if (textStickerData != null) {
                    textStickerData.setStrokeWidth((((float) 30) * ((float) progress)) / ((float) 100));
                    TextBorderFragment.getViewModel(TextBorderFragment.this).generateStickerPreview(TextBorderFragment.this.requireContext());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                throw null;
            }

            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Binds only when the selected sticker has text info. Otherwise the views and colorAdapter
     * stay untouched. Order matters: textData first, then the adapter, then the colors, then the
     * empty entry, and only
     * then the selection lookup, so indices refer to the final list.
     */
    @Override // base.BaseBindingFragment
    public final void bindData() {
        ModelDataStickerInfo selectedSticker = ((VMVideoEdit) this.viewModel.getValue()).getSelectedSticker();
        if (selectedSticker != null) {
            TextStickerModelData textInfo = selectedSticker.getTextInfo();
            if (textInfo != null) {
                this.textData = textInfo;
                androidx.viewbinding.ViewBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                ((FrgmTextBorderTbBinding) binding).includeSeekbar.typeText.setText(getString(R.string.border));
                androidx.viewbinding.ViewBinding binding2 = this.binding;
                Intrinsics.checkNotNull(binding2);
                ((FrgmTextBorderTbBinding) binding2).includeSeekbar.progressText.setText(String.valueOf(this.defaultStrokeProgress));
                androidx.viewbinding.ViewBinding binding3 = this.binding;
                Intrinsics.checkNotNull(binding3);
                ((FrgmTextBorderTbBinding) binding3).includeSeekbar.seekBar.setMax(100);
                androidx.viewbinding.ViewBinding binding4 = this.binding;
                Intrinsics.checkNotNull(binding4);
                ((FrgmTextBorderTbBinding) binding4).includeSeekbar.seekBar.setProgress(this.defaultStrokeProgress);
                this.colorAdapter = new ColorListAdapter(false, new BorderColorSelectHandler(this), 1, null);
                androidx.viewbinding.ViewBinding binding5 = this.binding;
                Intrinsics.checkNotNull(binding5);
                RecyclerView recyclerView = ((FrgmTextBorderTbBinding) binding5).recyclerView;
                ColorListAdapter colorListAdapter = this.colorAdapter;
                if (colorListAdapter != null) {
                    recyclerView.setAdapter(colorListAdapter);
                    recyclerView.setHasFixedSize(true);
                    // BorderSpacingDecoration reads colorAdapter from this fragment at layout time
                    // to find the last item.
                    recyclerView.addItemDecoration(new BorderSpacingDecoration(recyclerView, this));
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
     * Moves the list selection and the seek bar to match textData. A stroke width of exactly 0
     * selects index 0 and hides the seek bar row; otherwise the first entry whose to color equals
     * the border color is looked up, and its index is selected, or 0 with the row hidden when the
     * index is -1.
     */
    public final void refreshColorSelection() {
        TextStickerModelData textStickerModelData = this.textData;
        if (textStickerModelData != null) {
            if (!(textStickerModelData.getStrokeWidth() == 0.0f)) {
                ColorListAdapter colorListAdapter = this.colorAdapter;
                if (colorListAdapter != null) {
                    // first color whose target matches the current border color
                    Iterator it = colorListAdapter.itemList.iterator();
                    Object next;
                    while (true) {
                        if (!it.hasNext()) {
                            next = null;
                            break;
                        }
                        next = it.next();
                        TextPickerColorItem textPickerColorItem2 = (TextPickerColorItem) next;
                        TextStickerModelData textStickerModelData2 = this.textData;
                        if (textStickerModelData2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                            throw null;
                        }
                        // Intrinsics.areEqual is null-safe, so a null border color matches an
                        // entry whose to is also null.
                        if (Intrinsics.areEqual(textStickerModelData2.getBorderColor(), textPickerColorItem2.getTo())) {
                            break;
                        }
                    }
                    // next is null when no entry matched, and that null is what goes to the index
                    // lookup.
                    TextPickerColorItem textPickerColorItem3 = (TextPickerColorItem) next;
                    ColorListAdapter colorListAdapter2 = this.colorAdapter;
                    if (colorListAdapter2 != null) {
                        int indexOf = be.n_2.L(colorListAdapter2.itemList, textPickerColorItem3);
                        this.selectedColorIndex = indexOf;

                        if (indexOf == -1) {
                            this.selectedColorIndex = 0;
                            androidx.viewbinding.ViewBinding viewBinding2 = this.binding;
                            Intrinsics.checkNotNull(viewBinding2);
                            ((FrgmTextBorderTbBinding) viewBinding2).includeSeekbar.rootView.setVisibility(View.INVISIBLE);
                        } else {
                            androidx.viewbinding.ViewBinding viewBinding3 = this.binding;
                            Intrinsics.checkNotNull(viewBinding3);

                            TextView textView = ((FrgmTextBorderTbBinding) viewBinding3).includeSeekbar.progressText;
                            TextStickerModelData textStickerModelData3 = this.textData;
                            if (textStickerModelData3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                                throw null;
                            }
                            // Inverse of the listener's 30 * progress / 100, computed as width / 3
                            // * 10 and truncated: width 1.5 gives 5, width 30 gives 100, width 1.0
                            // gives 3.
                            textView.setText(String.valueOf((int) ((textStickerModelData3.getStrokeWidth() / (3 * 1.0f)) * 10)));
                            androidx.viewbinding.ViewBinding viewBinding4 = this.binding;
                            Intrinsics.checkNotNull(viewBinding4);
                            ProgressBar progressBar = ((FrgmTextBorderTbBinding) viewBinding4).includeSeekbar.seekBar;
                            TextStickerModelData textStickerModelData4 = this.textData;
                            if (textStickerModelData4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                                throw null;
                            }
                            // When the position moves, this reaches the listener as a non-user
                            // change, so strokeProgress follows the stored width while the width
                            // itself is not rewritten.
                            progressBar.setProgress((int) ((textStickerModelData4.getStrokeWidth() / (3 * 1.0f)) * 10));
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                    throw null;
                }
            } else {
                // Width 0 means no border; the color lookup is skipped, so any stored border color
                // is not matched.
                this.selectedColorIndex = 0;
                androidx.viewbinding.ViewBinding viewBinding5 = this.binding;
                Intrinsics.checkNotNull(viewBinding5);
                ((FrgmTextBorderTbBinding) viewBinding5).includeSeekbar.rootView.setVisibility(View.INVISIBLE);
            }
            ColorListAdapter colorListAdapter3 = this.colorAdapter;
            if (colorListAdapter3 != null) {
                // Runs after every branch with the index chosen above, which is 0 after a miss or
                // a zero width.
                colorListAdapter3.setSelectedPosition(this.selectedColorIndex);
                androidx.viewbinding.ViewBinding viewBinding6 = this.binding;
                Intrinsics.checkNotNull(viewBinding6);
                ((FrgmTextBorderTbBinding) viewBinding6).recyclerView.scrollToPosition(this.selectedColorIndex);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
        throw null;
    }

    /**
     * Sticky subscription on the main thread: a sticky StickerUpdateEvent posted earlier is
     * delivered at registration in onAttach.
     */
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onUpdate(StickerUpdateEvent stickerUpdateEvent) {
        Intrinsics.checkNotNullParameter(stickerUpdateEvent, "event");
        // Events with updated false are ignored, which keeps the follow-up post below from
        // re-running the refresh here.
        if (stickerUpdateEvent.updated) {
            refreshColorSelection();
            EventBus.getDefault().post(new StickerUpdateEvent(false));
        }
    }

    public TextBorderFragment() {
        // Passes BorderInflater.INSTANCE, whose h() builds the FrgmTextBorderTbBinding.
        super(BorderInflater.INSTANCE);
    }

    /**
     * Static so BorderColorSelectHandler and the seek bar listener can reach the view model; casts
     * getValue() to VMVideoEdit.
     */
    public static final VMVideoEdit getViewModel(TextBorderFragment textBorderFragment) {
        return (VMVideoEdit) textBorderFragment.viewModel.getValue();
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Registered before super.onAttach, so a sticky event can arrive before Fragment.onAttach
        // runs.
        EventBus.getDefault().register(this);
        super.onAttach(context);
    }

    @Override
    public final void onDetach() {
        // Unregisters from the same default bus used in onAttach, ending event delivery to this
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }
}

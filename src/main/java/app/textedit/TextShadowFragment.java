/*
 * Edits the shadow of the selected text sticker with a colour list and blur, X-offset and Y-offset
 * sliders. loadStickerData reads the sticker from VMVideoEdit, builds the colour adapter, converts
 * the stored shadow into slider values and fills shadowParameter. Later slider moves and colour
 * picks edit shadowParameter and the int fields, then call updateStickerShadow, which converts the
 * values back into the sticker and requests a new preview. syncColorSelection matches the
 * sticker's shadow colour against the list, and a sticky StickerUpdateEvent reruns it while the
 * fragment is attached.
 */
package app.textedit;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ColorListAdapter;
import app.base.BaseAdapter;
import app.base.BaseBindingFragment;
import app.binding.AdjustSlidersBinding;
import app.event.StickerUpdateEvent;

import com.calmedor.core.model.ItemShadowParameterModel;
import com.calmedor.core.model.ModelDataStickerInfo;
import com.calmedor.core.model.TextPickerColorItem;
import com.calmedor.core.model.TextStickerModelData;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import org.greenrobot.eventbus.ThreadMode;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class TextShadowFragment extends BaseBindingFragment<AdjustSlidersBinding> {
    /**
     * ViewModelLazy creates the view model on the first getValue() from the store, extras and
     * factory that the three provider lambdas return, and reuses it on later calls.
     */
    public final ViewModelLazy viewModel;
    public ColorListAdapter adapterPickerColor;
    public TextStickerModelData textStickerData;
    public ItemShadowParameterModel shadowParameter;
    /**
     * Index of the current pick in the colour list; a -1 lookup result is replaced by 0.
     */
    public int selectedColorIndex;
    /**
     * When the sticker has no shadow, loadStickerData skips the conversion and these defaults stay
     * in force: the sliders get 50, 50 and 75, and the labels show 50, 0 and 25.
     */
    public int blurRadius = 50;
    /**
     * Both offsets are slider progress minus 50, and loadStickerData sets each bar to 50 plus the
     * offset.
     */
    public int shadowOffsetX;
    public int shadowOffsetY = 25;

    public TextShadowFragment() {
        super(ShadowBindingInflater.INSTANCE);

        this.viewModel = (ViewModelLazy) androidx.fragment.app.r0_2.b(this, me.v_2.a(VMVideoEdit.class), new ViewModelStoreProvider(this), new ActivityStoreProvider(this), new ViewModelFactoryProvider(this));
    }

    /**
     * checkNotNull throws NullPointerException whenever the base class's binding is null, which is
     * why onUpdate tests binding before calling code that uses this.
     */
    public final AdjustSlidersBinding getBinding() {
        r1.a_2 viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        return (AdjustSlidersBinding) viewBinding;
    }

    /**
     * Wires the three sliders: blur through RadiusSeekListener, and X and Y through inline
     * listeners. Each listener writes its int field, its label and the matching shadowParameter
     * value, then updates the sticker.
     */
    @Override
    public final void setupSeekBars() {
         AdjustSlidersBinding binding = this.getBinding();
         binding.seekBar.setOnSeekBarChangeListener(new RadiusSeekListener(binding, this));

         SeekBar offsetXBar = binding.firstSlider;
        offsetXBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // Example: progress 30 gives offset -20, which unitLabel shows and the shadow
                // stores as X. As with blur, fromUser is ignored, so programmatic value changes
                // also land here.
                shadowOffsetX = progress - 50;
                binding.unitLabel.setText(String.valueOf(shadowOffsetX));
                ItemShadowParameterModel item = shadowParameter;
                // The helper always throws, so the else branch runs only once shadowParameter
                // exists.
                if (item == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");

                } else {
                    item.setX(shadowOffsetX);
                    updateStickerShadow();
                }
            }
        });

        SeekBar offsetYBar = binding.secondSlider;
        offsetYBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onStartTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // Same centring as X: progress 75 gives offset 25 and progress 0 gives -50.
                shadowOffsetY = progress - 50;
                binding.titleLabel.setText(String.valueOf(shadowOffsetY));
                ItemShadowParameterModel item = shadowParameter;
                if (item == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");

                } else {
                    item.setY(shadowOffsetY);
                    updateStickerShadow();
                }
            }
        });
    }

    /**
     * Both early returns leave the adapter, shadowParameter and sliders untouched, so later picks
     * or slider moves then throw on the uninitialised fields.
     */
    @Override
    public final void loadStickerData() {
        ModelDataStickerInfo temp = ((VMVideoEdit) this.viewModel.getValue()).getSelectedSticker();
        if (temp == null) {
            return;
        }
        TextStickerModelData temp2 = temp.getTextInfo();
        if (temp2 == null) {
            return;
        }
        this.textStickerData = temp2;
        // A fresh adapter is built on each call, and its ColorPickListener2 writes picks back into
        // this fragment.
        this.adapterPickerColor = new ColorListAdapter(false,new ColorPickListener2(this),1,null);
        RecyclerView colorList = this.getBinding().recyclerView;
        ColorListAdapter colorAdapter = this.adapterPickerColor;
        if (colorAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
            throw null;
        }

        colorList.setAdapter(colorAdapter);
        colorList.setHasFixedSize(true);
        // ColorSpacingDecoration reads adapterPickerColor from this fragment, which is set just
        // above.
        colorList.addItemDecoration(new ColorSpacingDecoration(colorList,this));
        colorAdapter = this.adapterPickerColor;
        if (colorAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
            throw null;
        }

        // setItems runs before addNoneColor, and the selection indices used below refer to the
        // list after both calls.
        colorAdapter.setItems(colorAdapter.loadColors(requireContext()));
        colorAdapter = this.adapterPickerColor;
        if (colorAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
            throw null;
        }

        colorAdapter.addNoneColor();
        // A new model is created on each load rather than read from the sticker, so its values
        // come only from the conversion branch, or stay as constructed on the no-shadow path.
        this.shadowParameter = new ItemShadowParameterModel();
        TextStickerModelData textStickerData = this.textStickerData;
        if (textStickerData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
            throw null;
        }

        // The labelled block has two exits. A sticker whose Dy, Dx and width are all zero takes
        // the no-shadow path and breaks out, and anything else falls through to the conversion.
        // Both exits then reach the slider setup.
        shadowSetup:
        {
            // Any non-zero component counts as a shadow, so a shadow with zero offsets but width 2
            // still takes the conversion path.
            if ((double)textStickerData.getShadowDy() == 0.0) {
                TextStickerModelData dxData = this.textStickerData;
                if (dxData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                    throw null;
                }

                if ((double)dxData.getShadowDx() == 0.0) {
                    TextStickerModelData widthData = this.textStickerData;
                    if (widthData == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                        throw null;
                    }

                    if ((double)widthData.getShadowWidth() == 0.0) {
                        Group seekbarGroup =  this.getBinding().group;
                        Intrinsics.checkNotNullExpressionValue(seekbarGroup, "binding.groupSeekbar");
                        androidx.activity.q_2.e(seekbarGroup);
                        ColorListAdapter noneAdapter = this.adapterPickerColor;
                        if (noneAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                            throw null;
                        }

                        // On this path shadowParameter gets no colour, X, Y or radius, and
                        // position 0 is selected without calling syncColorSelection.
                        noneAdapter.setSelectedPosition(0);
                        break shadowSetup;
                    }
                }
            }

            // Example: width 4.0 gives blur 20, and updateStickerShadow maps 20 back to 20*20/100
            // = 4.0.
            TextStickerModelData widthData = this.textStickerData;
            if (widthData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                throw null;
            }

            // Slider positions are scaled up from the stored shadow values.
            this.blurRadius = (int)(widthData.getShadowWidth() * (float)5.0F);
            TextStickerModelData offsetXData = this.textStickerData;
            if (offsetXData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                throw null;
            }
            // The int cast truncates toward zero: Dx 1.3 gives 3 and Dx -1.3 gives -3.
            this.shadowOffsetX = (int)(offsetXData.getShadowDx() * (float)2.5F);
            TextStickerModelData offsetYData = this.textStickerData;
            if (offsetYData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                throw null;
            }

            // updateStickerShadow multiplies by 20/50 = 0.4, the inverse of 2.5. So Dy 2.0 gives 5
            // and converts back to 2.0, while Dy 1.3 gives 3 and converts back to 1.2.
            this.shadowOffsetY = (int)((float)2.5F * offsetYData.getShadowDy());
            ItemShadowParameterModel shadowModel = this.shadowParameter;
            if (shadowModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                throw null;
            }
            shadowModel.setRadius(this.blurRadius);
            shadowModel.setX(this.shadowOffsetX);
            shadowModel.setY(this.shadowOffsetY);
            TextStickerModelData colorData = this.textStickerData;
            if (colorData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                throw null;
            }
            // The colour is copied from the sticker unchanged, and syncColorSelection then looks
            // it up in the list.
            shadowModel.setColor(colorData.getShadowColor());
            this.syncColorSelection();
        }

        AdjustSlidersBinding sliders =  this.getBinding();
        // setMax is called before setProgress because setProgress clamps to the bar's current max.
        sliders.seekBar.setMax(100);
        sliders.seekBar.setProgress(this.blurRadius);
        sliders.valueLabel.setText(String.valueOf(this.blurRadius));
        // Offset sliders are centred at 50.
        sliders.firstSlider.setProgress(50 + this.shadowOffsetX);
        // The offset labels show the centred values, not the raw progress.
        sliders.secondSlider.setProgress(50 + this.shadowOffsetY);
        sliders.unitLabel.setText(String.valueOf(this.shadowOffsetX));
        sliders.titleLabel.setText(String.valueOf(this.shadowOffsetY));
    }

    /**
     * Finds the first list item whose getFrom() equals the sticker's shadow colour and selects it.
     * Intrinsics.areEqual treats two nulls as equal. If nothing matches, index 0 is selected and
     * the slider group is passed to q_2.e. Otherwise the group is passed to q_2.n, and the blur
     * label and bar are reset from the stored width.
     */
    public final void syncColorSelection() {
        BaseAdapter itemsAdapter = this.adapterPickerColor;
        if (itemsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
            throw null;
        }

        // itemList is read straight from the adapter, so it must already hold the loaded colours,
        // as it does after loadStickerData.
        Iterator iterator = itemsAdapter.itemList.iterator();

        Object match;
        while(true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }

            Object element = iterator.next();
            TextPickerColorItem it = (TextPickerColorItem)element;
            String from = it.getFrom();
            TextStickerModelData stickerData = this.textStickerData;
            if (stickerData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                throw null;
            }

            if (Intrinsics.areEqual(from, stickerData.getShadowColor())) {
                match = element;
                break;
            }
        }

        TextPickerColorItem selectedItem = (TextPickerColorItem)match;
        itemsAdapter = this.adapterPickerColor;
        if (itemsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
            throw null;
        }

        this.selectedColorIndex = be.n_2.L(itemsAdapter.itemList, selectedItem);
        // A -1 result is treated as no match and falls back to index 0.
        if (this.selectedColorIndex == -1) {
            this.selectedColorIndex = 0;
            Group seekbarGroup =  this.getBinding().group;
            Intrinsics.checkNotNullExpressionValue(seekbarGroup, "binding.groupSeekbar");
            androidx.activity.q_2.e(seekbarGroup);

        } else {
            Group seekbarGroup =  this.getBinding().group;
            Intrinsics.checkNotNullExpressionValue(seekbarGroup, "binding.groupSeekbar");
            androidx.activity.q_2.n(seekbarGroup);
            TextView progressLabel = this.getBinding().valueLabel;
            TextStickerModelData labelData = this.textStickerData;
            if (labelData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                throw null;
            }
            // Here the stored width is scaled by 5 and truncated, as in loadStickerData, for both
            // label and blur bar.
            progressLabel.setText(String.valueOf((int) (labelData.getShadowWidth() * (float)5.0F)));
            ProgressBar blurBar =  this.getBinding().seekBar;
            TextStickerModelData progressData = this.textStickerData;
            if (progressData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                throw null;
            }

            // Example: width 3.0 sets the bar to 15, and width 0.3 gives 1.5, which truncates to
            // 1.
            blurBar.setProgress((int) (progressData.getShadowWidth() * (float)5.0F));
        }

        ColorListAdapter colorAdapter =  this.adapterPickerColor;
        if (colorAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
            throw null;
        }

        colorAdapter.setSelectedPosition(this.selectedColorIndex);
        RecyclerView colorList = this.getBinding().recyclerView;
        // Scrolling to the index keeps the chosen colour visible, including after a resync
        // triggered by onUpdate.
        colorList.scrollToPosition(this.selectedColorIndex);
    }

    /**
     * Writes shadowParameter back into the sticker: width is radius*20/100 (radius/5), and Dx and
     * Dy are offset*20/50 (offset*0.4), the inverses of the factors in loadStickerData. Example: X
     * offset -20 gives Dx -8.0, and radius 7 gives width 1.4 because the division is in float. The
     * preview is requested only after all four fields are written, and requireContext throws if
     * the fragment is detached.
     */
    public final void updateStickerShadow() {
        TextStickerModelData stickerData = this.textStickerData;
        if (stickerData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
            throw null;
        }

        ItemShadowParameterModel shadowModel = this.shadowParameter;
        if (shadowModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
            throw null;
        }
        stickerData.setShadowColor(shadowModel.getColor());
        shadowModel = this.shadowParameter;
        if (shadowModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
            throw null;
        }
        stickerData.setShadowWidth((float)shadowModel.getRadius() * (float)20.0F / (float)100.0F);
        shadowModel = this.shadowParameter;
        if (shadowModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
            throw null;
        }
        stickerData.setShadowDx((float)shadowModel.getX() * (float)20.0F / (float)50.0F);
        shadowModel = this.shadowParameter;
        if (shadowModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
            throw null;
        }
        stickerData.setShadowDy((float)shadowModel.getY() * (float)20.0F / (float)50.0F);
        ((VMVideoEdit) this.viewModel.getValue()).generateStickerPreview(requireContext());
    }

    /**
     * Runs on the main thread and, being sticky, also receives an event posted before this
     * fragment subscribed. Only a reload request resyncs the list. The follow-up event with
     * updated false means the request is answered once.
     */
    @org.greenrobot.eventbus.Subscribe(
            threadMode = ThreadMode.MAIN,
            sticky = true
    )
    public final void onUpdate(StickerUpdateEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // An event with updated true that arrives before the adapter or binding exists is dropped
        // here without the follow-up post.
        if (event.updated && this.adapterPickerColor != null && this.binding != null) {
            this.syncColorSelection();
            EventBus.getDefault().post(new StickerUpdateEvent(false));
        }
    }



    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context,"context");
        // The bus subscription starts here and is dropped in onDetach(). The sticky onUpdate handler can
        // fire as soon as this runs, so the binding may not exist yet.
        EventBus.getDefault().register(this);
        // register comes before super.onAttach, so a sticky event can be delivered before the base
        // class has handled the attach.
        super.onAttach(context);
    }

    @Override
    public final void onDetach() {
        // Unregistering first stops any further event from reaching this fragment while it
        // detaches.
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }
}

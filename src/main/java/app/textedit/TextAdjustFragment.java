/*
 * Screen for adjusting the selected text sticker: line height and spacing through two seek bars,
 * and bold, italic, underline and alignment through AlignmentViewModel LiveData. The sticker's
 * TextStickerModelData comes from VMVideoEdit and is kept in textStickerData. The seek listeners
 * and the initObservers callbacks edit that object, then ask VMVideoEdit to regenerate the
 * preview. updateControls copies the sticker's state the other way, into AlignmentViewModel, on
 * initData and on each StickerUpdateEvent with updated set. EventBus delivery is limited to the
 * time between attach and detach.
 */
package app.textedit;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.base.BaseBindingFragment;
import app.editor.Alignment;
import app.editor.AlignmentViewModel;
import app.listeners.ObserverAdapter;
import app.listeners.ObserverCallback;
import app.listeners.PickPhotoObserver;
import app.listeners.VideoPlayerObserverFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.calmedor.core.model.ModelDataStickerInfo;
import com.calmedor.core.model.TextStickerModelData;
import com.calmedor.videomaker.databinding.EditAdjustTextFrgmBinding;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import app.event.StickerUpdateEvent;

import functionimpl.Reflection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.Lazy;
import runtime.LazyFactory;
import runtime.LazyMode;
import kotlin.Unit;

public final class TextAdjustFragment extends BaseBindingFragment<EditAdjustTextFrgmBinding> {
    public static final int INITIAL_INDEX = 0;
    /**
     * Null until initViews or initData finds a text sticker. Edits go straight into the object
     * that getTextInfo returned, and no copy is made here.
     */
    public TextStickerModelData textStickerData;
    public final ViewModelLazy videoViewModel;
    public final ViewModelLazy textViewModel;

    public TextAdjustFragment() {
        super(TextAdjustInflater.INSTANCE);

        // One owner lazy feeds StoreGetter, ExtrasGetter and FactoryGetter, so the
        // AlignmentViewModel's store, extras and factory all come from this fragment as owner.
        Function0 ownerProducer = new FragmentOwnerProvider(this);
        Lazy owner = LazyFactory.lazy(LazyMode.NONE, new OwnerUnwrapper(ownerProducer));

        // The producers follow the same order as the AlignmentViewModel lookup below: store
        // source, creation extras, then factory source.
        videoViewModel = (ViewModelLazy) androidx.fragment.app.r0_2.b(
                this, Reflection.kotlinClass(VMVideoEdit.class),
                new FragmentStoreProvider(this),
                new ParentStoreProvider(this),
                new FragmentFactoryProvider(this)
        );

        textViewModel = (ViewModelLazy) androidx.fragment.app.r0_2.b(this, Reflection.kotlinClass(AlignmentViewModel.class),
                new StoreGetter(owner), new ExtrasGetter(owner), new FactoryGetter(this, owner));
    }

    @Override
    public final void initViews() {
        // Without a selected sticker that carries text info, the seek bars keep their layout
        // values and get no listeners.
        ModelDataStickerInfo info = getVideoViewModel().getSelectedSticker();
        if (info == null) {
            return;
        }
        TextStickerModelData textData = info.getTextInfo();
        if (textData == null) {
            return;
        }
        this.textStickerData = textData;

        //handling seekbar

        ((EditAdjustTextFrgmBinding) binding).titleText.setText(String.valueOf((int) textStickerData.getLineHeight()));
        ((EditAdjustTextFrgmBinding) binding).seekBarOne.setProgress((int) textStickerData.getLineHeight());
        ((EditAdjustTextFrgmBinding) binding).seekBarOne.setOnSeekBarChangeListener(new LineHeightSeekListener((EditAdjustTextFrgmBinding) binding, this));

        ((EditAdjustTextFrgmBinding) binding).seekBarTwo.setProgress((int) textStickerData.getSpacing());
        ((EditAdjustTextFrgmBinding) binding).subtitleText.setText(String.valueOf((int) textStickerData.getSpacing()));

        ((EditAdjustTextFrgmBinding) binding).seekBarTwo.setOnSeekBarChangeListener(new SpacingSeekListener((EditAdjustTextFrgmBinding) binding, this));
    }

    /**
     * Binds AlignmentViewModel as the layout's listener and the view lifecycle as its owner, so
     * data binding follows LiveData only while the view exists. It then pushes the sticker's state
     * into the controls.
     */
    @Override
    public final void initData() {
        ((EditAdjustTextFrgmBinding) binding).setListener(getTextViewModel());
        ((EditAdjustTextFrgmBinding) binding).setLifecycleOwner(getViewLifecycleOwner());
        // Same lookup as initViews. With no text sticker, updateControls is skipped and the
        // toggles keep their current values.
        ModelDataStickerInfo info = getVideoViewModel().getSelectedSticker();
        if (info == null) {
            return;
        }
        TextStickerModelData textData = info.getTextInfo();
        if (textData == null) {
            return;
        }
        textStickerData = textData;
        updateControls();
    }

    /**
     * The ViewModelLazy creates or fetches the view model on the first getValue and reuses it
     * after that.
     */
    public final VMVideoEdit getVideoViewModel() { return (VMVideoEdit) this.videoViewModel.getValue(); }

    public final AlignmentViewModel getTextViewModel() { return (AlignmentViewModel) this.textViewModel.getValue(); }

    @Override
    public final void initObservers() {
        // The observers map loopEnabled, shuffleEnabled and repeatEnabled to style indices 0, 1
        // and 2, matching isBold, isItalic and isUnderline in updateControls.
        LiveData<Boolean> currentPath = getTextViewModel().loopEnabled;

        Function1<Boolean, Unit> boldObserver2 = new Function1<Boolean, Unit>() {
            @Override
            public final Unit invoke(Boolean enabled) {
                // Comparing with true turns a null value into false instead of failing on
                // unboxing.
                textStickerData.setStyleText(0, Intrinsics.areEqual(enabled, true));
                getVideoViewModel().generateStickerPreview(requireContext());
                return Unit.INSTANCE;
            }
        };

        // Observing with the view lifecycle stops the callbacks once the view is destroyed, and
        // observers do not pile up if the view is recreated.
        currentPath.observe(getViewLifecycleOwner(), new ObserverAdapter(boldObserver2, 3));
        LiveData<Boolean> shuffle = getTextViewModel().shuffleEnabled;

        shuffle.observe(getViewLifecycleOwner(), new PickPhotoObserver(new Function1<Boolean, Unit>() {
            @Override
            public final Unit invoke(Boolean enabled) {
                textStickerData.setStyleText(1, Intrinsics.areEqual(enabled, true));
                getVideoViewModel().generateStickerPreview(requireContext());
                return Unit.INSTANCE;
            }
        }, 1));

        LiveData<Boolean> repeat = getTextViewModel().repeatEnabled;

        repeat.observe(getViewLifecycleOwner(), new ObserverCallback(new Function1<Boolean, Unit>() {
            @Override
            public final Unit invoke(Boolean enabled) {
                textStickerData.setStyleText(2, Intrinsics.areEqual(enabled, true));
                getVideoViewModel().generateStickerPreview(requireContext());
                return Unit.INSTANCE;
            }
        }, 1));
        // alignment listener
        LiveData<Alignment> alignment = getTextViewModel().alignment;

        alignment.observe(getViewLifecycleOwner(), new VideoPlayerObserverFactory(new Function1<Alignment, Unit>() {
            @Override
            public final Unit invoke(Alignment alignment1) {
                // A null alignment is stored as MIDDLE's type, the same fallback that
                // updateControls uses for an unknown ordinal.
                textStickerData.setOrdinal(alignment1 == null ? Alignment.MIDDLE.getType() : alignment1.getType());
                getVideoViewModel().generateStickerPreview(requireContext());
                return Unit.INSTANCE;
            }
        }, 1));

    }

    /**
     * Searches Alignment.values in order for the entry whose type equals the stored ordinal. For
     * example, an ordinal that no entry has leaves found null, and MIDDLE is used.
     */
    public final void updateControls() {
        AlignmentViewModel viewModel = getTextViewModel();

        int ordinal = textStickerData.getOrdinal();

        Alignment found = null;
        Alignment[] values = Alignment.values();
        int index = 0;
        int count = values.length;

        while (index < count) {
            Alignment candidate = values[index];
            if (candidate.getType() == ordinal) {
                found = candidate;
                break;
            }

            ++index;
        }

        if (found == null) {
            found = Alignment.MIDDLE;
        }

        viewModel.setAlignment(found);
        // Each setValue notifies the matching active observer from initObservers, which writes the
        // same value back into textStickerData and regenerates the preview.
        viewModel.loopEnabled.setValue(textStickerData.isBold());
        viewModel.shuffleEnabled.setValue(textStickerData.isItalic());
        viewModel.repeatEnabled.setValue(textStickerData.isUnderline());

    }

    /**
     * Because the subscription is sticky, the latest StickerUpdateEvent posted as sticky is
     * delivered as soon as register runs in onAttach. MAIN delivers it on the main thread, where
     * the LiveData setValue calls in updateControls must run.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onUpdate(StickerUpdateEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.updated) {
            this.updateControls();
            // The false event lets other subscribers skip it, and the updated check stops this
            // handler reacting to its own post.
            EventBus.getDefault().post(new StickerUpdateEvent(false));
        }

    }

    @Override
    public final void onAttach(Context context) {
        // Pairs with the unregister in onDetach, so events arrive only between the two.
        EventBus.getDefault().register(this);
        super.onAttach(context);
    }

    @Override
    public final void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }
}

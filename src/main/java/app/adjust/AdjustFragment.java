/*
 * Drives the adjust panel: eight buttons each pick one adjuster from the shared FilterInputSource,
 * and a seek bar edits the picked one. setAdjuster makes an adjuster current and syncs the seek
 * bar, the progress label and the reset icon to it. Seek bar moves write straight into the current
 * adjuster, and onAdjustUpdated fires only when a drag ends or, through ResetClickListener, after
 * a reset. initViews must run after the binding exists; it wires the listeners and then selects
 * brightness as the starting adjuster.
 */
package app.adjust;

import kotlin.Unit;

import android.view.View;
import android.widget.SeekBar;

import androidx.activity.q_2;

import app.adjuster.Adjuster;
import app.base.BaseBindingFragment;
import app.binding.AdjustBindingBase;
import app.binding.DrawableTextBinding2;

import app.listeners.MultiClickListener;
import app.listeners.RotateByAngleClickListener;
import app.listeners.ToggleClickListener;
import app.listeners.ViewClickListener;

import app.listeners2.MainClickListener;
import app.listeners2.SaveClickListener;

import com.calmedor.filtersdk.entities.FilterInputSource;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class AdjustFragment extends BaseBindingFragment<AdjustBindingBase> {
    /**
     * Null until initBrightnessAdjuster or a button click sets it, so every seek bar callback
     * checks it first.
     */
    public Adjuster<?> currentAdjuster;
    /**
     * Called once per finished drag or reset, not on each progress tick, so listeners redo their
     * work once per gesture.
     */
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onAdjustUpdated;
    public FilterInputSource inputSource;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void initViews() {
        AdjustBindingBase viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        final AdjustBindingBase binding = (AdjustBindingBase) viewBinding;

        // Setting a listener makes the background clickable, so taps on it are consumed here and
        // go no further.
        binding.background.setOnClickListener(NoOpClickListener.INSTANCE);
        binding.adjustItem1.getRoot().setSelected(true);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Adjuster<?> adjuster = currentAdjuster;
                if (adjuster != null) {
                    // This also runs for the setProgress call in setAdjuster; because
                    // currentAdjuster is assigned first, the value goes back into the new adjuster
                    // rather than the old one.
                    adjuster.setProgress(progress);
                }
                Adjuster<?> adjuster1 = currentAdjuster;
                if (adjuster1 != null) {
                    // The label shows progress minus offset; for example a progress of 75 with an
                    // offset of 50 reads 25.
                    binding.progressText.setText(String.valueOf(adjuster1.progress - adjuster1.getOffset()));
                }
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
                View resetIcon = binding.resetIcon;
                Intrinsics.checkNotNullExpressionValue(resetIcon, "btnReset");
                Adjuster<?> adjuster = currentAdjuster;
                boolean modified = adjuster != null && adjuster.isModified();
                // INVISIBLE keeps the icon's space in the layout, so the row does not shift as it
                // appears and disappears.
                resetIcon.setVisibility(modified ? View.VISIBLE : View.INVISIBLE);
                onAdjustUpdated.invoke();
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {}
        });
        binding.resetIcon.setOnClickListener(new ResetClickListener(this, binding));

        DrawableTextBinding2 adjustItem1 = binding.adjustItem1;
        Intrinsics.checkNotNullExpressionValue(adjustItem1, "btnBrightness");
        // Brightness and saturation are handled inline: highlight the tapped button, then make the
        // matching adjuster current.
        q_2.k(adjustItem1, view -> { selectAdjustButton(view); setAdjuster(inputSource.getBrightnessAdjuster()); });

        adjustItem1 = binding.adjustItem2;
        Intrinsics.checkNotNullExpressionValue(adjustItem1, "btnContrast");
        // The remaining buttons pass their clicks to listener objects built from this fragment and
        // an integer argument.
        q_2.k(adjustItem1, new ToggleClickListener(this, 5));

        adjustItem1 = binding.adjustItem5;
        Intrinsics.checkNotNullExpressionValue(adjustItem1, "btnSaturation");
        q_2.k(adjustItem1, view -> { selectAdjustButton(view); setAdjuster(inputSource.getSaturationAdjuster()); });

        adjustItem1 = binding.adjustItem6;
        Intrinsics.checkNotNullExpressionValue(adjustItem1, "btnSharpness");
        q_2.k(adjustItem1, new MultiClickListener(this, 4));

        adjustItem1 = binding.adjustItem7;
        Intrinsics.checkNotNullExpressionValue(adjustItem1, "btnVignette");
        q_2.k(adjustItem1, new MainClickListener(this, 7));

        adjustItem1 = binding.adjustItem4;
        Intrinsics.checkNotNullExpressionValue(adjustItem1, "btnHue");
        q_2.k(adjustItem1, new SaveClickListener(this, 7));

        adjustItem1 = binding.adjustItem3;
        Intrinsics.checkNotNullExpressionValue(adjustItem1, "btnExposure");
        q_2.k(adjustItem1, new ViewClickListener(this, 3));

        adjustItem1 = binding.adjustItem8;
        Intrinsics.checkNotNullExpressionValue(adjustItem1, "btnWhiteBalance");
        q_2.k(adjustItem1, new RotateByAngleClickListener(this, 4));

        initBrightnessAdjuster();
    }

    /**
     * The adjuster must not be null, since its progress is read right away; the binding must
     * already exist.
     */
    public final void setAdjuster(final Adjuster<?> adjuster) {
        currentAdjuster = adjuster;

        final AdjustBindingBase viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        final AdjustBindingBase binding = (AdjustBindingBase) viewBinding;

        // currentAdjuster is set before this call so the progress callback this triggers writes
        // into the right adjuster.
        binding.seekBar.setProgress(adjuster.progress);
        binding.progressText.setText(String.valueOf(adjuster.progress - adjuster.getOffset()));

        View resetIcon = binding.resetIcon;
        Intrinsics.checkNotNullExpressionValue(resetIcon, "btnReset");

        Adjuster<?> adjuster1 = currentAdjuster;
        boolean modified = adjuster1 != null && adjuster1.isModified();

        resetIcon.setVisibility(modified ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Makes brightness the default: its button is highlighted and its adjuster becomes current,
     * which fills the seek bar and label.
     */
    public final void initBrightnessAdjuster() {
        AdjustBindingBase viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        View root = ((AdjustBindingBase) viewBinding).adjustItem1.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.btnBrightness.root");
        selectAdjustButton(root);

        Adjuster brightnessAdjuster = inputSource.getBrightnessAdjuster();
        setAdjuster(brightnessAdjuster);
    }

    /**
     * Single selection across the eight buttons: every root is cleared first, then only the given
     * view is marked selected.
     */
    public final void selectAdjustButton(View view) {
        AdjustBindingBase viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        AdjustBindingBase viewDataBinding = (AdjustBindingBase) viewBinding;

        DrawableTextBinding2[] allViews = {viewDataBinding.adjustItem1,
                viewDataBinding.adjustItem2,
                viewDataBinding.adjustItem5,
                viewDataBinding.adjustItem6,
                viewDataBinding.adjustItem7,
                viewDataBinding.adjustItem4,
                viewDataBinding.adjustItem3,
                viewDataBinding.adjustItem8};

        Iterator<DrawableTextBinding2> it = com.google.gson.internal.b_2.n(allViews).iterator();
        while (it.hasNext()) {
            ((DrawableTextBinding2) it.next()).getRoot().setSelected(false);
        }

        view.setSelected(true);
    }

    /**
     * Both arguments are required and are kept for the fragment's whole life; the inflater
     * singleton builds the binding.
     */
    public AdjustFragment(FilterInputSource filterInputParams, kotlin.jvm.functions.Function0<kotlin.Unit> onFilterAdjustUpdated) {
        super(AdjustBindingInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(filterInputParams, "filterInputParams");
        Intrinsics.checkNotNullParameter(onFilterAdjustUpdated, "onFilterAdjustUpdated");
        inputSource = filterInputParams;
        onAdjustUpdated = onFilterAdjustUpdated;
    }
}

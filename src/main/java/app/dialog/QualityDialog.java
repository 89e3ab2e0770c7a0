/*
 * Lets the user pick an export EffectType on a slider whose positions are the indexes of
 * EffectType.values(), and reports each user move through onQualityChanged. initView is called
 * from the BaseDialog constructor; it inflates the layout and stores the binding. onCreate later
 * places the slider at the starting quality, sets its range and attaches a QualitySliderListener,
 * and it throws if the binding is still missing.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.R;

import app.binding.SliderOverlayBinding;
import app.listeners.ClickHandler;
import com.calmedor.core.model.EffectType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class QualityDialog extends BaseDialog {
    /**
     * Slider position used when originQuality is not found among the entries.
     */
    public static final int DEFAULT_INDEX = 0;
    
    @NonNull
    public final EffectType originQuality;
    @NonNull
    public final Function1<EffectType, Unit> onQualityChanged;
    /**
     * Has no initializer, which matters because initView assigns it during the superclass
     * constructor; an explicit initializer would run afterwards and reset it to null.
     */
    public SliderOverlayBinding binding;

    @Override
    public final void initView() {
        // Runs before this class's constructor body, so originQuality and onQualityChanged are
        // still null here and must not be used.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_quality_export, null, false);
        // Each id goes into i before its lookup, so the exception names the missing view; five
        // views are required, but only the root, the close button and the slider go into the
        // binding.
        int i = R.id.btnClose;
        AppCompatImageView btnClose = (AppCompatImageView) androidx.activity.p_2.c(view, R.id.btnClose);
        if (btnClose != null) {
            i = R.id.layoutQualityName;
            LinearLayoutCompat layoutQualityName = (LinearLayoutCompat) androidx.activity.p_2.c(view, R.id.layoutQualityName);
            if (layoutQualityName != null) {
                i = R.id.seekbar;
                Slider seekbar = (Slider) androidx.activity.p_2.c(view, R.id.seekbar);
                if (seekbar != null) {
                    i = R.id.tv_description;
                    MaterialTextView tvDescription = (MaterialTextView) androidx.activity.p_2.c(view, R.id.tv_description);
                    if (tvDescription != null) {
                        i = R.id.tv_title;
                        MaterialTextView tvTitle = (MaterialTextView) androidx.activity.p_2.c(view, R.id.tv_title);
                        if (tvTitle != null) {
                            this.binding = new SliderOverlayBinding((FrameLayout) view, btnClose, seekbar);
                            setContentView((FrameLayout) view);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
    
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public QualityDialog(@NonNull Context context, @NonNull EffectType originQualitySave, @NonNull Function1<? super EffectType, Unit> onQualityChanged) {
        super(context);
        Intrinsics.checkNotNullParameter(originQualitySave, "originQualitySave");
        this.originQuality = originQualitySave;
        this.onQualityChanged = (Function1<EffectType, Unit>) onQualityChanged;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EffectType[] entries = EffectType.values();
        // A negative result from this lookup falls back to DEFAULT_INDEX below.
        int indexOf = be.f_2.r(entries, originQuality);
        SliderOverlayBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.overlayImage.setOnClickListener(new ClickHandler(this, 4));
        
        SliderOverlayBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The starting value is set before the range; with three entries the slider spans 0 to 2,
        // and the origin's index is its first position.
        binding3.slider.setValue((float) (indexOf < 0 ? DEFAULT_INDEX : indexOf));
        
        SliderOverlayBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding4.slider.setValueFrom(0.0F);
        
        SliderOverlayBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The top of the range is the last index, so every whole slider position maps to an entry.
        binding5.slider.setValueTo(entries.length - 1);
    
        SliderOverlayBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The listener is added after setValue, so placing the slider at the starting quality does
        // not report a change.
        binding6.slider.addOnChangeListener(new QualitySliderListener(this, entries));
    }
}

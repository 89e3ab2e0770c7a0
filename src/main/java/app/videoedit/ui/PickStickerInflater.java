/*
 * Inflates the sticker picker layout and builds its binding; INSTANCE is the inflate function that
 * PickStickerFragment gives to BaseBindingFragment. invoke receives an inflater, a parent and an
 * attach flag. It inflates without attaching and adds the root to the parent only when asked. It
 * then looks up each required child in a fixed order, and the first one missing aborts with a
 * NullPointerException naming its resource.
 */
package app.videoedit.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calmedor.videomaker.R;
import com.calmedor.videomaker.customview.CutMusicSeekBar;
import app.binding.ConfirmBarBinding;
import com.calmedor.videomaker.databinding.FrgmPickStickerPsBinding;

import kotlin.jvm.functions.Function3;

import jvminternal.MethodReference;

public final class PickStickerInflater extends MethodReference implements Function3 {

    /**
     * Single shared instance, passed to BaseBindingFragment by PickStickerFragment.
     */
    public static final PickStickerInflater INSTANCE = new PickStickerInflater();

    public PickStickerInflater() {
        // Records FrgmPickStickerPsBinding.inflate and its JVM signature as the referenced method;
        // invoke does the inflation itself.
        super(
                FrgmPickStickerPsBinding.class,
                "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/calmedor/videomaker/databinding/FrgmPickStickerPsBinding;"
        );
    }

    @Override
    public final Object invoke(
            Object p0,
            Object p1,
            Object p2
    ) {
        // Arguments arrive untyped, in inflate's order. A null parent with the flag true fails at
        // addView.
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup parent = (ViewGroup) p1;
        boolean attachToParent = (Boolean) p2;
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // and the parent serves only for layout params.
        View viewId = inflater.inflate(
                        R.layout.frgm_pick_sticker_ps,
                        parent,
                        false
        );
        // Adding after inflation gives the same tree as attaching during it, while viewId stays
        // the layout root.
        if (attachToParent) {
            parent.addView(viewId);
        }
        // Holds the id of the child being looked up, for the error message
        int view = R.id.categoryRV;
        // Each lookup searches the root's descendants. The first null stops the chain and falls
        // through to the throw.
        RecyclerView categoryRv = (RecyclerView) ViewBindings.findChildViewById(viewId, view);
        if (categoryRv != null) {
            view = R.id.durationSeekBar;
            CutMusicSeekBar durationSeekBar = (CutMusicSeekBar) ViewBindings.findChildViewById(viewId, view);
            if (durationSeekBar != null) {
                view = R.id.groupChangeDuration;
                ConstraintLayout groupChangeDuration = (ConstraintLayout) ViewBindings.findChildViewById(viewId, view);
                if (groupChangeDuration != null) {
                    view = R.id.groupHeader;
                    ConstraintLayout groupHeader = (ConstraintLayout) ViewBindings.findChildViewById(viewId, view);
                    if (groupHeader != null) {
                        view = R.id.headerEditTime;
                        // headerEditTime is bound with ConfirmBarBinding but the result is
                        // dropped, as is groupHeader; neither goes into the returned binding.
                        View headerEditMusic = ViewBindings.findChildViewById(viewId, view);
                        if (headerEditMusic != null) {
                            ConfirmBarBinding.bind(headerEditMusic);
                            view = R.id.imgDone;
                            AppCompatImageView imgDone = (AppCompatImageView) ViewBindings.findChildViewById(viewId, view);
                            if (imgDone != null) {
                                view = R.id.stickerPager;
                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(viewId, view);
                                if (viewPager2 != null) {
                                    view = R.id.tvTimeEnd;
                                    TextView tvTimeEnd = (TextView) ViewBindings.findChildViewById(viewId, view);
                                    if (tvTimeEnd != null) {
                                        view = R.id.tvTimeStart;
                                        TextView tvTimeStart = (TextView) ViewBindings.findChildViewById(viewId, view);
                                        if (tvTimeStart != null) {
                                            // The root is cast to ConstraintLayout, so the
                                            // layout's root view must be one.
                                            return new FrgmPickStickerPsBinding((ConstraintLayout) viewId,
                                                    categoryRv,
                                                    durationSeekBar,
                                                    groupChangeDuration,
                                                    imgDone,
                                                    viewPager2,
                                                    tvTimeEnd,
                                                    tvTimeStart
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // view holds the id of the lookup that failed, and getResourceName turns it into its
        // package:type/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(viewId.getResources().getResourceName(view)));
    }
}

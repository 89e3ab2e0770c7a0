/*
 * Click handler for EditImage that shows a sticker picker in the bottom panel: it puts a new
 * PickStickerFragment into frameBottomOne, commits the transaction, then runs a 200 ms
 * translationY animation on that frame with a ShowAnimatorListener attached.
 */
package app.listeners;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.calmedor.videomaker.activity.EditImage;

import java.util.Objects;

import app.network.check.ShowAnimatorListener;
import app.binding.EditorToolbarBinding;
import app.videoedit.ui.PickStickerFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EditImageBottomShowAction extends Lambda implements Function1 {

    public final EditImage activity;

    public EditImageBottomShowAction(final EditImage editImageActivity) {
        super(1);
        this.activity = editImageActivity;
    }

    @Override
    public final Object invoke(final Object obj) {
        // The clicked view is only null-checked; the handler works on the activity, not the view.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        final EditImage activity = this.activity;
        Objects.requireNonNull(activity);
        final PickStickerFragment pickStickerFragment = new PickStickerFragment(true);
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        final androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The binding must already be set when the click arrives, or checkNotNull throws.
        final r1.a_2 viewBinding = activity.binding;
        Intrinsics.checkNotNull(viewBinding);
        final int id = ((EditorToolbarBinding) viewBinding).frameBottomOne.getId();
        // replace drops any fragment already in that container, so repeated clicks leave one
        // picker rather than a stack.
        transaction.replace(id, pickStickerFragment);
        transaction.commit();
        final r1.a_2 viewBinding2 = activity.binding;
        Intrinsics.checkNotNull(viewBinding2);
        final FrameLayout frameBottomOne = ((EditorToolbarBinding) viewBinding2).frameBottomOne;
        Intrinsics.checkNotNullExpressionValue(frameBottomOne, "binding.frameBottomOne");
        // Both keyframes are 0.0f, so translationY stays at 0 for the whole 200 ms instead of
        // sliding.
        final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(frameBottomOne, View.TRANSLATION_Y, new float[]{0.0f, 0.0f});
        ofFloat.setDuration(200L);
        ofFloat.addListener(new ShowAnimatorListener(frameBottomOne, null));
        ofFloat.start();
        return Unit.INSTANCE;
    }
}

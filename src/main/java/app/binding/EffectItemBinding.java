/*
 * Inflates one adapter_effect_item view and collects its views under a ConstraintLayout root:
 * delete, download, effect, none and shuffle icons, a border view and a Lottie animation. inflate
 * creates the view detached and passes it to bind. bind checks the seven children in a fixed order
 * and throws for the first missing one, naming it by resource name. The fields are final, so a
 * binding always refers to the views of the one item it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.p_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.calmedor.videomaker.R;

import r1.a_2;

public final class EffectItemBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnDelete;

    @NonNull
    public final View imgBorder;

    @NonNull
    public final AppCompatImageView imgDownload;

    @NonNull
    public final AppCompatImageView imgEffect;

    @NonNull
    public final AppCompatImageView imgNone;

    @NonNull
    public final AppCompatImageView ivShuffle;

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    public EffectItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnDelete, @NonNull View imgBorder,
            @NonNull AppCompatImageView imgDownload, @NonNull AppCompatImageView imgEffect,
            @NonNull AppCompatImageView imgNone, @NonNull AppCompatImageView ivShuffle,
            @NonNull LottieAnimationView lottieAnimationView) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.imgBorder = imgBorder;
        this.imgDownload = imgDownload;
        this.imgEffect = imgEffect;
        this.imgNone = imgNone;
        this.ivShuffle = ivShuffle;
        this.lottieAnimationView = lottieAnimationView;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

    @NonNull
    public static EffectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false and there is no flag to attach, so the caller adds the view
        // itself. parent may be null.
        View root = inflater.inflate(R.layout.adapter_effect_item, parent, false);
        return bind(root);
    }

    @NonNull
    private static EffectItemBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, and the block exits by break on the first null.
        // The error therefore names the earliest missing child in this order: btnDelete,
        // imgBorder, imgDownload, imgEffect, imgNone, ivShuffle, lottieAnimationView. For example,
        // if both imgEffect and ivShuffle are absent, only imgEffect is reported.
        missingId: {
            id = R.id.btnDelete;
            AppCompatImageView btnDelete = (AppCompatImageView) p_2.c(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.imgBorder;
            // imgBorder needs no cast because its field is a plain View.
            View imgBorder = p_2.c(rootView, id);
            if (imgBorder == null) {
                break missingId;
            }

            id = R.id.imgDownload;
            AppCompatImageView imgDownload = (AppCompatImageView) p_2.c(rootView, id);
            if (imgDownload == null) {
                break missingId;
            }

            id = R.id.imgEffect;
            AppCompatImageView imgEffect = (AppCompatImageView) p_2.c(rootView, id);
            if (imgEffect == null) {
                break missingId;
            }

            id = R.id.imgNone;
            AppCompatImageView imgNone = (AppCompatImageView) p_2.c(rootView, id);
            if (imgNone == null) {
                break missingId;
            }

            id = R.id.ivShuffle;
            AppCompatImageView ivShuffle = (AppCompatImageView) p_2.c(rootView, id);
            if (ivShuffle == null) {
                break missingId;
            }

            id = R.id.lottieAnimationView;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) p_2.c(rootView, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            // The root cast runs only after all seven children are found. A root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new EffectItemBinding((ConstraintLayout) rootView, btnDelete, imgBorder,
                    imgDownload, imgEffect, imgNone, ivShuffle, lottieAnimationView);
        }
        // getResourceName turns the int id into its package:type/name form for the message. It
        // throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

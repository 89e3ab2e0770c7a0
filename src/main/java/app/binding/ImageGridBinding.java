/*
 * Keeps four image views under a ConstraintLayout root. The constructor sets them once, and b()
 * returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageGridBinding implements r1.a_2 {
    public final ConstraintLayout rootView;

    public final ImageView imageFirst;

    public final ImageView imageSecond;

    public final AppCompatImageView imageThird;

    public final AppCompatImageView imageFourth;

    /**
     * The first two parameters are plain ImageViews and the last two are AppCompatImageViews, so
     * only the last two demand the AppCompat subclass from callers.
     */
    public ImageGridBinding(ConstraintLayout rootView, ImageView imageFirst,
            ImageView imageSecond, AppCompatImageView imageThird,
            AppCompatImageView imageFourth) {
        this.rootView = rootView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
    }

    @Override
    public final View b() {
        return rootView;
    }
}

/*
 * Holds ten view references for a card-style item under a ConstraintLayout root: images, a nested
 * layout, a Group, a LinearLayout, two text views and a divider. The constructor sets each
 * reference once, and b() returns the outer root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

public final class ItemCardBinding2 implements r1.a_2 {
    public final ConstraintLayout rootView;

    public final AppCompatImageView thumbnail;

    public final ImageView badge;

    public final ConstraintLayout contentLayout;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so hiding it
     * hides several children together.
     */
    public final Group group;

    public final ImageView icon;

    public final LinearLayout infoLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final View divider;

    /**
     * rootView and contentLayout are both ConstraintLayouts, and badge and icon are both
     * ImageViews, so argument order is the only thing that keeps each pair apart.
     */
    public ItemCardBinding2(ConstraintLayout rootView, AppCompatImageView thumbnail,
            ImageView badge, ConstraintLayout contentLayout, Group group, ImageView icon,
            LinearLayout infoLayout, AppCompatTextView titleText,
            AppCompatTextView subtitleText, View divider) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.contentLayout = contentLayout;
        this.group = group;
        this.icon = icon;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    @Override
    public final View b() {
        return rootView;
    }
}

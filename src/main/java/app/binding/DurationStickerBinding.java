/*
 * Builds the binding for one adapter_it_duration_sticker item. inflate creates the item view
 * detached from the parent, and bind checks its icon, divider line and label before wrapping them.
 * The root serves as both rootView and content, so those two fields refer to the same
 * ConstraintLayout.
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

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.R;

import r1.a_2;

public final class DurationStickerBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final View divider;

    @NonNull
    public final MaterialTextView label;

    @NonNull
    public final AppCompatImageView icon;

    public DurationStickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icon, @NonNull ConstraintLayout content,
            @NonNull View divider, @NonNull MaterialTextView label) {
        this.rootView = rootView;
        this.content = content;
        this.icon = icon;
        this.divider = divider;
        this.label = label;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

    @NonNull
    public static DurationStickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false, so attaching is left to the caller, and parent may be null.
        View root = inflater.inflate(R.layout.adapter_it_duration_sticker, parent, false);
        return bind(root);
    }

    @NonNull
    private static DurationStickerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cbDuration;
            AppCompatImageView icon = (AppCompatImageView) p_2.c(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // content is the root itself cast again, not a separate child. This cast runs only
            // after the icon lookup succeeds.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = R.id.line;
            View line = p_2.c(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tx;
            MaterialTextView label = (MaterialTextView) p_2.c(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The argument order icon, content, line, label follows the constructor, which differs
            // from the field declaration order.
            return new DurationStickerBinding((ConstraintLayout) rootView, icon, content, line, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

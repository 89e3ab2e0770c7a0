package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of the header included in layout/ctvt_music. ActivityMusic.createBinding looks the
 * views up inside the header and builds it with this constructor.
 */
public final class MusicHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final AppCompatImageView btnSearch;

    @NonNull
    public final AppCompatEditText edtSearch;

    @NonNull
    public final ConstraintLayout groupSearch;

    @NonNull
    public final AppCompatImageView imgClear;

    @NonNull
    public final MaterialTextView tvTitle;

    public MusicHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnBack,
            @NonNull AppCompatImageView btnSearch,
            @NonNull AppCompatEditText edtSearch,
            @NonNull ConstraintLayout groupSearch,
            @NonNull AppCompatImageView imgClear,
            @NonNull MaterialTextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSearch = btnSearch;
        this.edtSearch = edtSearch;
        this.groupSearch = groupSearch;
        this.imgClear = imgClear;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

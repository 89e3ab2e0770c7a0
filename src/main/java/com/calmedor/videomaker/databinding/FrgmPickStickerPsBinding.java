/*
 * Holds final references to the eight views of layout frgm_pick_sticker_ps, root included, for
 * code that has already found them. No lookup happens here: whatever the constructor receives is
 * exactly what the fields expose.
 */
package com.calmedor.videomaker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calmedor.videomaker.customview.CutMusicSeekBar;

/**
 * View binding of layout/frgm_pick_sticker_ps. The caller (PickStickerInflater) looks the views up and builds it with this
 * constructor; the arguments follow its order.
 */
public final class FrgmPickStickerPsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView categoryRV;

    /**
     * A seek bar class from the app's customview package, not a platform SeekBar.
     */
    @NonNull
    public final CutMusicSeekBar durationSeekBar;

    @NonNull
    public final ConstraintLayout groupChangeDuration;

    @NonNull
    public final AppCompatImageView imgDone;

    @NonNull
    public final ViewPager2 stickerPager;

    @NonNull
    public final TextView tvTimeEnd;

    @NonNull
    public final TextView tvTimeStart;

    public FrgmPickStickerPsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView categoryRV,
            @NonNull CutMusicSeekBar durationSeekBar,
            @NonNull ConstraintLayout groupChangeDuration,
            @NonNull AppCompatImageView imgDone,
            @NonNull ViewPager2 stickerPager,
            @NonNull TextView tvTimeEnd,
            @NonNull TextView tvTimeStart) {
        this.rootView = rootView;
        this.categoryRV = categoryRV;
        this.durationSeekBar = durationSeekBar;
        this.groupChangeDuration = groupChangeDuration;
        this.imgDone = imgDone;
        this.stickerPager = stickerPager;
        this.tvTimeEnd = tvTimeEnd;
        this.tvTimeStart = tvTimeStart;
    }

    /**
     * Returns the constructor's first argument, the root of the bound layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

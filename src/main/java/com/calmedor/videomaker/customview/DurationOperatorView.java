/*
 * Wraps a range seek bar and two time labels, inflated from a layout, into one widget for picking
 * a start and end time in milliseconds. The constructor looks up the three child views and throws
 * if any is missing. setupSeekBar then seeds the labels and the bar and installs a
 * TimeRangeCallback, so each range change the bar reports reaches the caller's function and
 * rewrites both labels. addThumbnail fills a strip with image cells sized from the usable screen
 * width.
 */
package com.calmedor.videomaker.customview;

import kotlin.Unit;
import ae.l_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.p_2;
import androidx.activity.q_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.DurationBinding;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.R;

import app.settings.TimeUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class DurationOperatorView extends ConstraintLayout {

    /**
     * Assigned only after all three child views are found; every accessor and label update goes
     * through it.
     */
    public final DurationBinding binding;
    /**
     * Holds the usable width computed by the local lambda in the constructor; getWidthScreen reads
     * it through getValue.
     */
    public final l_2 screenWidth;
    public static final int DEFAULT_POSITION = 0;

    public DurationOperatorView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DurationOperatorView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Screen width minus the horizontal margins on both sides
        class DurationOperatorView$screenWidth$2 extends Lambda implements Function0 {
            public DurationOperatorView$screenWidth$2() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return DurationOperatorView.this.getResources().getDisplayMetrics().widthPixels
                        - DurationOperatorView.this.getResources().getDimensionPixelOffset(R.dimen.dimen8) * 2;
            }
        }
        this.screenWidth = new l_2<>(new DurationOperatorView$screenWidth$2());
        // The layout must be attached to this view before the lookups below, because they search
        // this view's children.
        LayoutInflater.from(context).inflate(R.layout.duration_seekbar_layout, this);
        // i2 tracks the ID being looked up, so the exception at the end names the first view that
        // was not found.
        int i2 = R.id.stickerSeekBar;
        DurationViewSeekBar durationViewSeekBar = (DurationViewSeekBar) p_2.c(this, R.id.stickerSeekBar);
        if (durationViewSeekBar != null) {
            i2 = R.id.tvEndTime;
            MaterialTextView materialTextView = (MaterialTextView) p_2.c(this, R.id.tvEndTime);
            if (materialTextView != null) {
                i2 = R.id.tvStartTime;
                MaterialTextView materialTextView2 = (MaterialTextView) p_2.c(this, R.id.tvStartTime);
                if (materialTextView2 != null) {
                    // Built only once all three views exist; the return skips the throw below.
                    this.binding = new DurationBinding(this, durationViewSeekBar, materialTextView, materialTextView2);
                    q_2.n(durationViewSeekBar);
                    return;
                }
            }
        }
        // Reached only when one of the lookups gave null.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i2)));
    }

    /**
     * Example: with widthPixels 1080 and dimen8 resolving to 24 px, the lambda gives 1080 - 48 =
     * 1032.
     */
    private final int getWidthScreen() {
        return ((Number) this.screenWidth.getValue()).intValue();
    }

    public final long getEndTime() {
        return this.binding.seekBar.getRightTimeMs();
    }

    public final long getStartTime() {
        return this.binding.seekBar.getLeftTimeMs();
    }

    public final void addThumbnail(Bitmap bitmap) {
        AppCompatImageView appCompatImageView = new AppCompatImageView(getContext());
        // Ten cells span the usable width, so 1032 / 10 gives 103 px with integer division. The -1
        // height is MATCH_PARENT, so each cell fills the strip's height.
        int widthScreen = getWidthScreen() / 10;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthScreen, -1);
        appCompatImageView.setImageBitmap(bitmap);
        // CENTER_CROP fills the fixed cell without distorting frames whose aspect ratio differs
        // from the cell's.
        appCompatImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        appCompatImageView.setLayoutParams(layoutParams);
        ((LinearLayout) findViewById(R.id.thumbnailStrip)).addView(appCompatImageView);
    }

    /**
     * j is the start, j2 the end and j3 the total length, all in milliseconds as the bar stores
     * them. The bar's setters only store values, so invalidate is needed to show the new range.
     * Each call replaces any earlier listener with a new TimeRangeCallback.
     */
    public final void setupSeekBar(long j, long j2, long j3, Function2<? super Long, ? super Long, Unit> function2) {
        updateTimeLabels(j, j2);
        DurationBinding durationBinding = this.binding;
        DurationViewSeekBar durationViewSeekBar = durationBinding.seekBar;
        q_2.n(durationViewSeekBar);
        durationViewSeekBar.setTotalTimeMs(j3);
        durationViewSeekBar.setLeftTimeMs(j);
        durationViewSeekBar.setRightTimeMs(j2);
        durationViewSeekBar.invalidate();
        durationViewSeekBar.setChangeTimeRange(new TimeRangeCallback(function2, this));
    }

    /**
     * Called here from setupSeekBar and from TimeRangeCallback on every range change, so the
     * labels follow the thumbs while dragging.
     */
    public final void updateTimeLabels(long j, long j2) {
        this.binding.startText.setText(TimeUtils.formatDuration(j));
        this.binding.endText.setText(TimeUtils.formatDuration(j2));
    }

    /**
     * Delegates to the bar, which recomputes the range and notifies its listener. Once
     * setupSeekBar has run, that notification also updates the labels.
     */
    public final void setDurationTime(int i) {
        this.binding.seekBar.setDurationTime(i);
    }
}

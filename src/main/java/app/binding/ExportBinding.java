package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.R;
import com.calmedor.videomaker.customview.AppToolbar;

import r1.a_2;

/**
 * Binding with a toolBar, preview, progress views and save/share buttons. Every field is non-null
 * and set once in the constructor.
 */
public final class ExportBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View overlayThumb;

    @NonNull
    public final AppCompatImageView btnDelete;

    @NonNull
    public final ConstraintLayout action;

    @NonNull
    public final View viewLine;

    @NonNull
    public final MaterialTextView setAsRingtone;

    @NonNull
    public final AppCompatTextView tvProgress;

    @NonNull
    public final MaterialTextView tvCurrentTime;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout extracting;

    @NonNull
    public final FrameLayout nativeAds;

    @NonNull
    public final ImageView ivVideoCreate;

    @NonNull
    public final AppCompatImageView btnPlayPause;

    @NonNull
    public final MaterialTextView tvGuide;

    @NonNull
    public final AppCompatImageView btnShare;

    /**
     * seekBarVideo is android.widget.SeekBar, not the CutMusicSeekBar used elsewhere in this package.
     */
    @NonNull
    public final SeekBar seekBarVideo;

    /**
     * viewScroll is only a field. b() returns the ConstraintLayout rootView, never the ScrollView.
     */
    @NonNull
    public final ScrollView viewScroll;

    @NonNull
    public final AppCompatImageView imgExtractDone;

    @NonNull
    public final MaterialTextView tvSaved;

    @NonNull
    public final AppToolbar toolBar;

    @NonNull
    public final MaterialTextView tvTotalTime;

    @NonNull
    public final ConstraintLayout playAudio;

    /**
     * The parameters follow the ids in alphabetical order, as generated bindings take them, not the
     * field order. Many parameters share a type: five
     * MaterialTextViews, four ConstraintLayouts including rootView, four AppCompatImageViews and
     * two plain Views. A swapped argument therefore compiles and only shows at run time as the
     * wrong view.
     */
    public ExportBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout action,
            @NonNull AppCompatImageView btnDelete, @NonNull AppCompatImageView btnPlayPause,
            @NonNull AppCompatImageView btnShare, @NonNull ConstraintLayout extracting,
            @NonNull AppCompatImageView imgExtractDone, @NonNull ImageView ivVideoCreate,
            @NonNull FrameLayout nativeAds, @NonNull View overlayThumb,
            @NonNull ConstraintLayout playAudio, @NonNull ProgressBar progressBar,
            @NonNull SeekBar seekBarVideo, @NonNull MaterialTextView setAsRingtone,
            @NonNull AppToolbar toolBar, @NonNull MaterialTextView tvCurrentTime,
            @NonNull MaterialTextView tvGuide, @NonNull AppCompatTextView tvProgress,
            @NonNull MaterialTextView tvSaved, @NonNull MaterialTextView tvTotalTime,
            @NonNull View viewLine,
            @NonNull ScrollView viewScroll) {
        this.rootView = rootView;
        this.overlayThumb = overlayThumb;
        this.btnDelete = btnDelete;
        this.action = action;
        this.viewLine = viewLine;
        this.setAsRingtone = setAsRingtone;
        this.tvProgress = tvProgress;
        this.tvCurrentTime = tvCurrentTime;
        this.progressBar = progressBar;
        this.extracting = extracting;
        this.nativeAds = nativeAds;
        this.ivVideoCreate = ivVideoCreate;
        this.btnPlayPause = btnPlayPause;
        this.tvGuide = tvGuide;
        this.btnShare = btnShare;
        this.seekBarVideo = seekBarVideo;
        this.viewScroll = viewScroll;
        this.imgExtractDone = imgExtractDone;
        this.tvSaved = tvSaved;
        this.toolBar = toolBar;
        this.tvTotalTime = tvTotalTime;
        this.playAudio = playAudio;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

    /**
     * Inflates layout/export without a parent; a missing view fails with its resource name, as
     * the other bindings' inflate does.
     */
    @NonNull
    public static ExportBinding inflate(@NonNull LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.export, null, false);
        return new ExportBinding((ConstraintLayout) view, find(view, R.id.action), find(view, R.id.btnDelete),
                find(view, R.id.btnPlayPause), find(view, R.id.btnShare), find(view, R.id.extracting),
                find(view, R.id.imgExtractDone), find(view, R.id.ivVideoCreate), find(view, R.id.nativeAds),
                find(view, R.id.overlayThumb), find(view, R.id.playAudio), find(view, R.id.progressBar),
                find(view, R.id.seekBarVideo), find(view, R.id.setAsRingtone), find(view, R.id.tool_bar),
                find(view, R.id.tvCurrentTime), find(view, R.id.tvGuide), find(view, R.id.tvProgress),
                find(view, R.id.tvSaved), find(view, R.id.tvTotalTime), find(view, R.id.viewLine),
                find(view, R.id.viewScroll));
    }

    private static <T extends View> T find(View view, int id) {
        T child = view.findViewById(id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }
}

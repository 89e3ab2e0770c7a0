/*
 * Lists music tracks, where a track with an empty path stands for the choice of no music. Each row
 * shows a name, a duration, a selection check, a play/pause button and, for the selected track, an
 * edit button. Taps are routed to MusicItemClickListener for selection, FilterOrMusicClickListener
 * kind 0 for play, MultiClickListener kind 1 for edit and ControlClickListener kind 3 for the
 * no-music button. playingItem, hasPlaying and editing are not changed here; they are read on each
 * bind, so rows must be rebound after they change.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.core.model.MusicItemData;
import com.calmedor.videomaker.R;

import app.binding.PlaybackControlsBinding;
import app.listeners2.ControlClickListener;
import app.settings.TimeUtils;
import app.base.BaseAdapter;
import app.base.BaseViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MusicAdapter extends BaseAdapter {
    /**
     * Track whose play button is shown selected, and only while hasPlaying is also true.
     */
    public MusicItemData playingItem;
    /**
     * While true, the edit button can appear only on the row at position 0.
     */
    public boolean editing;
    public boolean hasPlaying;
    public final Function1<MusicItemData, Unit> onEditClicked;
    public final Function1<MusicItemData, Unit> onItemSelected;
    public final Function1<MusicItemData, Unit> onPlayClicked;

    /**
     * Argument order is selection callback, play callback, then edit callback.
     */
    public MusicAdapter(Function1<? super MusicItemData, Unit> function1, Function1<? super MusicItemData, Unit> function12, Function1<? super MusicItemData, Unit> function13) {
        this.onItemSelected = (Function1<MusicItemData, Unit>) function1;
        this.onPlayClicked = (Function1<MusicItemData, Unit>) function12;
        this.onEditClicked = (Function1<MusicItemData, Unit>) function13;
    }

    @Override
    public final ViewBinding onCreateViewHolder(ViewGroup viewGroup) {
        View inflate = android.support.v4.media.b_2.b(viewGroup, "parent", R.layout.adapter_video_music_item, viewGroup, false);
        int i = R.id.btnEdit;
        // Views are looked up one after another. i tracks the id being looked up, so the exception
        // names the first one missing.
        AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.activity.p_2.c(inflate, R.id.btnEdit);
        if (appCompatImageView != null) {
            i = R.id.btnPlayPause;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) androidx.activity.p_2.c(inflate, R.id.btnPlayPause);
            if (appCompatImageView2 != null) {
                i = R.id.imgCheckBox;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) androidx.activity.p_2.c(inflate, R.id.imgCheckBox);
                if (appCompatImageView3 != null) {
                    i = R.id.tvName;
                    MaterialTextView materialTextView = (MaterialTextView) androidx.activity.p_2.c(inflate, R.id.tvName);
                    if (materialTextView != null) {
                        i = R.id.tvTime;
                        MaterialTextView materialTextView2 = (MaterialTextView) androidx.activity.p_2.c(inflate, R.id.tvTime);
                        if (materialTextView2 != null) {
                            return new PlaybackControlsBinding((ConstraintLayout) inflate, appCompatImageView, appCompatImageView2, appCompatImageView3, materialTextView, materialTextView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        MusicItemData musicItemData = (MusicItemData) this.itemList.get(i);
        Intrinsics.checkNotNullExpressionValue(musicItemData, "itemList[position]");
        MusicItemData musicItemData2 = musicItemData;
        PlaybackControlsBinding binding = (PlaybackControlsBinding) baseViewHolder.binding;
        // i2 starts at 1 and does two jobs: first as the MultiClickListener kind (1, edit), then
        // as a flag for whether the translated name is empty.
        int i2 = 1;
        binding.rootView.setOnClickListener(new MusicItemClickListener(this, musicItemData2));
        binding.imageFirst.setOnClickListener(new MultiClickListener(this, musicItemData2, i2));
        // An empty path marks the no-music row. That row hides the duration and shows a fixed icon
        // and label instead of a track name.
        boolean noMusic = musicItemData2.getPath().length() == 0;
        MaterialTextView materialTextView = binding.textSecond;
        Intrinsics.checkNotNullExpressionValue(materialTextView, "tvTime");
        materialTextView.setVisibility(!noMusic ? View.VISIBLE : View.GONE);
        AppCompatImageView appCompatImageView = binding.imageFirst;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "btnEdit");
        // The edit button shows only when three things hold: editing is off or this is row 0, the
        // row has music, and it equals the selected item. For example, with editing on, a selected
        // track at position 2 gets no edit button.
        appCompatImageView.setVisibility((!this.editing || i == 0) && !noMusic && Intrinsics.areEqual(this.selectedItem, musicItemData2) ? View.VISIBLE : View.GONE);
        binding.imageThird.setSelected(Intrinsics.areEqual(this.selectedItem, musicItemData2));
        // The play button shows the playing state only when this row equals playingItem and
        // hasPlaying is true.
        binding.imageSecond.setSelected(Intrinsics.areEqual(this.playingItem, musicItemData2) && this.hasPlaying);
        Context context = binding.rootView.getContext();
        // This branch returns before the play listener, name and duration are set. The no-music
        // row keeps its label from resources and never gets the play click listener.
        if (noMusic) {
            binding.imageSecond.setOnClickListener(new ControlClickListener(this, 3));
            binding.imageSecond.setImageResource(R.drawable.ic_no_music);
            binding.textFirst.setText(context.getString(R.string.no_music_label));
            return;
        }
        binding.imageSecond.setImageResource(R.drawable.ic_play_pause);
        // Kind 0 makes FilterOrMusicClickListener call onPlayClicked with this track.
        binding.imageSecond.setOnClickListener(new FilterOrMusicClickListener(this, musicItemData2, 0));
        TextView textView = binding.textFirst;
        String translatedName = musicItemData2.getTranslatedName();
        // A non-empty translated name sets i2 to 0 and is shown. Otherwise i2 stays 1 and the
        // plain name is used.
        if (translatedName.length() != 0) {
            i2 = 0;
        }
        if (i2 != 0) {
            translatedName = musicItemData2.getName();
        }
        textView.setText(translatedName);
        // The duration comes from getDurationMusicReady and is formatted by
        // TimeUtils.formatDuration.
        binding.textSecond.setText(TimeUtils.formatDuration(musicItemData2.getDurationMusicReady()));
    }
}

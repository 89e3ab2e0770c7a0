/*
 * Routes a click to one of several screens, chosen by the type passed at construction, and casts
 * the stored target to that screen's class. Type 0 pauses music playback and clears the current
 * song, 1 saves the edited image, 2 seeks the extracted audio back by 5000, and 3 starts the
 * speed-video export. Any other value commits a music edit from the volume fragment into the
 * shared video-edit view model and then goes back. Type and target must agree: each branch casts
 * target to its own class, so a mismatched pair fails with a ClassCastException on the first
 * click.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import com.calmedor.core.model.MusicItemData;
import com.calmedor.videomaker.activity.ActivityMusic;
import com.calmedor.videomaker.activity.EditImage;
import com.calmedor.videomaker.activity.ExtractAudioActivity;
import com.calmedor.videomaker.activity.SpeedVideoActivity;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import app.editor.MusicPlayerViewModel;
import app.videoedit.ui.MusicEditVolume;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickHandler implements android.view.View.OnClickListener {

    /**
     * Selects the branch in onClick. Only 0 to 3 pick fixed screens; every other value, negative
     * ones included, falls to the music-volume branch.
     */
    public final int type;

    /**
     * Held as Object because its class depends on type, and each branch casts it before use.
     */
    public final Object target;

    public ActionClickHandler(Object object, int type) {
        this.type = type;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        Object object;
        switch (this.type){
            case 0:
                object = this.target;
                Intrinsics.checkNotNullParameter(object, "this$0");
                ((ActivityMusic)object).getViewModel().pausePlayback();
                MusicPlayerViewModel playerViewModel = ((ActivityMusic)object).getViewModel();
                playerViewModel.pausePlayback();
                // Resets the song's own time while it is still reachable, because the next two
                // lines drop both references to it.
                MusicItemData musicItemData = playerViewModel.currentSong;
                if (musicItemData != null) {
                    musicItemData.resetTime();
                }
                playerViewModel.currentSong = null;
                // The flow is cleared as well as the field, so collectors of currentSongFlow also
                // receive null and learn that no song is current.
                playerViewModel.currentSongFlow.setValue(null);
                break;
            case 1:
                object = this.target;
                Intrinsics.checkNotNullParameter(object, "this$0");
                ((EditImage)object).onSave();
                break;
            case 2:
                object = this.target;
                Intrinsics.checkNotNullParameter(object, "this$0");
                ((ExtractAudioActivity)object).getViewModel().seekBy(-5000, false);
                break;
            case 3:
                object = this.target;
                Intrinsics.checkNotNullParameter(object, "this$0");
                ((SpeedVideoActivity)object).exportVideo();
                break;
            default:
                object = this.target;
                MusicEditVolume fragment = (MusicEditVolume) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The trim range is a Pair of Numbers, read as start (first) and end (second);
                // both are turned into longs below.
                kotlin.Pair trimmingPart = fragment.getMusicEditViewModel().trimRange.getValue();
                VMVideoEdit videoEdit = fragment.getVideoViewModel();
                Context context = fragment.requireContext();
                float speed = ((Number) fragment.getMusicEditViewModel().speed.getValue()).floatValue();
                float volume = ((Number) fragment.getMusicEditViewModel().startVolume.getValue()).floatValue();
                Objects.requireNonNull(videoEdit);
                Intrinsics.checkNotNullParameter(trimmingPart, "trimmingPart");
                long start = ((Number) trimmingPart.getFirst()).longValue();
                long end = ((Number) trimmingPart.getSecond()).longValue();
                // The new bounds go to the audio editor and to the editing item before reloadMusic
                // is called. The playback range, duration and speed are applied only after the
                // reload.
                videoEdit.audioEditor.setAudioRange(start, end);
                MusicItemData editingMusic = videoEdit.editingMusic.getValue();
                if (editingMusic != null) {
                    editingMusic.setAudioStartTime(start);
                    editingMusic.setAudioEndTime(end);
                    videoEdit.editingMusic.postValue(editingMusic);
                }
                videoEdit.reloadMusic(context, 0, false, false);
                videoEdit.audioEditor.setPlaybackRange(start, end);
                // The duration is the plain span, with no speed factored in; for example, start
                // 2000 and end 9000 give 7000.
                videoEdit.audioDuration.setValue(end - start);
                videoEdit.audioEditor.setSpeed(speed);
                videoEdit.audioSpeed.setValue(speed);
                MusicItemData editedMusic = videoEdit.editingMusic.getValue();
                if (editedMusic != null) {
                    editedMusic.setSpeed(speed);
                }
                videoEdit.setMusicVolume(volume);
                ArrayList<MusicItemData> history = (ArrayList<MusicItemData>) videoEdit.musicHistory.getValue();
                if (history != null) {
                    // Apply the same changes to the history entry of the edited track
                    MusicItemData match = null;
                    // Finds the first history entry whose path equals the editing item's path.
                    // areEqual treats two nulls as equal, so with no editing item, an entry with a
                    // null path matches.
                    for (MusicItemData item : history) {
                        String path = item.getPath();
                        MusicItemData current = videoEdit.editingMusic.getValue();
                        if (Intrinsics.areEqual(path, current != null ? current.getPath() : null)) {
                            match = item;
                            break;
                        }
                    }
                    // Only the first match is updated; later entries with the same path keep their
                    // old range, speed and volume.
                    if (match != null) {
                        match.setAudioStartTime(((Number) trimmingPart.getFirst()).longValue());
                        match.setAudioEndTime(((Number) trimmingPart.getSecond()).longValue());
                        match.setSpeed(speed);
                        match.setVolume(volume);
                    }
                    // The list is set back even when no entry matched, so observers of
                    // musicHistory are notified on every commit.
                    videoEdit.musicHistory.setValue(history);
                }
                // Published after all updates, so this value already carries the new range and
                // speed.
                videoEdit.musicEvent.setValue(videoEdit.editingMusic.getValue());
                fragment.getMusicEditViewModel().musicEditor.reset();
                ComponentActivity activity = fragment.getActivity();
                // If the fragment has no activity, or the activity has no dispatcher, the commit
                // still stands but the screen is not closed.
                if (activity == null) break;
                OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                if (dispatcher == null) break;
                dispatcher.onBackPressed();
                break;
        }
    }
}

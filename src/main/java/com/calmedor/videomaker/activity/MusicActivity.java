/*
 * Lists songs from a view model, previews them in a MediaPlayer, lets the user trim a range on a
 * range seekbar, and returns either the whole song or an ffmpeg cut of it as the activity result.
 * Song lists passed to displaySongs refill the list and call selectSong, which resets the range to
 * the full song and prepares the player. onPrepared starts playback and starts a 200 ms polling
 * loop (progressRunnable calling checkProgress) that pauses at endPosition. startPosition and
 * endPosition are in milliseconds and are shared by playback, the range seekbar and the cut. The
 * handler's pending messages are cleared whenever playback is paused or stopped, which ends the
 * polling loop.
 */
package com.calmedor.videomaker.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.calmedor.videomaker.R;
import com.calmedor.videomaker.base.BaseActivity;
import com.calmedor.videomaker.common.CustomTextView;
import com.calmedor.videomaker.model.Songs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import unnamed.AddMusicClickListener;
import unnamed.BackClickListener;
import unnamed.CutMusicCallback;
import unnamed.DoneClickListener;
import unnamed.Extensions;
import unnamed.FfmpegTask;
import unnamed.LazyValue;
import unnamed.Logger;
import unnamed.MusicViewModel;
import unnamed.MusicViewModelInitializer;
import unnamed.PathUtils;
import unnamed.RangeSeekbarChangeListener;
import unnamed.RangeSeekbarFinalValueListener;
import unnamed.SongClickListener;
import unnamed.SongsAdapter;
import unnamed.SongsObserver;
import unnamed.TimeFormatter;
import unnamed.ToastHelper;

/**
 * Implements the player's completion and prepared callbacks and both seekbar callbacks itself, so
 * those events arrive at the methods below.
 */
public final class MusicActivity extends BaseActivity implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, RangeSeekbarChangeListener, RangeSeekbarFinalValueListener {

    // Handler that polls the playback position
    public final Handler handler = new Handler();
    /**
     * Holds the most recent cut task built by startFfmpegCut; null until a cut is started.
     */
    public FfmpegTask ffmpegTask;

    // Stops playback once the end of the selected range is reached
    public final Runnable progressRunnable = () -> checkProgress(this);

    // Player for previewing songs
    public final MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * The song loaded in the player; it is matched against list entries by path, not by identity.
     */
    public Songs currentSong;
    /**
     * Start of the selected range in milliseconds; selectSong resets it to 0.
     */
    public int startPosition;
    /**
     * End of the selected range in milliseconds; selectSong sets it to the song duration, and
     * checkProgress pauses once playback reaches it.
     */
    public int endPosition;
    /**
     * Built on the first getMusicViewModel call, not when the activity is constructed.
     */
    public final LazyValue musicViewModel = Extensions.lazyValue(new MusicViewModelInitializer(this));

    /**
     * Copy of the last list given to displaySongs; the previous and next buttons walk this list,
     * not the adapter's items.
     */
    public final ArrayList<Songs> songs = new ArrayList<>();

    public final SongsAdapter songsAdapter = new SongsAdapter(new SongClickListener(this));

    // Path to save file settting music
    public String outputPath = "";

    /**
     * Created lazily by findCachedViewById.
     */
    public HashMap<Integer, View> viewCache;

    /**
     * Pauses and rewinds to startPosition once playback reaches endPosition, otherwise checks
     * again in 200 ms. With endPosition 30000 and a position of 29900 it posts another check; at
     * 30080 it pauses and seeks back. Playback can therefore run up to about 200 ms past the range
     * end. Clearing the handler ends the loop.
     */
    public static final void checkProgress(MusicActivity activity) {
        if (activity.mediaPlayer.getCurrentPosition() >= activity.endPosition) {
            activity.mediaPlayer.pause();
            activity.mediaPlayer.seekTo(activity.startPosition);
            ((AppCompatImageView) activity.findCachedViewById(R.id.icPlay)).setImageResource(R.drawable.ic_play);
            activity.handler.removeCallbacksAndMessages(null);
        } else {
            activity.handler.postDelayed(activity.progressRunnable, 200L);
        }
    }

    /**
     * Static accessors that expose private state to the listener and observer classes constructed
     * with this activity.
     */
    public static final SongsAdapter getSongsAdapter(MusicActivity activity) {
        return activity.songsAdapter;
    }

    public static final Handler getHandler(MusicActivity activity) {
        return activity.handler;
    }

    public static final ArrayList<Songs> getSongs(MusicActivity activity) {
        return activity.songs;
    }

    public static final MediaPlayer getMediaPlayer(MusicActivity activity) {
        return activity.mediaPlayer;
    }

    public static final MusicViewModel getMusicViewModel(MusicActivity activity) {
        return activity.getMusicViewModel();
    }

    public static final String getOutputPath(MusicActivity activity) {
        return activity.outputPath;
    }

    public static final Runnable getProgressRunnable(MusicActivity activity) {
        return activity.progressRunnable;
    }

    public static final Songs getCurrentSong(MusicActivity activity) {
        return activity.currentSong;
    }

    public static final int getEndPosition(MusicActivity activity) {
        return activity.endPosition;
    }

    public static final int getStartPosition(MusicActivity activity) {
        return activity.startPosition;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music;
    }

    @Override
    public boolean isDoneHidden() {
        return true;
    }

    @Override
    public String getDefaultTitle() {
        return getString(R.string.title_music);
    }

    @Override
    public void initListeners() {
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);
        ((AppCompatImageView) findCachedViewById(R.id.icPlay)).setOnClickListener(view -> {
            // Pausing clears the handler first so no polling check runs against a paused player;
            // starting posts a new check so the range end is enforced.
            if (mediaPlayer.isPlaying()) {
                handler.removeCallbacksAndMessages(null);
                mediaPlayer.pause();
                ((AppCompatImageView) findCachedViewById(R.id.icPlay)).setImageResource(R.drawable.ic_play);
            } else {
                mediaPlayer.start();
                handler.postDelayed(progressRunnable, 200L);
                ((AppCompatImageView) findCachedViewById(R.id.icPlay)).setImageResource(R.drawable.ic_pause);
            }
        });
        ((AppCompatImageView) findCachedViewById(R.id.icPrevious)).setOnClickListener(view -> {
            try {
                // Finds the current song's index by path. If it is not found, index stays 0 and
                // the step below wraps to the last song. With 5 songs, index 0 becomes 4. A null
                // currentSong or an empty list throws, and the exception is only printed.
                int index = 0;
                for (int i = 0; i < songs.size(); i++) {
                    if (Objects.equals(currentSong.path, songs.get(i).path)) {
                        index = i;
                        break;
                    }
                }
                if (index == 0) {
                    index = songs.size() - 1;
                } else {
                    index--;
                }
                selectSong(songs.get(index));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        ((AppCompatImageView) findCachedViewById(R.id.icNext)).setOnClickListener(view -> {
            try {
                // Same path lookup as the previous button, but moving forward: with 5 songs, index
                // 4 wraps to 0. A song that is not found leaves index 0, so the second song is
                // selected.
                int index = 0;
                for (int i = 0; i < songs.size(); i++) {
                    if (Objects.equals(currentSong.path, songs.get(i).path)) {
                        index = i;
                        break;
                    }
                }
                if (index == songs.size() - 1) {
                    index = 0;
                } else {
                    index++;
                }
                selectSong(songs.get(index));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        CustomTextView tvAddMusic = (CustomTextView) findCachedViewById(R.id.tvAddMusic);
        // Extensions.onClick attaches AddMusicClickListener to the add-music text view.
        Extensions.onClick(tvAddMusic, new AddMusicClickListener(this));
        ((CrystalRangeSeekbar) findCachedViewById(R.id.ranger_bar)).setOnRangeSeekbarChangeListener(this);
        ((CrystalRangeSeekbar) findCachedViewById(R.id.ranger_bar)).setOnRangeSeekbarFinalValueListener(this);
        // Back and Done behavior is delegated to listener classes that keep a reference to this
        // activity.
        setOnBackClickListener(new BackClickListener(this));
        setOnDoneClickListener(new DoneClickListener(this));
    }

    public final void observeViewModel() {
        // The observer is tied to this activity's lifecycle, so updates stop when the activity is
        // destroyed.
        getMusicViewModel().getSongsLiveData()
                .observe(this, new SongsObserver(this));
    }

    @Override
    public void initData() {
        getMusicViewModel().loadSongs();
    }

    @Override
    public void initViews() {
        observeViewModel();
    }

    public final void displaySongs(ArrayList<Songs> songs) {
        Logger.instance.log("displaySongs = " + songs);
        // Refills the shared list and the adapter's items from the argument, then redraws the
        // whole list.
        this.songs.clear();
        this.songs.addAll(songs);
        ((RecyclerView) findCachedViewById(R.id.rcv_music))
                .setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ((RecyclerView) findCachedViewById(R.id.rcv_music)).setAdapter(songsAdapter);
        songsAdapter.items.clear();
        songsAdapter.items.addAll(this.songs);
        songsAdapter.notifyDataSetChanged();
        // When not searching, keeps the current song if it is still in the list, matched by path,
        // and otherwise falls back to the first song. Because selectSong toggles play and pause
        // for a song that is already loaded, a refresh that keeps the same song flips the playback
        // state.
        if (!this.songs.isEmpty() && !getMusicViewModel().isSearching()) {
            Songs selectedSong = null;
            for (Songs song : this.songs) {
                if (Objects.equals(song.path, currentSong != null ? currentSong.path : null)) {
                    selectedSong = song;
                    break;
                }
            }
            if (selectedSong == null) {
                selectedSong = this.songs.get(0);
            }
            selectSong(selectedSong);
            songsAdapter.setSelectedSong(selectedSong);
        } else if (getMusicViewModel().isSearching()) {
            Songs selectedSong = null;
            for (Songs song : this.songs) {
                if (Objects.equals(song.path, currentSong != null ? currentSong.path : null)) {
                    selectedSong = song;
                    break;
                }
            }
            if (selectedSong != null) {
                songsAdapter.setSelectedSong(selectedSong);
            }
        }
    }

    public final void selectSong(Songs songs) {
        ((CustomTextView) findCachedViewById(R.id.tvNameSong)).setText(songs.title);
        ((CustomTextView) findCachedViewById(R.id.tvNameSong)).setSelected(true);
        // The duration is cast to int milliseconds; both ends of the range are reset to cover the
        // whole song.
        endPosition = (int) songs.duration;
        startPosition = 0;
        ((CustomTextView) findCachedViewById(R.id.tvStart)).setText(TimeFormatter.instance.format(0L));
        ((CrystalRangeSeekbar) findCachedViewById(R.id.ranger_bar)).e(songs.duration);
        ((CrystalRangeSeekbar) findCachedViewById(R.id.ranger_bar)).g(0F);
        ((CrystalRangeSeekbar) findCachedViewById(R.id.ranger_bar)).f(0F);
        ((CrystalRangeSeekbar) findCachedViewById(R.id.ranger_bar)).d(songs.duration);
        ((CrystalRangeSeekbar) findCachedViewById(R.id.ranger_bar)).c(3000f);
        ((CrystalRangeSeekbar) findCachedViewById(R.id.ranger_bar)).a();
        ((CustomTextView) findCachedViewById(R.id.tvEnd)).setText(TimeFormatter.instance.format(songs.duration));
        // Selecting the song that is already loaded toggles play and pause instead of reloading
        // it.
        if (Objects.equals(currentSong != null ? currentSong.path : null, songs.path)) {
            currentSong = songs;
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                ((AppCompatImageView) findCachedViewById(R.id.icPlay)).setImageResource(R.drawable.ic_play);
            } else {
                mediaPlayer.start();
                ((AppCompatImageView) findCachedViewById(R.id.icPlay)).setImageResource(R.drawable.ic_pause);
            }
        } else {
            currentSong = songs;
            try {
                // reset returns the player to its idle state, which setDataSource needs.
                // prepareAsync returns at once, and playback starts later in onPrepared.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(songs.path);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                // A song that cannot be opened moves on to the next one through the icNext
                // handler, which runs synchronously after currentSong is assigned above.
                ToastHelper.makeToast(this, getString(R.string.file_not_found))
                        .show();
                ((AppCompatImageView) findCachedViewById(R.id.icNext)).performClick();
            } catch (Exception e) {
                // Any other failure also skips to the next song through the same click path.
                e.printStackTrace();
                ((AppCompatImageView) findCachedViewById(R.id.icNext)).performClick();
            }
            ((AppCompatImageView) findCachedViewById(R.id.icPlay)).setImageResource(R.drawable.ic_pause);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Rewinds to the range start so the next press of play begins there, then clears the
        // handler to stop polling.
        mediaPlayer.seekTo(startPosition);
        if (mp != null) {
            mp.pause();
        }
        AppCompatImageView icPlay = (AppCompatImageView) findCachedViewById(R.id.icPlay);
        if (icPlay != null) {
            icPlay.setImageResource(R.drawable.ic_play);
        }
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != null) {
            // Playback starts only once preparation finishes. The polling loop starts at the same
            // time, so checkProgress never runs against an unprepared player.
            mp.start();
        }
        handler.postDelayed(progressRunnable, 200L);
    }

    @Override
    public void onRangeSeekbarValueChanged(Number minValue, Number maxValue) {
        // Dragging a thumb pauses playback. The new range is applied only in
        // onRangeSeekbarFinalValue, when the drag ends.
        if (mediaPlayer.isPlaying()) {
            handler.removeCallbacksAndMessages(null);
            mediaPlayer.pause();
            ((AppCompatImageView) findCachedViewById(R.id.icPlay)).setImageResource(R.drawable.ic_play);
        }
    }

    @Override
    public void onRangeSeekbarFinalValue(Number minValue, Number maxValue) {
        Logger.instance.log("finalValue");
        if (minValue == null || maxValue == null) {
            return;
        }
        if (currentSong == null) {
            return;
        }
        // Seekbar values are used as milliseconds. For example, min 12000 and max 45000 give a
        // range from 12 s to 45 s, and the player seeks to 12000.
        startPosition = minValue.intValue();
        endPosition = maxValue.intValue();
        ((CustomTextView) findCachedViewById(R.id.tvEnd)).setText(TimeFormatter.instance.format(endPosition));
        ((CustomTextView) findCachedViewById(R.id.tvStart)).setText(TimeFormatter.instance.format(startPosition));
        mediaPlayer.seekTo(startPosition);
    }

    @Override
    public void onDestroy() {
        // stop is called only while playing. release then frees the player's resources, and the
        // player must not be used after that.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses playback and clears pending checks so no polling runs while the activity is in
        // the background.
        mediaPlayer.pause();
        ((AppCompatImageView) findCachedViewById(R.id.icPlay)).setImageResource(R.drawable.ic_play);
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // While the search box is shown, back closes it and clears the filter instead of leaving
        // the activity.
        if (isSearchShown()) {
            hideSearch();
            getMusicViewModel().clearSearch();
        } else {
            super.onBackPressed();
        }
    }

    public final void confirmSongSelection(Songs songs) {
        // Songs of 5 seconds or less are rejected
        if ((int) songs.duration > 5000) {
            // Songs longer than 5000 ms are accepted: 5000 is rejected and 5001 is accepted.
            // Accepting one first clears pending checks and hides the keyboard.
            handler.removeCallbacksAndMessages(null);
            Object systemService = getSystemService(Context.INPUT_METHOD_SERVICE);
            InputMethodManager imm = systemService instanceof InputMethodManager
                    ? (InputMethodManager) systemService : null;
            View view = getCurrentFocus();
            if (view != null && imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            String title;
            // The title comes from currentSong rather than the argument, and becomes an empty
            // string when it is missing.
            if (currentSong == null || (title = currentSong.title) == null) {
                title = "";
            }
            // The argument's path fills the first three fields, and the last field is false.
            Songs song = new Songs(
                    songs.path,
                    songs.path,
                    songs.path,
                    title,
                    songs.duration,
                    false
            );
            Bundle bundle = new Bundle();
            // The caller reads the chosen song from the result bundle under this key.
            bundle.putParcelable("key_recever_music", song);
            Extensions.setResultData(this, bundle);
            // Calls the parent's back handling directly, skipping this class's search check, so
            // the activity closes with the result set.
            super.onBackPressed();
        } else {
            ToastHelper.makeToast(
                    this,
                    getString(R.string.mess_add_music_not_5s)
            )
                    .show();
        }
    }

    public static final void startFfmpegCut(MusicActivity activity, String source) {
        // The whole song is selected, so no cut is needed
        if (activity.startPosition == 0 && activity.endPosition == (int) activity.currentSong.duration) {
            activity.confirmSongSelection(activity.currentSong);
            return;
        }
        // The limit of -1 keeps trailing empty parts. "track.wav" gives "wav", "track.MP3" gives
        // "MP3" and therefore mp4, and a name with no dot is compared as a whole and also gives
        // mp4.
        List<String> parts = Arrays.asList(source.split("\\.", -1));
        String title;
        if (!parts.isEmpty()) {
            String mp3 = parts.get(parts.size() - 1);
            // Only wav, ogg and wma keep their extension; anything else is written as mp4
            if (!mp3.equalsIgnoreCase("wav") && !mp3.equalsIgnoreCase("ogg")
                    && !mp3.equalsIgnoreCase("wma")) {
                title = "mp4";
            } else {
                title = mp3;
            }
        } else {
            title = "mp4";
        }
        // Stored on the activity so the cut callback can read it through getOutputPath.
        String outPut = PathUtils.newOutputPath(title);
        activity.outputPath = outPut;
        activity.showLoading();
        FfmpegTask.Builder rxffmpeg = new FfmpegTask.Builder();
        // The task's duration is the range length in milliseconds, for example 45000 - 12000 =
        // 33000.
        rxffmpeg.duration = activity.endPosition - activity.startPosition;
        double start = activity.startPosition;
        double end = activity.endPosition;
        // Copies the audio stream between start and end (seconds) without re-encoding
        rxffmpeg.command = new String[]{
                "-y",
                "-i",
                source,
                "-ss",
                String.valueOf(start / 1000),
                "-t",
                String.valueOf((end - start) / 1000),
                "-vn",
                "-c:a",
                "copy",
                activity.outputPath
        };
        // The callback gets the builder, the activity and the source path, so it can act on the
        // result once the cut ends.
        rxffmpeg.callback = new CutMusicCallback(rxffmpeg, activity, source);
        activity.ffmpegTask = rxffmpeg.build();
        FfmpegTask ffmpegTask = activity.ffmpegTask;
        // Starts the task only if build returned one.
        if (ffmpegTask != null) {
            ffmpegTask.start();
        }
    }

    public final MusicViewModel getMusicViewModel() {
        // The lazy value is untyped, so the result is cast to MusicViewModel.
        return (MusicViewModel) musicViewModel.getValue();
    }

    @Override
    public View findCachedViewById(int id) {
        // The cache is keyed by view id. A lookup that found nothing stores null, so the same id
        // is looked up again on the next call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}

/*
 * Applies a speed step from the speed picker. The step times 0.25 is the speed given to ExoPlayer,
 * if the player exists. The view model stores the matching supported speed and sets the shown
 * total duration to the video duration divided by it.
 */
package app.listeners;

import com.calmedor.videomaker.activity.SpeedVideoActivity;
import com.calmedor.videomaker.viewmodel.SpeedVideoViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class SpeedChangeHandler extends Lambda<kotlin.Unit> implements Function1<Integer, kotlin.Unit> {

        public final SpeedVideoActivity activity;

        public SpeedChangeHandler(SpeedVideoActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public final kotlin.Unit invoke(Integer object) {
            int step = ((Number) object).intValue();
            SpeedVideoActivity speedActivity = activity;
            SpeedVideoViewModel viewModel = speedActivity.getViewModel();

            // For example, step 6 gives 1.5 and step 3 gives 0.75.
            float f = step * 0.25F;

            // Only the supported speeds change the shown duration; anything else counts as normal speed
            float playbackSpeed = 1.0F;
            if (f != 1.0F) {
                if (f == 0.5F) {
                    playbackSpeed = 0.5F;
                } else if (f == 0.75F) {
                    playbackSpeed = 0.75F;
                } else if (f == 1.5F) {
                    playbackSpeed = 1.5F;
                } else if (f == 2.0F) {
                    playbackSpeed = 2.0F;
                }
            }

            viewModel.playbackSpeed = playbackSpeed;
            // For example, a 60000 video at 1.5 shows 40000. Step 5 (1.25) shows 60000 because it
            // counts as normal speed, while the player still runs at 1.25.
            viewModel.getTotalDuration().setValue((long) (viewModel.videoDuration / playbackSpeed));

            com.google.android.exoplayer2.SimpleExoPlayer videoPlayer = activity.getViewModel().exoPlayerVideo.player;
            if (videoPlayer != null) {
                // withSpeed keeps the current pitch and replaces only the speed.
                videoPlayer.setPlaybackParameters(videoPlayer.getPlaybackParameters().withSpeed(f));
            }

            return Unit.INSTANCE;
        }
    }

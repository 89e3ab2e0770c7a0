/*
 * Countdown that reports playback progress through the PlayerManager's onProgress. Each tick sends
 * the player position minus the window start, out of durationMs. Finishing sends durationMs out of
 * durationMs, so listeners see completion. The countdown length and the tick interval are
 * real-time values already divided by the speed in PlayerManager.play.
 */
package app.player;

import android.os.CountDownTimer;

public final class ProgressTimer extends CountDownTimer {
    public final long durationMs;
    public final PlayerManager manager;

    public ProgressTimer(PlayerManager playerManager, long durationMs, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.manager = playerManager;
        this.durationMs = durationMs;
    }

    @Override
    public final void onFinish() {
        PlayerManager playerManager = this.manager;
        playerManager.onProgress.i(Long.valueOf(this.durationMs), Long.valueOf(this.durationMs));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        PlayerManager playerManager = this.manager;
        playerManager.onProgress.i(Long.valueOf(playerManager.exoPlayer.getCurrentPosition() - ((Number) this.manager.audioRange.getFirst()).longValue()), Long.valueOf(this.durationMs));
    }
}

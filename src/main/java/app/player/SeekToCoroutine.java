package app.player;

import ae.p_2;

import com.google.android.exoplayer2.SimpleExoPlayer;

import de.d_2;

import fe.e_2;
import fe.h_2;

import app.sticker2.kg1;

import le.l_2;

/**
 * Coroutine body for VideoPlayer.seekTo. It keeps the target position and looks up the player only
 * when it runs.
 */
@e_2(c = "com.calmedor.videomaker.player.ExoPlayerVideo$seekTo$1", f = "ExoPlayerVideo.kt", l = {}, m = "invokeSuspend")
public final class SeekToCoroutine extends h_2 implements l_2 {
    public final long $pos;
    public final VideoPlayer this$0;

    public SeekToCoroutine(VideoPlayer videoPlayer, long pos, d_2<? super SeekToCoroutine> continuation) {
        super(1, (d_2) continuation);
        this.this$0 = videoPlayer;
        this.$pos = pos;
    }

    @Override
    public final d_2<p_2> a(d_2<?> continuation) {
        return (d_2<p_2>) (d_2) new SeekToCoroutine(this.this$0, this.$pos, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return new SeekToCoroutine(this.this$0, this.$pos, (d_2) obj).o(p_2.a);
    }

    @Override
    public final Object o(Object obj) {
        ee.a_2 coroutineSingletons = ee.a_2.COROUTINE_SUSPENDED;
        kg1.g(obj);
        // If release ran before this body, player is null and the seek is skipped.
        SimpleExoPlayer player = this.this$0.player;
        if (player != null) {
            player.seekTo(this.$pos);
        }
        return p_2.a;
    }
}

/*
 * Moves a VideoPlayer's player to a fixed position in milliseconds. It is packaged as a
 * one-argument function that VideoPlayer.seekTo hands to RunOnMainCoroutine.runOnMain. The target
 * position is captured at construction and copied into each fresh instance made by a and invoke.
 * invoke runs o at once with Unit.
 */
package app.player;

import kotlin.Unit;

import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import fe.h_2;

import app.sticker2.kg1;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.calmedor.videomaker.player.ExoPlayerVideo$seekTo$1", f = "ExoPlayerVideo.kt", l = {}, m = "invokeSuspend")
public final class SeekToCoroutine extends h_2 implements Function1 {
    public final long $pos;
    public final VideoPlayer this$0;

    public SeekToCoroutine(VideoPlayer videoPlayer, long pos, Continuation<? super SeekToCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.this$0 = videoPlayer;
        this.$pos = pos;
    }

    @Override
    public final Continuation<Unit> a(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SeekToCoroutine(this.this$0, this.$pos, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return new SeekToCoroutine(this.this$0, this.$pos, (Continuation) obj).o(Unit.INSTANCE);
    }

    @Override
    public final Object o(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kg1.g(obj);
        SimpleExoPlayer player = this.this$0.player;
        // The player is read when o runs, not when the task is made, so a release in between turns
        // the seek into a no-op.
        if (player != null) {
            player.seekTo(this.$pos);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Stops audio playback for a PlayerManager by setting its player's play-when-ready flag to false.
 * It is packaged as a one-argument function that PlayerManager.pause hands to
 * RunOnMainCoroutine.runOnMain. invoke builds a fresh instance around the given continuation and
 * runs o immediately with Unit; a builds one the same way without running it. o has no suspension
 * point, so it finishes in one step and returns Unit.
 */
package app.player;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import fe.h_2;

import app.sticker2.kg1;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.calmedor.videomaker.player.PlayerManager$pause$1", f = "PlayerManager.kt", l = {}, m = "invokeSuspend")
public final class PauseCoroutine extends h_2 implements Function1 {
    public final PlayerManager this$0;

    public PauseCoroutine(PlayerManager playerManager, Continuation<? super PauseCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.this$0 = playerManager;
    }

    @Override
    public final Continuation<Unit> a(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PauseCoroutine(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return new PauseCoroutine(this.this$0, (Continuation) obj).o(Unit.INSTANCE);
    }

    @Override
    public final Object o(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kg1.g(obj);
        this.this$0.exoPlayer.setPlayWhenReady(false);
        return Unit.INSTANCE;
    }
}

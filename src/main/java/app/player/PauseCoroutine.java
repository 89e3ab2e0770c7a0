package app.player;

import ae.p_2;

import de.d_2;

import fe.e_2;
import fe.h_2;

import app.sticker2.kg1;

import le.l_2;

/**
 * Coroutine body for PlayerManager.pause. It runs on the main context after pause has returned and
 * after the timer was already cancelled. It reads exoPlayer only when it runs.
 */
@e_2(c = "com.calmedor.videomaker.player.PlayerManager$pause$1", f = "PlayerManager.kt", l = {}, m = "invokeSuspend")
public final class PauseCoroutine extends h_2 implements l_2 {
    public final PlayerManager this$0;

    public PauseCoroutine(PlayerManager playerManager, d_2<? super PauseCoroutine> continuation) {
        super(1, (d_2) continuation);
        this.this$0 = playerManager;
    }

    @Override
    public final d_2<p_2> a(d_2<?> continuation) {
        return (d_2<p_2>) (d_2) new PauseCoroutine(this.this$0, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return new PauseCoroutine(this.this$0, (d_2) obj).o(p_2.a);
    }

    @Override
    public final Object o(Object obj) {
        ee.a_2 coroutineSingletons = ee.a_2.COROUTINE_SUSPENDED;
        kg1.g(obj);
        this.this$0.exoPlayer.setPlayWhenReady(false);
        return p_2.a;
    }
}

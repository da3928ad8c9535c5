package app.audio8;

import Mw.y_2;

import Zu.A_2;

import androidx.room.b0_2;

/**
 * Each run builds a new player at defaultVolume, registers a MediaPlayerDataSource listener on it
 * and returns it.
 */
public final class CreatePlayerContinuation extends gv.h_2 implements ov.m_2 {
   public final NarrationAudioPlayer player;

   public CreatePlayerContinuation(NarrationAudioPlayer player, ev.c_2 completion) {
      super(2, completion);
      this.player = player;
   }

   @Override
   public final ev.c_2 create(Object value, ev.c_2 completion) {
      return new CreatePlayerContinuation(this.player, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The built player is the result, unlike the continuations here that return unit.
      return ((CreatePlayerContinuation) this.create((y_2) value, (ev.c_2) completion)).invokeSuspend(A_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      fv.a_2 suspended = fv.a_2.COROUTINE_SUSPENDED;
      b0_2.H(result);
      NarrationAudioPlayer player = this.player;
      T2.y_2 exoPlayer = player.createPlayerBuilder().a();
      exoPlayer.h2(0);
      exoPlayer.k2(player.defaultVolume);
      MediaPlayerDataSource listener = new MediaPlayerDataSource(player);
      exoPlayer.n.a(listener);
      return exoPlayer;
   }
}

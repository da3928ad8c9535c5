/*
 * Coroutine body that builds the voice ExoPlayer for a NarrationAudioPlayer, configures it and
 * returns it as the coroutine's result. It does not store the player on the NarrationAudioPlayer
 * itself; that is left to the caller.
 */
package app.audio8;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

public final class CreatePlayerContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final NarrationAudioPlayer player;

   public CreatePlayerContinuation(NarrationAudioPlayer player, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.player = player;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new CreatePlayerContinuation(this.player, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((CreatePlayerContinuation) this.create((CoroutineScope) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      NarrationAudioPlayer player = this.player;
      androidx.media3.exoplayer.ExoPlayer exoPlayer = player.createPlayerBuilder2().build();
      // 0 is Player.REPEAT_MODE_OFF, so the queue is not repeated.
      exoPlayer.setRepeatMode(0);
      // The starting volume comes from the owner, not a constant.
      exoPlayer.setVolume(player.getDefaultVolume());
      MediaPlayerDataSource listener = new MediaPlayerDataSource(player);
      // The listener wraps the same NarrationAudioPlayer, so this player's events are reported
      // back to its owner.
      exoPlayer.addListener(listener);
      return exoPlayer;
   }
}

/*
 * Continuation state for NarrationAudioPlayer.load. Besides result and label, it carries
 * dataSource and item fields, and its invokeSuspend calls load again with null arguments and
 * itself as continuation.
 */
package app.audio8;

import app.assistant3.VoiceResult;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public NarrationAudioPlayer dataSource;
   public VoiceResult item;
   public Object result;
   public int label;
   public final NarrationAudioPlayer player;

   public LoadContinuation(NarrationAudioPlayer player, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.player = player;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this continuation as being resumed.
      this.label |= Integer.MIN_VALUE;
      // Both arguments are null on resumption; only this object and its saved fields go back into
      // load.
      return this.player.load(null, null, this);
   }
}

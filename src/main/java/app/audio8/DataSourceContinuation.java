/*
 * Continuation state for NarrationAudioPlayer.getDataSource: it holds the resume result and label,
 * flags the label with the sign bit, then calls getDataSource again with itself so that call can
 * continue.
 */
package app.audio8;

public final class DataSourceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final NarrationAudioPlayer player;

   public DataSourceContinuation(NarrationAudioPlayer player, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.player = player;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this continuation as being resumed.
      this.label |= Integer.MIN_VALUE;
      return this.player.getDataSource(this);
   }
}

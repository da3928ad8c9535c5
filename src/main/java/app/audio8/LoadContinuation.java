package app.audio8;

import app.assistant3.VoiceResult;

/**
 * On resume, load is called with null arguments; what it needs after suspending is kept in
 * dataSource, item and label.
 */
public final class LoadContinuation extends gv.c_2 {
   public NarrationAudioPlayer dataSource;
   public VoiceResult item;
   public Object result;
   public int label;
   public final NarrationAudioPlayer player;

   public LoadContinuation(NarrationAudioPlayer player, gv.c_2 completion) {
      super(completion);
      this.player = player;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this continuation as being resumed.
      this.label |= Integer.MIN_VALUE;
      return this.player.load(null, null, this);
   }
}

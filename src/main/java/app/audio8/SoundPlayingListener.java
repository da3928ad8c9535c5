/*
 * Player listener that logs each playing change and publishes it to a state flow. type only picks
 * the log label; both branches set the flow the same way.
 */
package app.audio8;

import androidx.media3.common.Player;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.logging.Logger2;

public final class SoundPlayingListener implements Player.Listener {
   /**
    * Fixed per instance: new SoundPlayingListener(flow, 1) logs every change as the thinking
    * sound.
    */
   public final int type;
   public final MutableStateFlow flow;

   public SoundPlayingListener(MutableStateFlow flow, int type) {
      this.type = type;
      this.flow = flow;
   }

   @Override
   public final void onIsPlayingChanged(boolean isPlaying) {
      // 0 tracks the sound icons, any other type the thinking sound.
      switch (this.type) {
         case 0:
            Logger2 iconLogger = Logger2.instance;
            iconLogger.debug("LNA | MediaPlayerDataSource | Sound Icons - isPlaying: " + isPlaying);
            Boolean iconPlaying = isPlaying;
            MutableStateFlow iconFlow = this.flow;
            // The Kotlin null check: a null flow throws before the value is set.
            iconFlow.getClass();
            iconFlow.setValue(iconPlaying);
            return;
         default:
            Logger2 thinkingLogger = Logger2.instance;
            thinkingLogger.debug("LNA | MediaPlayerDataSource | Thinking sound - isPlaying: " + isPlaying);
            Boolean thinkingPlaying = isPlaying;
            MutableStateFlow thinkingFlow = this.flow;
            thinkingFlow.getClass();
            thinkingFlow.setValue(thinkingPlaying);
            return;
      }
   }
}

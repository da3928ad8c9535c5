package app.audio8;

import M2.M_2;

import Pw.G0_2;

import app.logging.Logger2;

/**
 * Copies each isPlaying change into flow and into player.isPaused; ShowErrorContinuation passes
 * player.isForeground as flow.
 */
public final class IconsPlayingListener implements M_2 {
   public final G0_2 flow;
   public final NarrationAudioPlayer player;

   public IconsPlayingListener(G0_2 flow, NarrationAudioPlayer player) {
      this.flow = flow;
      this.player = player;
   }

   @Override
   public final void e(boolean isPlaying) {
      Logger2 logger = Logger2.instance;
      logger.debug("LNA | MediaPlayerDataSource | Error Icons - isPlaying: " + isPlaying);
      Boolean playing = isPlaying;
      G0_2 flow = this.flow;
      flow.getClass();
      flow.k(null, playing);
      this.player.isPaused = isPlaying;
   }
}

/*
 * Player listener for the error-message sound player. It logs each playing change, pushes it into
 * the given state flow and copies it into the NarrationAudioPlayer's isPaused.
 */
package app.audio8;

import androidx.media3.common.Player;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.logging.Logger2;

public final class IconsPlayingListener implements Player.Listener {
   public final MutableStateFlow flow;
   public final NarrationAudioPlayer player;

   public IconsPlayingListener(MutableStateFlow flow, NarrationAudioPlayer player) {
      this.flow = flow;
      this.player = player;
   }

   @Override
   public final void onIsPlayingChanged(boolean isPlaying) {
      Logger2 logger = Logger2.instance;
      logger.debug("LNA | MediaPlayerDataSource | Error Icons - isPlaying: " + isPlaying);
      Boolean playing = isPlaying;
      MutableStateFlow flow = this.flow;
      // The Kotlin null check: a null flow throws here, before setValue.
      flow.getClass();
      flow.setValue(playing);
      // isPaused takes the flag unchanged, so it is true while playing. ShowErrorContinuation sets
      // it to true just before starting a prompt.
      this.player.isPaused = isPlaying;
   }
}

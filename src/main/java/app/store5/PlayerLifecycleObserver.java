package app.store5;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * Pauses or resumes playback work when the owning lifecycle starts or stops.
 */
public final class PlayerLifecycleObserver implements LifecycleEventObserver {
    public final boolean $playWhenVisible;
    public final ExoPlayer $player;

    public PlayerLifecycleObserver(boolean $playWhenVisible, ExoPlayer $player) {
        this.$playWhenVisible = $playWhenVisible;
        this.$player = $player;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Raw ordinals tie this switch to the declaration order of Lifecycle.Event: ON_START is 1
        // and ON_STOP is 4.
        int ordinal = event.ordinal();
        ExoPlayer player = this.$player;
        switch (ordinal) {
            case 1: // ON_START
                // On start the player is touched only when $playWhenVisible is true and it is
                // not already playing.
                if ($playWhenVisible) {
                    ExoPlayer playerImpl = player;
                    if (!playerImpl.isPlaying()) {
                        playerImpl.play();
                    }
                }
                break;
            // pause() runs on every stop, whatever $playWhenVisible is.
            case 4: // ON_STOP
                player.pause();
                break;
            default:
                break;
        }
    }
}

package app.store5;

import Bq.z0_2;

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
                // On start the player is touched only when $playWhenVisible is false and m1()
                // returns false.
                if (!$playWhenVisible) {
                    z0_2 playerImpl = (z0_2) player;
                    if (!playerImpl.m1()) {
                        playerImpl.q1();
                    }
                }
                break;
            // p1() runs on every stop, whatever $playWhenVisible is; the cast throws if the player
            // is not a z0_2.
            case 4: // ON_STOP
                ((z0_2) player).p1();
                break;
            default:
                break;
        }
    }
}

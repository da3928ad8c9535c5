/*
 * Holds the MusicPlayer that registers it in MusicLoader's observer list.
 */
package com.jieli.audio.media_player;

public final class PlayerObserver {

    public final MusicPlayer player;

    public PlayerObserver(MusicPlayer player) {
        this.player = player;
    }
}

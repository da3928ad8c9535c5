/*
 * Turns MediaSession transport commands into calls on the shared MusicPlayer. The target track
 * comes from the player's play list, current track and play mode. Play, pause and skip-next hand
 * off to MusicPlayer and PlaylistUtils, while skip-previous works out its own index from the
 * PlayMode numeric value.
 */
package com.jieli.audio.media_player;

import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import com.google.gson.Gson;

import java.util.List;

public final class MediaSessionCallback extends MediaSessionCompat.Callback {

    /**
     * The player that every command is forwarded to; MusicPlayer passes itself in when it builds
     * its media session.
     */
    public final MusicPlayer player;

    public MediaSessionCallback(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public final void onPlay() {
        Log.d("MediaSessionCompatCallbackImpl", "MediaSessionCompat PLAY");
        player.play();
    }

    @Override
    public final void onPause() {
        Log.d("MediaSessionCompatCallbackImpl", "MediaSessionCompat PAUSE");
        // Whether play or pause runs depends on the shared ActionLambda isPlay flag, not on the
        // player's own prepared or playing state.
        if (ActionLambda.getInstance().isPlay){
            player.play();
        }else {
            player.pause();
        }
    }

    @Override
    public final void onSkipToNext() {
        Log.d("MediaSessionCompatCallbackImpl", "MediaSessionCompat onSkipToNext");
        List playList = player.playList;
        Music music =player.currentMusic;
        int index = PlaylistUtils.nextIndex(player.playMode,playList,music);
        player.playAt(index);
    }

    @Override
    public final void onSkipToPrevious() {
        Log.d("MediaSessionCompatCallbackImpl", "MediaSessionCompat onSkipToPrevious");
        List playList = player.playList;
        Music music =player.currentMusic;
        Gson gson = PlaylistUtils.GSON;
        int index;
        label34: {
            int musicIndex;
            // Switches on PlayMode.getValue rather than PlayModeMapping. Values 1, 2 and 4 step
            // backwards and wrap: in a five-track list, index 0 gives 4 and index 3 gives 2. A
            // track that is not in the list restarts at 0.
            switch (player.playMode.getValue()) {
                case 1:
                case 2:
                case 4:
                    musicIndex = PlaylistUtils.indexOfMusic(playList,music);
                    if (-1 == musicIndex) {
                        index = 0;
                    } else if (musicIndex == 0) {
                        index = playList.size() - 1;
                    } else {
                        index = musicIndex + -1;
                    }
                    break label34;
                case 3:

                    float random = (float)Math.random();
                    // With a null or empty list the random case falls through to default and
                    // yields -1.
                    if (playList != null && !playList.isEmpty()) {
                        index = (int)(random * playList.size());
                        break label34;
                    }
                default:
                    index = -1;
            }
        }
        player.playAt(index);
    }

    @Override
    public final void onPlayFromMediaId(String mediaId, android.os.Bundle extras) {
        Log.d("MediaSessionCompatCallbackImpl", "MediaSessionCompat onPlayFromMediaId");
    }

}

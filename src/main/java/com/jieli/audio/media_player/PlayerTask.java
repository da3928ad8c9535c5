/*
 * Runnable whose job is chosen by mode. Mode 0 is posted to TaskThread when MusicPlayer is built;
 * it restores the last saved track and loads the local library. Any other mode is posted to the
 * main thread by MusicPlayer.post and walks a snapshot of the player's listeners, returning when
 * there are none. The payload is a Context for mode 0 and a DeviceInfoContinuation otherwise.
 */
package com.jieli.audio.media_player;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

public final class PlayerTask implements Runnable{

    public final int mode;
    public final MusicPlayer player;
    public final Object payload;

    public PlayerTask(final MusicPlayer player, final Object object, final int mode) {
        this.mode = mode;
        this.player= player;
        this.payload= object;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // restore the last played track, then load the local library
                SharedPreferences preferences = ((Context) payload).getSharedPreferences("jl_audio", Context.MODE_PRIVATE);
                Gson gson = PlaylistUtils.GSON;
                String json = preferences.getString("last_history_music_info", "");
                Object object = null;
                // An absent or empty saved value leaves currentMusic null.
                if (!TextUtils.isEmpty(json)) {
                    object = gson.fromJson(json, Music.class);
                }
                player.currentMusic = (Music) object;
                if (player.currentMusic != null) {
                    player.currentMusic.isHistory = true;
                    // The restored track is marked as history and prepared before playList is
                    // filled. onPrepared then seeks a local track to its saved position instead of
                    // starting it.
                    player.playMusic(player.currentMusic);
                }

                player.playList = player.musicLoader.loadMusic();
                if (player.currentMusic == null && player.playList != null && !player.playList.isEmpty()) {
                    player.currentMusic =(Music) player.playList.get(0);
                }
                break;
            }
            default: {
                // Iterates over a copy, so changes to the listener list during dispatch do not
                // disturb the loop.
                Iterator iterator = (new ArrayList(player.listeners)).iterator();
                if (iterator.hasNext()) {
                    if (iterator.next() == null) {
                        ((DeviceInfoContinuation) payload).dispatch();
                        throw null;

                    } else {
                        throw new ClassCastException();
                    }
                } else {
                    return;
                }
            }
        }
    }
}

/*
 * Helpers for picking tracks: the next index for a play mode and a track's position by id, plus
 * one shared Gson.
 */
package com.jieli.audio.media_player;

import com.google.gson.Gson;

import java.util.List;

public abstract class PlaylistUtils {
    public static final Gson GSON = new Gson();

    public static int nextIndex(PlayMode playMode, List playList, Music currentMusic) {
        // Cases 1, 3 and 4 step forward and wrap, so index 1 of three gives 2, and index 2 or a
        // missing track gives 0. Random picks floor(random × size), so 0.7 × 3 gives 2. A null or
        // empty list in random mode, and any unmapped mode, gives -1.
        switch (PlayModeMapping.$EnumSwitchMapping0[playMode.ordinal()]) {
            case 1:
            case 3:
            case 4:
                int musicIndex = indexOfMusic(playList, currentMusic);
                if (-1 != musicIndex && playList.size() - 1 > musicIndex) {
                    return musicIndex + 1;
                }

                return 0;
            case 2:
                float random = (float) Math.random();
                return (playList == null || playList.isEmpty()) ? -1 : (int)(random * (float) playList.size());


            default:
                return -1;
        }
    }

    /**
     * Compares ids only and returns the first match; a null track or list gives -1.
     */
    public static int indexOfMusic(List musicList, Music music) {
        if (music != null && musicList != null) {
            long musicId = music.getId();

            for (int i = 0; i < musicList.size(); i++) {
                Music m = (Music) musicList.get(i);
                if (m.getId() == musicId) {
                    return i;

                }
            }
        }
        return -1;
    }
}

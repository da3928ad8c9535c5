/*
 * Lists the play modes with fixed numeric values and maps a number back to its mode. getPlayMode
 * returns NONE for an unknown value such as 9.
 */
package com.jieli.audio.media_player;

public enum PlayMode {
    NONE(0),
    ONE_LOOP(1),
    ALL_LOOP(2),
    ALL_RANDOM(3),
    SEQUENCE(4),
    FOLDER_LOOP(5),
    DEVICE_LOOP(6);
    int value = 0;

    PlayMode(final int value) {
        this.value = value;
    }
    public int getValue (){
        return value;
    }
    public static PlayMode getPlayMode(final int value){
        PlayMode result = NONE;
        for (PlayMode mode:PlayMode.values()) {
            if (mode.getValue() == value){
                result = mode;
                break;
            }
        }
        return result;
    }


}

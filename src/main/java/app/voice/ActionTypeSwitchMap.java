/*
 * Builds a lookup table from each VoiceCommand constant's ordinal to a fixed case number from 1 to
 * 27, in the order listed in the static block. The table is filled once, when the class is
 * initialized, and is afterwards only read through the public array. Constants not listed keep the
 * array's default of 0, so a lookup yields 0 for them instead of failing.
 */
package app.voice;

import app.voice4.VoiceCommand;

public abstract class ActionTypeSwitchMap {
    /**
     * Indexed by VoiceCommand.ordinal(). For example, the slot at VOLUME_UP's ordinal holds 7 and
     * the slot at PLAY's ordinal holds 11.
     */
    public static final int[] $SwitchMap$app$voice4$ActionType;

    static {
        // Sized to the runtime count of VoiceCommand constants, so every ordinal has a slot and no
        // lookup can go out of bounds.
        int[] is = new int[VoiceCommand.values().length];
        // Each assignment has its own try. A constant missing at runtime raises NoSuchFieldError,
        // which skips only that slot while the rest of the table is still built.
        try {
            is[VoiceCommand.TRANSPARENT_ON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[VoiceCommand.TRANSPARENT_OFF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[VoiceCommand.ANC_ON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[VoiceCommand.ANC_OFF.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[VoiceCommand.ACCEPT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[VoiceCommand.REJECT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[VoiceCommand.VOLUME_UP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[VoiceCommand.VOLUME_DOWN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[VoiceCommand.NEXT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[VoiceCommand.PREVIOUS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[VoiceCommand.PLAY.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[VoiceCommand.PAUSE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[VoiceCommand.SPOTIFY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[VoiceCommand.TAKE_PHOTO.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[VoiceCommand.ASSISTANT.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is[VoiceCommand.BASS_UP.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is[VoiceCommand.BASS_DOWN.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            is[VoiceCommand.VOLUME_PLUS_ONE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            is[VoiceCommand.VOLUME_PLUS_TWO.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            is[VoiceCommand.VOLUME_PLUS_THREE.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            is[VoiceCommand.VOLUME_PLUS_FOUR.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            is[VoiceCommand.VOLUME_PLUS_FIVE.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            is[VoiceCommand.VOLUME_MINUS_ONE.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            is[VoiceCommand.VOLUME_MINUS_TWO.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            is[VoiceCommand.VOLUME_MINUS_THREE.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            is[VoiceCommand.VOLUME_MINUS_FOUR.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            is[VoiceCommand.VOLUME_MINUS_FIVE.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every slot is set, and class initialization completes before other
        // threads can read the field, so readers never see a half-filled table.
        $SwitchMap$app$voice4$ActionType = is;
    }
}

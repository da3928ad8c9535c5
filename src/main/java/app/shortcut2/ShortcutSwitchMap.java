/*
 * Lookup table from ControlAction ordinal to a case number from 1 to 26, built once when the class
 * initialises. Case numbers follow the order of the statements here, not the constants' ordinals.
 * For example, VOLUME_UP's slot receives 9 wherever VOLUME_UP falls in the enum. Any constant not
 * listed keeps 0.
 */
package app.shortcut2;

import control.ControlAction;

// Maps gesture action ordinals to switch case indices.
public abstract class ShortcutSwitchMap {

    /**
     * Its length equals ControlAction.values().length, so any ordinal indexes it in range.
     */
    public static final int[] SWITCH_MAP;

    static {
        // The array is filled locally and published to SWITCH_MAP only at the end, after all
        // assignments have run.
        int[] indices = new int[ControlAction.values().length];
        try {
            // Each assignment has its own try, so a constant missing at runtime throws
            // NoSuchFieldError, which skips only that one slot and leaves it at 0. The numbers
            // given to later entries don't shift.
            indices[ControlAction.MEDIA_NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ControlAction.TELEPHONY_NONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ControlAction.ANC_TOGGLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ControlAction.ANC_TRANSPARENCY_TOGGLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ControlAction.TRANSPARENCY_TOGGLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ControlAction.MEDIA_PLAY_PAUSE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ControlAction.MEDIA_NEXT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ControlAction.MEDIA_PREVIOUS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ControlAction.VOLUME_UP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ControlAction.VOLUME_DOWN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ControlAction.TAKE_PHOTO.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ControlAction.FAST_MUTE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ControlAction.ASSISTANT.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ControlAction.TELEPHONY_ACCEPT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ControlAction.TELEPHONY_REJECT_END.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ControlAction.TELEPHONY_ACCEPT_END.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            // The later entries follow the same pattern. Giving two constants the same number
            // would make them indistinguishable to a switch on this table.
            indices[ControlAction.SPOTIFY.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ControlAction.HEAD_GESTURE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ControlAction.TELEPHONY_REJECT.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ControlAction.TELEPHONY_END.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ControlAction.RECORD.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ControlAction.SPATIAL_TOGGLE.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ControlAction.LUNA.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ControlAction.VOICE_WRITER.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ControlAction.CHAT_AI.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            // 26 is the highest number assigned, so the case numbers in use run from 1 to 26, with
            // 0 for unlisted actions.
            indices[ControlAction.SHORTCUT_TRIGGER.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP = indices;
    }

}

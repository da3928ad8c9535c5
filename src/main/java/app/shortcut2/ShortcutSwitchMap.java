package app.shortcut2;

import app.devices.GestureAction;

// Maps gesture action ordinals to switch case indices.
public abstract class ShortcutSwitchMap {

    /**
     * Indexed by GestureAction ordinal. Each value is a case number from 1 to 26, and 0 means the
     * constant is unmapped.
     */
    public static final int[] SWITCH_MAP;

    static {
        // Sized from values() at class init, so reordering GestureAction is safe: ordinals are
        // read then, not fixed here.
        int[] indices = new int[GestureAction.values().length];
        // Each constant is in its own try. If the GestureAction loaded at run time lacks one,
        // NoSuchFieldError skips only that entry and the rest still map.
        try {
            // Case numbers must stay in step with the switch statements that read this array.
            // Changing a number here silently sends a gesture to another branch.
            indices[GestureAction.MEDIA_NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[GestureAction.TELEPHONY_NONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[GestureAction.ANC_TOGGLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            indices[GestureAction.ANC_TRANSPARENCY_TOGGLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            indices[GestureAction.TRANSPARENCY_TOGGLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            indices[GestureAction.MEDIA_PLAY_PAUSE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            indices[GestureAction.MEDIA_NEXT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            indices[GestureAction.MEDIA_PREVIOUS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            indices[GestureAction.VOLUME_UP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            indices[GestureAction.VOLUME_DOWN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            indices[GestureAction.TAKE_PHOTO.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            indices[GestureAction.FAST_MUTE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            indices[GestureAction.ASSISTANT.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            indices[GestureAction.TELEPHONY_ACCEPT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            indices[GestureAction.TELEPHONY_REJECT_END.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            indices[GestureAction.TELEPHONY_ACCEPT_END.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            indices[GestureAction.SPOTIFY.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            indices[GestureAction.HEAD_GESTURE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            indices[GestureAction.TELEPHONY_REJECT.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            indices[GestureAction.TELEPHONY_END.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            indices[GestureAction.RECORD.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            indices[GestureAction.SPATIAL_TOGGLE.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            indices[GestureAction.LUNA.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            indices[GestureAction.VOICE_WRITER.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            indices[GestureAction.CHAT_AI.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            indices[GestureAction.SHORTCUT_TRIGGER.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every entry is filled, so readers never see a partly built array.
        SWITCH_MAP = indices;
    }

}

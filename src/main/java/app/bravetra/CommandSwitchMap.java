/*
 * Builds a table that turns each Command constant into a small case number from 1 to 16, so a
 * switch over a Command can branch on a plain int. The static initializer fills the table once,
 * and the public array is then read by ordinal. Entries for constants without a case here stay 0.
 */
package app.bravetra;

import com.rentenia.sdk.android.api.model.ui.Command;

public abstract class CommandSwitchMap {

    /**
     * Indexed by Command.ordinal(). For example, MEDIA_PLAY's slot holds 9, and an entry of 0
     * matches no case.
     */
    public static final int[] $SwitchMap$com$rentenia$sdk$android$api$model$ui$Command;

    // Maps each Command ordinal to its switch case; constants missing at runtime are skipped.
    static {
        // The size comes from values() at runtime, so every constant in the loaded enum has a
        // slot, even one with no case below.
        int[] map = new int[Command.values().length];
        // Each assignment has its own try, so a constant missing from the loaded enum throws
        // NoSuchFieldError for its own entry only and the rest are still filled.
        try {
            map[Command.ANCAT_ANC_ON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Command.ANCAT_ANC_OFF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Command.ANCAT_AT_OFF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Command.ANCAT_AT_ON.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[Command.TELEPHONY_TAKE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[Command.TELEPHONY_REJECT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[Command.MEDIA_NEXT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[Command.MEDIA_PREV.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[Command.MEDIA_PLAY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[Command.MEDIA_PAUSE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[Command.REMOTE_HID_VOLUME_DOWN.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[Command.VOLUME_UP.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[Command.VOLUME_DOWN.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[Command.ASSISTANT_TOGGLE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[Command.SPATIAL_OFF.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[Command.SPATIAL_FIXED_TO_ROOM.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every entry has been attempted.
        $SwitchMap$com$rentenia$sdk$android$api$model$ui$Command = map;
    }
}

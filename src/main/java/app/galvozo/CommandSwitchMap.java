/*
 * Builds a lookup table from each Command constant's ordinal to a fixed branch number from 1 to
 * 20, so switch code can branch on those numbers rather than on ordinals that may shift when the
 * enum changes. Each assignment sits in its own try block, so a constant missing from Command at
 * run time leaves only its own slot unset and the rest still fill.
 */
package app.galvozo;

import com.rentenia.sdk.android.api.model.ui.Command;

// Maps each Command constant to the branch index used by switch statements.
public abstract class CommandSwitchMap {

    /**
     * Indexed by Command.ordinal(); a slot still holding 0 means that constant got no branch
     * number, so a switch over these values falls to its default for it.
     */
    public static final int[] $SwitchMap$com$rentenia$sdk$android$api$model$ui$Command;

    static {
        // Sized from Command.values() so every ordinal of the loaded enum is a valid index, even
        // when the enum has more constants than are mapped here.
        int[] map = new int[Command.values().length];
        try {
            map[Command.VOLUME_UP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Command.VOLUME_DOWN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Command.ANCAT_ANC_ON.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Command.ANCAT_ANC_OFF.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Command.ANCAT_AT_ON.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Command.ANCAT_AT_OFF.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Command.CRUSHER_BASS_UP.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Command.CRUSHER_BASS_DOWN.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Command.SPATIAL_OFF.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Command.SPATIAL_FIXED_TO_HEAD.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Command.SPATIAL_FIXED_TO_ROOM.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Command.TELEPHONY_TAKE.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Command.TELEPHONY_REJECT.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Command.TELEPHONY_REJECT_END.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Command.TELEPHONY_END.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Command.ASSISTANT_TOGGLE.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Command.MEDIA_NEXT.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Command.MEDIA_PREV.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Command.MEDIA_PLAY.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Command.MEDIA_PAUSE.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {
        }
        // Assigned only after every slot is filled and inside the static initializer, so readers
        // never see a half-built table.
        $SwitchMap$com$rentenia$sdk$android$api$model$ui$Command = map;
    }
}

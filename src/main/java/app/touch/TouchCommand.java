/*
 * Lists the touch actions that can be assigned, from media and toggle actions to invocations and
 * call handling, with entries keeping declaration order. No constant carries a telephony mark of
 * its own: membership is looked up in the list that TelephonyCommands holds.
 */
package app.touch;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum TouchCommand {
    MEDIA_NONE,
    ANC_TOGGLE,
    TRANSPARENCY_TOGGLE,
    ANC_TRANSPARENCY_TOGGLE,
    MEDIA_PLAY_PAUSE,
    MEDIA_NEXT,
    MEDIA_PREVIOUS,
    VOLUME_UP,
    VOLUME_DOWN,
    INVOKE_SPOTIFY,
    INVOKE_TAKE_PHOTO,
    INVOKE_ASSISTANT,
    INVOKE_HEAD_GESTURE,
    RECORD,
    INVOKE_LUNA,
    INVOKE_VOICE_WRITER,
    INVOKE_CHAT_AI,
    TELEPHONY_NONE,
    INVOKE_MUTE,
    TELEPHONY_ACCEPT,
    TELEPHONY_REJECT,
    TELEPHONY_END,
    TELEPHONY_REJECT_END,
    TELEPHONY_ACCEPT_END,
    SHORTCUT_TRIGGER,
    SPATIAL_TOGGLE;

    private static final EnumEntries entries;

    static {
        TouchCommand[] touchCommandArray = TouchCommand.values();
        entries = EnumEntriesKt.enumEntries(touchCommandArray);
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    /**
     * True for the seven listed constants, INVOKE_MUTE among them even without the TELEPHONY_
     * prefix, and false for others such as MEDIA_NONE; the check is a linear scan of that list.
     */
    public final boolean isTelephonyCommand() {
        return TelephonyCommands.telephonyCommands.contains(this);
    }
}

/*
 * Fixes the seven TouchCommand values that count as telephony actions in one list, built when the
 * class first loads; TouchCommand.isTelephonyCommand checks membership against it.
 */
package app.touch;

import java.util.List;

import kotlin.collections.CollectionsKt;

import flags.ConfigFlags;

public abstract class TelephonyCommands {
    public static final List telephonyCommands;
    static {
        int flag = ConfigFlags.flag;
        telephonyCommands = CollectionsKt.listOf(new TouchCommand[]{TouchCommand.TELEPHONY_NONE, TouchCommand.TELEPHONY_ACCEPT, TouchCommand.TELEPHONY_ACCEPT_END, TouchCommand.TELEPHONY_REJECT, TouchCommand.TELEPHONY_REJECT_END, TouchCommand.INVOKE_MUTE, TouchCommand.TELEPHONY_END});
    }
}

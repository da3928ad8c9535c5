/*
 * Translates each supported Command into a JieLi CommandBase to send to the headset. Most cases
 * take a ready entry from CommandCatalog. A few build a custom command on the spot with opcode 8
 * and a one-byte argument. Volume changes are computed by the base class from the phone's current
 * music volume. Every result goes through command(), which forces lazy catalog entries, and any
 * Command without a case raises MsdkException.
 */
package app.bravetra

import android.content.Context
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.exceptions.MsdkException
import com.jieli.bluetooth.bean.base.CommandBase
import com.jieli.bluetooth.utils.CommandBuilder
import commands.CommandCatalog

class CommandMapper2(context: Context): VolumeCommandMapper<Command>(context) {

    override fun map(data: Command): CommandBase = command(when (data) {
        Command.SPATIAL_OFF -> CommandCatalog.cmdOp8Arg84
        Command.ANCAT_AT_ON -> CommandCatalog.cmdOp8Arg81
        Command.ANCAT_AT_OFF -> CommandCatalog.cmdOp8Arg82
        // Built fresh on every call rather than read from CommandCatalog.
        Command.TELEPHONY_REJECT -> CommandBuilder.buildCustomCmd(CommandCatalog.buildCommand(8, byteArrayOf(7)))
        Command.TELEPHONY_TAKE -> CommandCatalog.cmdOp8Arg6
        Command.REMOTE_HID_VOLUME_DOWN -> CommandCatalog.cmdOp8Arg8
        Command.MEDIA_PREV -> CommandCatalog.cmdOp8Arg3
        Command.MEDIA_PLAY -> CommandCatalog.cmdOp8Arg34
        Command.MEDIA_PAUSE -> CommandCatalog.cmdOp8Arg35
        Command.MEDIA_NEXT -> CommandCatalog.cmdOp8Arg4
        // Shares cmdOp8Arg82 with ANCAT_AT_OFF, so both Commands send the same command.
        Command.ANCAT_ANC_OFF -> CommandCatalog.cmdOp8Arg82
        Command.VOLUME_DOWN -> buildVolumeCommand(-1)
        Command.VOLUME_UP -> buildVolumeCommand(1)
        Command.ANCAT_ANC_ON -> CommandCatalog.cmdOp8Arg80
        Command.SPATIAL_FIXED_TO_ROOM -> CommandCatalog.cmdOp8Arg83
        Command.ASSISTANT_TOGGLE -> CommandCatalog.cmdOp8Arg18
        // The play/pause and mute toggles run as the headset's key table names them (5, 13).
        Command.MEDIA_PLAY_TOGGLE -> CommandBuilder.buildCustomCmd(CommandCatalog.buildCommand(8, byteArrayOf(5)))
        Command.TELEPHONY_MUTE_TOGGLE -> CommandBuilder.buildCustomCmd(CommandCatalog.buildCommand(8, byteArrayOf(13)))
        else -> throw MsdkException("Command $data is not supported")
    })
}

/*
 * Translates voice Keywords into JieLi commands, mostly the same catalog entries and custom builds
 * that CommandMapper2 uses for the matching Command values. The quantifiable volume keywords pass
 * their own level count to buildVolumeCommand, negated for VolumeDownBy, so one keyword can move
 * the volume several tenths of the maximum. Keywords without a case raise MsdkException.
 */
package app.bravetra

import android.content.Context
import com.rentenia.sdk.android.api.model.ui.Keyword
import com.rentenia.sdk.android.exceptions.MsdkException
import com.jieli.bluetooth.bean.base.CommandBase
import com.jieli.bluetooth.utils.CommandBuilder
import commands.CommandCatalog

class KeywordMapper2(context: Context): VolumeCommandMapper<Keyword>(context) {

    override fun map(data: Keyword): CommandBase = command(when (data) {
        Keyword.AncOn -> CommandCatalog.cmdOp8Arg80
        Keyword.AncOff -> CommandCatalog.cmdOp8Arg82
        Keyword.TransparentOn -> CommandCatalog.cmdOp8Arg81
        // Sends the same cmdOp8Arg82 as AncOff.
        Keyword.TransparentOff -> CommandCatalog.cmdOp8Arg82
        Keyword.Accept -> CommandCatalog.cmdOp8Arg6
        Keyword.Reject -> CommandBuilder.buildCustomCmd(CommandCatalog.buildCommand(8, byteArrayOf(7)))
        Keyword.Next -> CommandCatalog.cmdOp8Arg4
        Keyword.Previous -> CommandCatalog.cmdOp8Arg3
        Keyword.Play -> CommandCatalog.cmdOp8Arg34
        Keyword.Pause -> CommandCatalog.cmdOp8Arg35
        // Uses the same catalog entry, cmdOp8Arg8, that CommandMapper2 sends for
        // REMOTE_HID_VOLUME_DOWN.
        Keyword.TakePhoto -> CommandCatalog.cmdOp8Arg8
        Keyword.VolumeUp -> buildVolumeCommand(1)
        Keyword.VolumeDown -> buildVolumeCommand(-1)
        Keyword.Assistant -> CommandCatalog.cmdOp8Arg18
        Keyword.SpatialOff -> CommandCatalog.cmdOp8Arg84
        Keyword.SpatialFixedToRoom -> CommandCatalog.cmdOp8Arg83
        is Keyword.QuantifiableKeyword.VolumeUpBy -> buildVolumeCommand(data.by)
        is Keyword.QuantifiableKeyword.VolumeDownBy -> buildVolumeCommand(-data.by)
        else -> throw MsdkException("Keyword $data is not supported")
    })
}

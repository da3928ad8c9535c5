/*
 * Base for mappers that turn an input type into a JieLi CommandBase, with two helpers for
 * subclasses: command() unwraps catalog entries, and buildVolumeCommand() turns a level count into
 * an absolute volume command. The volume is read from the phone's music stream, so the headset is
 * sent a target percentage rather than a relative step.
 */
package app.bravetra

import android.content.Context
import android.media.AudioManager
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.jieli.bluetooth.bean.base.CommandBase
import com.jieli.bluetooth.utils.CommandBuilder
import commands.CommandCatalog
import kotlin.math.roundToInt

abstract class VolumeCommandMapper<T>(private val context: Context) : Mapper<T, CommandBase> {
    /**
     * Looked up on the first volume command only, so mappers that never change volume do not touch
     * the system service.
     */
    private val audioManager by lazy { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }

    /** The command of a CommandCatalog entry: its lazy fields are read here, built commands pass through. */
    protected fun command(entry: Any?): CommandBase = (if (entry is Lazy<*>) entry.value else entry) as CommandBase

    protected fun buildVolumeCommand(percentChange: Int): CommandBase {
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val oldVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // each level moves the volume by a tenth of the maximum
        val step = percentChange * 10 / 100f * max
        // Example: max 15, volume 6, one level up gives a step of 1.5 and a new volume of 7.5. The
        // clamp keeps large or negative steps within 0..max, so from 15 the same step stays at 15.
        val newVolume = (oldVolume + step).coerceIn(0f, max.toFloat())
        // 7.5 of 15 rounds to 50. The clamp above keeps this in 0..100, which fits the byte sent
        // below.
        val newVolumePercent = (newVolume * 100 / max.toFloat()).roundToInt()
        SdkLog.d("changeVolumeBy newVolumePercent: $newVolumePercent for level: $percentChange and max: $max")
        // The device receives opcode 8 with argument bytes 9 and the target percentage. The
        // phone's own stream volume is not changed here.
        return CommandBuilder.buildCustomCmd(CommandCatalog.buildCommand(8, byteArrayOf(9, newVolumePercent.toByte())))
    }
}

/*
 * Moves the music stream volume by a step using a combining function. The result is clamped to the
 * stream's range, and the system volume UI is shown.
 */
package app.galvozo

import android.media.AudioManager

class VolumeController(
    @JvmField internal val audioManager: AudioManager,
) {
    fun adjustVolume(
        mValue: Int,
        operation: (volume: Int, mValue: Int) -> Int,
    ) {
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val movedTo = operation(currentVolume, mValue)
        // For example, with current 14, max 15 and increaseVolumeBy(3), the result 17 is clamped
        // to 15. A result below zero becomes 0.
        val coerced = movedTo.coerceIn(0, maxVolume)
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, coerced, AudioManager.FLAG_SHOW_UI)
    }

    fun increaseVolume() = increaseVolumeBy(1)

    fun decreaseVolume() = decreaseVolumeBy(1)

    fun increaseVolumeBy(steps: Int) = adjustVolume(steps, IntPlusFunction)

    fun decreaseVolumeBy(steps: Int) = adjustVolume(steps, MinusFunction())

    val volumeIsLocked: Boolean
        get() = !audioManager.isMusicActive || audioManager.isVolumeFixed
}

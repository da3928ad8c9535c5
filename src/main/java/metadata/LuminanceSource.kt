/*
 * Base for sources that hand out a width by height grid of byte luminance values through matrix
 * and getRow, with a process hook that subclasses implement. mode chooses what toString returns: 2
 * draws every row as characters, 1 gives the simple class name, and any other value gives the
 * default object string. Rotation throws unless a subclass overrides both isRotateSupported and
 * rotateCounterClockwise. The companion builds BufferSource instances.
 */
package metadata

import app.speech.IndexedStore
import media.MediaSink
import presets.SavePresetContinuation
import render.ActionLambda
import render.BitMatrix
import render.SizeHint

internal abstract class LuminanceSource(
    @JvmField val width: Int,
    variant: Byte,
    @JvmField val height: Int,
    @JvmField var mode: Int,
) {

    /**
     * Uses variant 0 and mode 1, so toString reports the class name unless mode is changed later.
     */
    constructor(width: Int = 0, height: Int = 0) : this(width, 0, height, 1)

    abstract fun process(
        store: IndexedStore,
        action: ActionLambda,
        sizeHint: SizeHint,
        sink: MediaSink,
        continuation: SavePresetContinuation,
    )

    /**
     * The default has no matrix to offer and returns null.
     */
    open fun bitMatrix(store: IndexedStore): BitMatrix? = null

    abstract val matrix: ByteArray

    abstract fun getRow(y: Int, row: ByteArray): ByteArray

    open val isRotateSupported: Boolean
        get() = false

    open fun rotateCounterClockwise(): LuminanceSource {
        throw UnsupportedOperationException("This luminance source does not support rotation by 90 degrees.")
    }

    /**
     * In mode 2, each byte is read as unsigned 0..255 and bucketed: below 64 gives '#', below 128
     * '+', below 192 '.', and the rest a space. For example, byte -56 reads as 200 and prints as a
     * space. The builder is sized for one newline per row.
     */
    override fun toString(): String =
        if (mode == 2) {
            val width = this.width
            val height = this.height
            var row = ByteArray(width)
            val result = StringBuilder((width + 1) * height)

            for (y in 0 until height) {
                // The row buffer is passed in and then replaced by whatever getRow returns, so a
                // subclass may fill the given array or return a new one.
                row = getRow(y, row)

                for (x in 0 until width) {
                    val int = row[x].toInt() and 255
                    val char = when {
                        int < 64 -> '#'
                        int < 128 -> '+'
                        int < 192 -> '.'
                        else -> ' '
                    }

                    result.append(char)
                }

                result.append('\n')
            }

            result.toString()
        } else {
            if (mode == 1) {
                // Anonymous classes have no simple name, so they print as an empty string.
                this::class.simpleName ?: ""
            } else {
                super.toString()
            }
        }

    companion object {
        @JvmStatic
        val EMPTY: BufferSource
            get() = BufferSource(0, 0, 1, 0)

        /**
         * The new buffer gets the given source's width plus its height as its first argument.
         */
        @JvmStatic
        fun createSwapped(reservePartitions: LuminanceSource): BufferSource =
            BufferSource(reservePartitions.width + reservePartitions.height, 0, 1, 0)
    }
}

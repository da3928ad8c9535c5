/*
 * Adds its two arguments; VolumeController uses it to raise the volume.
 */
package app.galvozo

object IntPlusFunction : (Int, Int) -> Int {
    override fun invoke(acc: Int, mValue: Int) = acc + mValue
}

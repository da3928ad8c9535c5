/*
 * Holds one axis tick with its position, label and display flags.
 */
package chart

data class Tick(
  val position: Float,
  val label: String,
  val highlightLabel: Boolean,
  val highlightLine: Boolean,
  val displayPosition: Boolean,
  val displayLine: Boolean,
) {
  /**
   * Builds a plain tick from a whole value, for example 500 gives 500.0f and "500". Only bit 0x10
   * of flags is read.
   */
  constructor(
    flags: Int,
    value: Int
  ) : this(
    position = value.toFloat(),
    label = value.toString(),
    highlightLabel = false,
    highlightLine = false,
    displayPosition = (flags and 0x10) != 0,
    displayLine = true
  )
}

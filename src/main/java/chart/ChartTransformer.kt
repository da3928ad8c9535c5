package chart

/**
 * Maps an axis value in [min, max] linearly onto the pixel span [start, end]. [inverted] (ticks that
 * run downwards) and [flipped] (an axis drawn against the pixel direction, as y on screen) each
 * reverse the direction; together they cancel.
 */
class AxisMapping(
  val min: Float,
  val max: Float,
  val inverted: Boolean,
  val start: Float,
  val end: Float,
  val flipped: Boolean,
) {
  fun map(value: Float): Float {
    var t = if (max == min) 0f else (value - min) / (max - min)
    if (inverted != flipped) t = 1f - t
    return start + t * (end - start)
  }
}

typealias XAxisMapping = AxisMapping

typealias YAxisMapping = AxisMapping

/** The chart's two axis mappings, shared by its layers and ear labels. */
data class ChartTransformer(val xMapping: XAxisMapping, val yMapping: YAxisMapping)

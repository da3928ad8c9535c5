/*
 * Lays out a chart as three stacked image layers: one for the plot and one for each ear label. The
 * init block resolves two typefaces and builds every paint and style once. onLayout runs when the
 * frame changes. It computes nested bounds, derives axis mappings from the subclass's first and
 * last ticks, stores the resulting ChartTransformer, and hands it to the composite chart drawable
 * and to both ear labels. The ear label updaters produce content only after a layout has stored
 * the transformer, and the active flags only change the ear layers' alpha.
 */
package chart

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import chart.FieldLabelsLayer as p_2
import axis.AxisLabelLayer
import drawable.EarLabelDrawable
import font.FontLoader
import chart.GridLayer as ChartView
import io.mimi.sdk.profile.results.ptt.brararen.PTTBrararenView
import render.CompositeRenderer
import style.AxisLabelStyle
import style.EarLabel
import style.EarStyle
import style.FieldLabelStyle
import style.PlotStyle
import app.experience5.dpToPx
import app.experience5.resolveAttrInt

abstract class BrararenChartView(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int,
  defStyleRes: Int
) : ViewGroup(context, attrs, defStyleAttr, defStyleRes) {

  /**
   * Null until the first onLayout with changed set; while it is null, both ear label updaters set
   * their drawables' content to null.
   */
  private var transformer: ChartTransformer? = null

  val leftEarStyle: EarStyle
  val rightEarStyle: EarStyle
  private val plotStyle: PlotStyle
  private val fieldLabelStyle: FieldLabelStyle
  private val axisLabelStyle: AxisLabelStyle
  private val viewBounds = RectF()
  private val plotWithLabelsBounds = RectF()
  private val plotBounds = RectF()

  private val chartDrawable: EarLabelDrawable
  private val leftEarDrawable: EarLabelDrawable
  private val rightEarDrawable: EarLabelDrawable
  private val leftEarView: ImageView
  private val rightEarView: ImageView

  /**
   * Setting either flag re-applies both ear alphas, 1.0 when active and 0.3 when not, so the two
   * ear layers always reflect the current pair of flags.
   */
  var leftEarActive: Boolean = true
    set(value) {
      field = value
      leftEarView.alpha = if (value) 1.0f else 0.3f
      rightEarView.alpha = if (rightEarActive) 1.0f else 0.3f
    }

  /**
   * Only the ear view alpha changes here; the ear drawable content is not rebuilt.
   */
  var rightEarActive: Boolean = true
    set(value) {
      field = value
      leftEarView.alpha = if (leftEarActive) 1.0f else 0.3f
      rightEarView.alpha = if (value) 1.0f else 0.3f
    }

  init {
    val typedArray = context.obtainStyledAttributes(
      intArrayOf(
        2130969865,
        2130969864
      )
    )

    val value = TypedValue()
    val typefaces: Array<Typeface?> = arrayOfNulls(2)

    // Each typeface first tries a font resource, then a non-empty string value used as a family
    // name, and finally falls back to Typeface.DEFAULT, so no slot is null after the loop.
    for (i in typefaces.indices) {
      val typeface = if (typedArray.getValue(i, value)) {
        (if (value.resourceId == 0) {
          null
        } else {
          try {
            FontLoader.load(value.resourceId, context)
          } catch (e: Resources.NotFoundException) {
            null
          }
        }) ?: if (value.type == TypedValue.TYPE_STRING && value.string.isNotEmpty()) {
          Typeface.create(value.string.toString(), Typeface.NORMAL)
        } else {
          null
        }
      } else {
        null
      }
      typefaces[i] = typeface ?: Typeface.DEFAULT
    }

    // Recycled after the loop, so the typed array must not be read after this point.
    typedArray.recycle()

    // These assertions hold because the loop replaced every null with Typeface.DEFAULT; indices 0
    // and 1 follow the order of the requested attributes.
    val typefaceSemibold = typefaces[0]!!
    val typefaceRegular = typefaces[1]!!

    // Both ear styles share this one paint instance, so a change to it affects both ear labels.
    val xLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      color = resolveAttrInt(2130969867, context)
      textSize = dpToPx(14).toFloat()
      typeface = typefaceRegular
    }

    leftEarStyle = EarStyle(
      paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resolveAttrInt(2130969858, context)
        strokeWidth = dpToPx(2).toFloat()
      },
      labelPaint = xLabelPaint,
      tickLength = dpToPx(5).toFloat(),
      labelOffset = dpToPx(14).toFloat()
    )

    rightEarStyle = EarStyle(
      paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resolveAttrInt(2130969859, context)
        strokeWidth = dpToPx(2).toFloat()
      },
      labelPaint = xLabelPaint,
      tickLength = dpToPx(5).toFloat(),
      labelOffset = dpToPx(14).toFloat()
    )

    plotStyle = PlotStyle(
      xTickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resolveAttrInt(2130969886, context)
        strokeWidth = dpToPx(1).toFloat()
        // An alpha of 125 out of 255 draws the x tick lines at roughly half opacity over the
        // attribute color.
        alpha = 125
      },
      yTickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resolveAttrInt(2130969886, context)
        strokeWidth = dpToPx(2).toFloat()
      },
      regularLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resolveAttrInt(2130969881, context)
        textSize = dpToPx(12).toFloat()
        typeface = typefaceSemibold
      },
      highlightLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resolveAttrInt(2130969881, context)
        textSize = dpToPx(12).toFloat()
        typeface = typefaceRegular
      },
      markerLength = dpToPx(6).toFloat(),
      labelOffset = dpToPx(32).toFloat()
    )

    fieldLabelStyle = FieldLabelStyle(
      labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resolveAttrInt(2130969881, context)
        textSize = dpToPx(12).toFloat()
        typeface = typefaceSemibold
      },
      labelMargin = dpToPx(6).toFloat(),
    )

    axisLabelStyle = AxisLabelStyle(
      labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resolveAttrInt(2130969881, context)
        textSize = dpToPx(12).toFloat()
        typeface = typefaceRegular
        textAlign = Paint.Align.CENTER
      }
    )

    chartDrawable = EarLabelDrawable()
    leftEarDrawable = EarLabelDrawable()
    rightEarDrawable = EarLabelDrawable()
    // Each image layer renders into its own hardware layer, so an alpha change on an ear view can
    // be applied to the cached layer without redrawing its drawable.
    leftEarView = ImageView(context).apply {
      setImageDrawable(leftEarDrawable)
      setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }
    rightEarView = ImageView(context).apply {
      setImageDrawable(rightEarDrawable)
      setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    // NB: should be in z-axis order
    addView(ImageView(context).apply {
      setImageDrawable(chartDrawable)
      setLayerType(View.LAYER_TYPE_HARDWARE, null)
    })
    // These are added after the chart so the ears draw above it, with the left ear topmost.
    addView(rightEarView)
    addView(leftEarView)
  }

  final override fun onLayout(
    changed: Boolean,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
  ) {
    // Bounds, mappings and drawable contents are rebuilt only when the frame changed; otherwise
    // the previous transformer and layers stay in use.
    if (changed) {
      val width = right - left
      // children are laid out 8dp taller than the view itself
      val height = bottom - top + dpToPx(8)

      // Every child fills the same rectangle from the origin, so all three drawables share one
      // coordinate space.
      repeat(childCount) { i ->
        (getChildAt(i) ?: throw IndexOutOfBoundsException()).layout(0, 0, width, height)
      }

      // Example at density 1 for a 400 by 300 px frame: height is 308, vertMargin is 16 and
      // plotHeight is 292.
      val vertMargin = dpToPx(8) * 2
      val plotHeight = height - vertMargin
      viewBounds.set(0F, 0F, width.toFloat(), plotHeight.toFloat())
      // Continuing that example, plotWithLabelsBounds becomes 25, 0, 400, 267 and plotBounds
      // becomes 71, 2, 380, 252, leaving room for the axis and field labels.
      plotWithLabelsBounds.set(
        viewBounds.left + dpToPx(25),
        viewBounds.top,
        viewBounds.right,
        viewBounds.bottom - dpToPx(25),
      )
      plotBounds.set(
        plotWithLabelsBounds.left + dpToPx(46),
        plotWithLabelsBounds.top + dpToPx(2),
        plotWithLabelsBounds.right - dpToPx(20),
        plotWithLabelsBounds.bottom - dpToPx(15),
      )

      val xTicks = xTicks
      val yTicks = yTicks

      // first() and last() throw on an empty list, so each axis needs at least one tick. Only the
      // end ticks set the range: ticks running from 8000 down to 250 give invertX true, xMin 250
      // and xMax 8000.
      val xStart = xTicks.first().position
      val xEnd = xTicks.last().position
      val invertX = xStart > xEnd
      val xMin = if (invertX) xEnd else xStart
      val xMax = if (invertX) xStart else xEnd
      val xMapping = XAxisMapping(xMin, xMax, invertX, plotBounds.left, plotBounds.right, false)

      // The y range is derived the same way as x and is mapped onto the plot's top-to-bottom span.
      val yStart = yTicks.first().position
      val yEnd = yTicks.last().position
      val invertY = yStart > yEnd
      val yMin = if (invertY) yEnd else yStart
      val yMax = if (invertY) yStart else yEnd
      val yMapping = YAxisMapping(yMin, yMax, invertY, plotBounds.top, plotBounds.bottom, true)

      val scales = ChartTransformer(xMapping, yMapping)
      transformer = scales

      // Unlike the mappings, this layer receives the full tick lists rather than only their end
      // positions.
      val chartLayer = ChartView(
        scales,
        plotWithLabelsBounds,
        plotBounds,
        this.xTicks,
        this.yTicks,
        plotStyle,
      )

      val fieldLabels = fieldLabels
      val fieldLabelsLayer = p_2(scales, plotWithLabelsBounds, fieldLabels, fieldLabelStyle)

      val xAxisLabel = xAxisLabel
      val yAxisLabel = yAxisLabel
      val axisLabelLayer = AxisLabelLayer(viewBounds, xAxisLabel, yAxisLabel, axisLabelStyle)

      chartDrawable.content = CompositeRenderer(chartLayer, fieldLabelsLayer, axisLabelLayer)
      chartDrawable.invalidateSelf()

      // The ear labels are refreshed last because they read the transformer stored just above.
      updateRightEarLabel()
      updateLeftEarLabel()
    }
  }

  fun updateLeftEarLabel() {
    // While transformer is null the content becomes null. Otherwise the label is built from the
    // current transformer, and the cast requires this view to be a PTTBrararenView that supplies
    // the left ear data.
    leftEarDrawable.content = transformer?.let {
      EarLabel(
        transformer = it,
        data = (this as PTTBrararenView).leftEarData,
        icon = context.getString(2132018331),
        earStyle = leftEarStyle
      )
    }
    leftEarDrawable.invalidateSelf()
  }

  /**
   * Mirrors updateLeftEarLabel, using the right ear data, icon string and style.
   */
  fun updateRightEarLabel() {
    rightEarDrawable.content = transformer?.let {
      EarLabel(
        transformer = it,
        data = (this as PTTBrararenView).rightEarData,
        icon = context.getString(2132018332),
        earStyle = rightEarStyle
      )
    }
    rightEarDrawable.invalidateSelf()
  }

  /**
   * These members are read only inside onLayout, so changes to them show up only after a layout
   * with a changed frame.
   */
  abstract val fieldLabels: List<Any>

  abstract val xTicks: List<Tick>

  abstract val yTicks: List<Tick>

  abstract val xAxisLabel: String

  abstract val yAxisLabel: String
}

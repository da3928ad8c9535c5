/*
 * Serves two roles through the same eight untyped slots, first to eighth. The variant constructor
 * fills them with lazily built dependencies, while the six-argument constructor fills them with
 * chart geometry, tick lists, paints and reusable measurement objects. draw reads the slots back
 * by casting them to chart types, so only an instance made by the six-argument constructor can
 * draw. Drawing runs four passes in order: horizontal grid lines, vertical grid lines, y labels,
 * then x labels, all positioned through the scales' x and y mappings.
 */
package app.connection

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import app.factory3.ProviderFactory as ExtendedBindingFactory
import app.bindings.extended.ExtendedFactory
import app.injection2.LazyProvider as PrimaryBindingFactory
import app.viewmodel2.ViewModelProvider as StandardBindingFactory
import app.build.SchedulerProvider
import kotlinx.coroutines.CoroutineExceptionHandler.Key as GlobalContext
import app.device.status.DeviceInfoRepository
import app.device.status.DeviceStatus
import app.dispatch.LambdaFunction
import com.rentenia.sdk.android.devices.interactor.DeviceInteractor
import kotlinx.coroutines.flow.first
import io.reactivex.rxjava3.core.Completable
import rentenia.device.EventBus
import app.factories.IndexedFactory
import app.events.EventManager
import app.events5.SharedEvents
import app.injection.StoreDependencies
import dispatcherimpl.DefaultCoroutineDispatchers
import app.logging.Logger2
import viewmodel.AppErrorHandler as ScopedFactory
import app.state.StateSelectors
import kotlin.lazy as memoize
import app.experience5.dpToPx
import chart.Tick as ChartLabel
import chart.ChartLayer
import chart.ChartTransformer as ChartScales
import style.PlotStyle as ChartPaints
import io.reactivex.rxjava3.core.Single as ValueStream

class ChartView : ConnectDeviceUseCase, ChartLayer {

    /**
     * Each variant fills the same slots with a different set of providers, and second is the one
     * slot built eagerly. The memoize slots defer their factories until first access. Passing this
     * lets a factory reach the instance before construction has finished.
     */
    constructor(variant: Int) {
        when (variant) {
            2 -> {
                first = memoize { DefaultCoroutineDispatchers() }
                val context = GlobalContext
                second = ScopedFactory(context, 12)
                third = memoize(PrimaryBindingFactory(this, 0))
                fourth = memoize(IndexedFactory(14))
                fifth = memoize { EventManager() }
                sixth = memoize(IndexedFactory(16))
                seventh = memoize(PrimaryBindingFactory(this, 1))
                eighth = memoize(PrimaryBindingFactory(this, 2))
            }
            3 -> {
                first = memoize { DefaultCoroutineDispatchers() }
                val context = GlobalContext
                second = ScopedFactory(context, 13)
                third = memoize(ExtendedBindingFactory(this, 0))
                fourth = memoize(IndexedFactory(29))
                fifth = memoize(ExtendedFactory(0))
                sixth = memoize(ExtendedFactory(1))
                seventh = memoize(ExtendedBindingFactory(this, 1))
                eighth = memoize(ExtendedBindingFactory(this, 2))
            }
            else -> {
                first = memoize { StoreDependencies() }
                val context = GlobalContext
                second = ScopedFactory(context, 11)
                third = memoize(StandardBindingFactory(this, 0))
                fourth = memoize(IndexedFactory(4))
                fifth = memoize { SharedEvents() }
                sixth = memoize(StandardBindingFactory(this, 1))
                seventh = memoize(StandardBindingFactory(this, 2))
                eighth = memoize(IndexedFactory(6))
            }
        }
    }

    constructor()

    /** The grid layer of a chart: scales, bounds, plot bounds, x and y ticks and the plot style. */
    constructor(scales: ChartScales, bounds: RectF, plotBounds: RectF, xLabels: List<ChartLabel>, yLabels: List<ChartLabel>, paints: ChartPaints) {
        first = scales
        second = bounds
        third = plotBounds
        fourth = xLabels
        fifth = yLabels
        sixth = paints
        // seventh and eighth are scratch objects that draw reuses for every x label, so their
        // contents are overwritten on each iteration.
        seventh = Rect()
        eighth = Paint.FontMetrics()
    }

    override fun draw(canvas: Canvas) {
        val yLabels = fifth as List<ChartLabel>
        val bounds = second as RectF
        val paints = sixth as ChartPaints
        val scales = first as ChartScales
        // Pass 1: a y tick with displayLine draws a horizontal line that starts markerLength in
        // from the left edge. highlightLine picks yTickPaint, otherwise xTickPaint.
        for (label in yLabels) {
            val y = scales.yMapping.map(label.position)
            if (label.displayLine) {
                canvas.drawLine(bounds.left + paints.markerLength, y, bounds.right, y, if (label.highlightLine) paints.yTickPaint else paints.xTickPaint)
            }
        }
        val xLabels = fourth as List<ChartLabel>
        val plotBounds = third as RectF
        for (label in xLabels) {
            val x = scales.xMapping.map(label.position)
            if (label.displayLine) {
                // Vertical lines start 2dp below the top of bounds and end at the bottom of the
                // plot area, not at the bottom of the whole chart.
                canvas.drawLine(x, bounds.top + dpToPx(2), x, plotBounds.bottom, if (label.highlightLine) paints.yTickPaint else paints.xTickPaint)
            }
        }
        // Pass 3 draws the y labels. Their height is measured with xTickPaint, whichever paint
        // then draws the text.
        for (label in yLabels) {
            val y = scales.yMapping.map(label.position)
            val rect = Rect()
            val gridPaint = paints.xTickPaint
            val text = label.label
            gridPaint.getTextBounds(text, 0, text.length, rect)
            if (label.displayPosition) {
                val highlighted = label.highlightLabel
                (if (highlighted) paints.highlightLabelPaint else paints.regularLabelPaint).textAlign = Paint.Align.RIGHT
                // With right alignment the text ends 24dp right of bounds.left. Adding the
                // measured height to the baseline puts the text just below its grid line: a line
                // at y=100 with 12px tall text gives a baseline of 112.
                canvas.drawText(text, bounds.left + dpToPx(24), y + rect.height(), if (highlighted) paints.highlightLabelPaint else paints.regularLabelPaint)
            }
        }
        for (label in xLabels) {
            var x = scales.xMapping.map(label.position)
            val value = label.position
            // textBounds is measured before the check below, so it holds this label's bounds.
            val textBounds = seventh as Rect
            val paint = if (label.highlightLabel) paints.highlightLabelPaint else paints.regularLabelPaint
            val text = label.label
            paint.getTextBounds(text, 0, text.length, textBounds)
            // The first and the last label are shifted so they stay inside the chart
            if (value == 250.0f) {
                x += dpToPx(24).toFloat()
            } else if (value == 1500.0f) {
                x -= (textBounds.width() + 2.0f) / 2.0f
            }
            val fontMetrics = eighth as Paint.FontMetrics
            paint.getFontMetrics(fontMetrics)
            val baseline = plotBounds.bottom + paints.labelOffset
            // fontMetrics.top is negative, so subtracting it moves the baseline down by the font's
            // ascent. With top -20, plot bottom 400 and labelOffset 8, the baseline lands at 428,
            // which puts the glyph tops near 408.
            canvas.drawText(text, x, -fontMetrics.top + baseline, paint)
        }
    }
}

package ralrotra

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Progress drawable of the RalroTra volume seek bar (RalroTraStep.setupSeekBar): a rounded track
 * of [trackColor] [trackHeight] high, inset by [horizontalInset] on both sides, the part up to the
 * seek bar's progress (the drawable's level) in [a], and, when [markerWidth] is above zero, a
 * marker of [markerColor] at [markerPosition] (a fraction of the track: the PTT half volume).
 */
class RalroTraSeekBarDrawable(
    progressColor: Int,
    private val trackColor: Int,
    private val trackHeight: Float,
    private val cornerRadius: Float,
    private val horizontalInset: Float,
    private val markerPosition: Float,
    private val markerColor: Int,
    private val markerWidth: Float,
) : Drawable() {

    /** The colour of the played part; updateSeekBarColors sets it for the valid, invalid or disabled state. */
    var a: Int = progressColor
        set(value) {
            field = value
            invalidateSelf()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val left = bounds.left + horizontalInset
        val right = bounds.right - horizontalInset
        val top = bounds.exactCenterY() - trackHeight / 2
        val bottom = top + trackHeight
        if (right <= left) return
        rect.set(left, top, right, bottom)
        paint.color = trackColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        // The seek bar hands its progress to the drawable as a level from 0 to 10000.
        val fraction = level / 10000f
        if (fraction > 0f) {
            rect.set(left, top, left + (right - left) * fraction, bottom)
            paint.color = a
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        }
        if (markerWidth > 0f && !markerPosition.isNaN()) {
            val center = left + (right - left) * markerPosition
            rect.set(center - markerWidth / 2, top, center + markerWidth / 2, bottom)
            paint.color = markerColor
            canvas.drawRect(rect, paint)
        }
    }

    override fun onLevelChange(level: Int): Boolean {
        invalidateSelf()
        return true
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

package app.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * A view that draws an animated progress (app.ui.listeners.AnimationUpdateListener's last kind sets
 * [animationProgress] from the animator and redraws [invalidateRect]). Written from that caller
 * alone: the plainest such view fills the left [animationProgress] part (0..1) of its bounds; its
 * colour is not shown anywhere (a plain dark grey).
 */
open class AnimatedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /** The drawn part, 0 (nothing) to 1 (all). */
    var animationProgress: Float = 0f

    /** The area that a progress change redraws: the whole view. */
    val invalidateRect = Rect()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        invalidateRect.set(0, 0, w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val progress = animationProgress.coerceIn(0f, 1f)
        canvas.drawRect(0f, 0f, width * progress, height.toFloat(), paint)
    }
}

/*
 * Draws the personalization levels as bars: setPersonalizationLevels stores the list and
 * invalidates, and onDraw sizes three bars per band against the largest level.
 */
package io.mimi.sdk.profile.results.mt

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import io.mimi.sdk.core.model.personalization.PersonalizationLevelsItem

/**
 * Chart of the personalization levels, one column per band: the non-personalized, personalized
 * and optimal level side by side, scaled to the highest level of the list.
 */
class PersonalizationResultsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private var levels: List<PersonalizationLevelsItem> = emptyList()
    /**
     * One paint per series, indexed by k, the bar's place within its band.
     */
    private val paints = listOf(0xFF9E9E9E.toInt(), 0xFF2196F3.toInt(), 0xFF4CAF50.toInt())
        .map { Paint(Paint.ANTI_ALIAS_FLAG).apply { color = it } }

    fun setPersonalizationLevels(levels: List<PersonalizationLevelsItem>) {
        this.levels = levels
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (levels.isEmpty()) return
        val max = levels.maxOf { maxOf(it.nonPersonalized, it.personalized, it.optimal) }
        // When all levels are at or below zero, nothing is drawn, and max is never used as a zero
        // divisor.
        if (max <= 0f) return
        // Each band takes four bar widths, three bars and a gap: 400 px and two bands give 50 px,
        // so band 1's optimal bar starts at (4+2)*50+25 = 325.
        val bar = width / (levels.size * 4f)
        levels.forEachIndexed { i, item ->
            listOf(item.nonPersonalized, item.personalized, item.optimal).forEachIndexed { k, value ->
                val left = (i * 4 + k) * bar + bar / 2
                canvas.drawRect(left, height * (1 - value.coerceAtLeast(0f) / max), left + bar, height.toFloat(), paints[k])
            }
        }
    }
}

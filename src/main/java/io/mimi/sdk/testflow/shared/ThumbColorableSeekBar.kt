/*
 * Seek bar base class that tints its thumb differently for enabled and disabled states and uses a
 * fixed progress drawable. At construction, colors from XML attributes become a ColorStateList.
 * updateThumbColors later rebuilds the tint from theme attributes, depending on whether sound is
 * present. Replacing the progress drawable nudges the progress value so the new drawable is
 * redrawn.
 */
package io.mimi.sdk.testflow.shared

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.res.ResourcesCompat
import io.mimi.sdk.testflow.R
import theme.resolveAttrInt

/**
 *  Seek bar whose thumb colors can be set through XML attributes.
 */

open class ThumbColorableSeekBar @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet?,
	defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

	init {
		// When attrs is null, the XML tint step is skipped. The drawable assignment below goes
		// through the setProgressDrawable override.
		attrs?.run(::setThumbAttributeColors)
		// custom progress drawable
		progressDrawable = ResourcesCompat.getDrawable(resources, R.drawable.timeline_seekbar, context.theme)
	}

	private fun setThumbAttributeColors(attrs: AttributeSet?) {
		context.obtainStyledAttributes(attrs, R.styleable.MimiThumbColorableSeekBar).run {
			// Index 1 is the enabled color and index 0 is the disabled color. Both are read before
			// recycle. Transparent serves as "not set", so a color explicitly set to transparent
			// counts as absent.
			val thumbColorAttr = getColor(1, Color.TRANSPARENT)
			val disabledColorAttr =
				getColor(0, Color.TRANSPARENT)
			recycle()

			val states = mutableListOf<IntArray>()
			val colors = mutableListOf<Int>()
			if (thumbColorAttr != Color.TRANSPARENT) { // any color
				states.add(intArrayOf(android.R.attr.state_enabled))
				colors.add(thumbColorAttr)
			}
			if (disabledColorAttr != Color.TRANSPARENT) { // any color
				states.add(intArrayOf(-android.R.attr.state_enabled))
				colors.add(disabledColorAttr)
			}
			// If neither color is set, the existing thumb tint is kept.
			if (states.isNotEmpty()) {
				thumbTintList = ColorStateList(states.toTypedArray(), colors.toIntArray())
			}
		}
	}


	/**
	 * Both the enabled and disabled colors come from aeColorSeparator. For example, with hasSound
	 * true the enabled thumb gets the separator color, and with hasSound false it gets
	 * aeColorAccent. If the separator resolves to transparent, no entries are added and the tint
	 * is left as it is.
	 */
	fun updateThumbColors(hasSound: Boolean) {
		val thumbColorAttr = resolveAttrInt(R.attr.aeColorSeparator, context)
		val disabledColorAttr = resolveAttrInt(R.attr.aeColorSeparator, context)
		val defaultThumbColorAttr = resolveAttrInt(R.attr.aeColorAccent, context)

		val states = mutableListOf<IntArray>()
		val colors = mutableListOf<Int>()
		if (thumbColorAttr != Color.TRANSPARENT) {
			states.add(intArrayOf(android.R.attr.state_enabled))
			colors.add(if (hasSound) thumbColorAttr else defaultThumbColorAttr)
		}
		if (disabledColorAttr != Color.TRANSPARENT) {
			states.add(intArrayOf(-android.R.attr.state_enabled))
			colors.add(disabledColorAttr)
		}
		if (states.isNotEmpty()) {
			thumbTintList = ColorStateList(states.toTypedArray(), colors.toIntArray())
		}
	}

	override fun setProgressDrawable(d: Drawable?) {
		super.setProgressDrawable(d)
		// re-set the progress so the new drawable gets refreshed
		val value = progress
		// Moving the progress down by one and back forces a progress update even when the value
		// does not change. At progress 0, the -1 is clamped to the minimum, so neither step
		// changes the value.
		progress = (value - 1)
		progress = value
	}
}

/*
 * Adapts NumberPicker styling: construction turns off wheel wrapping, keeps focus away from the
 * inner children and tints the selection divider, which it reaches by reflection. Meanwhile
 * addView applies a text appearance read from the theme to each TextView child before that child
 * is attached.
 */
package io.mimi.sdk.ux.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import theme.readThemeAttr
import theme.resolveAttrInt
import app.ui7.TypedArrayAttrReader

internal class StyledNumberPicker(context: Context, attrs: AttributeSet) :
    NumberPicker(context, attrs) {

    init {
        // Scrolling then stops at the minimum and maximum values instead of cycling around.
        wrapSelectorWheel = false
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS

        try {
            // first throws NoSuchElementException when the private field is absent, and the catch
            // below then leaves the default divider in place.
            val selectedDividerField =
                NumberPicker::class.java.declaredFields.first { it.name == "mSelectionDivider" }
            selectedDividerField.isAccessible = true

            val currentDivider = selectedDividerField.get(this) as Drawable
            currentDivider.setTint(
                resolveAttrInt(
                    2130969887,
                    this.context,
                )
            )

            selectedDividerField.set(this, currentDivider)
        } catch (e: Exception) {
            // Keep the default divider when it can't be reached
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        // Set the text appearance of TextView children
        (child as? TextView)?.let {
            it.setTextAppearance(
                it.context.readThemeAttr(2130969893, TypedArrayAttrReader.RESOURCE_ID) as Int,
            )
        }

        // Add the child to the view
        super.addView(child, index, params)
    }
}

/*
 * Holds one shared bold span and maps marker pairs, asterisks and square brackets, to the span
 * factories that style the enclosed text.
 */
package sheet

import android.graphics.Typeface
import android.text.style.StyleSpan

abstract class StylingSpecs {
    companion object {
        val BOLD_SPAN = StyleSpan(Typeface.BOLD)

        /**
         * linkedMapOf keeps insertion order, so SPEC_ARRAY holds the bold factory at index 0 and
         * the link factory at 1.
         */
        val SPECS_BY_MARKER = linkedMapOf(
            '*' to '*' to StyleSpecFactory.STYLE_SPAN,
            '[' to ']' to StyleSpecFactory.CLICK_SPAN,
        )

        val SPEC_ARRAY: Array<(Any, Any?) -> Any> = SPECS_BY_MARKER.values.toTypedArray()
    }
}

package io.mimi.sdk.ux.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.TextView
import theme.resolveAttrInt
import androidx.appcompat.widget.AppCompatTextView as W_2
import sheet.StylingSpecs

/**
 * A TextView that turns pairs of markup characters into styled spans, with clickable links.
 *
 * It also vertically aligns the left and right `compound drawables` with the first line of text.
 */
internal class StyledTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : W_2(context, attrs, 0) {

    init {
        // ClickableSpans get taps only with LinkMovementMethod set.
        movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Lambda triggered when a link span is clicked. Can be assigned externally.
     */
    var onLinkClick: () -> Unit = { }

    /**
     * Draws drawable icons centered vertically with the first line of text.
     */
    override fun dispatchDraw(canvas: Canvas) {
        // Bounds are set after the superclass has drawn, so they take effect from the next draw
        // pass.
        super.dispatchDraw(canvas)

        // center both drawables with the first line in the view
        val viewHeight = this.height / 2

        val firstLineBounds = Rect()
        this.getLineBounds(0, firstLineBounds)
        val lineHeight = firstLineBounds.bottom - firstLineBounds.top
        // Adding 1 rounds half the line height up. For example, with height 100 and a first line
        // of 41 px: (41 + 1) / 2 - 50 = -29, moving the drawables 29 px up.
        val topBounds = (lineHeight + 1) / 2 - viewHeight

        val drawables = compoundDrawables
        // Index 0 is the left drawable and index 2 the right one; top and bottom drawables keep
        // their bounds.
        drawables[0]?.let {
            it.setBounds(0, topBounds, it.intrinsicWidth, it.intrinsicHeight + topBounds)
        }
        drawables[2]?.let {
            it.setBounds(0, topBounds, it.intrinsicWidth, it.intrinsicHeight + topBounds)
        }
    }

    /**
     * Strips the markup characters of the styling specs from the text and applies
     * the matching span between each pair of them.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Text that is already Spanned passes through unparsed, so the built result is never
        // parsed a second time.
        val useUrlStyle = text !is Spanned
        val spanned = if (useUrlStyle) {
            // Null text stays null.
            text?.let { markup ->
                val ctx: Context? = context
                val onClick = { onLinkClick() }
                // positions of the markup characters in the stripped text, grouped by styling spec
                val markerPositions = LinkedHashMap<Int, ArrayList<Int>>()
                val plainText = StringBuilder()
                var removedMarkers = 0
                markup.forEachIndexed { index, char ->
                    val specIndex = StylingSpecs.SPECS_BY_MARKER.keys.indexOfFirst { (open, close) ->
                        char == open || char == close
                    }
                    // A character matching any spec's open or close marker is removed, and the
                    // first matching spec wins. Open and close are not told apart; pairs form by
                    // order of appearance.
                    if (specIndex != -1) {
                        // Positions refer to the stripped text. For example, in "a*b*" the markers
                        // at 1 and 3 become 1 and 2, so the span covers "b".
                        markerPositions.getOrPut(specIndex) { ArrayList() }.add(index - removedMarkers)
                        removedMarkers++
                    } else {
                        plainText.append(char)
                    }
                }
                // Without a context, links fall back to plain blue.
                val linkColor = if (ctx != null) resolveAttrInt(2130969876, ctx) else Color.BLUE
                val builder = SpannableStringBuilder(plainText)
                for ((specIndex, positions) in markerPositions) {
                    val makeSpan = StylingSpecs.SPEC_ARRAY[specIndex]
                    // Positions pair in order; a trailing unpaired marker is still stripped but
                    // gets no span.
                    positions.chunked(2).filter { it.size == 2 }.forEach { (start, end) ->
                        builder.setSpan(
                            makeSpan(linkColor, onClick),
                            start,
                            end,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                builder
            }
        } else {
            text
        }
        super.setText(spanned, type)
    }
}

/*
 * Two-argument factory, chosen by kind, that turns a color and optional click action into a text
 * span: kind 0 returns the shared bold span, any other kind wraps them in a ClickableLinkSpan.
 */
package sheet

class StyleSpecFactory(private val kind: Int) : (Any, Any?) -> Any {
    override fun invoke(p1: Any, p2: Any?): Any = when (kind) {
        0 -> {
            // Both branches require p1 to be a Number and p2 a nullable lambda, even where they go
            // unused.
            val color = (p1 as Number).toInt()
            val action = p2 as (() -> Unit)?
            StylingSpecs.BOLD_SPAN
        }
        else -> {
            val color = (p1 as Number).toInt()
            val action = p2 as (() -> Unit)?
            ClickableLinkSpan(color, action)
        }
    }

    companion object {
        val STYLE_SPAN = StyleSpecFactory(0)
        val CLICK_SPAN = StyleSpecFactory(1)
    }
}

package app.dispatch

import app.layout.ItemContent

/**
 * Emits the item at `index` from `content`. `owner` is the scope the item is emitted in, or null.
 */
class ContentLambda(
    val owner: Any?,
    val index: Int,
    val content: ItemContent
) : () -> Unit {
    override fun invoke() {
        content.content(index)
    }
}

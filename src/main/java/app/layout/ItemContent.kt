package app.layout

/**
 * What a lazy layout measures its items with: the constraints of the pass and the content that
 * emits the item at an index.
 */
class ItemContent(
    val constraints: Long,
    val content: (Int) -> Unit
)

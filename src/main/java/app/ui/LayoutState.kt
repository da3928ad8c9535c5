package app.ui

/**
 * The layout of the editable list: the offset of its bar in pixels, the index of the entry being
 * moved and the entries in their order.
 */
data class LayoutState(
    val barOffsetPx: Float,
    val movingIndex: Int,
    val items: List<DefaultParams.EditableItem>,
)

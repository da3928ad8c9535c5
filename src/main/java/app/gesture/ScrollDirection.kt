package app.gesture

/**
 * The direction DragState.scroll moves the list in while an item is dragged toward an edge.
 */
enum class ScrollDirection {
    FORWARD,
    BACKWARD,
}

/*
 * Suspends on the drag state's scroll toward ScrollDirection.BACKWARD.
 */
package app.gesture

suspend fun DragState.scrollBackwardContinuation() {
    this.scroll(ScrollDirection.BACKWARD)
}

/*
 * Suspends on the drag state's scroll toward ScrollDirection.FORWARD.
 */
package app.gesture

suspend fun DragState.scrollForwardContinuation() {
    this.scroll(ScrollDirection.FORWARD)
}

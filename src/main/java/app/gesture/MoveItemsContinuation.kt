/*
 * Suspending wrapper that forwards both items to the drag state's moveItems.
 */
package app.gesture

suspend fun DragState.moveItemsContinuation(fromItem: ItemInfo, toItem: ItemInfo) {
    this.moveItems(fromItem, toItem)
}

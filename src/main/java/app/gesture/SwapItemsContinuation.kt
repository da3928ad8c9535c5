/*
 * Calls moveItems with both items, the same call the move continuation makes.
 */
package app.gesture

suspend fun DragState.swapItemsContinuation(fromItem: ItemInfo, toItem: ItemInfo) {
    this.moveItems(fromItem, toItem)
}

package app.gesture

/**
 * A list item as the drag state sees it: the dragged item and the item it is moved onto.
 */
interface ItemInfo

package app.gesture

/**
 * State of a reorderable list while an item is dragged.
 */
class DragState {

    /**
     * Keys of the items whose drag listener is registered (ListenerRegistrationJob adds a key when
     * its item is enabled and removes it when not).
     */
    @JvmField
    val activeKeys: MutableSet<Any?> = LinkedHashSet()
}

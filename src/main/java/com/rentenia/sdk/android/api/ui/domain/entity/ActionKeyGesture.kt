package com.rentenia.sdk.android.api.ui.domain.entity

/**
 * Commands bound to a gesture on a key of one side.
 */
data class ActionKeyGesture(
    val side: Side,
    val key: Key,
    val gesture: Gesture,
    override val commands: List<Command>
) : UserAction {

    /**
     * True when this binding is for the given side, key and gesture; the commands are not compared.
     */
    fun isActionSame(side: Side, key: Key, gesture: Gesture): Boolean =
        this.side == side && this.key == key && this.gesture == gesture

    /**
     * True when both bindings are for the same side, key and gesture.
     */
    fun isActionSame(other: ActionKeyGesture): Boolean = isActionSame(other.side, other.key, other.gesture)
}

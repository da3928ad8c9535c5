package app.gesture

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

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

    /**
     * Offset of the item just dropped, animated back to zero once the drag ends
     * (animateOffsetContinuation).
     */
    val settleAnimatable: Animatable<Offset, AnimationVector2D> = Animatable(Offset.Zero, Offset.VectorConverter)

    /** Key of the item whose drop is still settling; cleared when the settle animation ends. */
    val settleKeyState: MutableState<Any?> = mutableStateOf(null)
}

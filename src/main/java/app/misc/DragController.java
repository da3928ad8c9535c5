/*
 * Contract for a drag target: an enabled flag, per-direction permission that defaults to true,
 * delta application, and a drag session call.
 */
package app.misc;

public interface DragController {

    boolean isEnabled();

    default boolean canDragForward() { return true; }

    default boolean canDragBackward() { return true; }

    float dragBy(float delta);

    Object drag(androidx.compose.foundation.MutatePriority dispatcher, kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation);
}

/*
 * Supplies two default drag callbacks and a factory that wraps the given drag settings in a
 * DraggableElement.
 */
package app.misc;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.DraggableElement;

public abstract class DraggableDefaults {
    /**
     * Variants 0 and 1 take three arguments and finish at once with Unit. A null completion is
     * allowed because invoke runs copies made with the caller's continuation.
     */
    public static final AudioStateListenerStopper defaultOnDragStarted = new AudioStateListenerStopper(3, null, 0);

    public static final AudioStateListenerStopper defaultOnDragStopped = new AudioStateListenerStopper(3, null, 1);

    public static androidx.compose.ui.Modifier createDraggable(androidx.compose.foundation.gestures.DraggableState state, Orientation orientation, boolean enabled, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, boolean startDragImmediately, kotlin.jvm.functions.Function3 onDragStopped, boolean reverseDirection) {
        // The started callback is always the shared default here; only onDragStopped comes from
        // the caller.
        return new DraggableElement(state, orientation, enabled, interactionSource, startDragImmediately,
                defaultOnDragStarted, onDragStopped, reverseDirection);
    }
}

/*
 * Keeps a stack of integer ids in items and a shared flow of item events; sendNext pops the top id
 * and then announces the id now on top, or NoPreviousItem when none is left.
 */
package app.dashboard;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import java.util.ArrayList;

public final class EventQueue {
    public final ArrayList items = new ArrayList();
    public boolean ready = true;
    /**
     * No replay and a buffer of Integer.MAX_VALUE with DROP_LATEST, so tryEmit does not suspend,
     * and subscribers that join later miss earlier events.
     */
    public final MutableSharedFlow eventChannel = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, BufferOverflow.DROP_LATEST);

    // Drops the newest item and publishes the one before it, or a "none left" event.
    public final synchronized void sendNext() {
        if (!items.isEmpty()) {
            items.remove(CollectionsKt.getLastIndex(items));
        }
        // E.g. [3, 7, 9] becomes [3, 7] and emits PreviousItem(7); an empty list stays empty and
        // emits NoPreviousItem.
        if (!items.isEmpty()) {
            eventChannel.tryEmit(new app.dashboard.PreviousItem(((Number) CollectionsKt.last(items)).intValue()));
        } else {
            eventChannel.tryEmit(NoPreviousItem.INSTANCE);
        }
    }
}

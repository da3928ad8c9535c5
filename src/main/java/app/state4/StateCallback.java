/*
 * Suspend-style capability item: one call awaits a result, another sets a boolean state.
 */
package app.state4;

import app.capability.CapabilityItem;

import kotlin.coroutines.Continuation;

public interface StateCallback extends CapabilityItem {
    Object awaitResult(Continuation $completion);

    Object setState(boolean state, Continuation $completion);
}

/*
 * Gives access to the shared state's callback, failing loudly when it has not been set.
 */
package app.state2;

import app.state4.StateCallback;

import sharedstate.SharedState;

public final class StateAccessor {
    public final StateCallback requireState() {
        StateCallback callback = SharedState.channel.getState().callback;
        // A null callback means the shared state was not initialized yet, so an exception is
        // thrown instead of returning null.
        if (callback == null) {
            throw new IllegalStateException("Not initialized! Call initialize() first");
        }
        return callback;
    }
}

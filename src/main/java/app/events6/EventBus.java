/*
 * Holds one app event stream: a shared flow with no replay and one buffer slot, where emissions
 * that find the slot full are dropped.
 */
package app.events6;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventBus {

    public final MutableSharedFlow events =
            SharedFlowKt.MutableSharedFlow(
                    0,
                    1,
                    BufferOverflow.DROP_LATEST
            );
}

package app.dialog.textfield;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class Holder {
    /**
     * Each Holder gets its own drop-latest shared flow, created once per instance.
     */
    public final MutableSharedFlow dataSource = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, BufferOverflow.DROP_LATEST);
}

package app.dialog.args;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Each holder gets its own drop-latest shared flow (the one ExperienceState.createDropLatestFlow makes).
 */
public final class ScopeHolder {
    public final MutableSharedFlow scope = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, BufferOverflow.DROP_LATEST);
}

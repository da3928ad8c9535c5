/*
 * Each holder creates its own EventChannel when constructed, through FlowUtils.sharedFlowOf with
 * arguments 0, 0, SUSPEND and 0, and exposes it as scope.
 */
package scope;

import app.flow2.EventChannel;

import app.flow2.FlowUtils;
import kotlinx.coroutines.channels.BufferOverflow;

public final class CoroutineScopeHolder {
    public final EventChannel scope;

    public CoroutineScopeHolder() {
        this.scope = FlowUtils.sharedFlowOf(0, 0, BufferOverflow.SUSPEND, 0);
    }
}

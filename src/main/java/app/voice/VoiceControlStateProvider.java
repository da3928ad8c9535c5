/*
 * Hands out the manager companion's connection flow, the same one VoiceControlFeature returns, to
 * callers that need only that.
 */
package app.voice;

import app.experience.ConnectionFlowProvider;

public final class VoiceControlStateProvider implements ConnectionFlowProvider {
    @Override
    public final kotlinx.coroutines.flow.Flow getConnectionFlow() {
        return VoiceControlRegistry.manager.getConnectionFlow();
    }
}

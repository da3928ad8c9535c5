/*
 * Builds a flow from a VoiceControlManager: mapperId 0 routes recognition updates to
 * VisibilityContinuation, and any other id routes state updates to ItemsContinuation. onEach
 * returns a cold flow, so nothing runs until it is collected.
 */
package app.action;

import app.voice.VoiceControlManager;

import kotlin.jvm.functions.Function1;

public final class StateFlowMapper implements Function1<VoiceControlManager, Object> {
    public final int mapperId;
    public final VoiceControlViewModel viewModel;

    public StateFlowMapper(VoiceControlViewModel viewModel, int mapperId) {
        this.mapperId = mapperId;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(VoiceControlManager voiceControlManager) {
        switch (this.mapperId) {
            case 0:
                return kotlinx.coroutines.flow.FlowKt.onEach(voiceControlManager.getRecognitionFlow(), new VisibilityContinuation(this.viewModel, null));
            default:
                return kotlinx.coroutines.flow.FlowKt.onEach(voiceControlManager.observeState(), new ItemsContinuation(this.viewModel, voiceControlManager, null));
        }
    }
}

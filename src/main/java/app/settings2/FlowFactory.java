/*
 * Maps a VoiceControlManager to a flow of its events, with a per-item handler attached, and picks
 * the source by classId. Building the flow starts nothing; the handlers run only once the returned
 * flow is collected.
 */
package app.settings2;

import app.voice.VoiceControlManager;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function1;

public final class FlowFactory implements Function1 {
    /**
     * Selects the branch in invoke: 0 takes the recognition flow, and any other value takes
     * observeState.
     */
    public final int classId;
    public final SettingsViewModel viewModel;

    public FlowFactory(SettingsViewModel viewModel, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        int classId = this.classId;
        VoiceControlManager manager = (VoiceControlManager) p0;
        switch (classId) {
            case 0:
                {
                    StateFlow recognitionFlow = manager.getRecognitionFlow();
                    // Both handlers start with a null completion and run through onEach.
                    InverseToggleUpdater updater = new InverseToggleUpdater(viewModel, null);
                    // Each recognition value reaches InverseToggleUpdater, which stores its
                    // negation as the disabled warning flag.
                    return FlowKt.onEach(recognitionFlow, updater);
                }
            default:
                {
                    Flow stateFlow = manager.observeState();
                    SyncAcceptedLambda syncLambda = new SyncAcceptedLambda(viewModel, manager, null);
                    return FlowKt.onEach(stateFlow, syncLambda);
                }
        }
    }
}

package app.settings2;

import app.voice.VoiceControlManager;

import Ig.w_2;

import Pw.o0_2;
import Pw.y_2;

import kotlin.jvm.functions.Function1;

/**
 * Maps a VoiceControlManager to a flow whose values update viewModel. classId 0 uses the
 * recognition flow, and any other classId uses the observed state.
 */
public final class FlowFactory implements Function1 {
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
                    o0_2 recognitionFlow = manager.getRecognitionFlow();
                    // Both handlers start with a null completion and are wrapped by y_2 with the
                    // same argument 4.
                    InverseToggleUpdater updater = new InverseToggleUpdater(viewModel, null);
                    return new y_2(recognitionFlow, updater, 4);
                }
            default:
                {
                    w_2 stateFlow = manager.observeState();
                    SyncAcceptedLambda syncLambda = new SyncAcceptedLambda(viewModel, manager, null);
                    return new y_2(stateFlow, syncLambda, 4);
                }
        }
    }
}

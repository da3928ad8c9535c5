package app.appstate;

import headphone.playback.AppState;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The experience repository: {@link #stateFlow} holds the state of the running experience, null until known. */
public final class ExperienceStateRepository {

    public final MutableStateFlow<AppState> stateFlow = StateFlowKt.MutableStateFlow(null);
}

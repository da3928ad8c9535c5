package app.dispatch8

import Pw.t_2
import app.eventdispatch.EventCollector
import app.device.flow.DeviceFlowCollector
import app.flow2.FlowUtils

internal suspend fun ProfileViewModel.ProfileStateCollector() {
    // Launched in viewModelScope from init, so it stops when the view model is cleared.
    t_2.m(FlowUtils(preferencesStore.secondary, this, 29))
        .collect(
            DeviceFlowCollector(
                EventCollector(this, 11),
                AudioModel(this, null),
            ),
        )
}

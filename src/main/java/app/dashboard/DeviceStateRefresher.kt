package app.dashboard

import app.ixnovan.WidgetLaunchCoroutine
import app.device.sync.SyncTargetIdle
import app.dispatch3.AppUtils
import kotlinx.coroutines.launch
import livedata.requireValue
import scope.AppScopes

class DeviceStateRefresher(
    private val viewModel: DashboardViewModel,
    private val checkBatteryExemption: Boolean,
) {
    suspend fun refresh() {
        viewModel.firmwareUpdater.refreshState(syncTarget = SyncTargetIdle)

        val homeState = viewModel.homeState
        // The copy keeps every other field of the current home state and only sets showLoading to
        // null.
        homeState.setValue(homeState.requireValue().copy(showLoading = null))

        if (checkBatteryExemption) {
            val pm = viewModel.powerManager
            // The prompt is only raised when the app is not exempt and has not been acknowledged
            // yet.
            if (!pm.isIgnoringBatteryOptimizations("com.bose.app.android.brussels")) {
                val store = viewModel.dashboardPreferences
                // The battery optimisation prompt is only shown once
                if (!store.batteryOptimisationAcknowledged) {
                    viewModel.navigationEvents.setValue(CachedPresets)
                    // Set right after the event is posted, so later refreshes skip the prompt even
                    // if it is dismissed.
                    store.batteryOptimisationAcknowledged = true
                }
            }
        }

        val label = viewModel.deviceLiveData.value?.name
        val address = viewModel.deviceLiveData.value?.device?.imageKey.orEmpty()

        val holder = viewModel.renteniaIxnoVanStateHolder
        holder.titleState.setValue(label)
        holder.bitmapState.setValue(
            if (label != null) {
                holder.repository.getDeviceImage(address)?.let { drawable ->
                    AppUtils.drawableToBitmapWithDefaults(drawable)
                }
            } else {
                null
            }
        )

        // Cancel the previous session first so only one widget coroutine per holder runs at a
        // time.
        holder.activeSession?.cancel()
        holder.activeSession = AppScopes.applicationScope().launch(block = WidgetLaunchCoroutine(holder))
    }
}

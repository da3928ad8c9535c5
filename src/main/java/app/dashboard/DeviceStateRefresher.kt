/*
 * Refreshes the dashboard after a device change. It first syncs legacy mods through the firmware
 * updater and clears the home state's loading flag. When enabled, it then asks the user once to
 * exempt the app from battery optimisation. Last, it pushes the device name and image into the
 * state holder and restarts the holder's widget coroutine.
 */
package app.dashboard

import app.ixnovan.WidgetLaunchCoroutine
import app.device.sync.SyncTargetIdle
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.launch
import livedata.requireValue
import com.rentenia.earbuds.WhiteLabelApp

class DeviceStateRefresher(
    private val viewModel: DashboardViewModel,
    private val checkBatteryExemption: Boolean,
) {
    suspend fun refresh() {
        viewModel.firmwareUpdater.syncLegacyMods(updateIds = true, SyncTargetIdle)

        val homeState = viewModel.homeState
        // The copy keeps every other field of the current home state and only turns showLoading
        // off.
        homeState.setValue(homeState.requireValue().copy(showLoading = false))

        if (checkBatteryExemption) {
            val pm = viewModel.powerManager
            if (!pm.isIgnoringBatteryOptimizations("com.rentenia.earbuds")) {
                val store = viewModel.dashboardPreferences
                // The battery optimisation prompt is only shown once
                if (!store.batteryOptimisationAcknowledged) {
                    // The flag is set right after the event is posted, so later refreshes skip the
                    // prompt even if the user declines the exemption.
                    viewModel.navigationEvents.setValue(ShowBatteryOptimization)
                    store.batteryOptimisationAcknowledged = true
                }
            }
        }

        val label = viewModel.deviceLiveData.value?.name
        val address = viewModel.deviceLiveData.value?.device?.imageKey.orEmpty()

        val holder = viewModel.renteniaIxnoVanStateHolder
        holder.titleState.value = label
        // The image is looked up only when a name is present. A missing drawable also leaves the
        // bitmap null, so the title and image can be cleared together.
        holder.bitmapState.value = (
            if (label != null) {
                holder.repository.getDeviceImage(address)?.let { drawable ->
                    drawable.toBitmap()
                }
            } else {
                null
            }
        )

        // The previous job is cancelled before the new launch, so each holder runs at most one
        // widget coroutine. If the application scope is null, the job stays null.
        holder.job?.cancel()
        holder.job = WhiteLabelApp.applicationScope?.launch(block = WidgetLaunchCoroutine(holder))
    }
}

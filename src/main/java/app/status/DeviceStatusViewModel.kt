package app.status

import androidx.lifecycle.ViewModel
import app.device.DeviceStateProvider

/**
 * The Hilt view model keyed "app.status.DeviceStatusViewModel" (ProviderFactory case 12): it holds
 * the device-state providers of the crash reporter (mode 2) and of the analytics tracker (mode 1).
 */
class DeviceStatusViewModel(
    @JvmField val errorReporter: DeviceStateProvider,
    @JvmField val analyticsTracker: DeviceStateProvider,
) : ViewModel()

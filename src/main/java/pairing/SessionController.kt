package pairing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.scanning.DiscoveredDeviceState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The activity-scoped pairing session: the headset the user picked on the scan screen. Screens of
 * the same activity share it; the scan screen clears it whenever its view is created.
 */
@HiltViewModel
class SessionController @Inject constructor() : ViewModel() {

    private val pairingDevice = MutableLiveData<DiscoveredDeviceState?>(null)

    /** The headset being paired, null when no session runs. */
    val device: LiveData<DiscoveredDeviceState?> get() = pairingDevice

    /** Starts a session for [device]. */
    fun start(device: DiscoveredDeviceState) {
        pairingDevice.value = device
    }

    /** Ends the session. */
    fun reset() {
        pairingDevice.value = null
    }
}

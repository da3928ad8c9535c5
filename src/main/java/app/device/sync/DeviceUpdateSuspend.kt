/*
 * Does one of two jobs picked by mode, each beginning with casts of payload and holder that throw
 * ClassCastException on a mismatched type. Mode 0 gates a connection snapshot and returns the
 * holder list; other modes return a copy of the device info with new gender fields.
 */
package app.device.sync

import app.galvozo.DeviceInformationPlugin
import headphone.playback.AppStateSnapshot
import app.levels.DisconnectedState
import connectionstate.isConnected
import com.rentenia.earbuds.domain.exceptions.ExperienceLibraryInternetConnectionException
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.api.model.feature.Gender

class DeviceUpdateSuspend(
    private val mode: Int,
    private val connected: Boolean,
    private val payload: Any?,
    private val holder: Any?
) {
    /**
     * In mode 0, connected turns on the connection check; in any other mode it picks LEFT or
     * RIGHT.
     */
    suspend operator fun invoke(): Any = when (mode) {
        0 -> {
            val device = payload as AppStateSnapshot
            val other = holder as List<*>
            if (connected && !isConnected(device, false)) {
                error("Device is disconnected!")
            }
            if (device.connectionState == DisconnectedState) {
                throw ExperienceLibraryInternetConnectionException("Internet connection error!")
            }
            other
        }

        else -> {
            val deviceInfo = payload as DeviceInfo
            val dualModePlugin = holder as DeviceInformationPlugin
            if (dualModePlugin.dualModeEnabled.value) {
                val gender = Gender.OTHER
                // gender stores the ordinal, so reordering the Gender constants changes the
                // stored ids.
                deviceInfo.copy(gender = gender.ordinal, genderEnum = gender)
            } else {
                // For example, with dual mode off and connected true, the result has genderEnum
                // LEFT and gender LEFT.ordinal.
                val gender = if (connected) Gender.LEFT else Gender.RIGHT
                deviceInfo.copy(gender = gender.ordinal, genderEnum = gender)
            }
        }
    }
}

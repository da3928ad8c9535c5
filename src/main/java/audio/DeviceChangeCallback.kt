package audio

import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import app.analytics2.AnalyticsTracker

/** Re-reads [tracker]'s audio capabilities whenever an audio device is added or removed. */
class DeviceChangeCallback(private val tracker: AnalyticsTracker) : AudioDeviceCallback() {

    override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) {
        tracker.refreshCapabilities()
    }

    override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) {
        tracker.refreshCapabilities()
    }
}

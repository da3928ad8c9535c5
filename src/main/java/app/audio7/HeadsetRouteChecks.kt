package app.audio7

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build

// The audio-route checks HeadsetStateMonitor uses; the same checks stand in the R8-merged
// ShortcutWidgets.kt (isLeAudioConnected, hasOutputDevice), which stays out of the build.

/** True if an LE Audio device is connected (API 33+; below that LE_AUDIO is never queried). */
internal fun isLeAudioConnected(adapter: BluetoothAdapter): Boolean =
    Build.VERSION.SDK_INT >= 33 &&
        adapter.getProfileConnectionState(BluetoothProfile.LE_AUDIO) == BluetoothProfile.STATE_CONNECTED

/** True if a wired headset or wired headphones are among the output devices. */
internal fun AudioManager.hasWiredHeadset(): Boolean =
    getDevices(AudioManager.GET_DEVICES_OUTPUTS).any {
        it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET || it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
    }

/**
 * True if a wired headset, wired headphones or a USB headset is among the output devices (the
 * merged file's hasOutputDevice, which HeadphoneCheckFlow imports under that name).
 */
internal fun hasHeadsetOutput(manager: AudioManager): Boolean =
    manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any {
        it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET || it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
            it.type == AudioDeviceInfo.TYPE_USB_HEADSET
    }

package receivers

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.media.AudioManager
import android.os.Build
import app.audio7.HeadsetStateMonitor
import app.audio7.PluggedStateRetry
import app.audio7.hasBluetoothConnectPermission
import app.audio7.hasWiredHeadset
import kotlinx.coroutines.launch

/**
 * The plug receiver of a [HeadsetStateMonitor] (registered by its start() for headset plug, USB
 * attach/detach, ACL and adapter-state broadcasts): turns each broadcast into an update of the
 * monitor's wired, USB or Bluetooth state. [kind] is the id the monitor passes (8); this class
 * carries only that role.
 */
internal class PlugReceiver(private val monitor: HeadsetStateMonitor, private val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_HEADSET_PLUG ->
                monitor.updateConnectionState(intent.getIntExtra("state", 0) == 1, null, null, false)

            AudioManager.ACTION_AUDIO_BECOMING_NOISY -> {
                val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                monitor.updateConnectionState(audioManager.hasWiredHeadset(), null, bluetoothHeadset(context), false)
            }

            UsbManager.ACTION_USB_DEVICE_ATTACHED, UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                @Suppress("DEPRECATION")
                val device = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
                // Only an audio-class device changes the USB state.
                if (device != null && (0 until device.interfaceCount).any { device.getInterface(it).interfaceClass == UsbConstants.USB_CLASS_AUDIO }) {
                    monitor.updateConnectionState(null, intent.action == UsbManager.ACTION_USB_DEVICE_ATTACHED, null, false)
                }
            }

            // The headset profile connects some time after the ACL link: poll for it.
            BluetoothDevice.ACTION_ACL_CONNECTED -> {
                monitor.retryJob?.cancel()
                monitor.retryJob = monitor.launch { PluggedStateRetry(context, monitor).run() }
            }

            BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                monitor.retryJob?.cancel()
                monitor.updateConnectionState(null, null, bluetoothHeadset(context), false)
            }

            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_OFF) {
                    monitor.retryJob?.cancel()
                    monitor.updateConnectionState(null, null, false, false)
                }
            }
        }
    }

    private fun bluetoothHeadset(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            hasBluetoothConnectPermission(context) && monitor.hasBluetoothHeadset()
        } else {
            monitor.hasBluetoothHeadset()
        }
}

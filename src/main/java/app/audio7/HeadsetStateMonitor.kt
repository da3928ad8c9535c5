/*
 * Tracks whether any headset is connected, whether wired, USB audio or Bluetooth (headset profile
 * or LE audio), together with a shared session flag, and tells a ConnectivityListener when the
 * combined state changes. start captures the Bluetooth adapter and the listener, seeds every flag
 * with a forced report, then registers plugReceiver for plug, noisy, USB, ACL and adapter-state
 * broadcasts. updateConnectionState accepts partial updates from any caller. stop undoes all of
 * this: it unregisters the receiver, cancels retryJob, closes headsetProfile and clears the flags,
 * so it only has an effect after start.
 */
package app.audio7

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.media.AudioManager
import android.os.Build
import io.mimi.sdk.core.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import receivers.PlugReceiver
import kotlin.coroutines.CoroutineContext

internal class HeadsetStateMonitor : CoroutineScope {
  override val coroutineContext: CoroutineContext = Dispatchers.Main

  private var bluetoothAdapter: BluetoothAdapter? = null
  /**
   * Returns false whenever no adapter is held, which is the case before start and after stop.
   */
  fun hasBluetoothHeadset(): Boolean =
    bluetoothAdapter?.let { adapter ->
      adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED ||
          isLeAudioConnected(adapter)
    } ?: false

  private val log: Log by Log
  private var listener: ConnectivityListener? = null

  /**
   * Holds the last known state for each transport; a null argument to updateConnectionState leaves
   * the matching flag as it is.
   */
  private var wiredConnected: Boolean = false
  private var usbConnected: Boolean = false
  private var wirelessConnected: Boolean = false

  private val plugFilter = IntentFilter().apply {
    arrayOf(
      AudioManager.ACTION_AUDIO_BECOMING_NOISY,
      Intent.ACTION_HEADSET_PLUG,
      UsbManager.ACTION_USB_DEVICE_ATTACHED,
      UsbManager.ACTION_USB_DEVICE_DETACHED,
      BluetoothDevice.ACTION_ACL_CONNECTED,
      BluetoothDevice.ACTION_ACL_DISCONNECTED,
      BluetoothAdapter.ACTION_STATE_CHANGED
    ).forEach { addAction(it) }
  }
  private val plugReceiver = PlugReceiver(this, 8)

  var headsetProfile: BluetoothProfile? = null
  var retryJob: Job? = null

  /**
   * Merges the non-null arguments into the flags and compares the OR of all flags before and
   * after. Example: with only wired true, calling (null, null, true, false) keeps the OR true, so
   * no callback is made. force reports the state even when nothing flipped.
   */
  fun updateConnectionState(
    wired: Boolean?,
    usb: Boolean?,
    bluetooth: Boolean?,
    force: Boolean
  ) {
    Log.write(log.tag, 4, "onPluggedChanged(wired: $wired, usb: $usb, wireless: $bluetooth)", null)

    // sessionConnected is part of the OR but is not a parameter, so a change to it is only noticed
    // on the next call here.
    val prevConnected = wiredConnected || usbConnected ||
        wirelessConnected || sessionConnected

    wiredConnected = wired ?: wiredConnected
    usbConnected = usb ?: usbConnected
    wirelessConnected = bluetooth ?: wirelessConnected

    val currentConnected = wiredConnected || usbConnected ||
        wirelessConnected || sessionConnected

    Log.write(log.tag, 4, "prevConnected: $prevConnected / currentConnected: $currentConnected", null)

    if (prevConnected != currentConnected || force) {
      listener?.onConnectivityChanged(currentConnected)
    }
  }

  fun start(context: Context, listener: ConnectivityListener) {
    val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    bluetoothAdapter = bluetoothManager.adapter
    this.listener = listener

    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    // force is true because all flags start false, so a device with nothing attached would
    // otherwise never get an initial callback.
    updateConnectionState(
      wired = audioManager.hasWiredHeadset(),
      usb = context.isUsbHeadsetAttached(),
      bluetooth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        hasBluetoothConnectPermission(context) && hasBluetoothHeadset()
      else hasBluetoothHeadset(),
      force = true
    )

    context.registerReceiver(plugReceiver, plugFilter)
  }

  fun stop(context: Context) {
    // Returns early when start never ran or stop already ran, so the receiver is not unregistered
    // twice.
    if (listener == null) return
    context.unregisterReceiver(plugReceiver)

    retryJob?.cancel()
    headsetProfile?.let { bluetoothAdapter?.closeProfileProxy(BluetoothProfile.HEADSET, it) }

    // sessionConnected is left as it is here; it lives in the companion and is shared by every
    // instance.
    wiredConnected = false
    usbConnected = false
    wirelessConnected = false

    listener = null
    bluetoothAdapter = null
  }

  companion object {
    var sessionConnected = false

    private fun Context.isUsbHeadsetAttached(): Boolean {
      val usbManager = getSystemService(Context.USB_SERVICE) as UsbManager
      return usbManager.deviceList.values.any { it.isUsbHeadset() }
    }

    /**
     * A USB device counts as a headset when any of its interfaces has the audio class.
     */
    private fun UsbDevice.isUsbHeadset() =
      (0 until interfaceCount).any { i -> getInterface(i).interfaceClass == UsbConstants.USB_CLASS_AUDIO }
  }
}

/*
 * One BroadcastReceiver serves four kinds of listener, picked by the public constructor used:
 * bond-state changes of one device (0), Play services package changes (1), UUID discovery results
 * for a device (2) and ACL connections pushed into an RxJava emitter (3). The kind is stored in
 * listenerType, the target (device or emitter) in `what` and the callback in `listener`. onReceive
 * casts both fields back by listenerType. parseBondState turns bond intents into BondState values
 * for the bond-state path.
 */
package app.constants

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.ParcelUuid
import android.util.Log
import app.logging.Logger2
import callbacks.PlayServicesWatcher
import io.reactivex.rxjava3.core.ObservableEmitter
import fetcher.UuidFetcher
import playservices.PlayServicesListener
import receivers.AclConnectionSource
import uuid.UuidCallback

/**
 * listenerType must match the types put in `what` and `listener`, because onReceive casts them by
 * that code; a mismatch would throw ClassCastException.
 */
class BluetoothEventReceiver private constructor(
	val listenerType: Int,
	var what: Any?,
	val listener: Any?,
) : BroadcastReceiver() {

	constructor(
		watcher: PlayServicesWatcher,
	) : this(
		listenerType = 1,
		what = null,
		listener = watcher,
	)

	constructor(
		device: BluetoothDevice,
		callback: BondStateCallback,
	) : this(
		listenerType = 0,
		what = device,
		listener = callback,
	)

	constructor(
		emitter: ObservableEmitter<BluetoothDevice>,
		source: AclConnectionSource,
	) : this(
		listenerType = 3,
		what = emitter,
		listener = source,
	)

	constructor(
		callback: UuidCallback,
		device: BluetoothDevice?,
	) : this(
		listenerType = 2,
		what = device,
		listener = callback,
	)

	override fun onReceive(
		context: Context,
		intent: Intent,
	) {
		when (listenerType) {
			0 -> {
				// From API 33 the typed getParcelableExtra overload is used; older releases only
				// have the deprecated untyped one.
				val device = if (Build.VERSION.SDK_INT >= 33) {
					intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)
				} else {
					@Suppress("DEPRECATION")
					intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
				}
				// Broadcasts for any other device are ignored; unlike the UUID path, this address
				// comparison is case-sensitive.
				if (device != null && device.address.equals((what as BluetoothDevice).address)) {
					// An unknown or missing current state ends handling with no callback, while a
					// missing previous state falls back to NONE. For ACTION_PAIRING_REQUEST both
					// calls return BONDING, since parseBondState ignores the key for that action.
					val bondState = parseBondState(
						intent = intent,
						key = BluetoothDevice.EXTRA_BOND_STATE,
					) ?: return
					val previousState = parseBondState(
						intent = intent,
						key = BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE,
					) ?: BondState.NONE
					(listener as BondStateCallback).invoke(
						bondState,
						previousState,
					)
				}
			}

			1 -> {
				// Only changes of the Google Play services package are of interest
				if ("com.google.android.gms" == intent.data?.schemeSpecificPart) {
					((listener as PlayServicesWatcher).callback as PlayServicesListener)
						.onProviderInstalled()
				}
			}

			3 -> {
				// Unchecked cast; the type argument is not verified at runtime.
				val emitter = what as ObservableEmitter<BluetoothDevice>
				// Only ACL connections are forwarded
				when (intent.action) {
					BluetoothDevice.ACTION_ACL_CONNECTED -> {
						try {
							val activeDevice = if (Build.VERSION.SDK_INT >= 33) {
								intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)
							} else {
								@Suppress("DEPRECATION")
								intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
							}
							when {
								// Once the subscriber has disposed, the receiver asks its source
								// to unregister and the event is dropped instead of being emitted.
								emitter.isDisposed ->
									(listener as AclConnectionSource)
										.unregister()
								activeDevice != null -> {
									emitter.onNext(
										activeDevice,
									)
								}
								else -> {}
							}
						} catch (e: Exception) {
							// Failures are only logged and never reach the emitter as errors.
							Logger2.logException(e)
						}
					}
					else -> {}
				}
			}

			2 -> {
				val action = intent.action
				// Only ACTION_UUID broadcasts are handled; a null action ends handling too.
				if (action == null || action != BluetoothDevice.ACTION_UUID) return
				// Get device & UUIDs from intent
				@Suppress("DEPRECATION")
				val extraDevice = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
				// EXTRA_UUID may be absent, which gives an empty UUID array below.
				val extraUuids = intent.getParcelableArrayExtra(BluetoothDevice.EXTRA_UUID)
				// With no target device nothing is delivered. With a target set, a broadcast that
				// has no device extra makes extraDevice!! throw.
				val device = what as BluetoothDevice?
				// Filter by device address
				if (device != null && device.address.equals(extraDevice!!.address, ignoreCase = true)) {
					val uuids = if (extraUuids == null) {
						emptyArray<ParcelUuid>()
					} else {
						// Each parcelable is cast to ParcelUuid, so an element of another type
						// throws here.
						Array(extraUuids.size) { extraUuids[it] as ParcelUuid }
					}
					val fetcher = (listener as UuidCallback).fetcher as UuidFetcher
					extraDevice.address
					// UUIDs are delivered only while the fetcher is still waiting and the device
					// equals its target. waitingForUuids is cleared before delivery, so a second
					// broadcast for the same device is only logged.
					if (!fetcher.waitingForUuids) {
						Log.i("UuidFetcher", "[onUuidsFound] Not waiting for UUIDs (anymore?)")
					} else if (extraDevice.equals(fetcher.targetDevice as BluetoothDevice?)) {
						fetcher.waitingForUuids = false
						fetcher.deliverUuids(context, extraDevice, uuids)
					}
				}
			}
		}
	}

	companion object {
		/**
		 * The key is read only for ACTION_BOND_STATE_CHANGED; a missing extra reads as -1 and,
		 * like any unknown code, gives null.
		 */
		@JvmStatic
		fun parseBondState(
			intent: Intent,
			key: String,
		): BondState? =
			when (intent.action) {
				BluetoothDevice.ACTION_PAIRING_REQUEST -> BondState.BONDING
				BluetoothDevice.ACTION_BOND_STATE_CHANGED -> when (intent.getIntExtra(key, -1)) {
					BluetoothDevice.BOND_NONE -> BondState.NONE
					BluetoothDevice.BOND_BONDING -> BondState.BONDING
					BluetoothDevice.BOND_BONDED -> BondState.BONDED
					else -> null
				}
				else -> null
			}
	}

}

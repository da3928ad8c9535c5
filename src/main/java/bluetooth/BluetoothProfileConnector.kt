/*
 * Waits until a Bluetooth device with the given address shows up as connected on a supported audio
 * profile. Every three seconds it opens a proxy for each profile through ProfileConnectAction and
 * merges the proxies' connected-device lists. It returns the first device whose address matches,
 * and taking that first match cancels the flows so their proxies are released.
 */
package bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothStatusCodes
import android.content.Context
import android.os.Build
import com.rentenia.sdk.android.exceptions.MsdkBluetoothProfilesException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transform
import kotlin.time.Duration.Companion.seconds

class BluetoothProfileConnector(
	val adapter: BluetoothAdapter,
	val context: Context,
) {

	/**
	 * LE Audio is polled only on Android 13 (TIRAMISU) and later, and only when the adapter
	 * reports the feature as supported; HEADSET and A2DP are always polled.
	 */
	private val supportedProfiles = buildList {
		add(BluetoothProfile.HEADSET)
		add(BluetoothProfile.A2DP)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
			adapter.isLeAudioSupported() == BluetoothStatusCodes.FEATURE_SUPPORTED
		) {
			add(BluetoothProfile.LE_AUDIO)
		}
	}

	@OptIn(ExperimentalCoroutinesApi::class)
	suspend fun awaitDevice(address: String): BluetoothDevice {
		val device = flow {
			while (true) {
				emit(Unit)
				delay(3.seconds)
			}
		}
			.flatMapMerge {
				supportedProfiles.map { profile ->
					callbackFlow<BluetoothProfile> {
						ProfileConnectAction(this@BluetoothProfileConnector, profile).connect(this)
					}
				}.merge()
			}
			.transform { proxy -> proxy.connectedDevices.forEach { emit(it) } }
			.filter { it.address == address }
			.firstOrNull()

		return device ?: throw MsdkBluetoothProfilesException("Cannot connect to profile")
	}

}

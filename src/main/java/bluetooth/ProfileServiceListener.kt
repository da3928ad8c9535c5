/*
 * Forwards the proxy of one profile type into a callbackFlow channel and keeps it in
 * connectedProfile so ProfileConnectAction can close it later; callbacks for other profile types
 * are ignored.
 */
package bluetooth

import android.bluetooth.BluetoothProfile
import com.rentenia.sdk.android.exceptions.MsdkBluetoothProfilesException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.MutableStateFlow

@Suppress("DEPRECATION")
internal class ProfileServiceListener(
	private val collector: ProducerScope<BluetoothProfile>,
	private val profileType: Int
) : BluetoothProfile.ServiceListener {

	val connectedProfile = MutableStateFlow<BluetoothProfile?>(null)

	override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
		if (profile != profileType) return
		if (proxy == null) return
		connectedProfile.value = proxy
		collector.trySend(proxy)
	}

	/**
	 * Losing the profile service closes the channel with an error, which ends the merged flow in
	 * awaitDevice with that exception.
	 */
	override fun onServiceDisconnected(profile: Int) {
		if (profile != profileType) return
		val exception = MsdkBluetoothProfilesException("Cannot connect to profile: $profile")
		collector.close(exception)
	}

}

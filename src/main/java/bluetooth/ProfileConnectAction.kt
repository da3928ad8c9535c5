/*
 * Requests one Bluetooth profile proxy from the adapter and ties its lifetime to a callbackFlow
 * channel. If the adapter refuses the request, the channel is closed with
 * MsdkBluetoothProfilesException.
 */
package bluetooth

import android.bluetooth.BluetoothProfile
import com.rentenia.sdk.android.exceptions.MsdkBluetoothProfilesException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

@Suppress("DEPRECATION")
internal class ProfileConnectAction(
	connector: BluetoothProfileConnector,
	private val profileType: Int
) {

	private val adapter = connector.adapter
	private val context = connector.context

	/**
	 * Подписываемся на нужный профиль и эмитим его прокси
	 * Если прокси получить не удалось, закрываем канал с ошибкой
	 */
	suspend fun connect(collector: ProducerScope<BluetoothProfile>) {
		val listener = ProfileServiceListener(collector, profileType)
		val isSuccess = adapter.getProfileProxy(context, listener, profileType)
		if (!isSuccess) {
			val exception = MsdkBluetoothProfilesException("Cannot get proxy for profile: $profileType")
			collector.close(exception)
		}

		// Suspends until the channel closes, whether from an error or from the collector
		// cancelling, then releases the proxy if the listener ever received one.
		collector.awaitClose {
			listener.connectedProfile.value?.let { adapter.closeProfileProxy(profileType, it) }
		}
	}

}

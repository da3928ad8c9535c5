/*
 * Runs as a suspend step inside rxCompletable before a connect attempt. It posts a paired but
 * disconnected state, triggers the audio state holder and stores the address as the current
 * device. It then records the address with the current time in a JSON map of previously connected
 * devices.
 */
package app.connection

import android.content.SharedPreferences
import app.media.AudioStateHolder
import app.audio.triggers.ConnectionTrigger
import kotlinx.coroutines.CoroutineScope as TaskScope
import headphone.playback.DisconnectedState
import headphone.playback.Paired
import rentenia.device.EventBus
import app.experience.storage.DeviceInfoCache
import headphone.playback.AppStateSnapshot
import org.json.JSONObject

class PersistConnectedDevice(val connection: ConnectDeviceUseCase, val address: String) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        // Role of grab-bag ShortcutActionFunction kind 1: the device is paired, not connected yet.
        (connection.seventh as EventBus).post { it.copy(pairedState = Paired(address), connectionState = DisconnectedState) }
        (connection.eighth as AudioStateHolder).update(trigger = ConnectionTrigger)
        val cache = connection.third as DeviceInfoCache
        val preferences: SharedPreferences = cache.sharedPreferences
        val editor = preferences.edit()
        editor.putString("DEVICE_ADDRESS", address)
        editor.apply()
        // Record the connection time of this device among the previously connected ones
        val currentTimeMillis = System.currentTimeMillis()
        // An address already present is overwritten rather than duplicated, so {"A":100} connected
        // again at 200 becomes {"A":200}.
        val devices = cache.loadPreviouslyConnectedDevices().toMutableMap()
        devices[address] = currentTimeMillis
        val json = JSONObject()
        for ((key, value) in devices) {
            json.put(key, value)
        }
        // Both edits use apply, which commits in memory at once and writes to disk asynchronously,
        // so the two keys are saved separately.
        preferences.edit().putString("PREVIOUSLY_CONNECTED_DEVICES", json.toString()).apply()
    }
}

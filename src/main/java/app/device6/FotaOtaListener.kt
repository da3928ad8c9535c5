/*
 * Turns the OTA library's upgrade callbacks into FotaProgress events on the plugin's progress
 * subject, and drives the plugin's reboot and cleanup steps. Start and progress events are
 * forwarded. Progress is forwarded only when its whole-number part changes, which is tracked in a
 * shared Ref.IntRef. Stopping marks the plugin as rebooting and schedules a disconnect and
 * reconnect of the device. Cancellation and unrecoverable errors release the plugin.
 */
package app.device6

import android.bluetooth.BluetoothDevice
import com.jieli.jl_bt_ota.interfaces.OtaUpgradeCallback as OtaListener
import com.jieli.jl_bt_ota.model.OtaError
import com.rentenia.sdk.android.api.model.fota.FotaProgress
import com.rentenia.sdk.android.logger.SdkLog
import kotlin.jvm.internal.Ref

class FotaOtaListener(private val plugin: FotaPlugin, private val progressHolder: Ref.IntRef, private val device: BluetoothDevice) : OtaListener {
    override fun onStartOTA() {
        SdkLog.d("JieLiFotaPlugin onStartOTA")
        plugin.progressSubject.onNext(FotaProgress.Started)
    }

    override fun onStopOTA() {
        // Disconnects the device after 60 seconds and reconnects it 30 seconds after that.
        plugin.scheduleDeviceCheck(device, 60, 30)
        plugin.rebooting = true
        SdkLog.d("JieLiFotaPlugin onStopOTA")
        plugin.progressSubject.onNext(FotaProgress.DeviceRebooting)
    }

    override fun onCancelOTA() {
        plugin.release()
        SdkLog.d("JieLiFotaPlugin onCancelOTA")
    }

    override fun onProgress(pos: Int, progress: Float) {
        SdkLog.d("JieLiFotaPlugin onProgress $pos $progress")
        val roundProgress = progress.toInt()
        // Only the truncated value is compared: 41.2 then 41.9 both give 41, so the second is
        // dropped, while the emitted value keeps the raw float.
        if (roundProgress != progressHolder.element) {
            progressHolder.element = roundProgress
            plugin.progressSubject.onNext(FotaProgress.Progress(progress))
        }
    }

    override fun onNeedReconnect(address: String?, isBle: Boolean) {
        SdkLog.d("JieLiFotaPlugin onNeedReconnect $address $isBle")
    }

    override fun onError(error: OtaError?) {
        // Error 12299 restarts the update, up to three times
        if (error?.code == 12299
            && plugin.retryCount < 3
        ) {
            plugin.retryCount++
            plugin.progressSubject.onNext(FotaProgress.Restart(plugin.retryCount, 3))
            // Disconnects after 1 second and reconnects 15 seconds later; returning here skips
            // release, so the subject stays open for the retried run.
            plugin.scheduleDeviceCheck(device, 1, 15)
            return
        }
        error?.let {
            SdkLog.d("JieLiFotaPlugin onError $error")

            val type = it.code
            val message = "${it.description} ${it.subCode}"

            plugin.progressSubject.onNext(FotaProgress.Error(type, message))
        }
        // Also runs for a null error, which completes the subject without emitting any Error
        // event.
        plugin.release()
    }
}

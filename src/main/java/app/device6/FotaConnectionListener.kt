package app.device6

import android.bluetooth.BluetoothDevice
import com.jieli.jl_bt_ota.interfaces.OtaBluetoothCallback as ConnectionListener
import com.rentenia.sdk.android.devices.interactor.ConnectionState
import com.rentenia.sdk.android.api.model.fota.FotaProgress
import com.rentenia.sdk.android.logger.SdkLog

class FotaConnectionListener(val session: FotaPlugin) : ConnectionListener {

    override fun onConnection(device: BluetoothDevice?, status: Int) {
        val plugin = session
        SdkLog.d("JieLiFotaPlugin onConnection $status otaManager.isOTA ${plugin.otaManager.isOTA()}")

        // During an OTA or a reboot, a link change starts nothing new and fails nothing.
        if (plugin.otaManager.isOTA() || plugin.rebooting) return

        // Any other status than 1 counts as a failure: an error is emitted and the plugin released.
        if (status != 1) {
            plugin.progressSubject.onNext(FotaProgress.Error(status, "Connection failed during FOTA"))
            plugin.release()
            return
        }

        if (device == null) {
            plugin.progressSubject.onNext(FotaProgress.Error(status, "Connection failed before FOTA"))
            return
        }

        SdkLog.d("subscribeConnectionStateChanges call $plugin")

        // The device is captured now and handed to the state handler.
        val boundDevice = plugin.rcspController.getUsingDevice()
        // Clearing first drops the subscription left by an earlier connection.
        plugin.disposables.clear()
        plugin.disposables.add(
            plugin.rxScope
                .flowToObservable(plugin.connectionManager.connectionState)
                .doOnNext { SdkLog.d("JieLiFotaPlugin connectionState $it") }
                .skip(1L)
                .observeOn(plugin.schedulerProvider.ioScheduler)
                .subscribe(
                    { onConnectionState(it, boundDevice) },
                    { onStateError(it) }
                )
        )

        SdkLog.d("JieLiFotaPlugin startInternalUpdate")
        val progressRef = kotlin.jvm.internal.Ref.IntRef()
        plugin.otaManager.startOTA(FotaOtaListener(plugin, progressRef, device))
    }

    /** The role of TaskDispatcher kind 5: a state change of the headset link during the update. */
    private fun onConnectionState(connectionState: ConnectionState, device: BluetoothDevice) {
        val plugin = session
        SdkLog.d("JieLiFotaPlugin subscribeConnectionStateChanges $connectionState isRebooting = ${plugin.rebooting}")
        if (connectionState == ConnectionState.DISCONNECTED) {
            if (!plugin.rebooting) plugin.otaManager.onBtDeviceConnection(device, 0)
        } else if (plugin.rebooting) {
            plugin.progressSubject.onNext(FotaProgress.Completed)
            plugin.release()
        }
    }

    /** The role of DispatchingFunction kind 10: the link state could not be read. */
    private fun onStateError(throwable: Throwable) {
        SdkLog.e("Problem in getting state", throwable)
        if (session.rebooting) {
            session.progressSubject.onNext(FotaProgress.Error(202, "Problem in getting connection state"))
            session.release()
        }
    }
}

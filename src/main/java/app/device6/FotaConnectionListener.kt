package app.device6

import android.bluetooth.BluetoothDevice
import app.adapters.DispatchingFunction
import app.database2.TaskDispatcher
import app.flow2.FilteredFlow
import app.lambdas.IndexedLambda
import app.scheduling2.AppSchedulers
import bluetooth.ConnectionListener
import com.rentenia.sdk.android.api.model.fota.FotaProgress
import com.rentenia.sdk.android.logger.SdkLog

class FotaConnectionListener(val session: FotaPlugin) : ConnectionListener() {

    override fun onConnection(device: BluetoothDevice?, status: Int) {
        val plugin = session
        SdkLog.d("JieLiFotaPlugin onConnection $status otaManager.isOTA ${plugin.otaManager.isOTA()}")

        // Any status other than 1 counts as a failure: an error is emitted and the plugin
        // released, whatever the OTA state.
        if (status != 1) {
            plugin.progressSubject.onNext(FotaProgress.Error(status, "Connection failed during FOTA"))
            plugin.release()
            return
        }

        // During an OTA or a reboot, a reconnect starts nothing new.
        if (plugin.otaManager.isOTA() || plugin.rebooting) return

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
                .doOnNext(FilteredFlow(IndexedLambda(27), 5))
                .skip(1L)
                .observeOn((plugin.schedulerProvider as AppSchedulers).getIoScheduler())
                .subscribe(
                    FilteredFlow(
                        TaskDispatcher(5, plugin, boundDevice),
                        6
                    ),
                    FilteredFlow(
                        DispatchingFunction(plugin, 10),
                        3
                    )
                )
        )

        SdkLog.d("JieLiFotaPlugin startInternalUpdate")
        val progressRef = kotlin.jvm.internal.w_2()
        plugin.otaManager.startOTA(FotaOtaListener(plugin, progressRef, device))
    }
}

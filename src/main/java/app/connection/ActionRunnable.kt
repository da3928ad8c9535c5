/*
 * Runs one side effect chosen by an integer opcode on an untyped target, with no return value. The
 * effects include dispatching reducer objects to an EventBus, clearing cached device info or
 * preferences, cancelling the app-wide shutdown scope, and calling static release or reset helpers
 * on SDK classes. Opcodes 0 through 25 each have their own branch, and any other value treats the
 * target as a FotaPlugin. A target of the wrong type fails its cast with ClassCastException.
 */
package app.connection

import app.dispatch3.AuthBundle
import com.rentenia.earbuds.WhiteLabelApp
import com.rentenia.sdk.android.api.automute.feature.dataSource.AutoMuteApiMockDataSource
import com.rentenia.sdk.android.api.equalizer.feature.domain.mock.GeneralEqApiMockDataSource
import com.rentenia.sdk.android.api.fota.data.lorvevel.LorvevelFotaProvider
import com.rentenia.sdk.android.api.fota.data.jieli.JieLiFotaProvider
import com.rentenia.sdk.android.api.fota.data.qcomm.QcommFotaProvider
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.ui.data.gaia.GaiaUiDataSourceImpl
import com.rentenia.sdk.android.api.voice.data.streaming.BaseVoiceStreamingProvider
import com.rentenia.sdk.android.bluetooth.BluetoothScanManager
import com.rentenia.sdk.android.bluetooth.usecase.ScanningInteractor
import com.rentenia.sdk.android.calibration.impl.mock.CalibrationApiMockDataSource
import com.rentenia.sdk.android.calibration.impl.rpc.CalibrationApiRpcImpl
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.rtp.RtpSession
import com.rentenia.sdk.android.transport.bytearray.ByteArrayTransport
import com.rentenia.sdk.android.transport.requestor.DataRequestor
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.rentenia.sdk.android.transport.rpc.RpcTransport
import com.rentenia.sdk.android.udc.data.pcm.PcmStreamProviderApi
import com.rentenia.sdk.android.utils.ResettableTimer
import com.rentenia.sdk.android.vendor.lorvevel.LorvevelConnectionManager
import kotlinx.coroutines.cancel
import app.holder2.DeviceManager
import app.holder2.DeviceManager as SwitchableHolder
import rentenia.device.EventBus
import app.fota4.FotaActions3
import app.fota4.FotaViewModel
import app.core.holder.TaggedHolder
import app.connection.ConnectDeviceUseCase as RepositoryModule2
import kotlin.jvm.internal.Ref.IntRef as w_2
import app.logging.Logger2
import app.device6.FotaPlugin
import io.reactivex.rxjava3.functions.Action as Task
import app.experience.storage.DeviceInfoCache
import app.connect.DeviceConnectionViewModel
import app.connect.checkSavedDevices
import app.connection.SnapshotReducer as DataHandler2
import kotlinx.coroutines.launch

/** Runs one of several deferred actions on [target], chosen by [opcode]. */
class ActionRunnable(private val target: Any, private val opcode: Int) : Task {

    /**
     * Each branch casts target once and does its work synchronously, except opcode 25, which
     * starts a coroutine.
     */
    override fun run() {
        when (opcode) {

            0 -> {
                val manager = target as DeviceManager
                ((manager.eventBus as EventBus)).dispatch(DataHandler2(2))
            }

            1 -> {
                // The shutdown scope, if any, is cancelled and the field is set to null before the
                // reducer is dispatched. A second run therefore finds null and skips the cancel.
                val scope = WhiteLabelApp.shutdownScope
                if (scope != null) {
                    scope.cancel(null)
                }
                WhiteLabelApp.shutdownScope = null
                val holder = target as SwitchableHolder
                ((holder.eventBus as EventBus)).dispatch(DataHandler2(8))
                Logger2.instance.debug("Disconnect | disconnected")
            }

            2 -> {
                val module = target as RepositoryModule2
                val cache = module.deviceInfoCache
                (cache as DeviceInfoCache).clearDeviceInfo()
                val action = DataHandler2(23)
                (module.eventBus as EventBus).dispatch(action)
            }

            3 -> {
                val bundle = target as AuthBundle
                val holder = bundle.taggedHolder as TaggedHolder
                holder.clearPreferences()
            }

            // Opcodes 4 through 22 each pass the target to one static helper. The cast type is not
            // always the class that owns the helper: opcode 17 passes an RtpStream, 20 an
            // RpcRequest and 21 a Runnable.
            4 -> {
                BaseVoiceStreamingProvider.resetPcmSubscription(target as BaseVoiceStreamingProvider)
            }

            5 -> {
                BluetoothScanManager.stopPluginDiscoveries(target as BluetoothScanManager)
            }

            6 -> {
                ScanningInteractor.stopScanning(target as ScanningInteractor)
            }

            7 -> {
                AutoMuteApiMockDataSource.applySetSoundIconState(
                    target as AutoMuteApiMockDataSource
                )
            }

            8 -> {
                GeneralEqApiMockDataSource.disableEqState(target as GeneralEqApiMockDataSource)
            }

            9 -> {
                LorvevelFotaProvider.cancelTransfer(target as LorvevelFotaProvider)
            }

            10 -> {
                JieLiFotaProvider.releaseProviderCallback(target as JieLiFotaProvider)
            }

            11 -> {
                QcommFotaProvider.abortUpdate(target as QcommFotaProvider)
            }

            12 -> {
                DeviceConfig.Builder.validateBuilder(target as DeviceConfig.Builder)
            }

            13 -> {
                GaiaUiDataSourceImpl.clearSupportedGestures(target as GaiaUiDataSourceImpl)
            }

            14 -> {
                CalibrationApiMockDataSource.resetCalibrationAction(
                    target as CalibrationApiMockDataSource
                )
            }

            15 -> {
                CalibrationApiRpcImpl.resetStreamSubject(target as CalibrationApiRpcImpl)
            }

            16 -> {
                RtpSession.clearStreamsLambda(target as RtpSession)
            }

            17 -> {
                RtpSession.completeBufferedPublisher(target as RtpSession.RtpStream)
            }

            18 -> {
                ByteArrayTransport.invokeNextOnDispose(target as ByteArrayTransport)
            }

            19 -> {
                DataRequestor.clearOnRetryExhausted(target as DataRequestor)
            }

            20 -> {
                RpcTransport.logAbortedSubscription(target as RpcRequest)
            }

            21 -> {
                ResettableTimer.runAction(target as Runnable)
            }

            22 -> {
                LorvevelConnectionManager.releaseConnector(target as LorvevelConnectionManager)
            }

            23 -> {
                // The FotaActions3 object is dispatched first. After that the download
                // subscription is disposed if there is one; a null subscription is skipped.
                val fotaViewModel = target as FotaViewModel
                fotaViewModel.appStateRepository.dispatch(FotaActions3)
                val subscription = fotaViewModel.downloadSubscription
                if (subscription != null) {
                    subscription.dispose()
                }
            }

            24 -> {
                // The target must be a Kotlin IntRef, shown here under the alias w_2.
                PcmStreamProviderApi.onUnsubscribe(target as w_2)
            }

            25 -> {
                val viewModel = target as DeviceConnectionViewModel
                // The coroutine runs in the view model's scope, so run returns as soon as it is
                // launched, not when checkSavedDevices finishes.
                viewModel.launch { viewModel.checkSavedDevices(viewModel) }
            }

            else -> {
                // The warning is logged for every unmatched opcode. The OTA is cancelled and the
                // plugin released only when a callback is set.
                SdkLog.w("cancelOTA because of doOnDispose")
                val plugin = target as FotaPlugin
                if (plugin.callback != null) {
                    plugin.otaManager.cancelOTA()
                    plugin.release()
                }
            }
        }
    }
}

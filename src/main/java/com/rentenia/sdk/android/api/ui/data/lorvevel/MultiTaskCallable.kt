/*
 * Runs one of a dozen fixed operations, chosen by the numeric kind, on a target object with an
 * argument, both cast to the types that kind expects. Kinds 0 to 7 forward to a single command,
 * keyword, voice, connection, write or scan call. Kind 8 stores or clears device info both in
 * memory and in shared preferences, and kind 9 assembles a firmware download pipeline. Kinds 10
 * and 11 persist fetch settings and config values, and any other kind returns an animation loading
 * task. The only contract is the pairing of kind, target type and argument type: a mismatch
 * surfaces as a ClassCastException when call runs, not when the object is built.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel

import Mw.M_2
import Pw.t_2
import Vw.f_2
import Zu.A_2
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.SharedPreferences
import com.airbnb.lottie.LottieAnimationView
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.api.ui.domain.entity.Command
import com.rentenia.sdk.android.api.ui.domain.entity.Keyword
import com.rentenia.sdk.android.api.ui.feature.UiApiFacade
import com.rentenia.sdk.android.api.voice.data.VoiceDataProvider
import com.rentenia.sdk.android.api.voice.domain.entity.VoiceMode
import com.rentenia.sdk.android.bluetooth.ScanOptions
import com.rentenia.sdk.android.devices.interactor.ConnectionProviderImpl
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.transport.gaia.GaiaRpcTransport
import consumers.ConsumerAdapter
import data.MsdkDataProvider
import firmware.DownloadFotaConfig2
import app.fota.FotaRepository
import fota.FotaResultFunction
import app.fota4.FotaViewModel
import fota.FotaViewModelFunction
import functions.FunctionAdapter
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.Callable
import jp.g_2
import app.logging.Logger2
import app.ui6.h_2
import q5.y_2

/**
 * The constructor only stores the three values; all work, including every cast, happens in call,
 * on whatever thread executes it.
 */
class MultiTaskCallable(val kind: Int, val target: Any, val argument: Any?): Callable<Any?> {
    @Throws(MsdkServiceUnavailableException::class, IOException::class)
    override fun call(): Any? {
        return when (kind) {
            0 -> CustomRaceUiRequestDataProvider.sendCommand(target as CustomRaceUiRequestDataProvider, argument as Command)
            1 -> CustomRaceUiRequestDataProvider.sendKeyword(target as CustomRaceUiRequestDataProvider, argument as Keyword)
            2 -> UiApiFacade.callInvoke(target as UiApiFacade, argument as com.rentenia.sdk.android.api.model.ui.Command)
            3 -> UiApiFacade.callInject(target as UiApiFacade, argument as com.rentenia.sdk.android.api.model.ui.Keyword)
            4 -> VoiceDataProvider.setVoiceMode(target as VoiceDataProvider, argument as VoiceMode)
            5 -> ConnectionProviderImpl.awaitConnection(target as ConnectionProviderImpl, argument as BluetoothDevice)
            6 -> GaiaRpcTransport.writeDataToDevice(target as GaiaRpcTransport, argument as kotlin.ByteArray)
            // The cast to ArrayList does not check the element type, so a list holding other
            // objects fails only when an element is used later.
            7 -> (target as MsdkDataProvider).scanner.startScan(ScanOptions.DeviceConfigs(argument as ArrayList<ScanOptions.DeviceConfigs.DeviceConfig>))
            8 -> {
                val msdkDataProvider = target as MsdkDataProvider
                val infoStorage = msdkDataProvider.deviceInfoStorage
                // A null argument is allowed here and means the stored device info is cleared.
                val resultInfo = argument as DeviceInfo?
                infoStorage.deviceInfo = resultInfo
                val editor: SharedPreferences.Editor = infoStorage.preferences.edit()
                // Null removes the key instead of storing anything; otherwise the whole DeviceInfo
                // is serialized to JSON under that key.
                if (resultInfo == null) {
                    editor.remove("DEVICE_FIRMWARE_VERSION_REVISION")
                } else {
                    editor.putString("DEVICE_FIRMWARE_VERSION_REVISION", infoStorage.jsonSerializer.toJson(resultInfo))
                }
                // apply does not wait for the write to reach storage, so the info log below can
                // appear before the value is persisted.
                editor.apply()
                Logger2.instance.info("DeviceInfo | save: $resultInfo.")
                A_2.a
            }
            9 -> {
                // Observable pipeline for the file behind fileUrl
                val viewModel = target as FotaViewModel
                // The current config language is copied onto the view model before the pipeline is
                // built.
                viewModel.language = viewModel.renteniaAppKitRepository.currentConfig().language
                val fileUrl = argument as String
                val repository = viewModel.fotaAnalytics.repository as FotaRepository
                val flow = Dt.d_2(DownloadFotaConfig2(repository, fileUrl, null))
                val defaultDispatcher: f_2 = M_2.a
                // The chain is only assembled here. It includes a side effect on each item, a
                // filter, a map and two flatMap steps bound to the view model, and it switches
                // schedulers twice.
                val flowable = h_2.v(t_2.s(flow, Vw.e_2.b))
                    .observeOn(wu.b_2.a())
                    .doOnNext(ConsumerAdapter(8, FotaViewModelFunction(viewModel, 3)))
                    .filter(FunctionAdapter(FotaResultFunction(5), 7))
                    .map(FunctionAdapter(FotaResultFunction(6), 8))
                    .observeOn(wu.b_2.a())
                    .flatMap(FunctionAdapter(FotaViewModelFunction(viewModel, 4), 9))
                    .flatMap(FunctionAdapter(FotaViewModelFunction(viewModel, 5), 10))
                // As the last expression of the branch, this mapped chain is the value call
                // returns.
                flowable.map(FunctionAdapter(FotaResultFunction(3), 5))
            }
            10 -> {
                // Set config fetch settings
                val container = target as ip.b_2
                val options = argument as F3.b_2
                val metadata: jp.f_2 = container.h
                // Locking on metadata.b keeps the two fetch settings from interleaving with other
                // writers that use the same lock. Because commit is synchronous, both values are
                // stored by the time the branch returns null.
                synchronized(metadata.b) {
                    metadata.a.edit().putLong("fetch_timeout_in_seconds", options.a)
                        .putLong("minimum_fetch_interval_in_seconds", options.b).commit()
                }
                null
            }
            11 -> {
                // Save config values to the local file
                val container = target as jp.a_2
                val newConfigs = argument as jp.b_2
                val counter: g_2 = container.b
                synchronized(counter) {
                    // Mode 0 is Context.MODE_PRIVATE, so the file is replaced, not appended to,
                    // and the write happens while holding the lock on counter.
                    val fos: FileOutputStream = counter.a.openFileOutput(counter.b, 0)
                    try {
                        // The text form of newConfigs.a is written as UTF-8 bytes.
                        fos.write(newConfigs.a.toString().toByteArray(charset("UTF-8")))
                    } finally {
                        // The stream is closed even if the write fails; an IOException from either
                        // call propagates out of call.
                        fos.close()
                    }
                }
                null
            }
            else -> {
                // Load the composition from an asset, with an asset cache key when m is set
                val view = target as LottieAnimationView
                val rawResName = argument as String
                val task: y_2
                // When view.m is set, the task gets a cache key built from the name, for example
                // "intro.json" becomes "asset_intro.json"; otherwise the key passed is null.
                if (view.m) {
                    val context: Context = view.context
                    val taskCache: HashMap<*, *> = q5.l.a
                    task = q5.l.b(context, rawResName, "asset_$rawResName")
                } else {
                    task = q5.l.b(view.context, rawResName, null)
                }
                task
            }
        }
    }
}

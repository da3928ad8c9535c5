/*
 * Runs one of many unrelated jobs behind a single Callable, choosing the job by an integer tag and
 * casting the stored payload to the type that job needs. Most tags forward to a static helper on
 * the payload's own type. A few build Rx pipelines inline: a device scan that gives up after 15
 * seconds, a guarded Bluetooth auto-connect, a device list item with a 30-second limit, and a
 * persisted counter for alarm ids. Kind 0 reports whether SttInitTask's tag-0 run has attached a
 * model cache to the voice api. Payload and tag are fixed at construction, so each instance always
 * runs the same job.
 */
package speech.recognition

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.content.res.AssetFileDescriptor
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import app.dispatch.ActionCallback
import app.bluetooth.CallbackAdapter
import app.dispatch.CommandFallback
import app.dispatch3.Dispatcher
import app.dispatch.FallbackTimeoutLambda
import app.dispatch3.MultiTypeHolder
import app.dispatch.Task
import app.media.AudioStateHolder
import bluetooth.DeviceConnector
import app.media.MultiAdapter
import com.rentenia.sdk.android.api.fota.data.wuqi.WuQiFotaProvider
import com.rentenia.sdk.android.api.fota.feature.FotaApiFacade
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.spatialAudio.SpatialAudioTransportRepository
import com.rentenia.sdk.android.api.spatialAudio.usecase.GetSpatialModeUseCase
import com.rentenia.sdk.android.api.spatialAudio.usecase.ObserveSpatialModeUseCase
import com.rentenia.sdk.android.api.thirdParty.feature.domain.mimi.MimiRaceDataSource
import com.rentenia.sdk.android.api.thirdParty.feature.latency.LatencyApiFacade
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiDeleteAgentProfileUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiDeletePartnerProfileUseCase
import com.rentenia.sdk.android.api.ui.data.at.AtUiRequestDataProvider
import com.rentenia.sdk.android.api.voice.feature.VoiceStreamApiFacade
import com.rentenia.sdk.android.devices.interactor.ClearableDeviceInteractor
import com.rentenia.sdk.android.devices.interactor.ConnectionProviderImpl
import com.rentenia.sdk.android.devices.interactor.DeviceInteractorImpl
import com.rentenia.sdk.android.devices.interactor.DeviceResolverImpl
import com.rentenia.sdk.android.devices.interactor.PluginDeviceInteractor
import com.rentenia.sdk.android.rtp.RtpSession
import com.rentenia.sdk.android.transport.requestor.DataRequestor
import common.ItemLambda
import coroutines.rx.RxCoroutines
import device.connection.isAutoConnectEnabled
import device.connection.isConnected
import device.connection.isUnavailable
import device.info.DeviceInfoRepository
import device.info.DeviceInfoSource
import device.info.InfoFunction
import device.info.InfoLoader
import device.model.BluetoothHolder
import device.model.DeviceModel
import device.model.DeviceModelLookup
import device.model.DeviceModels
import device.names.ModelNameResolver
import device.scan.ScanFilter
import app.scanning.ScanResultHandler
import device.state.DefaultItemState
import device.tasks.FotaJob
import device.tasks.ItemFallback
import device.tasks.TaskStep
import device.ui.DeviceListItem
import functions.FunctionWrapper
import functions.ResultLambda
import io.QuerySource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import lambdas.SharedLambda
import logging.AppLog
import platform.BrandProvider
import platform.BrandType
import app.build.SchedulerProvider
import platform.rules.hasAlternateModelNames
import platform.rules.hasBuiltInModelNames
import platform.rules.hasOwnModelNames
import rx.adapters.RxFunctionAdapter
import rx.adapters.RxLambdaAdapter
import rx.chain.ChainedSingle
import rx.chain.FallbackSingle
import rx.chain.MappedSingle
import rx.chain.SingleSchedulers
import work.ids.AlarmIdGenerator
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * The tag must match the payload's runtime type; a mismatch only surfaces when call() runs, as a
 * ClassCastException from the cast in that branch.
 */
class SttCallable(
	val payload: Any,
	val tag: Int
) : Callable<Any?> {
	override fun call(): Any? {
		// Tags 0 to 28 are listed; every other value, negative ones included, falls to the
		// BluetoothSocket branch at the end.
		return when (tag) {
			// True only after SttInitTask tag 0 has reached its last step, since that is where the
			// voice api's model cache is assigned.
			0 -> (payload as SttEngine).api.voiceApi().modelCache != null

			1 -> {
				val fallback = payload as CommandFallback
				val scanner = fallback.scanner
				val configProvider = fallback.configProvider
				val modelsFilter = configProvider.config().supportedModels()
				val descriptors = configProvider.config().supportedDevices()
				val disposables = scanner.disposables
				// Earlier subscriptions, known devices and scan state are reset before anything
				// new is added, so a repeated call does not mix its results with an earlier scan.
				disposables.clear()
				scanner.knownDevices.clear()
				scanner.resetScan()
				val models = ArrayList<DeviceModel>()
				// Each descriptor id must be a well-formed UUID string, or UUID.fromString throws
				// and the whole call fails; a model matching several descriptors is added once per
				// descriptor, because the list keeps duplicates.
				for (descriptor in descriptors) {
					val uuid = UUID.fromString(descriptor.id)
					models.addAll(DeviceModels.filterBy(DeviceModels.forUuid(uuid), modelsFilter.toSet()))
				}
				AppLog.debug("Scan | Observe connected devices")
				val audioState = scanner.audioState
				// Connected devices come from the audio state, are subscribed on the scanner's
				// scheduler and pass through ScanFilter with the same model list before
				// ScanResultHandler sees them; errors go to a separate handler.
				val connectedDevices = Observable.create(RxLambdaAdapter(audioState, 18))
				val subscribed = connectedDevices.subscribeOn(scanner.schedulers.scheduler())
				val scanFilter = ScanFilter(scanner, models, 2)
				val filtered = subscribed.flatMap(RxLambdaAdapter(scanFilter, 26))
				disposables.add(
					filtered.subscribeBy(onError = SharedLambda(27), onNext = ScanResultHandler(scanner, 3))
				)
				// The scan starts only after the connected-device subscription has been added to
				// the disposables.
				scanner.startScan(models)
				val resultLambda = SharedLambda(26)
				val resultMapper = RxLambdaAdapter(resultLambda, 25)
				val results = scanner.scanResults.map(resultMapper)
				// The returned Observable merges mapped scan results with a one-shot timer that
				// fires after 15 seconds on the fallback's scheduler, and FallbackTimeoutLambda
				// decides what the timer contributes. The merged stream is returned unsubscribed,
				// so the timer does not start until the caller subscribes.
				val timer = Observable.timer(15L, TimeUnit.SECONDS, fallback.schedulers.scheduler())
				val timeoutLambda = FallbackTimeoutLambda(fallback, 3)
				Observable.merge(results, timer.flatMap(RxFunctionAdapter(timeoutLambda, 16)))
			}

			// Runs the task's dependency as an ActionCallback and returns whatever perform()
			// returns.
			2 -> ((payload as Task).dependency as ActionCallback).perform()

			3 -> {
				val audioState = payload as AudioStateHolder
				val state = (audioState.bluetooth as BluetoothHolder).state()
				// Auto-connect is checked before connection state, so a disabled setting wins even
				// when a device is already connected; both refusals come back as failed
				// Completables rather than thrown exceptions.
				if (!isAutoConnectEnabled(state)) {
					Completable.error(IllegalStateException("Auto connection disabled!"))
				} else if (isConnected(state, false)) {
					Completable.error(IllegalStateException("Bluetooth broadcast receiver: already connected!"))
				} else {
					(audioState.connector as DeviceConnector).connect()
				}
			}

			4 -> {
				val workDatabase = (payload as AlarmIdGenerator).workDatabase as WorkDatabase
				// A missing preference counts as 0.
				val storedId = workDatabase.preferenceDao().getLongValue("next_alarm_manager_id")
				val currentId = if (storedId != null) storedId.toInt() else 0
				// Returns the current id and stores the next one. Example: stored 41 returns 41
				// and writes 42; nothing stored returns 0 and writes 1; Int.MAX_VALUE is returned
				// and the counter wraps to 0.
				val nextId = if (currentId != Int.MAX_VALUE) currentId + 1 else 0
				workDatabase.preferenceDao().insertPreference(Preference("next_alarm_manager_id", nextId.toLong()))
				currentId
			}

			// Builds a DeviceListItem for the current device. First it works out a display name.
			// Then it returns either an immediate item when Bluetooth is unavailable or a loading
			// chain with a 30-second limit.
			5 -> {
				val task = payload as Task
				val device = (task.deviceSource as DeviceInfoSource).current()
				val nameResolver = task.nameResolver as ModelNameResolver
				val model = device.model
				val brand = (nameResolver.brandProvider as BrandProvider).brand
				val ownNames = hasOwnModelNames(brand)
				val modelLookup = nameResolver.modelLookup as DeviceModelLookup
				// Brand rules are tried in this order and the first match decides; in every branch
				// an unknown model, or a known one with no mapped name, falls back to the raw
				// model string.
				val displayName: String = if (ownNames) {
					val deviceModel = modelLookup.find(model)
					if (deviceModel == null) model else ModelNameResolver.defaultName(deviceModel) ?: model
				} else if (brand.type == BrandType.EARMICRO) {
					val deviceModel = modelLookup.find(model)
					if (deviceModel == null) {
						model
					} else {
						when (deviceModel) {
							DeviceModel.T10 -> "Compact Buds/Example Audio"
							else -> null
						} ?: model
					}
				} else if (hasBuiltInModelNames(brand)) {
					val deviceModel = modelLookup.find(model)
					if (deviceModel != null) {
						when (deviceModel) {
							DeviceModel.HYDRABUDS -> "Aqua Pods"
							DeviceModel.HYDRABUDS_SPORT -> "Aqua Pods Active"
							DeviceModel.HYDRABUDS_ANC -> "Aqua Pods Quiet"
							else -> null
						} ?: model
					} else {
						model
					}
				} else if (hasAlternateModelNames(brand)) {
					val deviceModel = modelLookup.find(model)
					if (deviceModel != null) ModelNameResolver.alternateName(deviceModel) ?: model else model
				} else {
					model
				}
				// Both branches below derive their result from this item, which starts with
				// DefaultItemState and the resolved name.
				val item = DeviceListItem(null, null, "", displayName, device, DefaultItemState, true)
				val result: Single<*>
				if (isUnavailable((task.bluetooth as BluetoothHolder).state())) {
					// With Bluetooth unavailable no repository work is done; the item is copied
					// with this string resource as the copy's second argument and returned at
					// once.
					val string = (task.context as Context).getString(2132018008)
					result = Single.just(DeviceListItem.copyOf(item, null, string, null, null, null, 25))
				} else {
					val repository = task.dependency as DeviceInfoRepository
					val loaded = repository.load()
					val infoLoader = InfoLoader(repository, 9)
					val infoFunction = InfoFunction(infoLoader, 15)
					// Each ChainedSingle feeds the previous result into the next function:
					// repository load, info lookup, TaskStep kind 1, then ResultMapper.
					val withInfo = ChainedSingle(loaded, infoFunction, 0)
					val taskStep = TaskStep(task, 1)
					val stepFunction = FunctionWrapper(taskStep, 21)
					val withStep = ChainedSingle(withInfo, stepFunction, 0)
					val resultLambda = ResultLambda(27)
					val resultMapper = ResultMapper(resultLambda, 19)
					val mapped = MappedSingle(withStep, resultMapper, 0)
					val schedulers = task.schedulers as SchedulerProvider
					// Everything up to here is scheduled on the task's scheduler; the item step,
					// ItemFallback and the final TaskStep are attached after it.
					val scheduled = SingleSchedulers.scheduleOn(mapped, schedulers.scheduler())
					val itemLambda = ItemLambda(item, 19)
					val itemFunction = FunctionWrapper(itemLambda, 18)
					val withItem = ChainedSingle(scheduled, itemFunction, 1)
					val itemFallback = ItemFallback(item, 0)
					// ItemFallback is built on the same base item as the item step.
					val withFallback = FallbackSingle(withItem, itemFallback, null, 2)
					val finalStep = TaskStep(task, 0)
					val finalFunction = FunctionWrapper(finalStep, 19)
					// The 30000 ms timeout wraps the fallback from outside, so if the whole chain
					// takes longer the subscriber gets a TimeoutException rather than the fallback
					// item.
					result = ChainedSingle(withFallback, finalFunction, 0)
						.timeout(30000L, TimeUnit.MILLISECONDS, schedulers.scheduler())
				}
				result
			}

			// Returns the holder's stored value unchanged.
			6 -> (payload as MultiTypeHolder).value

			7 -> {
				(payload as Dispatcher).dispatch(null)
				// A Callable must yield a value, so this branch returns null after dispatching.
				null
			}

			8 -> {
				val fotaHelper = (payload as MultiAdapter).fotaHelper
				// Wraps a FotaJob built on the adapter's fota helper into an Rx type through
				// RxCoroutines.toRx.
				RxCoroutines.toRx(FotaJob(fotaHelper, null))
			}

			// Returns the query result of the adapter's source.
			9 -> ((payload as CallbackAdapter).source as QuerySource).query()

			// The descriptor itself is the result; nothing is done beyond the cast.
			10 -> payload as AssetFileDescriptor

			// Tags 11 to 28 hand the payload to a static helper on a library type and return that
			// helper's result unchanged.
			11 -> WuQiFotaProvider.providerCall(payload as WuQiFotaProvider)

			12 -> FotaApiFacade.facadeCall(payload as FotaApiFacade)

			13 -> DeviceConfig.Builder.builderCall(payload as DeviceConfig.Builder)

			14 -> SpatialAudioTransportRepository.transportCall(payload as SpatialAudioTransportRepository)

			15 -> GetSpatialModeUseCase.getModeCall(payload as GetSpatialModeUseCase)

			16 -> ObserveSpatialModeUseCase.observeModeCall(payload as ObserveSpatialModeUseCase)

			17 -> MimiRaceDataSource.raceCall(payload as MimiRaceDataSource)

			18 -> LatencyApiFacade.latencyCall(payload as LatencyApiFacade)

			19 -> MimiDeleteAgentProfileUseCase.deleteAgentCall(payload as MimiDeleteAgentProfileUseCase)

			20 -> MimiDeletePartnerProfileUseCase.deletePartnerCall(payload as MimiDeletePartnerProfileUseCase)

			21 -> AtUiRequestDataProvider.uiRequestCall(payload as AtUiRequestDataProvider)

			22 -> VoiceStreamApiFacade.voiceStreamCall(payload as VoiceStreamApiFacade)

			// Unlike their neighbours, tags 23 and 25 take a plain BluetoothDevice or Throwable as
			// payload rather than an instance of the class whose helper runs.
			23 -> ConnectionProviderImpl.deviceConnectionCall(payload as BluetoothDevice)

			24 -> DeviceInteractorImpl.interactorCall(payload as DeviceInteractorImpl)

			25 -> DeviceResolverImpl.errorCall(payload as Throwable)

			// Tags 25 and 26 both call DeviceResolverImpl helpers but expect different payload
			// types.
			26 -> DeviceResolverImpl.clearCall(payload as ClearableDeviceInteractor)

			27 -> PluginDeviceInteractor.pluginCall(payload as PluginDeviceInteractor)

			// Last listed tag; anything above 28 reaches the socket branch below.
			28 -> RtpSession.sessionCall(payload as RtpSession)

			else -> DataRequestor.socketCall(payload as BluetoothSocket)
		}
	}
}

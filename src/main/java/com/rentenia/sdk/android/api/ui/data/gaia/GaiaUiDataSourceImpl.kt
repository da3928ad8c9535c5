/*
 * Connects the SDK's gesture settings to a device reached through QualcommManager, turning each
 * Gaia gesture request and its callback answer into an RxJava Single or Completable. Every
 * operation builds a request from one of three injected factories and wires a
 * GestureConfigurationSubscriberAdapter that forwards the matching callback or an error to the Rx
 * emitter. It then arranges for that subscriber to be unsubscribed on disposal, and only after
 * that executes the request. Reads are bounded by withTimeout and drop ids past the last known
 * enum entry. Two instance collections act as caches: gesture contexts are kept once read, and the
 * supported gesture list is emptied after a successful setCommands.
 */
package com.rentenia.sdk.android.api.ui.data.gaia

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.GestureInfo as GestureKey
import com.rentenia.sdk.android.api.ui.domain.entity.Command
import com.rentenia.sdk.android.api.ui.domain.entity.Key
import com.rentenia.sdk.android.api.ui.domain.entity.Side
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Action as GaiaAction
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Actions as GaiaActionType
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Gesture as GaiaGesture
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.GestureContext as GaiaGestureContext
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.GestureContexts as GaiaGestureContextType
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Gestures as GaiaGestureType
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.TouchpadConfiguration
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import rx.withTimeout
import app.scheduling2.SchedulerProvider
import javax.inject.Inject

/**
 * Holds state through its two caches, so every caller sharing one instance sees the same cached
 * contexts. The three request factories cover reads, writes and resets.
 */
internal class GaiaUiDataSourceImpl @Inject constructor(
    private val qcManager: QualcommManager,
    private val schedulerProvider: SchedulerProvider,
    private val setRequestFactory: SetGestureConfigurationRequestFactory,
    private val getRequestFactory: GetGestureInfoRequestFactory,
    private val resetRequestFactory: ResetConfigurationRequestFactory,
) : GaiaRemoteDataSource {

    /**
     * Gesture contexts already read from the device. Only fetchGestureContexts' success step and
     * cacheGestureContexts add to it, and nothing in this class clears it.
     */
    private val cachedGestureContexts: MutableSet<GaiaGestureContext> = mutableSetOf()
    /**
     * fetchSupportedGestures hands this list back as is whenever it holds entries, skipping the
     * device. The completion of setCommands and clearSupportedGestures empty it, so the next call
     * asks the device again.
     */
    private val supportedGestures: MutableList<SupportedGesture> = mutableListOf()

    /**
     * Returns the contexts the device supports, from the cache when it has any. Both paths go
     * through the same id filter, timeout and caching step, so a cached answer is filtered again
     * and re-added. An empty answer leaves the cache empty, so the next call queries the device
     * again. For example, if the last GaiaGestureContextType entry had id 4, reported ids 1, 4 and
     * 7 would leave 1 and 4.
     */
    override fun fetchGestureContexts(): Single<List<GaiaGestureContext>> {
        return Single.create<Set<GaiaGestureContext>> { emitter ->
            if (cachedGestureContexts.isNotEmpty()) {
                SdkLog.d(TAG, "Returning cached gesture contexts. Size: ${cachedGestureContexts.size}")
                // Emits the cache itself. The map step below copies it into a new list, so the
                // caller never receives the mutable set.
                emitter.onSuccess(cachedGestureContexts)
                return@create
            }
            val request = getRequestFactory.create(GestureKey.SUPPORTED_CONTEXTS)
            // The answer goes through emitGestureContexts, which turns a null set into an empty
            // one before emitting.
            val subscriber = GestureConfigurationSubscriberAdapter()
                .onError(emitter::onError)
                .onGestureContexts { contexts -> emitGestureContexts(this, emitter, contexts) }
            // Registered before the request is sent, so that disposing the Single at any later
            // point removes the subscriber from qcManager.
            emitter.setCancellable { qcManager.unsubscribe(subscriber) }
            qcManager.executeRequest(request, subscriber)
        }
            // Drop contexts with ids beyond the last known context type
            .map { contexts ->
                contexts.filterNotNull().filter { it.id <= GaiaGestureContextType.entries.last().id }
            }
            .withTimeout(1500L, schedulerProvider) {
                "Failed to get response for ${GestureKey.SUPPORTED_CONTEXTS} state with timeout"
            }
            .doOnSuccess { cachedGestureContexts.addAll(it) }
    }

    /**
     * Reads the configurations stored for one gesture, keyed by gesture.id. Null or empty
     * configurations fail the Single with MsdkException rather than succeeding with nothing. Null
     * entries inside a non-empty answer are dropped, and duplicates are merged by toSet. The first
     * argument of the configuration callback is ignored.
     */
    override fun fetchGestureConfig(gesture: GaiaGesture): Single<GestureConfigurationResult> {
        return Single.create<GestureConfigurationResult> { emitter ->
            val request = getRequestFactory.create(GestureKey.GET_GESTURE_CONFIGURATION, gesture.id)
            val subscriber = GestureConfigurationSubscriberAdapter()
                .onError(emitter::onError)
                .onConfiguration { _, configurations ->
                    if (!configurations.isNullOrEmpty()) {
                        emitter.onSuccess(
                            GestureConfigurationResult(gesture, configurations.filterNotNull().toSet())
                        )
                    } else {
                        emitter.onError(
                            MsdkException("Configurations for gesture $gesture, are null or empty")
                        )
                    }
                }
            emitter.setCancellable { qcManager.unsubscribe(subscriber) }
            qcManager.executeRequest(request, subscriber)
        }.withTimeout(1500L, schedulerProvider) {
            "Failed to get response for ${GestureKey.GET_GESTURE_CONFIGURATION} state with timeout"
        }
    }

    /**
     * Reads the touchpad configuration. A null answer fails with MsdkException, while a non-null
     * one is logged and emitted unchanged, with no id filtering.
     */
    override fun fetchTouchpads(): Single<TouchpadConfiguration> {
      return Single.create<TouchpadConfiguration> { emitter ->
          val request = getRequestFactory.create(GestureKey.TOUCHPAD_CONFIGURATION)
          val subscriber = GestureConfigurationSubscriberAdapter()
              .onError(emitter::onError)
              .onNumberOfTouchpads { configuration ->
                  if (configuration != null) {
                      SdkLog.d(TAG, "Touchpads config: $configuration")
                      emitter.onSuccess(configuration)
                  } else {
                      emitter.onError(
                          MsdkException("Error fetching TOUCHPAD_CONFIGURATION, configuration is null")
                      )
                  }
              }
          emitter.setCancellable { qcManager.unsubscribe(subscriber) }
          qcManager.executeRequest(request, subscriber)
      }.withTimeout(1500L, schedulerProvider) {
          "Failed to get response for ${GestureKey.TOUCHPAD_CONFIGURATION} state with timeout"
      }
    }

    /**
     * Lists the actions the device supports. Unlike fetchGestureConfig, a null answer is not an
     * error: it becomes an empty set and so an empty list. Nulls and ids past the last
     * GaiaActionType entry are removed, the same filter filterSupportedActions applies. Nothing is
     * cached, so each call sends a request.
     */
    override fun fetchSupportedActions(): Single<List<GaiaAction>> {
      return Single.create<Set<GaiaAction>> { emitter ->
          val request = getRequestFactory.create(GestureKey.SUPPORTED_ACTIONS)
          val subscriber = GestureConfigurationSubscriberAdapter()
              .onError(emitter::onError)
              .onActions { actions ->
                  SdkLog.d(TAG, "Supported actions: \n${actions?.joinToString("\n")}")
                  emitter.onSuccess(actions ?: emptySet())
              }
          emitter.setCancellable { qcManager.unsubscribe(subscriber) }
          qcManager.executeRequest(request, subscriber)
      }
          // Drop actions with ids beyond the last known action type
          .map { actions ->
              actions.filterNotNull().filter { it.id <= GaiaActionType.entries.last().id }
          }
          .withTimeout(1500L, schedulerProvider) {
              "Failed to get response for ${GestureKey.SUPPORTED_ACTIONS} state with timeout"
          }
    }

    /**
     * Lists supported gestures together with their configurations. On a cache miss it reads the
     * gesture set and filters it. It then fetches each gesture's configuration one after another
     * through concatMapSingle, keeping the device's order and having at most one config request
     * outstanding. Each step has its own timeout, so three gestures mean up to four sequential
     * requests, each allowed 1500. If any config fetch fails, for example because a gesture has no
     * configurations, the whole list fails.
     */
    override fun fetchSupportedGestures(): Single<List<SupportedGesture>> {
        return if (supportedGestures.isNotEmpty()) {
            SdkLog.d(TAG, "Returning cached supported gestures. Size: ${supportedGestures.size}")
            Single.just(supportedGestures)
        } else {
            Single.create<Set<GaiaGesture>> { emitter ->
                val request = getRequestFactory.create(GestureKey.SUPPORTED_GESTURES)
                val subscriber = GestureConfigurationSubscriberAdapter()
                    .onError(emitter::onError)
                    .onGestures { gestures ->
                        SdkLog.d(TAG, "Supported gestures:  \n${gestures?.joinToString("\n")}")
                        // A null set becomes empty, which flows through as an empty list without
                        // any config requests.
                        emitter.onSuccess(gestures ?: emptySet())
                    }
                emitter.setCancellable { qcManager.unsubscribe(subscriber) }
                qcManager.executeRequest(request, subscriber)
            }
                // Drop gestures with ids beyond the last known gesture type
                .map { gestures ->
                    gestures.filterNotNull().filter { it.id <= GaiaGestureType.entries.last().id }
                }
                .withTimeout(1500L, schedulerProvider) {
                    "Failed to get response for ${GestureKey.SUPPORTED_GESTURES} state with timeout"
                }
                .flatMapObservable { Observable.fromIterable(it) }
                .concatMapSingle { fetchGestureConfig(it) }
                .map { SupportedGesture(it.gesture, it.configurations) }
                .toList()
        }
    }

    /**
     * Sends the reset request built by resetRequestFactory without arguments, so side, key and
     * gesture do not shape the request. The Completable completes when the device reports the
     * configurations reset.
     */
    override fun resetCommands(side: Side, key: Key, gesture: GaiaGesture): Completable {
      return Completable.create { emitter ->
          val request = resetRequestFactory.create()
          val subscriber = GestureConfigurationSubscriberAdapter()
              .onError(emitter::onError)
              .onConfigurationsReset(emitter::onComplete)
          emitter.setCancellable { qcManager.unsubscribe(subscriber) }
          qcManager.executeRequest(request, subscriber)
      }
  }

    /**
     * Writes the commands for one gesture on one side. The request is built from side, gesture and
     * commands; key and context are not passed to the factory. On success supportedGestures is
     * emptied, so the next fetchSupportedGestures reads the new configurations from the device. An
     * error leaves that list as it was.
     */
    override fun setCommands(
        side: Side,
        key: Key,
        gesture: GaiaGesture,
        context: GaiaGestureContext,
        commands: List<Command>
    ): Completable {
        // No timeout is applied here or in resetCommands, so these Completables wait until the
        // device answers or the caller disposes.
        return Completable.create { emitter ->
            val request = setRequestFactory.create(side, gesture, commands)
            // This adapter takes its completion and error handlers through the constructor instead
            // of the builder calls used by the other operations.
            val subscriber = GestureConfigurationSubscriberAdapter(emitter::onComplete, emitter::onError)
            emitter.setCancellable { qcManager.unsubscribe(subscriber) }
            qcManager.executeRequest(request, subscriber)
        }
            .doOnComplete { supportedGestures.clear() }
    }

    private fun debugContexts(contexts: Set<GaiaGestureContext>) {
    }

    /**
     * Static entry points that reach into an instance's private fields and factories, repeating
     * the steps of the instance methods one piece at a time.
     */
    companion object {
        /** The completion step of a reset: forgets the supported gestures read so far. */
        @JvmStatic
        fun clearSupportedGestures(impl: GaiaUiDataSourceImpl) = impl.supportedGestures.clear()

        // The Rx consumer RpcDeviceDataConsumer hands its value to the wrapped step.
        @JvmStatic
        fun `observe$lambda$1`(fn: (Any?) -> Any?, value: Any?) {
            fn(value)
        }

        // The Rx adapter UiFunctionDispatcher hands its value to the wrapped step.
        @JvmStatic
        fun mapEventPacket(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /**
         * Like the two steps above, each map helper here just applies fn to value and returns its
         * result, with no checks of its own.
         */
        @JvmStatic
        fun mapGesturePacket(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapKeyPacket(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapDataSource(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapStatusPacket(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapStaticResult(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        // The answers of the fetches above handed to their emitters, as static steps (see
        // GaiaUiDataSourceFunction and GaiaUiDataSourceMapper).
        @JvmStatic
        fun emitTouchpads(emitter: SingleEmitter<TouchpadConfiguration>, configuration: TouchpadConfiguration?): Any {
            // Follows the same rule as fetchTouchpads' callback, without the log line: a null
            // configuration fails with MsdkException. The Unit return, typed as Any, lets it serve
            // as a value-returning step.
            if (configuration != null) {
                emitter.onSuccess(configuration)
            } else {
                emitter.onError(MsdkException("Error fetching TOUCHPAD_CONFIGURATION, configuration is null"))
            }
            return Unit
        }

        @JvmStatic
        fun emitGestureContexts(impl: GaiaUiDataSourceImpl, emitter: SingleEmitter<Set<GaiaGestureContext>>, contexts: Set<GaiaGestureContext>?): Any {
            // A null answer is emitted as an empty set. There is no id filtering or caching here;
            // those belong to fetchGestureContexts' later steps.
            val result = contexts ?: emptySet()
            impl.debugContexts(result)
            emitter.onSuccess(result)
            return Unit
        }

        @JvmStatic
        fun emitSupportedActions(emitter: SingleEmitter<Set<GaiaAction>>, actions: Set<GaiaAction>?): Any {
            // Null becomes an empty set, matching fetchSupportedActions.
            emitter.onSuccess(actions ?: emptySet())
            return Unit
        }

        @JvmStatic
        fun emitSupportedGestures(emitter: SingleEmitter<Set<GaiaGesture>>, gestures: Set<GaiaGesture>?): Any {
            emitter.onSuccess(gestures ?: emptySet())
            return Unit
        }

        // The bodies of the create calls of the fetches above (see GaiaUiDataSourceCallback): each
        // sends its request with a fresh subscriber that is detached when the stream is disposed.
        @JvmStatic
        fun subscribeResetCommands(impl: GaiaUiDataSourceImpl, emitter: io.reactivex.rxjava3.core.CompletableEmitter) {
            // Uses the same wiring as resetCommands: errors go to onError and the reset report to
            // onComplete. The subscriber is unsubscribed on dispose, and only then is the request
            // sent.
            val subscriber = GestureConfigurationSubscriberAdapter()
                .onError(emitter::onError)
                .onConfigurationsReset(emitter::onComplete)
            emitter.setCancellable { impl.qcManager.unsubscribe(subscriber) }
            impl.qcManager.executeRequest(impl.resetRequestFactory.create(), subscriber)
        }

        @JvmStatic
        fun subscribeGestureContexts(impl: GaiaUiDataSourceImpl, emitter: SingleEmitter<Set<GaiaGestureContext>>) {
            // Unlike fetchGestureContexts, this body neither consults the cache nor logs; it sends
            // the request every time.
            val subscriber = GestureConfigurationSubscriberAdapter()
                .onError(emitter::onError)
                .onGestureContexts { contexts -> emitter.onSuccess(contexts ?: emptySet()) }
            emitter.setCancellable { impl.qcManager.unsubscribe(subscriber) }
            impl.qcManager.executeRequest(impl.getRequestFactory.create(GestureKey.SUPPORTED_CONTEXTS), subscriber)
        }

        @JvmStatic
        fun subscribeTouchpads(impl: GaiaUiDataSourceImpl, emitter: SingleEmitter<TouchpadConfiguration>) {
            val subscriber = GestureConfigurationSubscriberAdapter()
                .onError(emitter::onError)
                .onNumberOfTouchpads { configuration -> emitTouchpads(emitter, configuration) }
            emitter.setCancellable { impl.qcManager.unsubscribe(subscriber) }
            impl.qcManager.executeRequest(impl.getRequestFactory.create(GestureKey.TOUCHPAD_CONFIGURATION), subscriber)
        }

        @JvmStatic
        fun subscribeSupportedGestures(impl: GaiaUiDataSourceImpl, emitter: SingleEmitter<Set<GaiaGesture>>) {
            val subscriber = GestureConfigurationSubscriberAdapter()
                .onError(emitter::onError)
                .onGestures { gestures -> emitSupportedGestures(emitter, gestures) }
            emitter.setCancellable { impl.qcManager.unsubscribe(subscriber) }
            impl.qcManager.executeRequest(impl.getRequestFactory.create(GestureKey.SUPPORTED_GESTURES), subscriber)
        }

        @JvmStatic
        fun subscribeSupportedActions(impl: GaiaUiDataSourceImpl, emitter: SingleEmitter<Set<GaiaAction>>) {
            val subscriber = GestureConfigurationSubscriberAdapter()
                .onError(emitter::onError)
                .onActions { actions -> emitSupportedActions(emitter, actions) }
            emitter.setCancellable { impl.qcManager.unsubscribe(subscriber) }
            impl.qcManager.executeRequest(impl.getRequestFactory.create(GestureKey.SUPPORTED_ACTIONS), subscriber)
        }

        @JvmStatic
        fun cacheGestureContexts(impl: GaiaUiDataSourceImpl, contexts: List<GaiaGestureContext>): Any {
            // Adds to the same private set fetchGestureContexts reads its cache from, so once
            // contexts are added here, later fetches return them without a device request.
            impl.cachedGestureContexts.addAll(contexts)
            return Unit
        }

        /**
         * Delegates to the instance method, so the gesture gets the same empty-answer error and
         * timeout.
         */
        @JvmStatic
        fun fetchGestureConfigForSupported(impl: GaiaUiDataSourceImpl, gesture: GaiaGesture): Single<GestureConfigurationResult> =
            impl.fetchGestureConfig(gesture)

        // Detaching a request's subscriber when its stream is disposed, as each fetch above does
        // (see GaiaUiDataSourceCancellable).

        @JvmStatic
        fun unsubscribeSupportedActions(impl: GaiaUiDataSourceImpl, subscriber: GestureConfigurationSubscriberAdapter) =
            impl.qcManager.unsubscribe(subscriber)

        @JvmStatic
        fun unsubscribeTouchpads(impl: GaiaUiDataSourceImpl, subscriber: GestureConfigurationSubscriberAdapter) =
            impl.qcManager.unsubscribe(subscriber)

        @JvmStatic
        fun unsubscribeResetCommands(impl: GaiaUiDataSourceImpl, subscriber: GestureConfigurationSubscriberAdapter) =
            impl.qcManager.unsubscribe(subscriber)

        @JvmStatic
        fun unsubscribeSetCommands(impl: GaiaUiDataSourceImpl, subscriber: GestureConfigurationSubscriberAdapter) =
            impl.qcManager.unsubscribe(subscriber)

        @JvmStatic
        fun unsubscribeGestureContexts(impl: GaiaUiDataSourceImpl, subscriber: GestureConfigurationSubscriberAdapter) =
            impl.qcManager.unsubscribe(subscriber)

        /**
         * All seven unsubscribe helpers do the same thing; the name only tells which operation's
         * subscriber is passed.
         */
        @JvmStatic
        fun unsubscribeGestureConfig(impl: GaiaUiDataSourceImpl, subscriber: GestureConfigurationSubscriberAdapter) =
            impl.qcManager.unsubscribe(subscriber)

        @JvmStatic
        fun unsubscribeSupportedGestures(impl: GaiaUiDataSourceImpl, subscriber: GestureConfigurationSubscriberAdapter) =
            impl.qcManager.unsubscribe(subscriber)

        /**
         * Log tag for the SdkLog.d calls in the fetch methods.
         */
        private const val TAG = "GaiaUiDataSourceImpl"

        /** fetchSupportedActions' map step, as a static call (see StaticDispatchFunction). */
        @JvmStatic
        fun filterSupportedActions(actions: Set<GaiaAction?>): List<GaiaAction> =
            actions.filterNotNull().filter { it.id <= GaiaActionType.entries.last().id }
    }
}

/*
 * Serves the UI domain's gesture and command queries from a Gaia device, translating domain
 * gestures, sides and commands to Gaia types and back through the injected mappers. Device reads
 * and writes go through GaiaRemoteDataSource as Rx Singles and Completables, each bounded by a
 * timeout helper run with the scheduler provider. setCommands validates its inputs before any
 * device call, and getInfo combines four device reads into one Info. getUsedCommands reads one
 * gesture's configuration and keeps the actions for the requested side, while getCommands answers
 * from a fixed table. The remaining operations return an error carrying ERROR_SUPPORT_NOTICE.
 */
package com.rentenia.sdk.android.api.ui.data.gaia

import com.rentenia.sdk.android.api.ui.data.gaia.mapper.DomainGestureToGaiaGesture
import com.rentenia.sdk.android.api.ui.data.gaia.mapper.GaiaActionsToCommandsMapper
import com.rentenia.sdk.android.api.ui.data.gaia.mapper.GaiaGesturesMapper
import com.rentenia.sdk.android.api.ui.domain.entity.Command
import com.rentenia.sdk.android.api.ui.domain.entity.Event
import com.rentenia.sdk.android.api.ui.domain.entity.Gesture
import com.rentenia.sdk.android.api.ui.domain.entity.Info
import com.rentenia.sdk.android.api.ui.domain.entity.Key
import com.rentenia.sdk.android.api.ui.domain.entity.Keyword
import com.rentenia.sdk.android.api.ui.domain.entity.Side
import com.rentenia.sdk.android.api.ui.domain.entity.UserAction
import com.rentenia.sdk.android.api.ui.domain.repository.UiDataProvider
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.L
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Gesture as GaiaGesture
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Gestures as GaiaGestureType
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Action
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.GestureConfiguration
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.TouchpadSide
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.TouchpadType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import rx.withDefaultTimeout
import rx.withTimeout
import rx.zipSingles
import app.scheduling2.SchedulerProvider

class GaiaUiDataProvider @Inject constructor(
  private val gaiaGestureDataSource: GaiaRemoteDataSource,
  private val schedulerProvider: SchedulerProvider,
  private val gestureMapper: GaiaGesturesMapper,
  private val domainGestureMapper: DomainGestureToGaiaGesture,
  private val gaiaActionsToCommandsMapper: GaiaActionsToCommandsMapper
) : UiDataProvider {

  /**
   * Event streams are not offered: subscribers get an immediate MsdkException error.
   */
  override fun observeUserAction() = Observable.error<UserAction>(
    MsdkException(
      ERROR_SUPPORT_NOTICE
    )
  )

  /**
   * The mapper may return null, and validation reports that as an MsdkException before
   * setCommandsLambda could throw on it. andThen subscribes to the deferred write only after
   * validation completes, so invalid input never reaches the device.
   */
  override fun setCommands(side: Side, key: Key, gesture: Gesture, commands: List<Command>): Completable =
    domainGestureMapper.map(gesture).let { gestureGaia ->
      validateParametersBeforeSetCommands(side, gestureGaia, commands)
        .andThen(setCommands(side, key, gesture, gestureGaia, commands))
    }

  // region setCommands()

  private fun setCommands(
    side: Side,
    key: Key,
    gesture: Gesture,
    gestureGaia: GaiaGesture?,
    commands: List<Command>
  ): Completable = Completable.defer { setCommandsLambda(gestureGaia, side, key, gesture, commands) }

  private fun setCommandsFailureMessage(side: Side, key: Key, gesture: Gesture) =
    "Failed to set commands for $side, $key, $gesture with timeout"

  /**
   * Reads the gesture's current configuration, then writes the commands under the context of its
   * first entry, with one timeout covering both steps. Because this runs inside Completable.defer,
   * the null-gesture throw reaches the caller as an error of the returned Completable, not as an
   * exception from setCommands.
   */
  private fun setCommandsLambda(
    gestureGaia: GaiaGesture?,
    side: Side,
    key: Key,
    gesture: Gesture,
    commands: List<Command>
  ) = (gestureGaia?.let {
    // If the fetched configuration set is empty, first() in applyGestureConfig throws
    // NoSuchElementException, which flatMapCompletable turns into an error.
    gaiaGestureDataSource.fetchGestureConfig(it)
      .flatMapCompletable { result -> applyGestureConfig(result, gestureGaia, side, key, commands) }
  } ?: throw IllegalArgumentException("QualcommGesture shouldn't be null at this point."))
    .withDefaultTimeout(schedulerProvider) { setCommandsFailureMessage(side, key, gesture) }

  // Applies the commands within the context of the first fetched configuration
  private fun applyGestureConfig(
    gestureConfigResult: GestureConfigurationResult,
    gestureGaia: GaiaGesture,
    side: Side,
    key: Key,
    commands: List<Command>
  ) = gestureConfigResult.configurations.first().let { gestureConfig ->
    gaiaGestureDataSource.setCommands(side, key, gestureGaia, gestureConfig.context, commands)
  }

  /**
   * Checks run in order and the first failure wins: a HEADSET side, an unmapped gesture, any
   * command outside SupportedCommands, then a side whose name matches no TouchpadSide constant.
   */
  private fun validateParametersBeforeSetCommands(
    side: Side,
    gestureGaia: GaiaGesture?,
    commands: List<Command>
  ): Completable = when {
    side == Side.HEADSET -> Completable.error(
      MsdkException("Side $side not supported. Only LEFT and RIGHT are supported.")
    )
    gestureGaia == null -> Completable.error(
      MsdkException("Provided gesture parameter is null. It has to be one of: ${errorSupportedGestures()}")
    )
    else -> {
      // The return is non-local from the inline forEach, so the first unsupported command ends
      // validation. The message lists every requested command, not only the rejected one.
      commands.forEach { command ->
        if (!SupportedCommands.contains(command)) {
          return Completable.error(
            MsdkException("Commands ${commands.joinToString()} not supported.\n Supported commands: $SupportedCommands")
          )
        }
      }
      // Matching is by enum name, so Side.LEFT finds TouchpadSide.LEFT. For a side with no
      // constant of the same name, valueOf throws IllegalArgumentException, which is caught here
      // and turned into an error.
      runCatching { TouchpadSide.valueOf(side.name) }.fold(
        onFailure = {
          Completable.error(
            MsdkException("Unable to find touchpad for side $side. Only earbuds LEFT and RIGHT are supported.")
          )
        },
        onSuccess = {
          Completable.complete()
        }
      )
    }
  }

  /**
   * Deferred like setCommands, so a null gesture surfaces as an error on subscription rather than
   * as a throw from this call.
   */
  private fun resetCommands(side: Side, key: Key, gesture: Gesture, gestureGaia: GaiaGesture?): Completable =
    Completable.defer {
      (gestureGaia?.let {
        gaiaGestureDataSource.resetCommands(side, key, it)
      } ?: throw IllegalArgumentException("QualcommGesture shouldn't be null at this point."))
        .withDefaultTimeout(schedulerProvider) { resetMessage(side, gesture) }
    }

  private fun resetMessage(side: Side, gesture: Gesture) =
    "Failed to reset commands for empty commands list  for $side and gesture $gesture with timeout"
  // endregion

  override fun getInfo(): Single<Info> {
    // Only the touchpad configuration and the gesture list feed the Info. The mapped actions and
    // the contexts are read too, but the combiner discards their values.
    val gaiaTouchpads = gaiaGestureDataSource.fetchTouchpads()
    val gaiaGesturesSingle = gaiaGestureDataSource.fetchSupportedGestures()

    val gaiaCommandsSingle = gaiaGestureDataSource.fetchSupportedActions().map { action ->
      gaiaActionsToCommandsMapper.map(action)
    }

    val gestureContextsSingle = gaiaGestureDataSource.fetchGestureContexts()

    return zipSingles(
      gaiaTouchpads,
      gaiaGesturesSingle,
      gaiaCommandsSingle,
      gestureContextsSingle
    ) { touchpadConfiguration, gaiaGestures, _, _ ->
      val (hasTouchpad, hasBothSides) = when (touchpadConfiguration.type) {
        // The when has no else, so it covers every TouchpadType, and adding a constant stops this
        // from compiling. For example, SINGLE_TOUCHPAD gives hasTouchpad true and hasBothSides
        // false.
        TouchpadType.RESERVED -> HEADSET
        TouchpadType.SINGLE_TOUCHPAD -> SINGLE
        TouchpadType.LEFT_RIGHT_BOTH -> DOUBLE
      }
      // The reported commands are always the fixed SupportedCommands, whatever actions the device
      // lists.
      val supportedCommands = SupportedCommands
      // Only each SupportedGesture's gesture is used, with duplicates dropped by toSet before
      // mapping. Null entries from the mapper are removed by filterNotNull below.
      val supportedGestures = gestureMapper.map(gaiaGestures.map { it.gesture }.toSet())
      Info(
        hasTouchpad,
        hasBothSides,
        keys = listOf(Key.POWER),
        gestures = supportedGestures.filterNotNull(),
        commands = supportedCommands
      )
    }.withTimeout(6000L, schedulerProvider) { "Failed to get info with timeout" }
  }

  /**
   * Default command lookup by key and gesture is unsupported and always errors.
   */
  override fun getDefaultInfo(side: Side, key: Key, gesture: Gesture): Single<List<Command>> {
    return Single.error(
      MsdkException(
        ERROR_SUPPORT_NOTICE
      )
    )
  }

  /**
   * Only Key.POWER is served. The gesture must map to a Gaia gesture and the side must name a
   * TouchpadSide; the gesture's configuration is then read, and the actions for exactly that
   * touchpad are mapped to commands.
   */
  override fun getUsedCommands(side: Side, key: Key, gesture: Gesture): Single<List<Command>> =
    if (key != Key.POWER) {
      Single.error(MsdkException("Not implemented for $key"))
    } else {
      domainGestureMapper.map(gesture).let { gestureGaia ->
        if (gestureGaia != null) {
          runCatching { TouchpadSide.valueOf(side.name) }.fold(
            onFailure = {
              Single.error<List<Command>>(
                MsdkException("Side $side not supported. Only earbud LEFT and RIGHT are supported.")
              )
            },
            onSuccess = { touchpadSide ->
              gaiaGestureDataSource.fetchGestureConfig(gestureGaia)
                .map { (_, configurations) ->
                  L.d(TAG, "Configuration: ${configurations.joinToString("\n")}")
                  // This is an equality match: asking for LEFT when the configurations hold one
                  // LEFT and one BOTH entry returns only the LEFT action. The error log below sits
                  // upstream of withTimeout, so a timeout error is not logged by it.
                  configurations.filter { it.touchpad == touchpadSide }.map { it.action }
                }
                .map { gaiaActionsToCommandsMapper.map(it) }
                .doOnError { L.e(TAG, "Failed to get used commands for $side, $key, $gesture", it) }
                .withTimeout(1500L, schedulerProvider) {
                  "Failed to get used commands for $side, $key, $gesture with timeout"
                }
            }
          )
        } else {
          Single.error(
            MsdkException("Gesture $gesture not supported. Supported gestures are:\n${errorSupportedGestures()}.")
          )
        }
      }
    }

  /**
   * The side is ignored, and the device is never asked. Unsupported keys and gestures use a
   * non-local return to leave with an error Single, skipping the Single.just wrapper below.
   */
  override fun getCommands(side: Side, key: Key, gesture: Gesture): Single<List<Command>> { return when (key) {
    Key.POWER -> when (gesture) {
      Gesture.CLICK -> listOf(
        Command.MEDIA_PLAY_TOGGLE,
        Command.TELEPHONY_TAKE
      )
      Gesture.CLICK2 -> listOf(Command.MEDIA_PLAY_TOGGLE)
      Gesture.HOLD_UP -> listOf(Command.TELEPHONY_REJECT)
      else -> return Single.error<List<Command>>(
        MsdkException("Gesture $gesture not supported.")
      )
    }
    else -> return Single.error<List<Command>>(MsdkException("Key $key not supported."))
  }.let {
    Single.just(it)
  }
  }

  /**
   * inject, invoke and the Event-based overloads below are unsupported; each returns an error
   * carrying ERROR_SUPPORT_NOTICE without touching the device.
   */
  override fun inject(keyword: Keyword): Completable =
    Completable.error(MsdkException(ERROR_SUPPORT_NOTICE))

  override fun invoke(command: Command): Completable =
    Completable.error(MsdkException(ERROR_SUPPORT_NOTICE))

  override fun getCommands(side: Side, event: Event): Single<List<Command>> =
    Single.error(MsdkException(ERROR_SUPPORT_NOTICE))

  override fun getUsedCommands(side: Side, event: Event): Single<List<Command>> =
    Single.error(MsdkException(ERROR_SUPPORT_NOTICE))

  override fun setCommands(side: Side, event: Event, commands: List<Command>): Completable =
    Completable.error(MsdkException(ERROR_SUPPORT_NOTICE))

  override fun getDefaultInfo(side: Side, event: Event): Single<List<Command>> =
    Single.error(MsdkException(ERROR_SUPPORT_NOTICE))

  /**
   * Builds the list shown in error messages: every Gaia gesture type is mapped to domain gestures,
   * duplicates are removed, and the results are joined one per line.
   */
  private fun errorSupportedGestures() =
    GaiaGestureType.entries
      .toSet()
      .let { gestureMapper.map(it) }
      .toSet()
      .joinToString(",\n")

  /**
   * Static helpers over the provider's steps. The map helpers only apply fn to value, and the
   * others repeat the mapping, messages and logging used by getUsedCommands and setCommands.
   */
  companion object {
      // The Rx consumer RpcDeviceDataConsumer hands its value to the wrapped step.
      @JvmStatic
      fun `sendData$lambda$0`(fn: (Any?) -> Any?, value: Any?) {
          fn(value)
      }

      // The Rx adapter UiFunctionDispatcher hands its value to the wrapped step.
      @JvmStatic
      fun mapCallbackResult(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

      // Like mapCallbackResult, returns fn's result for value unchanged; mapViewportContent and
      // mapGaiaResponse below do the same.
      @JvmStatic
      fun mapGaiaList(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

      @JvmStatic
      fun mapViewportContent(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

      @JvmStatic
      fun mapGaiaResponse(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

    /**
     * The actions read from the device as commands, as getUsedCommands reports them.
     */
    @JvmStatic
    fun handleGestureList(provider: GaiaUiDataProvider, actions: List<Action>): List<Command> =
      provider.gaiaActionsToCommandsMapper.map(actions)

    /**
     * The commands bound by the given configurations.
     */
    @JvmStatic
    fun handleGestureListUpdate(provider: GaiaUiDataProvider, configurations: List<GestureConfiguration>): List<Command> =
      provider.gaiaActionsToCommandsMapper.map(configurations.map { it.action })

    /**
     * The timeout message of setCommands.
     */
    @JvmStatic
    fun describeKeyGesture(side: Side, key: Key, gesture: Gesture): String =
      "Failed to set commands for $side, $key, $gesture with timeout"

    /**
     * The timeout message of getUsedCommands.
     */
    @JvmStatic
    fun describeKeyGestureUpdate(side: Side, key: Key, gesture: Gesture): String =
      "Failed to get used commands for $side, $key, $gesture with timeout"

    /**
     * Logs a failed read of the used commands, as getUsedCommands does, and hands back Unit.
     */
    @JvmStatic
    fun onGestureError(side: Side, key: Key, gesture: Gesture, error: Throwable): Any {
      L.e(TAG, "Failed to get used commands for $side, $key, $gesture", error)
      return Unit
    }

    // Every unsupported override uses this as its MsdkException message.
    const val ERROR_SUPPORT_NOTICE =
      "This operation is not supported. \n Only getInfo(), setCommands(), getCommands() and getUsedCommands() are supported."
    const val TAG = "UiGaiaDataSource"

    // Built once, on first access. It drives both the membership check in
    // validateParametersBeforeSetCommands and the command list in getInfo, so adding a Command
    // here makes it both accepted and advertised.
    val SupportedCommands: List<Command> by lazy {
      listOf(
        Command.DEVICE_NO_ACTION,
        Command.MEDIA_PLAY_TOGGLE,
        Command.TELEPHONY_TAKE,
        Command.TELEPHONY_REJECT,
        Command.MEDIA_NEXT,
        Command.MEDIA_PREV,
        Command.MEDIA_PLAY,
        Command.MEDIA_PAUSE,
        Command.TELEPHONY_TAKE_END,
        Command.TELEPHONY_REJECT_END,
        Command.TELEPHONY_END
      )
    }

    // Touchpad layout flags reported in Info, chosen by the touchpad configuration type
    val HEADSET = false to false
    // getInfo destructures these pairs as (hasTouchpad, hasBothSides); this one means a touchpad,
    // but not on both sides.
    val SINGLE = true to false
    // Touchpads on both sides.
    val DOUBLE = true to true
  }
}

/*
 * Connects the UI command API to a Lorvevel device. For each side, key and gesture it reads the
 * action set on the device, writes new actions to it, and returns built-in default commands from a
 * fixed table. Reads and writes turn the device's callback listeners into RxJava Singles and
 * Completables. Two mappers convert between domain values and the device's numeric gesture and
 * action ids. Event-based calls, info, keyword injection, command invocation and user-action
 * observation fail at once, and the helpers live in the companion, several as extension functions
 * so they can use the injected manager and mappers.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel

import com.lorvevel.sdk.api.message.LorvevelBaseMsg
import com.lorvevel.sdk.api.message.LorvevelGestureMsg
import com.lorvevel.sdk.api.message.LorvevelGestureSettings
import com.lorvevel.sdk.api.utils.LorvevelStatusCode
import com.rentenia.sdk.android.api.ui.data.lorvevel.mapper.KeyGestureToLorvevelActionMapper
import com.rentenia.sdk.android.api.ui.domain.entity.ActionKeyGesture
import com.rentenia.sdk.android.api.ui.domain.entity.Command
import com.rentenia.sdk.android.api.ui.domain.entity.Event
import com.rentenia.sdk.android.api.ui.domain.entity.Gesture
import com.rentenia.sdk.android.api.ui.domain.entity.Key
import com.rentenia.sdk.android.api.ui.domain.entity.Keyword
import com.rentenia.sdk.android.api.ui.domain.entity.Side
import com.rentenia.sdk.android.api.ui.domain.repository.UiDataProvider
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.android.vendor.lorvevel.LorvevelManager
import com.rentenia.sdk.android.vendor.lorvevel.callbacks.CustomLorvevelDeviceListener
import app.scheduling2.SchedulerProvider
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.SingleEmitter as D_2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Observable
import com.rentenia.sdk.android.api.ui.domain.entity.Info
import com.rentenia.sdk.android.api.ui.domain.entity.UserAction
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * actionToCommandMapper turns a Command into a device action id with map and an id back into a
 * Command with reverseMap; gestureToActionMapper turns side, key and gesture into the device
 * gesture id used for both reads and writes.
 */
class RaceUiDataProvider @Inject constructor(
  private val lorvevelManager: LorvevelManager,
  private val schedulerProvider: SchedulerProvider,
  private val actionToCommandMapper: Mapper<Command, Int?>,
  private val gestureToActionMapper: KeyGestureToLorvevelActionMapper
) : UiDataProvider {

  /**
   * Created once with the provider, so every unsupported call below fails with this same instance,
   * and its stack trace points to construction rather than to the failing call.
   */
  private val unavailableException = MsdkServiceUnavailableException()

  /**
   * The Single is cold: nothing is sent to the device until subscription, and each subscription
   * issues a fresh read; a device answer that arrives after the timeout reaches a disposed emitter
   * and does not reach the subscriber.
   */
  override fun getCommands(side: Side, key: Key, gesture: Gesture): C_2<List<Command>> {
    // Reads the gesture status with a 10 s timeout; failures are wrapped into an ApiException
    return commandSingleCreator(side, key, gesture)
        .timeout(10000L, TimeUnit.MILLISECONDS, schedulerProvider.ioScheduler)
        .onErrorResumeNext { error: Throwable -> getCommandsFailure(side, error) }
  }

  /**
   * Uses no device and answers from getDefaultValues, e.g. LEFT, POWER, CLICK2 keeps the single
   * entry holding VOLUME_DOWN, while CLICK3 yields an empty list because its entry has no
   * commands.
   */
  override fun getDefaultInfo(side: Side, key: Key, gesture: Gesture): C_2<List<Command>> {
    // Key is not part of this filter; it is checked only by isActionSame inside
    // getDefaultInfoMatch, and the table is rebuilt on each call.
    return C_2.just(getDefaultValues().filter { it.side == side && gesture == it.gesture })
      .map { list: List<ActionKeyGesture> -> getDefaultInfoMatch(side, key, gesture, list) }
  }

  /**
   * Same device read as getCommands, so the same timeout and error wrapping apply.
   */
  override fun getUsedCommands(side: Side, key: Key, gesture: Gesture): C_2<List<Command>> {
    return getCommands(side, key, gesture)
  }

  /**
   * Cold like getCommands: the write goes out on subscription, and success comes only from the
   * listener's status code, not from setGestureStatus returning.
   */
  override fun setCommands(side: Side, key: Key, gesture: Gesture, commands: List<Command>): Completable {
    // Writes the gesture settings with a 10 s timeout; failures are wrapped into an ApiException
    return Completable.create { emitter: CompletableEmitter -> setCommandsEmitter(side, key, gesture, commands, emitter) }
        .timeout(10000L, TimeUnit.MILLISECONDS, schedulerProvider.ioScheduler)
        .onErrorResumeNext { error: Throwable -> setCommandsFailure(side, error) }
  }

  /**
   * From here through observeUserAction, every override returns an immediate error and never
   * touches the device.
   */
  override fun getUsedCommands(side: Side, event: Event): C_2<List<Command>> {
    return C_2.error(unavailableException)
  }

  override fun getCommands(side: Side, event: Event): C_2<List<Command>> {
    return C_2.error(unavailableException)
  }

  override fun setCommands(side: Side, event: Event, commands: List<Command>): Completable {
    return Completable.error(unavailableException)
  }

  override fun getDefaultInfo(side: Side, event: Event): C_2<List<Command>> {
    return C_2.error(unavailableException)
  }

  override fun getInfo(): C_2<Info> {
    return C_2.error(unavailableException)
  }

  override fun inject(keyword: Keyword): Completable {
    return Completable.error(unavailableException)
  }

  override fun invoke(command: Command): Completable {
    return Completable.error(unavailableException)
  }

  override fun observeUserAction(): Observable<UserAction> {
    return Observable.error(unavailableException)
  }

  /**
   * Helpers sit here as statics or as extension functions on RaceUiDataProvider, which lets the
   * class call them through its implicit this while they still reach its injected fields.
   */
  internal companion object {
      // The Rx adapter UiFunctionDispatcher hands its value to the wrapped step.
      @JvmStatic
      fun mapGestureList(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

      /**
       * Like mapGestureList, this and mapRaceError return fn(value) with nothing done before or
       * after, so any exception fn throws reaches the caller.
       */
      @JvmStatic
      fun mapRaceResponse(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

      @JvmStatic
      fun mapRaceError(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)


    /**
     * The error of a failed read, as getCommands reports it.
     */
    @JvmStatic
    fun mapReadError(side: Side, error: Throwable): C_2<List<Command>> = getCommandsFailure(side, error)

    /**
     * The error of a failed write, as setCommands reports it.
     */
    @JvmStatic
    fun mapWriteError(side: Side, error: Throwable): Completable = setCommandsFailure(side, error)

    /**
     * The default commands of the gesture among the given defaults, as getDefaultInfo finds them.
     */
    @JvmStatic
    fun findRaceGestureCommands(side: Side, key: Key, gesture: Gesture, list: List<ActionKeyGesture>): List<Command> =
      getDefaultInfoMatch(side, key, gesture, list)

    /**
     * Replaces any read failure, a timeout included, with an ApiException naming the side; its
     * cause is set to the received error's own cause, not to the error itself.
     */
    private fun getCommandsFailure(side: Side, it: Throwable): C_2<List<Command>> {
      return C_2.error(ApiException("Can't retrieve commands for $side", cause = it.cause))
    }

    /**
     * Takes the commands of the first entry isActionSame accepts, so among duplicates the earlier
     * one wins; no match gives an empty list, never null.
     */
    private fun getDefaultInfoMatch(
      side: Side,
      key: Key,
      gesture: Gesture,
      actionKeyGestures: List<ActionKeyGesture>
    ): List<Command> {
      return actionKeyGestures
        .firstOrNull { it.isActionSame(side, key, gesture) }
        ?.commands
        ?: emptyList()
    }

    /**
     * Write-side counterpart of getCommandsFailure, with the same message pattern and the same
     * cause rule.
     */
    private fun setCommandsFailure(side: Side, it: Throwable): Completable {
      return Completable.error(ApiException("Can't update commands for $side", cause = it.cause))
    }

    private fun RaceUiDataProvider.setCommandsEmitter(
      side: Side,
      key: Key,
      gesture: Gesture,
      commands: List<Command>,
      emitter: CompletableEmitter
    ) {
      val gestureId = gestureToActionMapper.map(side, key, gesture)
      // An empty command list clears the gesture by assigning action 0
      val gestureSettings = if (commands.isNotEmpty()) {
        // Each command becomes its own setting for the same gesture id, e.g. MEDIA_PREV and
        // TELEPHONY_REJECT produce two settings for one gesture; commands whose map result is null
        // are dropped.
        commands
          .mapNotNull(actionToCommandMapper::map)
          .map { LorvevelGestureSettings(gestureId, it) }
      } else {
        listOf(LorvevelGestureSettings(gestureId, 0))
      }

      // The emitter completes or fails only from inside onChanged, so if the callback never
      // arrives, the timeout in setCommands ends the Completable.
      lorvevelManager.deviceControl.setGestureStatus(gestureSettings, object : CustomLorvevelDeviceListener() {

        override fun onChanged(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
          super.onChanged(code, msg)
          // Any code other than STATUS_SUCCESS, null included, fails the write; the returned
          // message is not inspected.
          if (code == LorvevelStatusCode.STATUS_SUCCESS) {
            emitter.onComplete()
          } else {
            emitter.onError(ApiException("Can't update commands for $side"))
          }
        }
      })
    }

    /**
     * Wraps the callback-based read in Single.create so each subscriber triggers its own
     * requestGestureStatus.
     */
    private fun RaceUiDataProvider.commandSingleCreator(
      side: Side,
      key: Key,
      gesture: Gesture
    ) = C_2.create { emitter: D_2<List<Command>> -> requestGestureStatus(side, key, gesture, emitter) }

    private fun RaceUiDataProvider.requestGestureStatus(
      side: Side,
      key: Key,
      gesture: Gesture,
      emitter: D_2<List<Command>>
    ) {
      val gestureId = gestureToActionMapper.map(side, key, gesture)
      // The answer arrives in onRead as a list of settings, and only the first entry whose
      // gestureId equals the mapped id is used.
      lorvevelManager.deviceControl.getGestureStatus(255, object : CustomLorvevelDeviceListener() {
        override fun onRead(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
          super.onRead(code, msg)
          if (code == LorvevelStatusCode.STATUS_SUCCESS) {
            // Both casts rely on a successful read carrying a LorvevelGestureMsg whose content is
            // a list of LorvevelGestureSettings.
            val status = msg as LorvevelGestureMsg
            val allStatuses = status.msgContent as List<LorvevelGestureSettings>
            val currentStatus = allStatuses.firstOrNull { it.gestureId == gestureId }

            // When no entry matches, reverseMap receives null, so the outcome depends on how the
            // mapper handles a missing action id.
            val command = actionToCommandMapper.reverseMap(currentStatus?.actionId)
            // DEVICE_NO_ACTION is reported as an empty list, the same shape getDefaultInfo returns
            // for a gesture without defaults; any other command comes back as a one-element list.
            if (command == Command.DEVICE_NO_ACTION) {
              emitter.onSuccess(emptyList())
            } else {
              emitter.onSuccess(listOf(command))
            }

          } else {
            // Any non-success code, null included, fails the Single, after which getCommands
            // applies its error wrapping.
            emitter.onError(ApiException("Can't retrieve commands for $side"))
          }
        }
      })
    }

    /**
     * POWER-key defaults for both sides: CLICK maps to MEDIA_PLAY_TOGGLE and TELEPHONY_REJECT,
     * CLICK2 to VOLUME_DOWN on the left and VOLUME_UP on the right, CLICK3 to nothing, and HOLD_UP
     * to MEDIA_PREV or MEDIA_NEXT plus TELEPHONY_REJECT.
     */
    private fun getDefaultValues(): List<ActionKeyGesture> {
      return listOf(
        ActionKeyGesture(
          Side.LEFT,
          Key.POWER,
          Gesture.CLICK,
          listOf(Command.MEDIA_PLAY_TOGGLE, Command.TELEPHONY_REJECT)
        ),
        ActionKeyGesture(
          Side.LEFT,
          Key.POWER,
          Gesture.CLICK2,
          listOf(Command.VOLUME_DOWN)
        ),
        ActionKeyGesture(
          Side.LEFT,
          Key.POWER,
          Gesture.CLICK3,
          listOf()
        ),
        ActionKeyGesture(
          Side.LEFT,
          Key.POWER,
          Gesture.HOLD_UP,
          listOf(Command.MEDIA_PREV, Command.TELEPHONY_REJECT)
        ),
        ActionKeyGesture(
          Side.RIGHT,
          Key.POWER,
          Gesture.CLICK,
          listOf(Command.MEDIA_PLAY_TOGGLE, Command.TELEPHONY_REJECT)
        ),
        ActionKeyGesture(
          Side.RIGHT,
          Key.POWER,
          Gesture.CLICK2,
          listOf(Command.VOLUME_UP)
        ),
        ActionKeyGesture(
          Side.RIGHT,
          Key.POWER,
          Gesture.CLICK3,
          listOf()
        ),
        ActionKeyGesture(
          Side.RIGHT,
          Key.POWER,
          Gesture.HOLD_UP,
          listOf(Command.MEDIA_NEXT, Command.TELEPHONY_REJECT)
        )
      )
    }
  }

}

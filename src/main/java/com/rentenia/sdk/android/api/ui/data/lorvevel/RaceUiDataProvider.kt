package com.rentenia.sdk.android.api.ui.data.lorvevel

import Fu.j_2
import Ku.f_2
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
import vu.C_2
import vu.D_2
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Reads and writes key-gesture command bindings through the device control; the event, keyword and
 * user-action operations are unsupported and always fail.
 */
class RaceUiDataProvider @Inject constructor(
  private val lorvevelManager: LorvevelManager,
  private val schedulerProvider: SchedulerProvider,
  private val actionToCommandMapper: Mapper<Command, Int>,
  private val gestureToActionMapper: KeyGestureToLorvevelActionMapper
) : UiDataProvider {

  /**
   * One exception instance is shared by every unsupported operation, so its stack trace points at
   * construction, not at the failing call.
   */
  private val unavailableException = MsdkServiceUnavailableException()

  override fun getCommands(side: Side, key: Key, gesture: Gesture): C_2<List<Command>> {
    // Reads the gesture status with a 10 s timeout; failures are wrapped into an ApiException
    return f_2(
      commandSingleCreator(side, key, gesture)
        .i(10000L, TimeUnit.MILLISECONDS, schedulerProvider.ioScheduler),
      { error: Throwable -> getCommandsFailure(side, error) },
      2
    )
  }

  override fun getDefaultInfo(side: Side, key: Key, gesture: Gesture): C_2<List<Command>> {
    return f_2(
      C_2.d(getDefaultValues().filter { it.side == side && gesture == it.gesture }),
      { list: List<ActionKeyGesture> -> getDefaultInfoMatch(side, key, gesture, list) },
      1
    )
  }

  override fun getUsedCommands(side: Side, key: Key, gesture: Gesture): C_2<List<Command>> {
    // The commands in use are the ones currently read from the device.
    return getCommands(side, key, gesture)
  }

  override fun setCommands(side: Side, key: Key, gesture: Gesture, commands: List<Command>): vu.b_2 {
    // Writes the gesture settings with a 10 s timeout; failures are wrapped into an ApiException
    return Fu.a_2(
      2,
      Fu.c_2({ emitter: vu.c_2 -> setCommandsEmitter(side, key, gesture, commands, emitter) }, 0)
        .m(10000L, TimeUnit.MILLISECONDS, schedulerProvider.ioScheduler),
      { error: Throwable -> setCommandsFailure(side, error) }
    )
  }

  /**
   * The event-based operations below are unsupported and always fail with the shared exception.
   */
  override fun getUsedCommands(side: Side, event: Event): C_2<List<Command>> {
    return C_2.c(unavailableException)
  }

  override fun getCommands(side: Side, event: Event): C_2<List<Command>> {
    return C_2.c(unavailableException)
  }

  override fun setCommands(side: Side, event: Event, commands: List<Command>): vu.b_2 {
    return vu.b_2.h(unavailableException)
  }

  override fun getDefaultInfo(side: Side, event: Event): C_2<List<Command>> {
    return C_2.c(unavailableException)
  }

  override fun getInfo(): C_2<List<Keyword>> {
    return C_2.c(unavailableException)
  }

  override fun inject(keyword: Keyword): vu.b_2 {
    return vu.b_2.h(unavailableException)
  }

  override fun invoke(command: Command): vu.b_2 {
    return vu.b_2.h(unavailableException)
  }

  override fun observeUserAction(): vu.p_2<UserActionEvent> {
    return vu.p_2.error(unavailableException)
  }

  private companion object {

    private fun getCommandsFailure(side: Side, it: Throwable): C_2<List<Command>> {
      return C_2.c(ApiException("Can't retrieve commands for $side", cause = it.cause))
    }

    private fun getDefaultInfoMatch(
      side: Side,
      key: Key,
      gesture: Gesture,
      actionKeyGestures: List<ActionKeyGesture>
    ): List<Command> {
      // The first matching default wins; a combination without a default yields an empty list.
      return actionKeyGestures
        .firstOrNull { it.isActionSame(side, key, gesture) }
        ?.commands
        ?: emptyList()
    }

    private fun setCommandsFailure(side: Side, it: Throwable): vu.b_2 {
      return vu.b_2.h(ApiException("Can't update commands for $side", cause = it.cause))
    }

    private fun RaceUiDataProvider.setCommandsEmitter(
      side: Side,
      key: Key,
      gesture: Gesture,
      commands: List<Command>,
      emitter: vu.c_2
    ) {
      val gestureId = gestureToActionMapper.map(side, key, gesture)
      // An empty command list clears the gesture by assigning action 0
      val gestureSettings = if (commands.isNotEmpty()) {
        commands
          .mapNotNull(actionToCommandMapper::map)
          .map { LorvevelGestureSettings(gestureId, it) }
      } else {
        listOf(LorvevelGestureSettings(gestureId, 0))
      }

      lorvevelManager.deviceControl.setGestureStatus(gestureSettings, object : CustomLorvevelDeviceListener() {

        override fun onChanged(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
          super.onChanged(code, msg)
          // Any other code, including null, fails the write.
          if (code == LorvevelStatusCode.STATUS_SUCCESS) {
            emitter.a()
          } else {
            emitter.c(ApiException("Can't update commands for $side"))
          }
        }
      })
    }

    private fun RaceUiDataProvider.commandSingleCreator(
      side: Side,
      key: Key,
      gesture: Gesture
    ) = j_2({ emitter: D_2<List<Command>> -> requestGestureStatus(side, key, gesture, emitter) }, 2)

    private fun RaceUiDataProvider.requestGestureStatus(
      side: Side,
      key: Key,
      gesture: Gesture,
      emitter: D_2<List<Command>>
    ) {
      val gestureId = gestureToActionMapper.map(side, key, gesture)
      // The reply lists settings for many gestures, and only the entry matching gestureId is used.
      // If none matches, a null action id goes to reverseMap.
      lorvevelManager.deviceControl.getGestureStatus(255, object : CustomLorvevelDeviceListener() {
        override fun onRead(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
          super.onRead(code, msg)
          if (code == LorvevelStatusCode.STATUS_SUCCESS) {
            val status = msg as LorvevelGestureMsg
            val allStatuses = status.msgContent as List<LorvevelGestureSettings>
            val currentStatus = allStatuses.firstOrNull { it.gestureId == gestureId }

            val command = actionToCommandMapper.reverseMap(currentStatus?.actionId)
            // A no-action result is reported as an empty list, the same form callers pass to
            // setCommands to clear a gesture.
            if (command == Command.DEVICE_NO_ACTION) {
              emitter.b(emptyList())
            } else {
              emitter.b(listOf(command))
            }

          } else {
            // The device's error detail is not carried over, only the side.
            emitter.d(ApiException("Can't retrieve commands for $side"))
          }
        }
      })
    }

    /**
     * These defaults cover only the POWER key. The left and right sides differ only in direction
     * (volume down or up, previous or next), and CLICK3 has no default command.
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

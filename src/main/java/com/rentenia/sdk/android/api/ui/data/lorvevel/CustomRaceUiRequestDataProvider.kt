/*
 * Builds a fixed capability description, then checks each gesture, key, command and keyword
 * against it before passing the request to the base data provider. The description is created once
 * and kept for the provider's lifetime. Reads stop with an MsdkException when a check fails.
 * setCommands reads the device's stored bindings, keeps those on supported gestures, replaces the
 * binding for the requested gesture and writes the whole list back. The companion exposes the same
 * reads and write steps as static functions.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel

import com.rentenia.sdk.android.api.ui.data.UiRequestDataProvider
import com.rentenia.sdk.android.api.ui.data.UiRequestProvider
import com.rentenia.sdk.android.api.ui.domain.entity.ActionKeyGesture
import com.rentenia.sdk.android.api.ui.domain.entity.Command
import com.rentenia.sdk.android.api.ui.domain.entity.Gesture
import com.rentenia.sdk.android.api.ui.domain.entity.Info
import com.rentenia.sdk.android.api.ui.domain.entity.Key
import com.rentenia.sdk.android.api.ui.domain.entity.Keyword
import com.rentenia.sdk.android.api.ui.domain.entity.Side
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.ITransport
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

/**
 * Both command lists are appended to the built-in command list, so callers can only widen the
 * supported set.
 */
internal class CustomRaceUiRequestDataProvider(
    transport: ITransport<ByteArray>,
    private val requestProvider: UiRequestProvider<ByteArray>,
    private val supportedAncAtCommands: List<Command>,
    private val supportedCommands: List<Command>
) : UiRequestDataProvider<ByteArray>(transport, requestProvider) {

    companion object {
        // The Rx adapter UiFunctionDispatcher hands its value to the wrapped step.
        @JvmStatic
        fun mapCallbackResult(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /**
         * Like mapCallbackResult, this applies fn to value and returns the result unchanged.
         */
        @JvmStatic
        fun mapRaceRequest(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /**
         * Candidate value for supportedAncAtCommands; passing it adds only ANCAT_AT_TOGGLE to the
         * built-in commands.
         */
        val defaultAncAtSupportedCommands = listOf(
            Command.ANCAT_AT_TOGGLE
        )

        val defaultSupportedCommands = emptyList<Command>()

        // The deferred reads and the steps of setCommands as static functions, for callers that
        // pick one by kind (see RequestCallable and RequestMapperFunction).

        @JvmStatic
        fun fetchAction(provider: CustomRaceUiRequestDataProvider, side: Side, key: Key, gesture: Gesture): C_2<List<Command>> =
            provider.getCommands(side, key, gesture)

        /**
         * Does no write: it verifies the gesture and key and then reads through getUsedCommands.
         */
        @JvmStatic
        fun applyAction(provider: CustomRaceUiRequestDataProvider, side: Side, key: Key, gesture: Gesture): C_2<List<Command>> =
            provider.getUsedCommands(side, key, gesture)

        /**
         * Read only: it verifies the gesture and key and then returns getDefaultInfo's commands.
         */
        @JvmStatic
        fun resetAction(provider: CustomRaceUiRequestDataProvider, side: Side, key: Key, gesture: Gesture): C_2<List<Command>> =
            provider.getDefaultInfo(side, key, gesture)

        /**
         * Replaces the stored binding of the gesture with the new commands and writes the whole
         * list back, as setCommands does.
         */
        @JvmStatic
        fun mapActionList(
            provider: CustomRaceUiRequestDataProvider,
            gesture: Gesture,
            side: Side,
            key: Key,
            commands: List<Command>,
            actionButtonsList: List<ActionKeyGesture>
        ): C_2<Boolean> {
            // When the gesture is not supported, the list is written back unchanged and the new
            // commands are dropped.
            val actions = if (provider.infoData.gestures.contains(gesture)) {
                val actionKeyGesture = ActionKeyGesture(side, key, gesture, commands)
                // Every entry matching the new binding is removed and the new one is appended
                // last. Example: with [CLICK→A, HOLD_UP→B] and a new CLICK binding C, the result
                // is [HOLD_UP→B, CLICK→C].
                actionButtonsList.filter { !it.isActionSame(actionKeyGesture) }.plus(actionKeyGesture)
            } else {
                actionButtonsList
            }
            // The emitted Boolean is whatever setCommandResponse makes of the device's reply.
            return provider.transport.getDataFromTheDevice(provider.requestProvider.setCommandRequest(actions))
                .map(provider.requestProvider::setCommandResponse)
        }

        /**
         * The bindings stored on the device, read before a write.
         */
        @JvmStatic
        fun mapResponseBytes(
            provider: CustomRaceUiRequestDataProvider,
            side: Side,
            key: Key,
            gesture: Gesture,
            commands: List<Command>,
            bytes: ByteArray
        ): List<ActionKeyGesture> =
            provider.requestProvider.getCommandResponse(bytes, ActionKeyGesture(side, key, gesture, commands))
    }

    /**
     * Lazy, so it is built on first use and afterwards reflects the constructor lists as they were
     * at that moment. Both sides are reported as configurable, and the third list is always empty.
     */
    private val infoData by lazy {
        Info(
            leftConfig = true,
            rightConfig = true,
            listOf(),
            getSupportedKeys(),
            getSupportedGestures(),
            getSupportedCommands(),
            getSupportedKeywords()
        )
    }

    /**
     * Every call emits the same cached Info instance.
     */
    override fun getInfo(): C_2<Info> = C_2.just(infoData)

    //COMMANDS

    private fun getSupportedCommands(): List<Command> {
        fun getAllCommands(): List<Command> {
            return listOf(
                Command.DEVICE_NO_ACTION,
                Command.MEDIA_NEXT,
                Command.MEDIA_PREV,
                Command.VOLUME_UP,
                Command.VOLUME_DOWN,

                Command.TELEPHONY_REJECT,
                Command.TELEPHONY_TAKE,
                Command.TELEPHONY_END,

                Command.MEDIA_PLAY,
                Command.MEDIA_PLAY_TOGGLE,

                Command.MEDIA_PAUSE,
                Command.SPOTIFY_ONE_TOUCH,
                Command.SOUNDS_ENTER,
                Command.SOUNDS_ACCEPT,
                Command.SOUNDS_REJECT,

                Command.REMOTE_HID_VOLUME_UP,
                Command.REMOTE_HID_VOLUME_DOWN,
                Command.REMOTE_HID_CENTER,

                Command.ASSISTANT_TOGGLE,
                Command.ANCAT_ANC_ON,
                Command.ANCAT_ANC_OFF,
                Command.ANCAT_AT_ON,
                Command.ANCAT_AT_OFF,
                Command.TELEPHONY_TAKE_END,
                Command.TELEPHONY_REJECT_END
            ).plus(supportedAncAtCommands)
        }

        return getAllCommands().plus(supportedCommands)
    }


    //GESTURES
    private fun getSupportedGestures(): List<Gesture> {
        // setCommands calls this directly, not through infoData, when it filters the stored
        // bindings.
        return listOf(
            Gesture.CLICK,
            Gesture.CLICK2,
            Gesture.CLICK3,
            Gesture.HOLD_UP
        )
    }


    //KEYS
    private fun getSupportedKeys(): List<Key> {
        // Only POWER is listed, so verify rejects every other key.
        return listOf(Key.POWER)
    }

    //KEYWORDS
    private fun getSupportedKeywords(): List<Keyword> {
        // inject checks against this list directly rather than infoData.keywords.
        return listOf(
            Keyword.ACCEPT,
            Keyword.REJECT,
            Keyword.VOLUME_DOWN,
            Keyword.VOLUME_UP,
            Keyword.PLAY,
            Keyword.PAUSE,
            Keyword.TRANSPARENT_ON,
            Keyword.TRANSPARENT_OFF,
            Keyword.NEXT,
            Keyword.PREVIOUS,
            Keyword.TAKE_PHOTO,
            Keyword.SPOTIFY,
            Keyword.ASSISTANT,
            Keyword.ANC_ON,
            Keyword.ANC_OFF
        )
    }

    /**
     * The gesture is checked first, then the key, then the commands, and the first failure wins.
     * For example, an unsupported gesture with an unsupported key reports only the gesture. Errors
     * come back as a failed Completable, so they surface on subscription and are never thrown.
     */
    private fun verify(gesture: Gesture, key: Key, commands: List<Command>? = null): b_2 {
        if (!infoData.gestures.contains(gesture))
            return b_2.error(MsdkException("Gesture $gesture not supported"))
        if (!infoData.keys.contains(key))
            return b_2.error(MsdkException("Key $key not supported"))
        return verifyCommands(commands)
    }

    /**
     * A null list skips the check, and an empty list completes.
     */
    private fun verifyCommands(commands: List<Command>? = null): b_2 {
        if (commands != null) for (cmd in commands) {
            if (!infoData.commands.contains(cmd))
                return b_2.error(MsdkException("Command $cmd not supported"))
        }
        return b_2.complete()
    }

    /**
     * defer delays the super call until subscription, and it runs only after verify completes.
     */
    override fun getCommands(side: Side, key: Key, gesture: Gesture): C_2<List<Command>> {
        return verify(gesture, key).andThen(
            C_2.defer {
                super.getCommands(side, key, gesture)
            }
        )
    }

    override fun getDefaultInfo(side: Side, key: Key, gesture: Gesture): C_2<List<Command>> {
        return verify(gesture, key).andThen(
            C_2.defer {
                super.getDefaultInfo(side, key, gesture)
            }
        )
    }

    /**
     * Same guard as getCommands, but the work goes to getUsedCommandsWithFallback.
     */
    override fun getUsedCommands(side: Side, key: Key, gesture: Gesture): C_2<List<Command>> {
        return verify(gesture, key).andThen(
            C_2.defer {
                getUsedCommandsWithFallback(side, key, gesture)
            }
        )
    }

    /**
     * The single command goes through the same command check that setCommands applies to lists.
     */
    override fun invoke(command: Command): b_2 {
        return verifyCommands(listOf(command))
            .andThen(
                b_2.defer { super.invoke(command) }
            )
    }

    /**
     * The message says "not executed" even though the keyword is rejected before anything is sent.
     */
    override fun inject(keyword: Keyword): b_2 {
        val checkSupported = if (getSupportedKeywords().contains(keyword))
            b_2.complete()
        else {
            b_2.error(MsdkException("Keyword $keyword not executed"))
        }

        return checkSupported
            .andThen(
                b_2.defer { super.inject(keyword) }
            )
    }

    override fun setCommands(
        side: Side,
        key: Key,
        gesture: Gesture,
        commands: List<Command>
    ): b_2 {
        // Read the actions currently stored on the device
        val storedActions = verify(gesture, key, commands)
            .andThen(
                C_2.defer {
                    // The new binding travels with the parse call, alongside the raw bytes of the
                    // current device state.
                    getData(requestProvider.getCommandRequest(side, key, gesture)) { bytes ->
                        requestProvider.getCommandResponse(bytes, ActionKeyGesture(side, key, gesture, commands))
                    }
                }
            )
        // Keep only actions bound to supported gestures
        val supportedActions = storedActions.map { list ->
            list.filter { getSupportedGestures().contains(it.gesture) }
        }
        // The write waits for the read, so the list it sends includes the device's other bindings.
        val writtenActions = supportedActions.flatMap { actionButtonsList ->
            // Replace the stored action for this gesture with the new one
            val actions = if (infoData.gestures.contains(gesture)) {
                // verify has already accepted this gesture, so on this path the replacing branch
                // always runs.
                val actionKeyGesture = ActionKeyGesture(side, key, gesture, commands)
                actionButtonsList.filter { !it.isActionSame(actionKeyGesture) }.plus(actionKeyGesture)
            } else {
                actionButtonsList
            }
            // Sends the complete merged list in one request, never just the changed binding.
            val dataFromTheDevice = transport.getDataFromTheDevice(requestProvider.setCommandRequest(actions))
            dataFromTheDevice.map(requestProvider::setCommandResponse)
        }
        // The Boolean from setCommandResponse is discarded, so this completes for either value and
        // fails only on an error.
        return writtenActions.ignoreElement()
    }
}

/*
 * Builds race-protocol byte requests for reading, writing, injecting and invoking action-button
 * mappings, and decodes the matching responses into ActionKeyGesture lists. Get and default
 * requests carry only a side byte. Responses go through parseResponse from BaseRaceProvider, and
 * their payload is cut into 8-byte chunks that parseCommands hands to parseCommand. parseCommand
 * merges commands that share side, key and gesture into one entry. The Event-based, info and
 * notify operations throw the single shared unavailable exception.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel

import com.rentenia.sdk.android.api.ui.data.UiRequestProvider
import com.rentenia.sdk.android.api.ui.data.lorvevel.model.Action
import com.rentenia.sdk.android.api.ui.data.lorvevel.model.DeviceState
import com.rentenia.sdk.android.api.ui.domain.entity.ActionEvent
import com.rentenia.sdk.android.api.ui.domain.entity.ActionKeyGesture
import com.rentenia.sdk.android.api.ui.domain.entity.Command
import com.rentenia.sdk.android.api.ui.domain.entity.Event
import com.rentenia.sdk.android.api.ui.domain.entity.Gesture
import com.rentenia.sdk.android.api.ui.domain.entity.Info
import com.rentenia.sdk.android.api.ui.domain.entity.Key
import com.rentenia.sdk.android.api.ui.domain.entity.Keyword
import com.rentenia.sdk.android.api.ui.domain.entity.Side
import com.rentenia.sdk.android.api.ui.domain.entity.State
import com.rentenia.sdk.android.api.ui.domain.entity.UserAction
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.logger.L
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.race.BaseRaceProvider
import com.rentenia.sdk.android.transport.race.RaceResponse
import com.rentenia.sdk.android.utils.mapper.Mapper

import com.rentenia.sdk.android.transport.utils.bytesToHex as toHex

import javax.inject.Inject

internal class CustomRaceUiRequestProvider @Inject constructor(
    private val sideMapper: Mapper<Side, Byte>,
    private val keyMapper: Mapper<Key, Byte>,
    private val gestureMapper: Mapper<Gesture, Byte>,
    private val commandMapper: Mapper<Command, Action>,
    private val keywordMapper: Mapper<Keyword, ByteArray>,
    private val domainCommandMapper: Mapper<ByteArray, Command>,
) : BaseRaceProvider(), UiRequestProvider<ByteArray> {
    /**
     * One instance is created per provider and rethrown by every unsupported operation.
     */
    private val exception = MsdkServiceUnavailableException()

    /**
     * The key and gesture arguments are ignored, so the reply covers every key and gesture on that
     * side.
     */
    override fun getCommandRequest(side: Side, key: Key, gesture: Gesture): IRequest<ByteArray> =
        getRequest(
            RaceCommand.getActionButtonId,
            byteArrayOf(sideMapper.map(side))
        )

    override fun getCommandResponse(
        response: ByteArray,
        targetActionKeyGesture: ActionKeyGesture,
    ): List<ActionKeyGesture> {
        val raceResponse: RaceResponse? = parseResponse(RaceCommand.getActionButtonId, response)
        // A response that fails to parse, or that has no payload, yields an empty list rather than
        // an error.
        val payload = raceResponse?.payload ?: return listOf()

        return parseCommands(targetActionKeyGesture, payload)
    }

    override fun getDefaultCommandResponse(
        response: ByteArray,
        targetActionKeyGesture: ActionKeyGesture,
    ): List<ActionKeyGesture> {
        val raceResponse: RaceResponse? = parseResponse(RaceCommand.getDefaultActionButtonId, response)
        val payload = raceResponse?.payload ?: return listOf()

        return parseCommands(targetActionKeyGesture, payload)
    }

    override fun getDefaultRequest(side: Side, key: Key, gesture: Gesture): IRequest<ByteArray> =
        getRequest(
            RaceCommand.getDefaultActionButtonId,
            byteArrayOf(sideMapper.map(side))
        )

    /**
     * Parses with getActionButtonId, so a reply from getDefaultActionButtonId yields an empty list
     * here.
     */
    override fun getUsedCommandResponse(
        response: ByteArray,
        targetActionKeyGesture: ActionKeyGesture,
    ): List<ActionKeyGesture> = getCommandResponse(response, targetActionKeyGesture)

    override fun getUsedRequest(side: Side, key: Key, gesture: Gesture): IRequest<ByteArray> =
        throw exception

    /**
     * Only the first group's side is written, so groups for other sides are encoded as if they
     * were on that side.
     */
    override fun setCommandRequest(list: List<ActionKeyGesture>): IRequest<ByteArray> {
        if (list.isEmpty()) throw MsdkException("List should contain at least one item")
        // Payload layout: side byte, then gesture, key and action data for every command
        var payload = byteArrayOf(sideMapper.map(list[0].side))
        list.forEach { group ->
            if (group.commands.isNotEmpty()) {
                for (index in group.commands.indices) {
                    // The first of exactly two commands is special-cased when it is
                    // DEVICE_NO_ACTION. For commands [DEVICE_NO_ACTION, X], the first record
                    // carries NO_ACTION_DATA with TELEPHONY and the second carries
                    // commandMapper.map(X).data.
                    val action: Action =
                        if (group.commands.size == 2 && index == 0 &&
                            group.commands[index] == Command.DEVICE_NO_ACTION
                        ) {
                            Action(Action.NO_ACTION_DATA, DeviceState.TELEPHONY)
                        } else {
                            commandMapper.map(group.commands[index])
                        }
                    // Each command writes its own gesture, key and action record, so a group with
                    // two commands repeats its gesture and key twice.
                    payload = payload + gestureMapper.map(group.gesture)
                    payload = payload + keyMapper.map(group.key) + action.data
                }
            } else {
                // A group with no commands still writes a record, carrying the DEVICE_NO_ACTION
                // data, so that slot is sent as well.
                payload = payload + gestureMapper.map(group.gesture)
                payload = payload + keyMapper.map(group.key) +
                    commandMapper.map(Command.DEVICE_NO_ACTION).data
            }
        }

        return getRequest(
            RaceCommand.setActionButtonId,
            payload
        )
    }

    override fun getCommandRequest(side: Side, event: Event): IRequest<ByteArray> =
        throw exception

    override fun getDefaultRequest(side: Side, event: Event): IRequest<ByteArray> =
        throw exception

    override fun getUsedCommandResponse(
        response: ByteArray,
        targetActionEvent: ActionEvent
    ): List<ActionEvent> = throw exception

    override fun getUsedRequest(side: Side, event: Event): IRequest<ByteArray> =
        throw exception

    override fun getCommandResponse(
        response: ByteArray,
        targetActionEvent: ActionEvent
    ): List<ActionEvent> = throw exception

    override fun getDefaultCommandResponse(
        response: ByteArray,
        targetActionEvent: ActionEvent
    ): List<ActionEvent> = throw exception

    override fun setCommandRequest(actionEvent: ActionEvent): IRequest<ByteArray> =
        throw exception

    /**
     * Reads byte 0 as the gesture, byte 1 as the key and bytes 2..3 as the command; bytes past
     * index 3 are ignored. An MsdkException from a mapper is logged and the chunk is dropped. Any
     * other failure, such as a chunk shorter than 4 bytes, is rethrown wrapped in MsdkException
     * and aborts the whole parse.
     */
    private fun parseCommand(
        chunk: List<Byte>,
        result: MutableList<ActionKeyGesture>,
        side: Side,
    ) {
        runCatching {
            val key = keyMapper.reverseMap(chunk[1])
            val gesture = gestureMapper.reverseMap(chunk.first())
            val command = domainCommandMapper.map(chunk.slice(2..3).toByteArray())

            // Two chunks with the same gesture and key become one entry whose commands list keeps
            // payload order, for example [A, B].
            val foundIndex = result.indexOfFirst {
                it.isActionSame(side, key, gesture)
            }.takeIf { it != -1 }

            if (foundIndex != null) {
                result[foundIndex] = result[foundIndex].let {
                    it.copy(commands = it.commands + command)
                }
            } else {
                result.add(
                    ActionKeyGesture(
                        side = side,
                        key = key,
                        gesture = gesture,
                        commands = listOf(command)
                    )
                )
            }
        }.onFailure { error ->
            if (error is MsdkException) {
                L.d("Error while parsing Action: ${chunk.toByteArray().toHex()}. ${error.message}")
            } else {
                // Wrapping turns index and mapper errors into the SDK exception type seen by
                // callers.
                throw MsdkException(cause = error)
            }
        }
    }

    private fun parseCommands(
        targetActionKeyGesture: ActionKeyGesture,
        payload: ByteArray,
    ): MutableList<ActionKeyGesture> {
        val result = mutableListOf<ActionKeyGesture>()
        // The side comes from the target, not from the payload, so every parsed entry gets the
        // caller's side.
        val side = targetActionKeyGesture.side

        if (payload.isEmpty()) return result

        // Each action takes 8 bytes; an incomplete trailing chunk is skipped
        payload.asSequence()
            .chunked(size = 8)
            .filter { bytes -> bytes.size == 8 }
            .forEach { chunk ->
                parseCommand(chunk, result, side)
            }
        return result
    }

    override fun getInfoRequest(): IRequest<ByteArray> =
        throw exception

    override fun getInfoResponse(response: ByteArray): Info {
        throw exception
    }

    /**
     * Returning null means this provider builds no user-action subscription request.
     */
    override fun getUserActionsSubscriptionRequest(): IRequest<ByteArray>? = null

    /**
     * Inject and invoke share one command id, so injectResponse and invokeResponse run the same
     * success check.
     */
    override fun injectRequest(keyword: Keyword): IRequest<ByteArray> = getRequest(
        RaceCommand.injectInvokeCommandId,
        keywordMapper.map(keyword)
    )

    override fun injectResponse(bytes: ByteArray): Boolean =
        isRaceResponseSuccessful(bytes, RaceCommand.injectInvokeCommandId)

    /**
     * Sends the mapped Action's action field, not its data field as setCommandRequest does.
     */
    override fun invokeRequest(command: Command): IRequest<ByteArray> = getRequest(
        RaceCommand.injectInvokeCommandId,
        commandMapper.map(command).action
    )

    override fun invokeResponse(bytes: ByteArray): Boolean =
        isRaceResponseSuccessful(bytes, RaceCommand.injectInvokeCommandId)

    /**
     * A notification whose id is setActionButtonId is treated as a pressed user action.
     */
    override fun isUserActionNotification(bytes: ByteArray): Boolean =
        isNotification(bytes) && isRightId(bytes, RaceCommand.setActionButtonId)

    /**
     * The first payload byte is the side, and the remaining bytes are parsed as one chunk. If the
     * payload is missing or empty, or if parseCommand drops the chunk after a logged
     * MsdkException, the result stays empty and this throws.
     */
    override fun parseUserAction(bytes: ByteArray): UserAction {
        val rawPayload = parseResponse(RaceCommand.setActionButtonId, bytes)?.payload

        val result = mutableListOf<ActionKeyGesture>()

        rawPayload?.takeIf {
            it.isNotEmpty()
        }?.let {
            val sideByte = it.first()
            val sideTmp = sideMapper.reverseMap(sideByte)
            val actionData = it.asList().drop(1)

            parseCommand(actionData, result, sideTmp)
        }
        return result.firstOrNull() ?: throw MsdkException("Couldn't parse response")
    }

    /**
     * Success is judged against setActionButtonId, the id that setCommandRequest sends.
     */
    override fun setCommandResponse(response: ByteArray): Boolean =
        isRaceResponseSuccessful(response, RaceCommand.setActionButtonId)
    override fun setNotifyRequest(state: State): IRequest<ByteArray> =
        throw exception

    override fun setNotifyResponse(bytes: ByteArray): Boolean =
        throw exception
}

package com.rentenia.sdk.android.api.ui.data.rpc

import androidx.annotation.VisibleForTesting
import com.rentenia.sdk.android.api.ui.data.UiRequestProvider
import com.rentenia.sdk.android.api.ui.data.at.CommandWireNames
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
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.protobuf.BosActionButtonRpc
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.google.protobuf.GeneratedMessageLite
import com.rentenia.sdk.android.transport.utils.bytesToHex as toHexString
import javax.inject.Inject

class RpcUiRequestProvider @Inject constructor(
        private val commandEnumRpcMapper: Mapper<Command?, String>,
        private val keywordEnumAtMapper: Mapper<Keyword, String>,
        private val rpcKeyMapper: Mapper<Key?, String>
): BaseRpcProvider(),
        UiRequestProvider<GeneratedMessageLite<*, *>> {

    private val exception: MsdkServiceUnavailableException = MsdkServiceUnavailableException()

    override fun getCommandRequest(side: Side, key: Key, gesture: Gesture): IRequest<GeneratedMessageLite<*, *>> {
        val rpcRequest = BosActionButtonRpc.GetActionRequest.newBuilder()
            .setConfig(side.getName())
            .setMapper(BosActionButtonRpc.MapperType.USER)
            .setEkg("${rpcKeyMapper.map(key)}.${gesture.name.lowercase()}")
            .build()
        return RpcRequest(
            data = rpcRequest,
            service = "bos.action_button.action_button",
            method = "get_action")
    }

    override fun getCommandResponse(response: ByteArray, targetActionKeyGesture: ActionKeyGesture): List<ActionKeyGesture> {
        val commands = parseCommand(response)
        val actionKey = ActionKeyGesture(targetActionKeyGesture.side, targetActionKeyGesture.key, targetActionKeyGesture.gesture, commands)
        return listOf(actionKey)
    }

    override fun getDefaultCommandResponse(response: ByteArray, targetActionKeyGesture: ActionKeyGesture): List<ActionKeyGesture> {
        val commands = parseCommand(response)
        val actionKey = ActionKeyGesture(targetActionKeyGesture.side, targetActionKeyGesture.key, targetActionKeyGesture.gesture, commands)
        return listOf(actionKey)
    }

    override fun getDefaultRequest(side: Side, key: Key, gesture: Gesture): IRequest<GeneratedMessageLite<*, *>> {
        val rpcRequest = BosActionButtonRpc.GetActionRequest.newBuilder()
            .setConfig(side.getName())
            .setMapper(BosActionButtonRpc.MapperType.DEFAULT)
            .setEkg("${rpcKeyMapper.map(key)}.${gesture.name.lowercase()}")
            .build()
        return RpcRequest(
            data = rpcRequest,
            service = "bos.action_button.action_button",
            method = "get_action")
    }

    override fun getUsedCommandResponse(response: ByteArray, targetActionKeyGesture: ActionKeyGesture): List<ActionKeyGesture> {
        return getCommandResponse(response, targetActionKeyGesture)
    }

    @Throws(MsdkServiceUnavailableException::class)
    override fun getUsedRequest(side: Side, key: Key, gesture: Gesture): IRequest<GeneratedMessageLite<*, *>> {
        throw exception
    }

    override fun setCommandRequest(list: List<ActionKeyGesture>): IRequest<GeneratedMessageLite<*, *>> {
        val side = list[0].side
        val key = list[0].key
        val gesture = list[0].gesture
        val commands = list[0].commands.map {
            BosActionButtonRpc.Action.newBuilder()
                    .setAction(commandEnumRpcMapper.map(it)).build()
        }
        val rpcRequest = BosActionButtonRpc.SetActionRequest.newBuilder()
                .setConfig(side.getName())
                .setEkg("${rpcKeyMapper.map(key)}.${gesture.name.lowercase()}")
                .addAllActions(commands)
                .build()
        return RpcRequest(
                rpcRequest,
                "bos.action_button.action_button",
                "set_action")
    }

    override fun setCommandRequest(actionEvent: ActionEvent): IRequest<GeneratedMessageLite<*, *>> {
        val commands = actionEvent.commands.map {
            BosActionButtonRpc.Action.newBuilder()
                .setAction(commandEnumRpcMapper.map(it)).build()
        }
        val rpcRequest = BosActionButtonRpc.SetActionRequest.newBuilder()
            .setConfig(actionEvent.side.name.lowercase())
            .setEkg(actionEvent.event.name.lowercase())
            .addAllActions(commands)
            .build()
        return RpcRequest(
            rpcRequest,
            "bos.action_button.action_button",
            "set_action")
    }

    override fun getDefaultCommandResponse(response: ByteArray, targetActionEvent: ActionEvent): List<ActionEvent> {
        val commands = parseCommand(response)
        val actionEvent = ActionEvent(targetActionEvent.side, targetActionEvent.event, commands)
        return listOf(actionEvent)
    }

    override fun getUsedCommandResponse(response: ByteArray, targetActionEvent: ActionEvent): List<ActionEvent> {
        return getCommandResponse(response, targetActionEvent)
    }

    @Throws(MsdkServiceUnavailableException::class)
    override fun getUsedRequest(side: Side, event: Event): IRequest<GeneratedMessageLite<*, *>> {
        throw exception
    }

    override fun getCommandResponse(response: ByteArray, targetActionEvent: ActionEvent): List<ActionEvent> {
        val commands = parseCommand(response)
        val actionEvent = ActionEvent(targetActionEvent.side, targetActionEvent.event, commands)
        return listOf(actionEvent)
    }

    override fun getCommandRequest(side: Side, event: Event): IRequest<GeneratedMessageLite<*, *>> {
        val req = BosActionButtonRpc.GetActionRequest.newBuilder()
            .setConfig(side.getName())
            .setMapper(BosActionButtonRpc.MapperType.USER)
            .setEkg(event.name.lowercase())
            .build()
        return RpcRequest(
            data = req,
            service = "bos.action_button.action_button",
            method = "get_action")
    }

    override fun getDefaultRequest(side: Side, event: Event): IRequest<GeneratedMessageLite<*, *>> {
        val req = BosActionButtonRpc.GetActionRequest.newBuilder()
            .setConfig(side.getName())
            .setMapper(BosActionButtonRpc.MapperType.DEFAULT)
            .setEkg(event.name.lowercase())
            .build()
        return RpcRequest(
            data = req,
            service = "bos.action_button.action_button",
            method = "get_action")
    }

    override fun setNotifyRequest(state: State): IRequest<GeneratedMessageLite<*, *>> {
        throw MsdkServiceUnavailableException("not supported via RPC")
    }

    override fun setNotifyResponse(bytes: ByteArray): Boolean {
        throw MsdkServiceUnavailableException("not supported via RPC")
    }

    override fun setCommandResponse(response: ByteArray): Boolean {
        return validateResponse(response, "ActionButton.setCommand")
    }

    private fun getInfoFromV2(responseInfo: BosActionButtonRpc.GetInfoV2Response): Info {
        val infoList = responseInfo.infoList

        val pairedLeft = infoList.any { info -> info.hasConfig() && info.config.name == "left" }
        val pairedRight = infoList.any { info -> info.hasConfig() && info.config.name == "right" }
        val keys = infoList
                .filter { info -> info.hasControl() }
                .mapNotNull { info -> rpcKeyMapper.reverseMap(info.control.name) }
                .toList<Key>()
        val gestures = infoList
            .filter { info -> info.hasGesture() }
            .mapNotNull { info ->
                Gesture.entries.firstOrNull { it.name.equals(info.gesture.name, ignoreCase = true) } }
            .toList<Gesture>()
        val keywords = infoList
            .filter { info -> info.hasEvent() }
            .mapNotNull {
                try {
                    keywordEnumAtMapper.reverseMap(it.event.name)
                } catch (e: ApiException) {
                    SdkLog.w(e.message ?: "Keyword ${it.event.name} not supported")
                    null
                }
            }
            .toList<Keyword>()
        val commands = infoList
                .filter { info -> info.hasAction() }
                .mapNotNull { info -> commandEnumRpcMapper.reverseMap(info.action.name.lowercase()) }
                .toList<Command>()
        return Info(pairedLeft, pairedRight, keys = keys, gestures = gestures, commands = commands, keywords = keywords)
    }

    @VisibleForTesting
    fun isButtonAction(ekg: String): Boolean {
        val splitEfg = ekg.split('.')
        return splitEfg.size == 2
                && rpcKeyMapper.reverseMap(splitEfg[0]) != null
                && Gesture.entries.any { it.name.equals(splitEfg[1], ignoreCase = true) }
    }

    private fun isEventAction(ekg: String): Boolean {
        if (ekg.isNotEmpty()) {
            return Event.entries.any { it.name.equals(ekg, ignoreCase = true) }
        }
        return false
    }

    override fun isUserActionNotification(bytes: ByteArray): Boolean {
        return try {
            val notification = BosActionButtonRpc.NotificationResponse.parseFrom(bytes)
            isButtonAction(notification.ekg) || isEventAction(notification.ekg)
        } catch (e: Exception) {
            false
        }
    }

    override fun parseUserAction(bytes: ByteArray): UserAction {
        SdkLog.d("user action raw bytes =${bytes.toHexString()}")
        val notification = BosActionButtonRpc.NotificationResponse.parseFrom(bytes)
        val commands = mutableListOf<Command>()
        SdkLog.d("User action notification received ekg=${notification.ekg}, action=${notification.action}")
        val side = Side.entries.firstOrNull { it.name.equals(notification.gender.name, ignoreCase = true) } ?: Side.HEADSET
        val ekg = notification.ekg
        val action = Command.entries.filter { command ->
            val actionFilter = command.name.equals(notification.action.replace('.', '_'), ignoreCase = true)
            val atFilter = CommandWireNames.wireName(command) == notification.action
            actionFilter || atFilter
        }
        commands.addAll(action)
        var key: Key? = null
        var gesture: Gesture? = null
        var event: Event? = null

        when {
            isButtonAction(ekg) -> {
                val eventKeyGestureSplit = ekg.split('.')
                key = rpcKeyMapper.reverseMap(eventKeyGestureSplit[0])
                gesture =
                    Gesture.entries.firstOrNull { it.name.equals(eventKeyGestureSplit[1], ignoreCase = true) }
            }
            isEventAction(ekg) -> {
                event = Event.entries.firstOrNull { it.name.equals(ekg, ignoreCase = true) }
            }
        }

        val userAction = when {
            key != null && gesture != null -> {
                ActionKeyGesture(side, key, gesture, commands)
            }
            event != null -> {
                ActionEvent(side, event, commands)
            }
            else -> {
                throw MsdkException(
                    "Ill-formed user action notification: " +
                            "side=${notification.gender}${notification.ekg}, " +
                            "action=${notification.action}"
                )
            }
        }
        return userAction
    }

    override fun getUserActionsSubscriptionRequest(): IRequest<GeneratedMessageLite<*, *>> {
        val request = BosActionButtonRpc.SubscriptionRequest.newBuilder()
            .setMode(BosActionButtonRpc.ObservationMode.PAIR)
            .setModeValue(2)
            .build()
        return RpcRequest(request, "bos.action_button.action_button", "subscribe")
    }

    override fun getInfoRequest(): IRequest<GeneratedMessageLite<*, *>> {
        val rpcRequest = generateDefaultRequest("action_button", "get_info_v2")
        return RpcRequest(rpcRequest, "bos.action_button.action_button", "get_info_v2")
    }

    override fun getInfoResponse(response: ByteArray): Info {
        val responseInfo = BosActionButtonRpc.GetInfoV2Response.parseFrom(response)
        return getInfoFromV2(responseInfo)
    }

    override fun injectRequest(keyword: Keyword): IRequest<GeneratedMessageLite<*, *>> {
        val rpcRequest = BosActionButtonRpc.InjectRequest.newBuilder()
            .setEkg(keywordEnumAtMapper.map(keyword))
            .build()

        return RpcRequest(rpcRequest, "bos.action_button.action_button", "inject")
    }

    override fun injectResponse(bytes: ByteArray): Boolean {
        return validateResponse(bytes, "ActionButton.inject")
    }

    override fun invokeRequest(command: Command): IRequest<GeneratedMessageLite<*, *>> {
        val action = commandEnumRpcMapper.map(command)
        val request = BosActionButtonRpc.InvokeRequest.newBuilder()
            .setAction(action)
            .build()
        return RpcRequest(request, "bos.action_button.action_button", "invoke")
    }

    override fun invokeResponse(bytes: ByteArray): Boolean {
        return validateResponse(bytes, "ActionButton.invoke")
    }

    /**
     * transfers a list of raw commands to Commands, ignores unknown commands
     */
    private fun parseCommand(response: ByteArray): List<Command> {
        return BosActionButtonRpc.GetActionResponse.parseFrom(response)
                .actionsList
                .mapNotNull {  commandEnumRpcMapper.reverseMap(it.action) }
    }
}

/*
 * Turns raw events from a WebView into agent operations. handleEvent reads the event's string type
 * and category, converts the type to an integer and routes it by category to one of three private
 * handlers, for agent, streaming and general actions. Each handler maps the integer to a protobuf
 * enum, decodes the payload bytes with the matching parseFrom through parsePayload and logs the
 * result with logAction. It then calls into the shared AgentManager, its repositories and the
 * audio object it exposes as luna, or into AppContainer.appKit. Exceptions from reading, parsing
 * or these calls propagate up to handleEvent, which catches and logs them.
 */
package app.agent.payloads

import agent.state.AgentManager
import agent.state.SuspendStepOne
import agent.state.SuspendStepTwo
import norratro.AgentResetEvent
import norratro.SettingsOpenEvent
import norratro.ShareTextEvent
import app.appkit2.AnalyticsEvent
import app.appkit2.UpgradeExperience
import app.assistant3.AssistantEvent
import app.assistant3.InputType
import app.di12.AppContainer
import app.logging.Logger2
import app.voice.VoiceControlRegistry
import rentanex.model.ChannelType
import rentanex.model.IoDirection
import rentanex.model.RawEventFromWebView
import com.rentenia.feature.rentanex.webmodels.AgentAction
import com.rentenia.feature.rentanex.webmodels.AgentNotify
import com.rentenia.feature.rentanex.webmodels.AgentShared
import com.rentenia.feature.rentanex.webmodels.Analytics
import com.rentenia.feature.rentanex.webmodels.GeneralAction
import com.rentenia.feature.rentanex.webmodels.StreamingAction
import com.google.protobuf.Internal
import com.google.protobuf.MessageLite
import kotlinx.coroutines.flow.update
import dranero.ProtoFlattener

/**
 * Class responsible for processing any [RawEventFromWebView] it might need to and delegate
 * subsequent processing to the [AgentManager].
 */
class WebViewEventHandler internal constructor(
    private val agentManager: AgentManager,
) {
    /**
     * Writes one multi-line debug entry per handled action. The payload arrives already rendered
     * as a string, or as null for actions that carry none, which appears as "payload: null".
     */
    private fun logAction(
        type: Internal.EnumLite,
        payload: String?,
    ) {
        val logMessage =
            "AAK | WebViewEventHandler | \n[INCOMING] action event: {\n\t actionType: $type,\n\t payload: $payload\n}"

        Logger2.debug(logMessage)
    }

    /**
     * A null payload becomes an empty byte array, which protobuf parseFrom decodes as a message
     * with every field at its default, so actions sent without bytes still yield a payload object.
     * The return type is MessageLite, so each caller casts to the concrete type of the parser it
     * passed. Malformed bytes make parseFrom throw, and that exception reaches the catch in
     * handleEvent.
     */
    private fun parsePayload(
        payloadBytes: ByteArray?,
        parser: (ByteArray) -> MessageLite,
    ): MessageLite = parser(payloadBytes ?: ByteArray(0))

    /**
     * Streaming actions are only decoded and logged here; none of these branches calls
     * AgentManager.
     */
    private fun handleStreamingAction(
        eventTypeInt: Int,
        payloadBytes: ByteArray?,
    ) {
        // forNumber returns null for a number with no matching enum constant, so such a value
        // falls into the UNRECOGNIZED branch below instead of failing.
        val type = StreamingAction.Type.forNumber(eventTypeInt) ?: StreamingAction.Type.UNRECOGNIZED

        when (type) {
            StreamingAction.Type.SAVE_SHORTCUT -> {
                val parsedPayload =
                    parsePayload(payloadBytes, StreamingAction.SaveShortcutPayload::parseFrom)
                        as StreamingAction.SaveShortcutPayload
                logAction(
                    type = type,
                    payload = parsedPayload.toString(),
                )
            }

            StreamingAction.Type.SELECT_CATEGORY -> {
                val parsedPayload =
                    parsePayload(payloadBytes, StreamingAction.CategorySelectPayload::parseFrom)
                        as StreamingAction.CategorySelectPayload
                logAction(
                    type = type,
                    payload = parsedPayload.toString(),
                )
            }

            StreamingAction.Type.LOGOUT -> {
            }

            // TYPE_UNKNOWN is the enum's own constant, while UNRECOGNIZED comes from the fallback
            // above; both only log an error.
            StreamingAction.Type.TYPE_UNKNOWN, StreamingAction.Type.UNRECOGNIZED -> {
                Logger2.error("AAK | WebViewEventHandler | SteamingAction unknown type: $type")
            }
        }
    }

    /**
     * Takes an incoming event from the RentaNex and will process it to completion. All
     * errors are handled at this level so safe to run without try/catch.
     *
     * @param message Incoming message from the RentaNex going to the underlying
     * implementation detail.
     */
    @Suppress("NestedBlockDepth", "CyclomaticComplexMethod")
    suspend fun handleEvent(message: RawEventFromWebView) {
        // Reading type sits in its own try so that a failure there still produces a log line
        // naming the category, and the method returns before any dispatch.
        val type =
            try {
                message.type
            } catch (t: Exception) {
                Logger2.warnWithCause(
                    "AAK | WebViewEventHandler | Caught an error handling event from WebView: " +
                        "category: ${message.category}",
                    t,
                )
                return
            }

        val category = message.category

        try {
            // type is a string, so a value that is not a decimal integer, such as "abc", ends the
            // call here without any log entry, while "3" becomes 3 and goes on to dispatch.
            val eventType = type.toIntOrNull() ?: return
            val payload = message.payload

            // category is compared with the rawValue of each ChannelType in turn; only AGENT,
            // STREAM and GENERAL are routed, and any other value is logged as unknown.
            when (category) {
                ChannelType.AGENT.rawValue -> {
                    handleAgentAction(eventType, payload)
                }

                ChannelType.STREAM.rawValue -> {
                    handleStreamingAction(eventType, payload)
                }

                ChannelType.GENERAL.rawValue -> {
                    handleGeneralAction(eventType, payload)
                }

                else -> {
                    Logger2.error("AAK | WebViewEventHandler | Unknown category: $category")
                }
            }
        } catch (t: Exception) {
            // Catches whatever the handlers throw, including failed payload parsing, and logs it
            // with the raw category and type, so handleEvent does not pass an Exception on to its
            // caller.
            Logger2.warnWithCause(
                "AAK | WebViewEventHandler | Caught an error handling event from WebView: " +
                    "category: ${message.category} - type: ${message.type}",
                t,
            )
        }
    }

    @Suppress(names = ["CyclomaticComplexMethod", "LongMethod"])
    private suspend fun handleAgentAction(
        eventTypeInt: Int,
        payloadBytes: ByteArray?,
    ) {
        // Same null-to-UNRECOGNIZED mapping as for streaming actions. The three values below are
        // read once so every branch uses the same objects.
        val agentEventType = AgentAction.Type.forNumber(eventTypeInt) ?: AgentAction.Type.UNRECOGNIZED
        // The events stream of muteFlow carries the ShareTextEvent and AgentResetEvent emitted
        // further down.
        val muteEventPublisher = agentManager.muteFlow
        val muteRepository = agentManager.muteRepository
        val luna = agentManager.luna

        when (agentEventType) {
            // Unknown numbers stop here after an error log; no payload is parsed for them.
            AgentAction.Type.TYPE_UNKNOWN,
            AgentAction.Type.UNRECOGNIZED,
            -> {
                Logger2.error("AAK | WebViewEventHandler | AgentAction unknown type: $agentEventType")
                return
            }

            // Only the mode of the StatePayload is logged and handed to handleMute unchanged.
            AgentAction.Type.MUTE_TYPE -> {
                val parsedPayload =
                    parsePayload(payloadBytes, AgentShared.StatePayload::parseFrom) as AgentShared.StatePayload
                logAction(agentEventType, parsedPayload.mode.toString())
                agentManager.handleMute(parsedPayload.mode)
            }

            // This branch turns luna's audio off when luna is ready, and then stores the payload's
            // language in muteRepository whether or not luna was ready.
            AgentAction.Type.MUTE_INPUT_TYPE -> {
                val parsedPayload =
                    parsePayload(payloadBytes, AgentShared.AgentLanguagePayload::parseFrom)
                        as AgentShared.AgentLanguagePayload
                logAction(agentEventType, parsedPayload.toString())
                val language = parsedPayload.language
                with(luna) {
                    if (isReady()) setAudioEnabled(false)
                    muteRepository.updateLanguage(language)
                }
                return
            }

            AgentAction.Type.MUTE_OUTPUT_TYPE -> {
            }

            AgentAction.Type.SUBSCRIPTION_TYPE -> {
                val parsedPayload =
                    parsePayload(payloadBytes, AgentShared.StatePayload::parseFrom) as AgentShared.StatePayload
                logAction(agentEventType, parsedPayload.mode.toString())
                // TOGGLE disables audio when luna is ready and otherwise runs SuspendStepTwo
                // through withVoiceControlCheck. OFF disables audio without checking readiness. ON
                // runs SuspendStepOne through the same check. Any other mode is only logged.
                when (parsedPayload.mode) {
                    AgentShared.StatePayload.State.TOGGLE -> {
                        if (luna.isReady()) {
                            luna.setAudioEnabled(false)
                        } else {
                            agentManager.withVoiceControlCheck(
                                SuspendStepTwo(agentManager, null),
                            )
                        }
                    }

                    AgentShared.StatePayload.State.OFF ->
                        luna
                            .setAudioEnabled(false)

                    AgentShared.StatePayload.State.ON ->
                        agentManager
                            .withVoiceControlCheck(
                                SuspendStepOne(agentManager, null),
                            )

                    else ->
                        Logger2.error(
                            "AAK | AgentManager | handleSubscription | Unknown state",
                        )
                }
            }

            // The prompt goes straight to sendLunaMessage; an absent payload yields the prompt
            // field's default value.
            AgentAction.Type.SEND_MESSAGE_TYPE -> {
                val parsedPayload =
                    parsePayload(payloadBytes, AgentAction.SendPayload::parseFrom) as AgentAction.SendPayload
                logAction(agentEventType, parsedPayload.toString())
                val prompt = parsedPayload.prompt
                agentManager.sendLunaMessage(prompt)
            }

            AgentAction.Type.GAIN_TYPE -> {
                val parsedPayload =
                    parsePayload(payloadBytes, AgentShared.GainPayload::parseFrom) as AgentShared.GainPayload
                logAction(agentEventType, parsedPayload.toString())
            }

            // The payload's uuid is passed unchanged to lunaStateRepository.regenerate.
            AgentAction.Type.REGENERATE_TYPE -> {
                val parsedPayload =
                    parsePayload(payloadBytes, AgentAction.RegeneratePayload::parseFrom)
                        as AgentAction.RegeneratePayload
                logAction(agentEventType, parsedPayload.toString())
                val uuid = parsedPayload.uuid
                agentManager.lunaStateRepository.regenerate(uuid)
            }

            AgentAction.Type.CANCEL_TYPE -> {
                logAction(agentEventType, null)
            }

            // Voice-control setup is skipped entirely in guest mode, which is read from the appKit
            // singleton. Otherwise launchAdditionalConfig runs only when VoiceControlRegistry
            // reports itself initialized, so an uninitialized registry makes this branch do
            // nothing beyond the log.
            AgentAction.Type.SUBSCRIBE_TYPE -> {
                logAction(agentEventType, null)
                val rentaNex = AppContainer.appKit.getSingleton()

                if (rentaNex.isGuestMode) {
                    Logger2.debug("AAK | AgentManager | enableVoiceControl | In guest mode, skip enabling Voice Control")
                    // Leaves handleAgentAction; this has the same effect as ending the branch,
                    // since nothing follows the when.
                    return
                }

                if (VoiceControlRegistry.initializedFlow.value) VoiceControlRegistry.manager.launchAdditionalConfig()
            }

            // Only records telemetry; the payload bytes are not read.
            AgentAction.Type.SETTINGS_BUTTON_PRESS -> {
                logAction(agentEventType, null)
                agentManager.telemetry.onSettingsButtonPressed()
            }

            AgentAction.Type.COMPLETE_SESSION -> {
                val parsedPayload =
                    parsePayload(payloadBytes, AgentAction.CompleteSessionPayload::parseFrom)
                        as AgentAction.CompleteSessionPayload
                logAction(agentEventType, parsedPayload.toString())
                val unsubscribe = parsedPayload.unsubscribe
                val silent = parsedPayload.silent
                val lunaState = luna.getLunaState()
                val isLunaConnected = luna.isReady()
                Logger2.debug(
                    "AAK | AgentManager | handleSessionComplete | " +
                        "unsubscribe: $unsubscribe, silent: $silent, isLunaConnected: $isLunaConnected," +
                        "lunaState: $lunaState",
                )
                // unsubscribe and silent are only logged. If luna is not ready nothing changes.
                if (!isLunaConnected) return
                // In an AssistantEvent state, silent goes to luna.setAudioEnabled; in any other
                // state it goes to agentManager.setMuted. For example, silent = true with an
                // AssistantEvent state calls setAudioEnabled(true), while the same flag in another
                // state calls setMuted(true).
                when (lunaState) {
                    is AssistantEvent -> {
                        luna.setAudioEnabled(silent)
                    }

                    else -> {
                        agentManager.setMuted(silent)
                    }
                }
            }

            AgentAction.Type.ACTIVITY_STATE_TYPE -> {
                logAction(agentEventType, null)
                // Asks appStateSource to refresh; the payload bytes are ignored.
                agentManager.appStateSource.refresh()
            }

            AgentAction.Type.ENABLE_AGENT_UPDATE_TYPE -> {
            }

            // Builds a payload marking the SETTINGS_BUTTON badge inactive and sends it back
            // through sendNotify. It then dismisses the same badge through notificationUseCase,
            // keyed by the enum's number, so both places are told about the same badge.
            AgentAction.Type.ENABLE_SETTINGS_UPDATE_TYPE -> {
                logAction(agentEventType, null)
                val badgeType = AgentShared.NotificationBadgePayload.Type.SETTINGS_BUTTON
                val badgePayload =
                    AgentShared.NotificationBadgePayload.newBuilder()
                        .setIsActive(false)
                        .setType(badgeType)
                        .build()
                agentManager.sendNotify(AgentNotify.Type.ON_NOTIFICATION_BADGE_STATE_UPDATE, badgePayload)
                agentManager.notificationUseCase.dismissBadge(badgeType.number)
            }

            AgentAction.Type.SHARE_TEXT -> {
                val parsedPayload =
                    parsePayload(payloadBytes, AgentAction.SharePayload::parseFrom) as AgentAction.SharePayload
                logAction(agentEventType, parsedPayload.toString())
                val text = parsedPayload.text
                val event = ShareTextEvent(shareText = text)
                // tryEmit does not suspend, and its result is not checked, so an emission that is
                // not accepted goes unnoticed here.
                muteEventPublisher.events.tryEmit(event)
            }

            // Dispatches UpgradeExperience for the manager's featureId, then registers an
            // analytics event named audio_app_subscription_banner carrying the same featureId
            // under feature_id. Both calls go to AppContainer.appKit through apply.
            AgentAction.Type.UPGRADE_EXPERIENCE -> {
                logAction(agentEventType, null)
                AppContainer.appKit.apply {
                    val featureId = agentManager.featureId
                    dispatch(UpgradeExperience(featureId))
                    val event =
                        AnalyticsEvent(
                            "audio_app_subscription_banner",
                            mapOf(
                                ("feature_id" to featureId),
                            ),
                        )
                    registerObserver(event)
                }
            }

            AgentAction.Type.SET_AGENT_SETTINGS -> {
                val parsedPayload =
                    parsePayload(payloadBytes, AgentAction.SetAgentSettingPayload::parseFrom)
                        as AgentAction.SetAgentSettingPayload
                logAction(agentEventType, parsedPayload.toString())
                // Each setting reads a different payload field. The four language settings read
                // languageValue.language, while MODE, SPEECH_DETECTED, AUTOCOPY_TO_CLIPBOARD and
                // NOTIFICATION_ON_RESPONSE read boolValue. Every setting uses agentId to choose
                // the agent.
                when (parsedPayload.setting) {
                    AgentShared.AgentSettingType.INPUT_AUDIO_LANGUAGE -> {
                        val agentId = parsedPayload.agentId
                        val language = parsedPayload.languageValue.language
                        // For audio languages, luna's audio is turned off first when it is ready.
                        // The change is then stored with IoDirection INPUT here and OUTPUT in the
                        // next branch, so the two directions are kept apart.
                        if (luna.isReady()) luna.setAudioEnabled(false)
                        muteRepository.updateAgentLanguage(
                            agentId = agentId,
                            language = language,
                            direction = IoDirection.INPUT,
                        )
                    }

                    AgentShared.AgentSettingType.OUTPUT_AUDIO_LANGUAGE -> {
                        val agentId = parsedPayload.agentId
                        val language = parsedPayload.languageValue.language
                        if (luna.isReady()) luna.setAudioEnabled(false)
                        muteRepository.updateAgentLanguage(
                            agentId = agentId,
                            language = language,
                            direction = IoDirection.OUTPUT,
                        )
                    }

                    AgentShared.AgentSettingType.MODE ->
                        agentManager.modeRepository.setMode(
                            parsedPayload.agentId,
                            parsedPayload.boolValue,
                        )

                    AgentShared.AgentSettingType.SPEECH_DETECTED ->
                        agentManager.lunaEventRepository.setSpeechDetection(
                            parsedPayload.agentId,
                            parsedPayload.boolValue,
                        )

                    // The non-audio languages go to the agents store of updateActiveAgentUseCase
                    // instead of muteRepository, and they leave luna's audio untouched.
                    AgentShared.AgentSettingType.INPUT_LANGUAGE ->
                        agentManager.updateActiveAgentUseCase.agents.setLanguageInput(parsedPayload.agentId, parsedPayload.languageValue.language)

                    AgentShared.AgentSettingType.OUTPUT_LANGUAGE ->
                        agentManager.updateActiveAgentUseCase.agents.setOutputLanguage(parsedPayload.agentId, parsedPayload.languageValue.language)

                    AgentShared.AgentSettingType.AUTOCOPY_TO_CLIPBOARD ->
                        agentManager.updateActiveAgentUseCase.agents.setAutoCopyToClipboard(parsedPayload.agentId, parsedPayload.boolValue)

                    AgentShared.AgentSettingType.NOTIFICATION_ON_RESPONSE ->
                        agentManager.updateActiveAgentUseCase.agents.setResponseNotification(parsedPayload.agentId, parsedPayload.boolValue)

                    else -> Logger2.error("AAK | AgentManager | setAgentSettings | Unknown setting type")
                }
                // Runs after every setting branch, including the unknown-type log, so a
                // settings-updated notice goes out even when nothing was stored.
                agentManager.updateActiveAgentUseCase.notifySettingsUpdated()
            }

            AgentAction.Type.RESET_CONVERSATION -> {
                logAction(agentEventType, null)
                // The reset event is offered before the INITIAL state update is sent; the result
                // of tryEmit is not checked.
                muteEventPublisher.events.tryEmit(AgentResetEvent)
                agentManager.sendStateUpdate(AgentNotify.StatePayload.State.INITIAL)
            }

            AgentAction.Type.SET_INPUT_MODE -> {
                val parsedPayload =
                    parsePayload(payloadBytes, AgentShared.AgentInputTypePayload::parseFrom)
                        as AgentShared.AgentInputTypePayload
                logAction(agentEventType, parsedPayload.toString())
                // Maps the payload's input type onto InputType. TEXT becomes InputType.TEXT and
                // AUDIO becomes InputType.AUDIO, while TYPE_UNKNOWN and any constant not listed
                // become InputType.UNKNOWN.
                val inputType =
                    when (parsedPayload.type) {
                        AgentShared.AgentInputTypePayload.Type.AUDIO -> InputType.AUDIO
                        AgentShared.AgentInputTypePayload.Type.TYPE_UNKNOWN -> InputType.UNKNOWN
                        AgentShared.AgentInputTypePayload.Type.TEXT -> InputType.TEXT
                        else -> InputType.UNKNOWN
                    }
                with(luna) {
                    // update from kotlinx.coroutines applies the lambda atomically to the current
                    // value of agentConfig and retries if another writer changes it meanwhile.
                    // copy replaces only inputType and keeps the other config fields.
                    getFrameworkModule()
                        .getUiState()
                        .agentConfig
                        .update { currentConfig ->
                            currentConfig.copy(inputType = inputType)
                        }
                }
            }

            AgentAction.Type.FILE_RECEIVED -> {
            }

            AgentAction.Type.SET_ACTIVE_AGENT -> {
                val parsedPayload =
                    parsePayload(payloadBytes, AgentAction.SetActiveAgentPayload::parseFrom)
                        as AgentAction.SetActiveAgentPayload
                logAction(agentEventType, parsedPayload.toString())
                val agentId = parsedPayload.id
                // Audio is turned on when luna is ready, before the active agent is switched to
                // the payload's id; an unready luna is left as it is and only the agent is
                // updated.
                with(luna) { if (isReady()) setAudioEnabled(true) }
                agentManager.updateActiveAgentUseCase.updateActiveAgent(agentId)
            }

            else -> {
            }
        }
    }

    /**
     * Handles app-level actions: resetting mute state, opening settings and forwarding analytics
     * events from the WebView.
     */
    @Suppress("UNUSED_PARAMETER")
    private suspend fun handleGeneralAction(
        eventTypeInt: Int,
        payloadBytes: ByteArray?,
    ) {
        // Same fallback mapping as the other handlers; unknown numbers only produce the error log
        // in the first branch.
        val agentGeneralDataType = GeneralAction.Type.forNumber(eventTypeInt) ?: GeneralAction.Type.UNRECOGNIZED
        when (agentGeneralDataType) {
            GeneralAction.Type.TYPE_UNKNOWN, GeneralAction.Type.UNRECOGNIZED -> {
                Logger2.error("AAK | WebViewEventHandler | GeneralData unknown type: $agentGeneralDataType")
            }
            GeneralAction.Type.RESET_MUTED_STATES -> {
                logAction(agentGeneralDataType, null)
                agentManager.resetMute()
            }

            GeneralAction.Type.OPEN_SETTINGS -> {
                logAction(agentGeneralDataType, null)
                // Emits SettingsOpenEvent on the same muteFlow events stream that the agent
                // handler uses; no payload is parsed.
                agentManager.muteFlow.events.tryEmit(SettingsOpenEvent)
            }

            GeneralAction.Type.REGISTER_ANALYTICS_EVENT -> {
                val parsedPayload =
                    parsePayload(payloadBytes, Analytics.AnalyticsPayload::parseFrom) as Analytics.AnalyticsPayload
                logAction(agentGeneralDataType, parsedPayload.toString())
                val eventName = parsedPayload.event
                val params = parsedPayload.params

                // LinkedHashMap keeps the properties in the order the entries of params.fieldsMap
                // are iterated.
                val afkParams = LinkedHashMap<String, Any>()

                // ProtoFlattener writes each entry's value into afkParams, starting from the
                // entry's key.
                for ((key, value) in params.fieldsMap) {
                    ProtoFlattener.flatten(value, key, afkParams)
                }

                // The event name comes straight from the payload, and the flattened map becomes
                // the properties of the AnalyticsEvent registered on appKit.
                AppContainer.appKit.apply {
                    val afkEvent =
                        AnalyticsEvent(
                            name = eventName,
                            properties = afkParams,
                        )
                    registerObserver(afkEvent)
                }
            }
        }
    }
}

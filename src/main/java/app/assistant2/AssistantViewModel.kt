package app.assistant2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.holder.DataSourceProvider
import app.di12.AudioModel as RentaNex
import app.coroutines.CoroutineDispatchers
import viewmodel.AppErrorHandler
import app.voice.VoiceControlRegistry
import app.command.CommandDescriptor
import app.command.ShortcutsConfig
import app.command.model.GenericPhrase
import app.command.model.HotWordPhrase
import app.rentenia.mi.AssistantApps
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import kotlin.coroutines.CoroutineContext

class AssistantViewModel(
    @JvmField val xpCore: RentaNex,
    coroutineDispatchers: CoroutineDispatchers,
    val observeEventsUseCase: DataSourceProvider
) : ViewModel(), CoroutineScope {

    val errorHandler = AppErrorHandler(CoroutineExceptionHandler, 19)

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + errorHandler

    var state by mutableStateOf(
        AssistantState(
            isUpgraded = false,
            isPurchasable = false,
            defaultWakeWord = null,
            isVoiceControlEnabled = false,
            showVoiceControlSection = false,
            isLoading = true
        )
    )

    /** The assistants and wake words the sheet offers. */
    @Suppress("UNCHECKED_CAST")
    val supportedApps = AssistantApps.supportedApps as List<CommandDescriptor>

    /**
     * A pick on the sheet: a wake word (ShortcutsConfig) becomes the wake word, any other app the
     * assistant. It is kept as voice control's wake word, as a heard one is (WakeWordAction).
     */
    fun onPick(app: CommandDescriptor) {
        state = picked(app)
        if (VoiceControlRegistry.initializedFlow.value) launch { wakeWord().setWakeWord(if (app is ShortcutsConfig) HotWordPhrase(app.label) else GenericPhrase(app.label)) }
    }

    private fun picked(app: CommandDescriptor) = if (app is ShortcutsConfig) state.copy(defaultWakeWord = app.label) else state.copy(assistant = app.label)

    /** Voice control's wake word (its data source). */
    private fun wakeWord() = VoiceControlRegistry.manager.config.eventChannel.value.dataSource

    init {
        // The pick kept as voice control's wake word is the sheet's again when it reopens.
        if (VoiceControlRegistry.initializedFlow.value) {
            supportedApps.firstOrNull { it.label == wakeWord().currentWakeWord.value?.label }?.let { state = picked(it) }
        }
    }

    init {
        val cd = coroutineDispatchers.io

        // loadAssistants runs on the IO dispatcher, so construction does not wait for the feature
        // lookup.
        launch(cd) { loadAssistants() }

        // The flows are set up only if the registry was already initialized when this view model
        // was built. Later initialization is not picked up here.
        if (VoiceControlRegistry.initializedFlow.value) {
            val voiceControlManager = VoiceControlRegistry.manager

            val recognitionFlow = voiceControlManager.getRecognitionFlow()
            // flowOn also applies to the onEach above it, so the state writes run on the IO
            // dispatcher.
            recognitionFlow.onEach { isEnabled ->
                state = state.copy(isVoiceControlEnabled = isEnabled)
            }.flowOn(cd).launchIn(this@AssistantViewModel)

            // Each value from the wrapped settings flow replaces defaultWakeWord.
            voiceControlManager.observeState().map { (wakeWord().currentWakeWord.value as? HotWordPhrase)?.label ?: it.firstOrNull()?.first?.label }
                .onEach { wakeWord ->
                    state = state.copy(defaultWakeWord = wakeWord)
                }.flowOn(cd).launchIn(this@AssistantViewModel)
        }
    }
}

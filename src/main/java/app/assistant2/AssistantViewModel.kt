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
import app.core.AppComponent
import app.settings5.settingsDataStore
import app.settings.VoiceSettings
import android.content.Context
import speech.module.PreferencesModule
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.rentenia.mi.AssistantApps
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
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
     * assistant. The wake word is kept in voice control's settings (VoiceSettings), which its wake-word
     * detection reads; the assistant under its own key in the app's settings (app.settings5.settingsDataStore).
     */
    fun onPick(app: CommandDescriptor) {
        state = picked(app)
        if (app is ShortcutsConfig) voiceSettings().setWakeWord(app.label) else launch { AppComponent.context().settingsDataStore.edit { it[assistantKey] = app.label } }
    }

    private fun picked(app: CommandDescriptor) = if (app is ShortcutsConfig) state.copy(defaultWakeWord = app.label) else state.copy(assistant = app.label)

    /** The settings key of the assistant's pick (the wake word's is kept in voice control's settings). */
    private val assistantKey = stringPreferencesKey("settings_assistant")

    /** The kept wake word's pick, null while none is kept. */
    private fun keptWakeWord() = voiceSettings().getWakeWord()

    /** Voice control's settings (the speech-to-text preferences its wake-word detection reads). */
    private fun voiceSettings() = VoiceSettings(AppComponent.context().getSharedPreferences(PreferencesModule.PREFERENCES_NAME, Context.MODE_PRIVATE))

    init {
        // The kept picks are the sheet's again when it reopens, also after a restart.
        launch { AppComponent.context().settingsDataStore.data.first().let { kept -> supportedApps.filter { (if (it is ShortcutsConfig) keptWakeWord() else kept[assistantKey]) == it.label }.forEach { state = picked(it) } } }
    }

    init {
        val cd = coroutineDispatchers.io

        // loadAssistants writes the state too, so it runs on the view model's own dispatcher.
        launch { loadAssistants() }

        // The flows are set up only if the registry was already initialized when this view model
        // was built. Later initialization is not picked up here.
        if (VoiceControlRegistry.initializedFlow.value) {
            val voiceControlManager = VoiceControlRegistry.manager

            val recognitionFlow = voiceControlManager.getRecognitionFlow()
            // The state writes run on the view model's own dispatcher.
            recognitionFlow.onEach { isEnabled ->
                state = state.copy(isVoiceControlEnabled = isEnabled)
            }.launchIn(this@AssistantViewModel)

            // Each value from the wrapped settings flow replaces defaultWakeWord.
            voiceControlManager.observeState().map { keptWakeWord() ?: it.firstOrNull()?.first?.label }.flowOn(cd)
                .onEach { wakeWord ->
                    state = state.copy(defaultWakeWord = wakeWord)
                }.launchIn(this@AssistantViewModel)
        }
    }
}

package app.language

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di12.AppContainer
import app.models.LanguageModel
import app.core2.CommonHelpers
import app.logging.Logger2
import kotlinx.coroutines.CoroutineExceptionHandler
import app.plugins.DefaultEqualizerHolder
import app.voice.VoiceControlRegistry
import com.rentenia.sdk.appkitcore.domain.dto.LanguagesInfo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ixmelin.IxmeLinManifestFetcher
import androidx.navigation.NavDirections
import app.appkit2.FeatureId
import app.fota4.LanguageUpdate
import app.levels.ParcelableLevelId
import app.panelcontrol.OpenFota
import channel.EventChannel
import com.rentenia.earbuds.presentation.fota.FotaDetails

class LanguageViewModel : ViewModel(), CoroutineScope {

    /**
     * Work launched here is cancelled with viewModelScope, and uncaught failures go to
     * exceptionHandler, which is read each time a coroutine starts.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + exceptionHandler

    // The LanguageViewModel role (id 9) of the app.partner.CoroutineErrorHandler grab-bag: logs,
    // clears the loading flag, then reports.
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger2.shared.errorWithCause("Error in VoiceLanguageViewModel", throwable)
        state.value = state.value.copy(isLoadingLanguages = false)
        CommonHelpers.reportThrowable(throwable, AppContainer.errorReporter)
    }

    val state = mutableStateOf(
        LanguageViewState(
            languages = emptyList(),
            isLoadingLanguages = false,
            isChangingLanguage = false
        )
    )

    /**
     * This must stay below exceptionHandler and state, because property initializers run in order
     * and launch reads both.
     */
    init {
        launch { loadLanguages() }
    }

    suspend fun loadLanguages() {
        // Only the final assignment in this function clears this flag.
        state.value = state.value.copy(isLoadingLanguages = true)
        val deviceLanguages = AppContainer.rentaNex.component.firmwareLanguagesFlow.value.getLanguagesInfo()

        val manifestFetcher: IxmeLinManifestFetcher =
            VoiceControlRegistry.manager.config.stateRepository.value as IxmeLinManifestFetcher
        // A null manifest or missing fota version gives an empty version string.
        val ixmeLinVersion = manifestFetcher.fetchManifest(true, DefaultEqualizerHolder)?.fota?.version ?: ""
        val languages = if (deviceLanguages != null) mapLanguages(deviceLanguages, ixmeLinVersion) else emptyList()
        // Replaces the whole state, so isChangingLanguage is also reset to false.
        state.value = LanguageViewState(
            languages = languages,
            isLoadingLanguages = false,
            isChangingLanguage = false
        )
    }

    suspend fun mapLanguages(deviceLanguages: LanguagesInfo, ixmeLinVersion: String): List<LanguageModel> {
        return deviceLanguages.allLanguages.mapNotNull { language ->
            val isCurrentLanguage = language.language == deviceLanguages.currentLanguage
            // The current language is always listed; other languages only when they have a URL
            val url = if (isCurrentLanguage) {
                AppContainer.rentaNex.component.firmwareLanguagesFlow.value.loadLanguageUrl(language.language) ?: ""
            } else {
                AppContainer.rentaNex.component.firmwareLanguagesFlow.value.loadLanguageUrl(language.language)
                    ?: return@mapNotNull null
            }
            return@mapNotNull LanguageModel(
                name = language.language,
                remark = language.remark,
                version = ixmeLinVersion,
                url = url,
                isSelected = isCurrentLanguage
            )
        }
    }

    /** Where the sheet navigates: the FOTA screen that installs a picked language's pack, once. */
    val navigation = EventChannel<NavDirections>()

    /**
     * A language picked in the sheet: the headset's current language needs nothing; any other one
     * is installed as a voice-prompt pack by the FOTA screen (the FotaDetails the settings screen
     * and the dashboard's language update build, the voice-control feature as the initiator).
     */
    fun onLanguageClick(language: LanguageModel) {
        if (language.isSelected) return
        state.value = state.value.copy(isChangingLanguage = true)
        navigation.send(
            OpenFota(
                FotaDetails(
                    LanguageUpdate(language.name),
                    language.url,
                    language.version,
                    ParcelableLevelId(FeatureId.VOICE_CONTROL.id)
                )
            )
        )
    }
}

/*
 * Loads the headset's voice-prompt languages into a state flow the settings sheet collects. Each
 * refresh first marks the state as loading, then replaces it when the load succeeds or clears only
 * the loading flag when it fails.
 */
package device

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di12.AppContainer
import app.logging.Logger2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The connected headset's voice-prompt languages for the settings sheet, read from the app kit's
 * firmware language list when the view model is created (and on [refreshLanguages]).
 */
class DeviceViewModel : ViewModel() {

    private val _languageState = MutableStateFlow(LanguageState())
    val languageState: StateFlow<LanguageState> = _languageState.asStateFlow()

    init {
        refreshLanguages()
    }

    fun refreshLanguages() {
        _languageState.value = _languageState.value.copy(isLoading = true)
        viewModelScope.launch {
            try {
                // The flow's current value is read once, so later emissions reach the state only
                // through another refresh. Null info gives an empty list and no selection.
                val info = AppContainer.rentaNex.component.firmwareLanguagesFlow.value.getLanguagesInfo()
                _languageState.value = LanguageState(
                    languages = info?.allLanguages?.map { it.language }.orEmpty(),
                    selected = info?.currentLanguage,
                    isLoading = false,
                )
            } catch (e: Exception) {
                // On failure the earlier list and selection are kept.
                Logger2.instance.logException(e)
                _languageState.value = _languageState.value.copy(isLoading = false)
            }
        }
    }
}

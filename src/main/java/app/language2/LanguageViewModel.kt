/*
 * Loads the device's voice languages into a LiveData ViewState and tracks network connectivity in
 * that same state. On creation it launches loadLanguages and subscribes to the network flow. Each
 * update copies the current state value, so it keeps the fields set by the other path. Errors
 * passed to onError are logged and mark the state as failed with loading turned off.
 */
package app.language2

import androidx.lifecycle.MutableLiveData

import app.rentenia.session.DeviceRepository
import app.di12.AppContainer
import app.livedata.requireValue
import app.logging.Logger2
import app.network.NetworkServiceStateObserver
import app.ui4.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
internal class LanguageViewModel @Inject constructor(
    val renteniaAppKitRepository: DeviceRepository,
    networkServiceStateObserver: NetworkServiceStateObserver
) : BaseViewModel() {

    val state = MutableLiveData(ViewState())

    init {
        launch { loadLanguages() }

        // onStart emits the current network state first, so the flag is set before any change
        // arrives. distinctUntilChanged drops repeated values, so state is only rewritten when
        // connectivity flips.
        networkServiceStateObserver.networkState
            .onStart { emit(networkServiceStateObserver.currentState()) }
            .map { networkServiceStateObserver.isConnected(it) }
            .distinctUntilChanged()
            .onEach { isConnected ->
                state.setValue(state.requireValue().copy(isConnected = isConnected))
            }
            .launchIn(this)
    }

    suspend fun loadLanguages() {
        // setValue must run on the main thread, so loadLanguages has to be called there.
        state.setValue(state.requireValue().copy(isLoading = true))

        val languages = AppContainer.rentaNex
            .component
            .firmwareLanguages.value
            .languagesInfo()

        // Falls back to an empty version string when the manifest has no fota section or that
        // section has no version.
        val versionText = AppContainer.rentaNex.fetchManifest(false).fota?.version.orEmpty()

        // mapNotNull drops languages without a url. For example, with A (has url) and B (no url)
        // and current language A, the result is a single row A marked selected. Every row shares
        // the same version text.
        val voiceLanguageStates = languages.allLanguages.mapNotNull { voiceLanguageInfo ->
            val name = voiceLanguageInfo.language
            val url = voiceLanguageInfo.url
            url?.let {
                val isSelected = name == languages.currentLanguage
                VoiceLanguageState(
                    name = name,
                    version = versionText,
                    url = url,
                    remark = voiceLanguageInfo.remark,
                    isSelected = isSelected
                )
            }
        }

        // Turns off loading and clears any earlier error together with the new list.
        val viewState = state.requireValue().copy(
            isLoading = false,
            languages = voiceLanguageStates,
            isError = false
        )
        this.state.setValue(viewState)
    }

    /**
     * Uses postValue, unlike the other updates, so it can be called off the main thread. The
     * change is queued rather than applied immediately.
     */
    override fun onError(throwable: Throwable) {
        Logger2.instance.logException(throwable)
        state.postValue(state.requireValue().copy(isLoading = false, isError = true))
    }
}

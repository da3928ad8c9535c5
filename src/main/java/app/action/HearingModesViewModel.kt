/*
 * Serves as the hearing-modes view model and acts as its own coroutine scope. That scope is
 * viewModelScope plus an error handler that reports and logs failures. It holds a Compose uiState
 * and shares the hearing-modes repository's state flow. Construction starts observeHearingState
 * with this instance. dispatchCommand launches applyAdjustableMode, which looks up the
 * transparency experience in rentaNex and, if it exists, registers a feature-open event for the
 * chosen mode.
 */
package app.action

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appkit2.FeatureId
import app.appkit2.FreeProductState
import app.appkit2.PricingModel
import app.hearing.model.SuperhearingMode
import app.di12.AppContainer as AudioModel
import kotlinx.coroutines.CoroutineExceptionHandler
import app.events.featureOpenEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class VoiceControlViewModel : ViewModel(), CoroutineScope {

    /**
     * Coroutines launched here are tied to viewModelScope, so they are cancelled with the view
     * model, and uncaught failures in launch reach exceptionHandler.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + exceptionHandler

    // The role (id 6) of the app.partner.CoroutineErrorHandler grab-bag.
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        app.core2.CommonHelpers.reportThrowable(throwable, app.di12.AppContainer.errorReporter)
        app.logging.Logger2.shared.errorWithCause("Error in HearingModesViewModel", throwable)
    }

    var uiState by mutableStateOf(
        HearingModeState(null, true, null, false, false, null, 0f, false, false, emptyList(), false, false)
    )

    /**
     * WhileSubscribed collects the repository flow only while something subscribes, and nothing is
     * replayed to late subscribers.
     */
    val sharedState = HearingModesUseCases.dependencies().hearingModesRepository.state.flow.shareIn(
        this,
        SharingStarted.WhileSubscribed()
    )

    init {
        launch {
            HearingModesUseCases.dependencies().observeHearingState(this@VoiceControlViewModel)
        }
    }

    fun dispatchCommand(hearingMode: SuperhearingMode) {
        launch {
            applyAdjustableMode(hearingMode)
        }
    }

    suspend fun applyAdjustableMode(hearingMode: SuperhearingMode) {
        val experiences = AudioModel.rentaNex.getExperiences()
        val experience =
            experiences.firstOrNull { it.id == FeatureId.TRANSPARENCY.id }?.toModel()

        if (experience != null) {
            // ANC maps to the adjustable-anc page and the ANC id; every other mode, OFF included,
            // maps to the stay-aware page and the transparency id.
            val featureData = when (hearingMode) {
                SuperhearingMode.ANC -> "adjustable-anc" to FeatureId.ANC.id
                else -> "adjustable-stay-aware-mode" to FeatureId.TRANSPARENCY.id
            }
            val (page, featureId) = featureData
            // For OFF this passes the stay-aware page, false, and the transparency id. Pricing is
            // FREE only for a FreeProductState status, and the last flag is true when addedAt is
            // empty.
            val event = featureOpenEvent(
                page,
                hearingMode != SuperhearingMode.OFF,
                featureId,
                if (experience.status is FreeProductState) PricingModel.FREE else PricingModel.ONE_TIME_PURCHASE,
                null,
                experience.addedAt.isEmpty()
            )
            AudioModel.rentaNex.registerObserver(event)
        }
    }
}

/** The hearing-modes sheet's view model (job D1) under the name its screen files use. */
typealias HearingModesViewModel = VoiceControlViewModel

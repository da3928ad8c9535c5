/*
 * Holds the Compose state for the head gesture screen and toggles gesture-to-action bindings. On
 * creation it launches work in the calibration model's scope. That work sets the calibration mode,
 * requests a check, mirrors bridaNix keys into state and registers a feature-open event. A gesture
 * change flips one flag in the state, then sends the new value through GestureSender on the
 * repository's IO dispatcher. Every write goes through setState, which replaces the whole state
 * value.
 */
package app.bramedor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appkit2.FeatureId
import app.appkit2.FreeProductState
import app.appkit2.PricingModel
import app.di12.AppContainer
import app.headset.ButtonAction
import app.headset.HeadGestureType
import bridanix.ViewModelErrorReporter
import app.remote.GestureSender
import app.events.featureOpenEvent
import calibration.ComponentHolder
import androidx.compose.runtime.mutableStateOf
import experience.ExperienceHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BrameDorViewModel : ViewModel(), CoroutineScope {
    /**
     * Reports uncaught coroutine failures; it is added to coroutineContext, so every coroutine
     * launched in this scope uses it.
     */
    private val exceptionHandler = ViewModelErrorReporter(this, "BrameDorViewModel")

    /**
     * Built on viewModelScope, so coroutines launched with this scope are cancelled when the
     * ViewModel is cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + exceptionHandler

    /**
     * Shortcuts are shown only when the experience version is at least 6.0, e.g. 5.9 hides them;
     * all three toggles start off and mode starts EMPTY until init loads calibration.
     */
    val mutableState = mutableStateOf(
        BrameDorViewState(
            AppContainer.experienceManager.getVersion() >= 6.0f,
            true,
            BelleVikMode.EMPTY,
            null,
            acceptEnabled = false,
            rejectEnabled = false,
            nextTrackEnabled = false,
            isLoading = false,
        ),
    )

    /**
     * Shares the calibration model's head events in this scope; with WhileSubscribed the upstream
     * runs only while at least one collector is present.
     */
    val stateFlow =
        ExperienceHolder.component
            .requireCalibrationModel()
            .let { hgc ->
                hgc.headEvents
                    .value
                    .eventManager
                    .events
                    .shareIn(
                        this@BrameDorViewModel,
                        SharingStarted.WhileSubscribed(),
                    )
            }

    enum class BelleVikMode {
        NOT_CALIBRATED, SHAKE, NOD, UP_DOWN, EMPTY, CALIBRATION_INFO, CALIBRATION
    }

    fun currentState() = mutableState.value

    init {
        ExperienceHolder.component
        .requireCalibrationModel()
        .scope
        .value
        .launch {
            val prevState = currentState()
            val isCalibrated = ComponentHolder.stateSource.loadAccountState()
            // A calibrated account starts in EMPTY mode, any other in NOT_CALIBRATED.
            setState(
                prevState.copy(
                    belleVikMode = if (isCalibrated) BelleVikMode.EMPTY else BelleVikMode.NOT_CALIBRATED,
                ),
            )
            ExperienceHolder.component.requireCalibrationModel()
                .belleVikControl
                .value
                .checkBelleVik(
                    true,
                )
            ExperienceHolder.component.requireCalibrationModel()
                .bridaNixControl
                .value
                .let {
                    // A key on nullStateFlow clears the fragment only when it matches the one
                    // shown, so clearing an older key does not drop a newer one.
                    it.nullStateFlow
                        .onEach { key ->
                            val keyState = mutableState.value
                            if (keyState.bridaNixFragment == key) {
                                setState(keyState.copy(bridaNixFragment = null))
                            }
                        }.launchIn(this@BrameDorViewModel)
                    // Every key on trueStateFlow replaces the shown fragment; both collectors run
                    // in this ViewModel's scope and stop with it.
                    it.trueStateFlow
                        .onEach { key ->
                            val keyState = mutableState.value
                            setState(keyState.copy(bridaNixFragment = key))
                        }.launchIn(this@BrameDorViewModel)
                }
            // Registers the event only if an experience with the head gesture id exists.
            // FreeProductState maps to FREE and any other status maps to ONE_TIME_PURCHASE.
            // isUnlocked is true when addedAt is empty.
            AppContainer.experienceManager.getExperiences()
                .find {
                    it.id == FeatureId.HEAD_GESTURES.id
                }?.toModel()
                ?.let { feature ->
                    AppContainer.experienceManager.registerObserver(
                        featureOpenEvent(
                            toggleType = "head-gesture",
                            enabled = true,
                            featureId = FeatureId.HEAD_GESTURES.id,
                            pricingModel =
                                if (feature.status is FreeProductState) {
                                    PricingModel.FREE
                                } else {
                                    PricingModel.ONE_TIME_PURCHASE
                                },
                            isFromAIMode = null,
                            isUnlocked = feature.addedAt.isEmpty(),
                        ),
                    )
                }
        }
    }

    /**
     * Flips the flag for accept, next-track or reject and sends the new value; any other action
     * sends false without touching state, e.g. acceptEnabled false becomes true and true is sent.
     */
    fun onGestureEvent(
        gesture: HeadGestureType,
        event: ButtonAction,
    ) {
        ExperienceHolder.component.requireCalibrationModel().scope.value.launch {
            val isEnabled =
                when (event) {
                    ButtonAction.TELEPHONY_TAKE -> {
                        // Reads the flag, stores its negation, then rereads it so the value sent
                        // matches what was stored.
                        val t = currentState().acceptEnabled
                        setState(currentState().copy(acceptEnabled = !t))
                        currentState().acceptEnabled
                    }
                    ButtonAction.MEDIA_NEXT -> {
                        val t = currentState().nextTrackEnabled
                        setState(currentState().copy(nextTrackEnabled = !t))
                        currentState().nextTrackEnabled
                    }
                    ButtonAction.TELEPHONY_REJECT -> {
                        val t = currentState().rejectEnabled
                        setState(currentState().copy(rejectEnabled = !t))
                        currentState().rejectEnabled
                    }
                    else -> false
                }
            val repository =
                ExperienceHolder.component.requireCalibrationModel().gestureControlUseCase.value.repository
            // Sending runs on the repository's io dispatcher, and the launched coroutine waits for
            // it to finish.
            withContext(repository.dispatchers.io) {
                GestureSender(repository, gesture, event, isEnabled).send()
            }
        }
    }

    /**
     * Replaces the whole state; callers copy from currentState() so fields they leave out keep
     * their latest values.
     */
    fun setState(newState: BrameDorViewState) {
        mutableState.value = newState
    }
}

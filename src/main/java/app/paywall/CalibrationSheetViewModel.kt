package app.paywall

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import kotlin.math.roundToInt

/**
 * What [CalibrationSheetFragment]'s [CalibrateScreen] shows: the splash (with its new-profile
 * button once the disclaimer is accepted) or the profile inputs (kids mode, age, mood).
 */
data class CalibrationSheetUiState(
    val isKidsMode: Boolean = false,
    val isSplashVisible: Boolean = true,
    val isNewProfileBtnVisible: Boolean = false,
    val ageInput: Float = 0f,
    val moodInput: String = "",
)

/** The calibration sheet's state and the handlers its screen calls. */
class CalibrationSheetViewModel : ViewModel() {

    var uiState by mutableStateOf(CalibrationSheetUiState())
        private set

    /** Back from the profile inputs to the splash. */
    fun onBackButtonClick() {
        uiState = uiState.copy(isSplashVisible = true)
    }

    /** Leaves the splash for the profile inputs. */
    fun onCreateProfileClick() {
        uiState = uiState.copy(isSplashVisible = false)
    }

    /** The disclaimer is accepted: the new-profile button shows. */
    fun onDisclaimerClick() {
        uiState = uiState.copy(isNewProfileBtnVisible = true)
    }

    /** The kids-mode switch. */
    fun onToggle(isKidsMode: Boolean) {
        uiState = uiState.copy(isKidsMode = isKidsMode)
    }

    /** The age bar moves. */
    fun onProgressBarValueChange(value: Float) {
        uiState = uiState.copy(ageInput = value)
    }

    /** The age bar is let go: the age is kept in whole years. */
    fun onProgressBarValueChangeFinished() {
        uiState = uiState.copy(ageInput = uiState.ageInput.roundToInt().toFloat())
    }
}

/*
 * Draws both pages of the calibration sheet in one scrolling column and keeps no state of its own.
 * Every value comes in as a parameter, and every tap, toggle or slider move goes out through a
 * callback. The caller's view model decides what changes, and this function only recomposes with
 * the result.
 */
package app.paywall

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentenia.earbuds.R
import kotlin.math.roundToInt

/**
 * The calibration sheet's screen. The splash shows the disclaimer, the new-profile button (once
 * [isNewProfileBtnVisible]) and the calibrate button; the profile page shows back, the kids-mode
 * switch, the age bar, the mood and the calibrate button. The column scrolls with [scrollState].
 */
@Suppress("UnusedReceiverParameter")
@Composable
fun CalibrationSheetFragment.CalibrateScreen(
    isKidsMode: Boolean,
    isSplashVisible: Boolean,
    isNewProfileBtnVisible: Boolean,
    ageInput: Float,
    moodInput: String,
    scrollState: ScrollState,
    onCalibrateClick: () -> Unit,
    onBackButtonClick: () -> Unit,
    onCreateProfileClick: () -> Unit,
    onDisclaimerClick: () -> Unit,
    onToggle: (Boolean) -> Unit,
    onProgressBarValueChange: (Float) -> Unit,
    onProgressBarValueChangeFinished: () -> Unit,
) {
    // The scroll modifier comes before the padding, so the 20dp inset scrolls with the content.
    // The scroll state is hoisted because the fragment also reads its offset to lock the sheet's
    // dragging.
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(scrollState).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        if (isSplashVisible) {
            Text(stringResource(R.string.calibration_title), style = MaterialTheme.typography.titleLarge)
            TextButton(onClick = onDisclaimerClick) { Text(stringResource(R.string.personalized_disclaimer)) }
            // isNewProfileBtnVisible turns true only in the view model's onDisclaimerClick, so
            // this button shows only after the disclaimer button above has been tapped.
            if (isNewProfileBtnVisible) {
                Button(onClick = onCreateProfileClick, modifier = Modifier.fillMaxWidth()) { Text("New profile") }
            }
        } else {
            TextButton(onClick = onBackButtonClick) { Text(stringResource(R.string.header_back)) }
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("Kids mode", modifier = Modifier.weight(1f))
                Switch(checked = isKidsMode, onCheckedChange = onToggle)
            }
            // roundToInt rounds halves up, so while the slider sits at 42.5 the label reads 43. On
            // release the view model rounds the stored age the same way, so the label and the
            // stored value agree.
            Text("Age: ${ageInput.roundToInt()}")
            Slider(
                value = ageInput,
                onValueChange = onProgressBarValueChange,
                valueRange = 0f..100f,
                onValueChangeFinished = onProgressBarValueChangeFinished,
            )
            // With the state's default empty mood, this line is left out.
            if (moodInput.isNotEmpty()) {
                Text("Mood: $moodInput")
            }
        }
        // This sits outside the if/else, so both pages end with the calibrate button.
        Button(onClick = onCalibrateClick, modifier = Modifier.fillMaxWidth()) {
            Text("Calibrate")
        }
    }
}

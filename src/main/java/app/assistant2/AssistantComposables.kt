package app.assistant2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.appkit2.FeatureId.EXTENDED_NATIVE_ASSISTANT
import app.appkit2.UpgradeExperience
import com.rentenia.earbuds.R

/** Header of the sheet (DialogContentLambda kind 0, AppUtils.iconLabelRow): icon, title and a close button that dismisses it. */
@Composable
fun AssistantHeader(fragment: AssistantFragment) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(2131231871), null, Modifier.size(32.dp).padding(2.dp))
        Spacer(Modifier.width(10.dp))
        Text(stringResource(2132017775), Modifier.weight(1f), style = MaterialTheme.typography.labelLarge)
        Spacer(Modifier.width(16.dp))
        IconButton(onClick = { fragment.dismiss() }) { Icon(painterResource(2131231700), null) }
    }
}

/**
 * Body of the sheet: the voice control section (util5/CommonUtils.VoiceControlSection) fed from the
 * view model's state, and the assistants and wake words to pick. Enabling voice control, after the
 * confirm dialog, runs DialogCallback kind 1.
 */
@Composable
fun AssistantContent(model: AssistantViewModel, fragment: AssistantFragment) {
    val state = model.state
    val supported = state.showVoiceControlSection
    var showDialog by rememberSaveable { mutableStateOf(false) }
    if (supported && showDialog) {
        AlertDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = { TextButton({ showDialog = false; DialogCallback(fragment, 1).invoke() }) { Text(stringResource(android.R.string.ok)) } },
            dismissButton = { TextButton({ showDialog = false }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }
    Column {
        Text(stringResource(2132017374), Modifier.fillMaxWidth(), style = MaterialTheme.typography.bodyMedium)
        // The supported assistants and wake words (AssistantApps); the picked ones are drawn in full.
        model.supportedApps.forEach { app ->
            Text(appName(app.label), Modifier.fillMaxWidth().clickable { model.onPick(app) }.alpha(if (app.label == state.assistant || app.label == state.defaultWakeWord) 1f else 0.5f))
        }
        if (state.isPurchasable && !state.isUpgraded) {
            Spacer(Modifier.height(24.dp))
            // The event is sent before dismissing, while the sheet still exists; the kit opens the feature's paywall.
            Button({ model.xpCore.send(UpgradeExperience(EXTENDED_NATIVE_ASSISTANT.id)); fragment.dismiss() }, Modifier.fillMaxWidth()) { Text(stringResource(2132017377)) }
        }
        if (state.isVoiceControlEnabled == false && supported) {
            Spacer(Modifier.height(24.dp))
            Column(Modifier.fillMaxWidth().clickable { showDialog = true }) {
                Text(stringResource(2132017376), style = MaterialTheme.typography.titleSmall)
                Text(stringResource(2132017375), style = MaterialTheme.typography.bodySmall)
            }
        }
        if (supported) {
            Spacer(Modifier.height(16.dp))
            Text(stringResource(2132017379), style = MaterialTheme.typography.headlineSmall)
            Text(stringResource(2132017378, state.defaultWakeWord?.let { appName(it) } ?: stringResource(2132017373)))
            if (state.isPurchasable) {
                Text(stringResource(2132017380), Modifier.alpha(if (state.isUpgraded) 1f else 0.3f))
            }
        }
    }
}

/** The name of an assistant or wake word of the sheet (AssistantApps' ids); any other label as it is. */
@Composable
private fun appName(label: String): String = when (label) {
    "messenger" -> stringResource(R.string.assistant_app_messenger)
    "voicewriter" -> stringResource(R.string.assistant_app_voicewriter)
    "assistant" -> stringResource(R.string.assistant_app_assistant)
    "spotify" -> stringResource(R.string.assistant_app_spotify)
    "okbeat" -> stringResource(R.string.assistant_app_okbeat)
    "okbuddy" -> stringResource(R.string.assistant_app_okbuddy)
    "okmate" -> stringResource(R.string.assistant_app_okmate)
    "okrock" -> stringResource(R.string.assistant_app_okrock)
    else -> label
}

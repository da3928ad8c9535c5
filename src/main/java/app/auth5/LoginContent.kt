/*
 * Draws the sign-in dialog from the view model's state flow: a title row with a close button, then
 * the email form or the code form depending on the state's type, with a spinner under either form
 * while loading. Every user action goes straight to a SignInViewModel method; the only local state
 * is the typed code.
 */
package app.auth5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

/**
 * The sign-in dialog's content: the email form, then the one-time-code form, as [viewModel]'s
 * state says. [onClose] closes the dialog.
 */
@Composable
fun LoginContent(viewModel: SignInViewModel, onClose: () -> Unit) {
    // Collecting here recomposes the dialog on each new state, so when the view model moves from
    // EmailState to OtpState the forms swap.
    val state by viewModel.uiState.collectAsState()
    MaterialTheme {
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(stringResource(R.string.sign_in_title), style = MaterialTheme.typography.titleLarge)
                TextButton(onClick = onClose) { Text(stringResource(R.string.sign_in_close)) }
            }
            // AuthState is not sealed, so a state of any other subtype matches no branch and shows
            // only the title row and possibly the spinner.
            when (val current = state) {
                is EmailState -> EmailForm(viewModel, current)
                is OtpState -> CodeForm(viewModel, current)
            }
            if (state.showLoading) {
                CircularProgressIndicator()
            }
        }
    }
}

@Composable
private fun EmailForm(viewModel: SignInViewModel, state: EmailState) {
    // Each keystroke goes to onEmailChanged, which also resets the validation to
    // EmailValidationNone, so the error outline and message clear as soon as the user edits.
    OutlinedTextField(
        value = state.email,
        onValueChange = viewModel::onEmailChanged,
        label = { Text(stringResource(R.string.sign_in_email_label)) },
        singleLine = true,
        isError = state.emailValidation != EmailValidationNone,
        modifier = Modifier.fillMaxWidth(),
    )
    when (state.emailValidation) {
        EmailErrors -> Text(stringResource(R.string.sign_in_email_error), color = MaterialTheme.colorScheme.error)
        OtpErrors -> Text(stringResource(R.string.sign_in_request_error), color = MaterialTheme.colorScheme.error)
        EmailValidationNone -> Unit
    }
    // Disabled while loading, so the address cannot be submitted twice at once.
    Button(onClick = viewModel::submitEmail, enabled = !state.showLoading, modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.sign_in_continue))
    }
    val uriHandler = LocalUriHandler.current
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each legal link button appears only when the state carries a non-empty link.
        if (state.storePrivacyPolicyLink.isNotEmpty()) {
            TextButton(onClick = { uriHandler.openUri(state.storePrivacyPolicyLink) }) {
                Text(stringResource(R.string.sign_in_privacy))
            }
        }
        if (state.storeTermsConditionsLink.isNotEmpty()) {
            TextButton(onClick = { uriHandler.openUri(state.storeTermsConditionsLink) }) {
                Text(stringResource(R.string.sign_in_terms))
            }
        }
    }
}

@Composable
private fun CodeForm(viewModel: SignInViewModel, state: OtpState) {
    // The code lives only in composition: leaving the code form through backToEmail drops it, and
    // a returning code form starts empty.
    var code by remember { mutableStateOf("") }
    // Non-digits are dropped, so pasting "12 34" leaves "1234".
    OutlinedTextField(
        value = code,
        onValueChange = { code = it.filter(Char::isDigit) },
        label = { Text(stringResource(R.string.sign_in_code_label)) },
        singleLine = true,
        isError = state.showError,
        modifier = Modifier.fillMaxWidth(),
    )
    if (state.showError) {
        Text(stringResource(R.string.sign_in_code_error), color = MaterialTheme.colorScheme.error)
    }
    Button(
        onClick = { viewModel.submitCode(code) },
        enabled = code.isNotEmpty() && !state.showLoading,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(stringResource(R.string.sign_in_submit))
    }
    // showTimer holds the seconds left in the resend cooldown and is null once it has run out;
    // with 30 left, the button is disabled and shows 30.
    val seconds = state.showTimer
    TextButton(onClick = viewModel::resendCode, enabled = seconds == null) {
        Text(
            if (seconds == null) stringResource(R.string.sign_in_resend)
            else stringResource(R.string.sign_in_resend_in, seconds)
        )
    }
    TextButton(onClick = viewModel::backToEmail) { Text(stringResource(R.string.sign_in_change_email)) }
}

@file:JvmName("EmailComposables")

package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.auth5.EmailErrors
import app.auth5.EmailValidation
import app.auth5.EmailValidationNone
import app.auth5.OtpErrors

/**
 * The sign-in email form in parameter form (as app.auth5.LoginContent draws it): the [email]
 * field that hands each edit to [onEmailChange], the error that [validation] names, the continue
 * button ([onContinueClick]) and the privacy policy and terms links ([PolicyLinks]).
 */
@Composable
fun EmailField(
    modifier: Modifier,
    email: String,
    validation: EmailValidation,
    onEmailChange: (String) -> Unit,
    onContinueClick: () -> Any?,
    onPrivacyClick: () -> Any?,
    onTermsClick: () -> Any?
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        OutlinedTextField(
            value = email,
            onValueChange = onEmailChange,
            label = { Text(stringResource(R.string.sign_in_email_label)) },
            singleLine = true,
            isError = validation != EmailValidationNone,
            modifier = Modifier.fillMaxWidth(),
        )
        when (validation) {
            EmailErrors -> Text(stringResource(R.string.sign_in_email_error), color = MaterialTheme.colorScheme.error)
            OtpErrors -> Text(stringResource(R.string.sign_in_request_error), color = MaterialTheme.colorScheme.error)
            EmailValidationNone -> Unit
        }
        Button(onClick = { onContinueClick() }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.sign_in_continue))
        }
        PolicyLinks(onPrivacyClick, onTermsClick)
    }
}

/** The privacy policy and terms links of the sign-in form. */
@Composable
fun PolicyLinks(onPrivacyClick: () -> Any?, onTermsClick: () -> Any?) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = { onPrivacyClick() }) { Text(stringResource(R.string.sign_in_privacy)) }
        TextButton(onClick = { onTermsClick() }) { Text(stringResource(R.string.sign_in_terms)) }
    }
}

/**
 * The sign-in email screen in parameter form: a header with the title, a back (←) button
 * ([onBackClick]) and the close button ([onCloseClick]), then the [EmailField] with [email],
 * [validation] and its callbacks.
 */
@Composable
fun EmailScreen(
    modifier: Modifier = Modifier,
    validation: EmailValidation,
    email: String,
    onContinueClick: () -> Any?,
    onPrivacyClick: () -> Any?,
    onEmailChange: (String) -> Unit,
    onTermsClick: () -> Any?,
    onBackClick: () -> Any?,
    onCloseClick: () -> Any?
) {
    Column(modifier = modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = { onBackClick() }) { Text("\u2190") }
            Text(stringResource(R.string.sign_in_title), style = MaterialTheme.typography.titleLarge)
            TextButton(onClick = { onCloseClick() }) { Text(stringResource(R.string.sign_in_close)) }
        }
        EmailField(Modifier.fillMaxWidth(), email, validation, onEmailChange, onContinueClick, onPrivacyClick, onTermsClick)
    }
}

package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The string resource [id] in the app's current language. */
@Composable
fun localizedString(id: Int): String = stringResource(id)

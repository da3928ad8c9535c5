package app.ui.text

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The text of the string resource [id]. */
@Composable
fun resolveString(@StringRes id: Int): String = stringResource(id)

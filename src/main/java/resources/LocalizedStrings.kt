package resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The string resource [id] in the current locale, formatted with [args]. */
@Composable
fun getLocalizedString(id: Int, vararg args: Any): String = stringResource(id, *args)

package app.ui.compose2

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Tags the element with [tag] for UI tests; a null tag leaves the modifier as it is. */
fun Modifier.withTag(tag: String?): Modifier = if (tag == null) this else testTag(tag)

package app.ui.compose3

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** The test-tag role of the grab-bag ComposeHelpers (its callers import it under that name). */
object TestTags {

    /** [modifier] with the test tag [tag]. */
    fun withTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}

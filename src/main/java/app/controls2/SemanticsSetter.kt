/*
 * Sets a Compose semantics receiver's content description to label and its selected state to
 * enabled. All three mode branches write the same two properties, so mode does not change the
 * result.
 */
package app.controls2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as k
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected

class SemanticsSetter(
    val label: String,
    val enabled: Boolean,
    val mode: Int
) : (k) -> Unit {
    override fun invoke(properties: k) {
        when (mode) {
            0 -> {
                properties.contentDescription = label
                properties.selected = enabled
            }
            1 -> {
                properties.contentDescription = label
                properties.selected = enabled
            }
            else -> {
                properties.contentDescription = label
                properties.selected = enabled
            }
        }
    }
}

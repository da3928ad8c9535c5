/*
 * Shows a centred spinner in a box that fills all the space it is given, for screens whose content
 * is still loading.
 */
package loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A full-screen loading state: a spinner in the middle. */
@Composable
fun LoadingScreen(modifier: Modifier?) {
    // A null modifier falls back to the plain Modifier, so the box still fills its space and
    // centres the spinner.
    Box(modifier = (modifier ?: Modifier).fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

package app.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Layout helpers of the shortcut lists. */
object Throwables {

    /** A gap of [size] dp between two items. */
    @Composable
    fun spacer(size: Int) {
        Spacer(modifier = Modifier.size(size.dp))
    }
}

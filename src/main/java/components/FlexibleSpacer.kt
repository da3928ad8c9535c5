package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Space in a row that takes what [modifier] gives it (a weight), never narrower than [minWidth]. */
@Composable
fun FlexibleSpacer(modifier: Modifier, minWidth: Dp) {
    Spacer(modifier.widthIn(min = minWidth))
}

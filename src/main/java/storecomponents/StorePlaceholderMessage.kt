package storecomponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter

/**
 * What the store shows instead of its content when the host asks for a placeholder: the
 * placeholder picture at [text] (the state's placeholder image URL), centred; nothing when null.
 */
@Composable
fun StorePlaceholderMessage(text: String?, modifier: Modifier?) {
    Box(modifier = (modifier ?: Modifier).fillMaxSize(), contentAlignment = Alignment.Center) {
        if (text != null) {
            Image(
                painter = rememberAsyncImagePainter(text),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxWidth().padding(24.dp),
            )
        }
    }
}

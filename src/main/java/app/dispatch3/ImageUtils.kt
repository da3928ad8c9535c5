@file:JvmName("ImageUtils")

package app.dispatch3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ui.spinner.SpinnerDrawable

/**
 * The image at [uri], scaled by [contentScale]; [placeholder] (a loading spinner) shows until it
 * has loaded. Source form of the grab-bag AppUtils.asyncImage (same parameters in order).
 */
@Composable
fun asyncImage(
    modifier: Modifier,
    uri: String,
    placeholder: SpinnerDrawable?,
    contentScale: ContentScale,
    contentDescription: String?
) {
    val request = ImageRequest.Builder(LocalContext.current).data(uri).placeholder(placeholder).build()
    AsyncImage(model = request, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
}

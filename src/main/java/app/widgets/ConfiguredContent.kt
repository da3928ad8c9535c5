@file:JvmName("Throwables")

package app.widgets

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The composable that app.compose.ConfiguredContentInvoker restarts: [content] on a surface in
 * [containerColor] with [contentColor] for its text and icons (the two packed ARGB longs the
 * invoker passes), drawn only while [visible].
 */
@Composable
fun renderConfigured(
    modifier: Modifier,
    visible: Boolean,
    containerColor: Long,
    contentColor: Long,
    content: ComposableLambda,
) {
    if (visible) {
        Surface(modifier = modifier, color = Color(containerColor.toULong()), contentColor = Color(contentColor.toULong())) {
            content.invoke(currentComposer, 0)
        }
    }
}

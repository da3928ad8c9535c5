@file:JvmName("CommonUtils")

package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The progress content's coloured box: [modifier] gives its size and place, [color] fills it.
 * ProgressContentLambda calls it by this name; the grab-bag app.util5.CommonUtils stays out.
 */
@Composable
@JvmName("ColoredBox")
fun ColoredBox(modifier: Modifier, color: Color) {
    Box(modifier.background(color))
}

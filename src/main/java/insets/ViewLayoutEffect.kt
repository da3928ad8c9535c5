package insets

import android.view.View
import androidx.compose.runtime.Composable

/** Runs [onLayout] now and after every layout of [view]; see [effects.ViewLayoutEffect]. */
@Composable
fun ViewLayoutEffect(view: View, onLayout: () -> Unit) = effects.ViewLayoutEffect(view, onLayout)

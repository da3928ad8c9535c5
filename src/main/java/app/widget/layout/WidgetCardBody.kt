package app.widget.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize

/** A widget card's body: the [header], then the [content] in a box with rounded corners of [cornerRadius] dp. */
@Composable
fun WidgetCardBody(header: @Composable () -> Unit, cornerRadius: Float, content: @Composable () -> Unit) {
    header()
    Box(modifier = GlanceModifier.fillMaxSize().cornerRadius(cornerRadius.dp)) {
        content()
    }
}

package app.dispatch3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * The assistant row of the [AppUtils] grab-bag (its iconLabelRow), split out for
 * app/assistant2/DialogContentLambda: the assistant's icon and title (the same resources as
 * app/assistant/AssistantFeature) and a small image button that runs [onClick]; an omitted
 * [onClick] leaves the button without action.
 */
object AssistantRow {

    @Composable
    @JvmStatic
    fun iconLabelRow(onClick: (() -> Unit)? = null) {
        Column(Modifier.fillMaxWidth()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(2131231871),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp).padding(2.dp),
                )
                Spacer(Modifier.width(10.dp))
                Text(
                    text = stringResource(2132017775),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.labelLarge,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(Modifier.width(16.dp))
                IconButton(onClick = { onClick?.invoke() }, enabled = onClick != null) {
                    Image(painter = painterResource(2131231700), contentDescription = null)
                }
            }
        }
    }
}

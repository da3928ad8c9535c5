/*
 * Hosts the notification inbox as a Compose screen inside a fragment. The view model's uiState
 * supplies the notifications flag and the message list. InboxScreen draws them, with a permission
 * card above the list while the flag is false, and InboxItem renders each shown message as a card.
 * The permission launcher is attached in onCreate; either outcome re-reads the grant from
 * notificationsUseCase and writes it back into uiState, which shows or hides the card. The enable
 * and back actions are ActionLambda instances bound to this fragment.
 */
package com.rentenia.earbuds.presentation.zalmeMex.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.inbox.ActionLambda
import app.inbox.InboxViewModel
import app.levels.SheetState
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.services.permissionManager.PermissionsGroup
import dagger.hilt.android.AndroidEntryPoint
import permissionrequest.PermissionRequestor
import theme.AppTheme
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The notification inbox: the stored messages, newest as the database gives them, and a prompt
 * to allow notifications while they are off. Hilt entry point: app.inbox.InboxFragmentEntryPoint.
 */
@AndroidEntryPoint
class InboxFragment : app.inbox.HiltInboxFragment() {

    /** Read by app.inbox.InboxContent as `viewModel.getValue()`. */
    val viewModel: Lazy<InboxViewModel> = viewModels<InboxViewModel>()

    /** Asks for the notification permission (app.inbox.ActionLambda kind 0). */
    val permissionRequestor = PermissionRequestor(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher must be registered before the fragment starts. Either answer refreshes the
        // notifications flag from the system.
        permissionRequestor.attach(onResult = { refreshNotificationsEnabled() }, onDenied = { refreshNotificationsEnabled() })
    }

    /**
     * Copies the current uiState with only isNotificationsEnabled replaced, so the message list is
     * kept as it was. Reading viewModel.value creates the view model on first use.
     */
    private fun refreshNotificationsEnabled() {
        val inboxViewModel = viewModel.value
        val enabled = inboxViewModel.notificationsUseCase.isGranted(PermissionsGroup.NOTIFICATIONS)
        inboxViewModel.uiState.value = inboxViewModel.uiState.value.copy(isNotificationsEnabled = enabled)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed. A
            // recreated fragment view then builds a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Read once per composition, so the flag and the messages come from one state.
                val state = viewModel.value.uiState.value
                MaterialTheme {
                    // The null modifier makes InboxScreen fall back to a plain Modifier. The last
                    // two arguments are the enable and back actions, in that order.
                    InboxScreen(
                        null,
                        state.isNotificationsEnabled,
                        state.notificationMessages,
                        ActionLambda(this@InboxFragment, 0),
                        ActionLambda(this@InboxFragment, 1),
                    )
                }
            }
        }

    /**
     * messages is untyped, and only its SheetState entries are shown; any other element is
     * dropped. An empty list leaves just the header, plus the prompt card while notifications are
     * off.
     */
    @Composable
    fun InboxScreen(
        modifier: Modifier?,
        isNotificationsEnabled: Boolean,
        messages: List<*>,
        onEnableNotifications: () -> Any,
        onBack: () -> Any,
    ) {
        Column(modifier = (modifier ?: Modifier).fillMaxSize().padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { onBack() }) { Text("<") }
                Text(stringResource(R.string.permissions_notifications_name), color = AppTheme.colors.text.primary, style = MaterialTheme.typography.titleLarge)
            }
            Spacer(Modifier.height(12.dp))
            // The prompt stays on top of the list while notifications are off.
            if (!isNotificationsEnabled) {
                Card(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(stringResource(R.string.permissions_notifications_title), style = MaterialTheme.typography.titleMedium)
                        Text(stringResource(R.string.permissions_notifications_message))
                        Button(onClick = { onEnableNotifications() }) {
                            Text(stringResource(R.string.permissions_notifications_button))
                        }
                    }
                }
                Spacer(Modifier.height(12.dp))
            }
            LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Items are keyed by position because no key is given, so the order of the state's
                // list is the order on screen.
                items(messages.filterIsInstance<SheetState>()) { item -> InboxItem(item) }
            }
        }
    }

    @Composable
    fun InboxItem(item: SheetState) {
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(item.title, style = MaterialTheme.typography.titleSmall)
                Text(item.message, style = MaterialTheme.typography.bodyMedium)
                // createdAt is placed in the device's current zone and then formatted in the
                // localized medium style. After a zone change, the same message shows a different
                // clock time.
                Text(dateFormat.format(item.createdAt.atZone(ZoneId.systemDefault())), style = MaterialTheme.typography.labelSmall)
            }
        }
    }

    private companion object {
        /**
         * One immutable formatter is shared by every item. ofLocalizedDateTime takes the default
         * locale when this object is first initialised.
         */
        val dateFormat: DateTimeFormatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM)
    }
}

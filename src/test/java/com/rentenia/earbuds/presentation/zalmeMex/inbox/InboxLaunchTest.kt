/*
 * Delivers one push to MessagingService, opens the inbox destination directly and waits for its
 * view model to list the message. Only the body is compared, and since the test never grants the
 * notifications permission, the state must report notifications as disabled.
 */
package com.rentenia.earbuds.presentation.zalmeMex.inbox

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.services.androidServices.MessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** L2: a push received by the started app is listed in the notification inbox, under the prompt to allow notifications. */
@RunWith(RobolectricTestRunner::class)
class InboxLaunchTest {

    @Test
    fun receivedPushIsListed() {
        val app = LaunchedApp()
        val push = Bundle().apply { putString("gcm.n.e", "1"); putString("gcm.n.title", "Update ready"); putString("gcm.n.body", "New firmware") }
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(RemoteMessage(push))

        app.go(R.id.inboxFragment)
        val inbox = app.top() as InboxFragment
        // The state is read again on each poll, so the wait ends as soon as the loaded list
        // replaces the empty one.
        assertTrue(app.until { inbox.viewModel.value.uiState.value.notificationMessages.isNotEmpty() })
        // Snapshot taken after the wait, so both assertions see the same state.
        val state = inbox.viewModel.value.uiState.value
        assertEquals(listOf("New firmware"), state.notificationMessages.map { (it as app.levels.SheetState).message })
        assertEquals(false, state.isNotificationsEnabled)
    }
}

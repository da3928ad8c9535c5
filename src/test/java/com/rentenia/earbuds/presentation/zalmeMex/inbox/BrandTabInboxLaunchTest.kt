/*
 * Receives one push through MessagingService before guest mode and the dashboard start, then
 * switches the dashboard to the brand-space tab by clicking its bottom-navigation item view. Once
 * the brand view model shows the inbox entry, the test taps it by the notifications name string,
 * expects the shown tab to be InboxFragment listing the push's body, and taps "<" to get back to
 * the dashboard with the brand tab showing. After each test DeviceBleManager is unbound.
 */
package com.rentenia.earbuds.presentation.zalmeMex.inbox

import android.os.Bundle
import android.view.View
import ble.DeviceBleManager
import com.google.firebase.messaging.RemoteMessage
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.services.androidServices.MessagingService
import com.rentenia.earbuds.presentation.zalmeMex.ZalmeMexFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import servers.configuration.ConfigurationServer

/** L2: the dashboard's brand-space tab's "Notifications" entry opens the inbox, which lists a received push and is left by its "<", back to the brand space. */
@RunWith(RobolectricTestRunner::class)
class BrandTabInboxLaunchTest {

    @After
    fun unbind() = DeviceBleManager.unbind()

    @Test
    fun brandTabEntryOpensTheInbox() {
        ConfigurationServer.start()
        val app = LaunchedApp()
        val push = Bundle().apply { putString("gcm.n.e", "1"); putString("gcm.n.title", "Update ready"); putString("gcm.n.body", "New firmware") }
        // Delivered before the app enters guest mode, so the message is already stored when the
        // inbox first loads.
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        app.startGuestMode()
        app.go(R.id.action_openDashboard)
        (app.top() as DashboardFragment).binding.bottomNavigation.findViewById<View>(R.id.zalmeMexFragment)!!.performClick()
        // Idling runs the tab switch before shownTab reads the visible child fragment.
        app.idle()

        val brand = app.shownTab<ZalmeMexFragment>()
        assertTrue("no inbox entry", app.until { brand.viewModel.uiState.value.shouldShowInbox })
        // The entry is found by the string resource's text, so it follows that resource's wording.
        app.click(brand.requireView(), app.activity.getString(R.string.permissions_notifications_name))
        val inbox = app.shownTab<androidx.fragment.app.Fragment>()
        assertTrue("not the inbox: $inbox", inbox is InboxFragment)
        val state = (inbox as InboxFragment).viewModel.value.uiState
        assertTrue("no push listed", app.until { state.value.notificationMessages.isNotEmpty() })
        // The cast is unchecked: an item of another type throws ClassCastException instead of
        // failing the comparison.
        assertEquals(listOf("New firmware"), state.value.notificationMessages.map { (it as app.levels.SheetState).message })
        // Its "<" (the phone's back) returns to the brand space.
        app.click(inbox.requireView(), "<")
        app.idle()
        // Both parts must hold: the dashboard is back on top and its visible tab is the brand
        // space.
        assertTrue("after <: ${app.top()}", app.top() is DashboardFragment && app.shownTab<androidx.fragment.app.Fragment>() is ZalmeMexFragment)
    }
}

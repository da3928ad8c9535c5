@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.earbuds.presentation.zalmeMex

import ble.DeviceBleManager
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.LaunchedApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import servers.configuration.ConfigurationServer

/**
 * H3: the brand space opens (its Hilt base gives its view model) and shows the configuration
 * server's promotions; with no region selected, only those offered everywhere; and its inbox entry.
 */
@RunWith(RobolectricTestRunner::class)
class BrandSpaceLaunchTest {

    @After
    fun unbind() = DeviceBleManager.unbind()

    @Test
    fun brandSpaceShowsThePromotions() {
        ConfigurationServer.start()
        val app = LaunchedApp()
        app.startGuestMode()

        app.go(R.id.zalmeMexFragment)
        val state = (app.top() as ZalmeMexFragment).viewModel.brandUiState
        assertTrue("no promotions", app.until { state.value.items.isNotEmpty() })
        assertEquals(listOf("https://links.earbuds.invalid/img/tips.png"), state.value.items)
        assertEquals("https://links.earbuds.invalid/brand", state.value.singleBrandUrl)
        // L2: the default brand keeps its pushes for the inbox, whose entry the brand space shows.
        assertTrue("no inbox entry", app.until { (app.top() as ZalmeMexFragment).viewModel.uiState.value.shouldShowInbox })
    }
}

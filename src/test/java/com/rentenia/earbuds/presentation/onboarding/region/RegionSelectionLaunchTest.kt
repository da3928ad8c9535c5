package com.rentenia.earbuds.presentation.onboarding.region

import app.analytics4.Region2
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.LaunchedApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A5: the region screen of the started app saves the ticked region on Continue and goes on to the welcome screen. */
@RunWith(RobolectricTestRunner::class)
class RegionSelectionLaunchTest {

    @Test
    fun chosenRegionIsSavedAndWelcomeFollows() {
        val app = LaunchedApp()
        app.go(R.id.action_openRegionSelection)
        val screen = app.top() as RegionSelectionFragment

        app.click(screen.requireView(), "Canada")
        app.click(screen.requireView(), "Continue")

        assertEquals(Region2.CANADA, screen.preferences.getSelectedRegion())
        assertEquals(R.id.welcomeInfoFragment, app.nav.currentDestination?.id)
    }
}

package app.store

import app.marketplace.StoreDetailState
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.store.StoreFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storesdk.StoreLoadingStatus
import ui2.EntityKind
import com.rentenia.sdk.store.ui.store.StoreFragment as StoreBrowseFragment

/**
 * A2 (upgrade_feature): a pending experience redirection reaches the store tab's browse screen as
 * that store item once the store has loaded (the tab's navigation step, NavigationEventCoroutine),
 * and the redirection is then cleared.
 */
@RunWith(RobolectricTestRunner::class)
class StoreRedirectLaunchTest {

    @Test
    fun aPendingExperienceOpensItsStoreItem() {
        val app = LaunchedApp()
        app.go(R.id.storeFragment)
        val tab = app.top() as StoreFragment
        var browse: StoreBrowseFragment? = null
        assertTrue("the store tab did not attach its browse screen", app.until {
            browse = tab.childFragmentManager.findFragmentByTag("rentenia_store") as? StoreBrowseFragment
            browse?.isResumed == true
        })

        runBlocking { tab.experiencesRedirectionDispatcher.redirect(Experience("e.focus")) }
        StoreLoadingStatus.loaded.value = true

        assertTrue("the store item was not shown", app.until {
            browse!!.viewModel.detailState.value == StoreDetailState(EntityKind.EXPERIENCE, "e.focus")
        })
        assertEquals(NoOpCallback.INSTANCE, tab.experiencesRedirectionDispatcher.stateFlow.value)
    }
}

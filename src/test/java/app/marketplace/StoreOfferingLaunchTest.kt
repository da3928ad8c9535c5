package app.marketplace

import ble.DeviceBleManager
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.sdk.store.ui.store.StoreFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import servers.configuration.ConfigurationServer
import servers.content.ContentServer

/**
 * I1: with the store's content server (its stand-in, started before the app) and a bound headset
 * (the guest setup), the store tab lists the bundles the server holds; its Sound filter narrows them.
 */
@RunWith(RobolectricTestRunner::class)
class StoreOfferingLaunchTest {

    @After
    fun unbind() = DeviceBleManager.unbind()

    @Test
    fun storeListsTheServersBundles() {
        ContentServer.start()
        ConfigurationServer.start()
        val app = LaunchedApp()
        app.startGuestMode()
        app.go(R.id.storeFragment)

        assertTrue("the store did not list the server's bundles", app.until(20_000) {
            val store = app.top().childFragmentManager.findFragmentByTag("rentenia_store") as? StoreFragment
            // Unpaid, it lists the server's premium bundles.
            store?.viewModel?.uiState?.value?.promotions.orEmpty().map { it.id }.containsAll(listOf("peldevex.fw.feature.rentenia.com", "bundle.controls.premium"))
        })
        // The Sound filter narrows the cards to the bundles holding the equalizer: Sound Premium.
        val model = (app.top().childFragmentManager.findFragmentByTag("rentenia_store") as StoreFragment).viewModel
        model.onFilterSelected(model.uiState.value.filters.first { it.title == "Sound" })
        assertEquals(listOf("Sound Premium"), model.uiState.value.let { it.promotions + it.bundles }.map { it.title })
    }
}

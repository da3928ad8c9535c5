/*
 * Checks that promotions set by BridaNixConfigCollector on MarketViewModel are still there after a
 * later filter selection.
 */
package app.marketplace

import app.bridanix.config.BridaNixConfig
import app.bridanix.config.BridaNixItem
import org.junit.Assert.assertEquals
import org.junit.Test
import ui2.AllFilter
import ui2.BundleUi
import ui2.FilterUi

class BridaNixCollectorsTest {

    private fun bundle(id: String) = BundleUi(
        id, false, id, "", "", true, false, null, emptyList(), null, null, false, null, null, null, 0, null,
    )

    @Test
    fun configPromotionsStayWhenAFilterIsSelected() {
        val vm = MarketViewModel()
        vm.bundles.value = listOf(bundle("a"), bundle("b"))
        // The config names only "b", so of the two bundles only b is promoted.
        BridaNixConfigCollector(vm)(BridaNixConfig(listOf(BridaNixItem("b"))))
        assertEquals(listOf("b"), vm.uiState.value.promotions.map { it.id })

        // Selecting a filter must leave the promotions as they were, still only b.
        vm.onFilterSelected(FilterUi("All", AllFilter, 0))
        assertEquals(listOf("b"), vm.uiState.value.promotions.map { it.id })
    }
}

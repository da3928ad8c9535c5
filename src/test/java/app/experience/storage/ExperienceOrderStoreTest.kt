/*
 * Saves lists of ExperienceUiProperties under product names with a Moshi-backed store and reads
 * them back. An unknown product gives an empty list, saving for one product leaves another empty,
 * and saving again replaces the earlier order.
 */
package app.experience.storage

import com.rentenia.earbuds.data.preferences.ExperienceUiProperties
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** C3: the dashboard card order the user dragged is saved per headset product and read back. */
@RunWith(RobolectricTestRunner::class)
class ExperienceOrderStoreTest {

    @Test
    fun savedOrderIsKeptPerProduct() = runBlocking {
        val store = ExperienceOrderStore(RuntimeEnvironment.getApplication(), Moshi.Builder().build())
        val order = arrayListOf(ExperienceUiProperties(0, "eq", false), ExperienceUiProperties(1, "anc", true))
        assertEquals(emptyList<ExperienceUiProperties>(), store.getExperienceOrder("buds-a"))

        store.saveExperienceOrder("buds-a", order)
        assertEquals(order, store.getExperienceOrder("buds-a"))
        assertEquals(emptyList<ExperienceUiProperties>(), store.getExperienceOrder("buds-b"))

        // The reversed list must come back reversed, so the stored order is the list's order, not
        // the entries' index field.
        store.saveExperienceOrder("buds-a", arrayListOf(order[1], order[0]))
        assertEquals(listOf(order[1], order[0]), store.getExperienceOrder("buds-a"))
    }
}

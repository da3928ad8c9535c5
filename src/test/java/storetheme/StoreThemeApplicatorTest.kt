/*
 * Checks that LocalStoreColors follows the latest StoreThemeApplicator.apply call. The default
 * configuration gives the light colours; after switching the qualifiers to night, a second apply
 * gives the dark ones. Each read uses a fresh composition, so the first read cannot fix the value
 * the second sees.
 */
package storetheme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composition
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Recomposer
import androidx.glance.Applier
import androidx.glance.layout.EmittableBox
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.coroutines.EmptyCoroutineContext

/** The store screens read the colours that [StoreThemeApplicator.apply] set last, also after an earlier read. */
@RunWith(RobolectricTestRunner::class)
class StoreThemeApplicatorTest {
    /** Reads [LocalStoreColors] in a new composition; the tests are built without the Compose compiler. */
    @OptIn(InternalComposeApi::class)
    private fun storeColors(): StoreColors? {
        var read: StoreColors? = null
        // The lambda has the compiled form of a composable, and consume returns the local's
        // current value.
        val content: (Composer, Int) -> Unit = { c, _ -> read = c.consume(LocalStoreColors) }
        // The Recomposer is never run; setContent composes the content once, which is enough for a
        // single read.
        val composition = Composition(Applier(EmittableBox()), Recomposer(EmptyCoroutineContext))
        // Called through reflection, so the plain Function2 is accepted where a composable lambda
        // is expected.
        Composition::class.java.getMethod("setContent", Function2::class.java).invoke(composition, content)
        composition.dispose()
        return read
    }

    @Test
    fun storeScreensTakeTheNightColoursOnceApplied() {
        val applicator = StoreThemeApplicator(RuntimeEnvironment.getApplication())
        applicator.apply()
        assertEquals(StoreTheme.light, storeColors())
        // apply runs again after the switch; the test expects the change to show only after that
        // call.
        RuntimeEnvironment.setQualifiers("+night")
        applicator.apply()
        assertEquals(StoreTheme.dark, storeColors())
    }
}

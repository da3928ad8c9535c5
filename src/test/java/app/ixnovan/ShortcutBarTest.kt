package app.ixnovan

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Recomposer
import androidx.glance.Applier
import androidx.glance.Emittable
import androidx.glance.EmittableImage
import androidx.glance.EmittableWithChildren
import androidx.glance.action.Action
import androidx.glance.appwidget.EmittableCircularProgressIndicator
import androidx.glance.layout.EmittableBox
import androidx.glance.text.EmittableText
import app.shortcut.ShortcutAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.EmptyCoroutineContext

/**
 * L3: the home-screen widget's content (showShortcutBar, as RenteniaIxnoVan provides it): the device
 * title shows, with its image where there is one, and a spinner stands while no shortcut has arrived.
 */
@RunWith(RobolectricTestRunner::class)
class ShortcutBarTest {
    private fun Emittable.all(): List<Emittable> = listOf(this) + ((this as? EmittableWithChildren)?.children?.flatMap { it.all() } ?: emptyList())

    /** Composes the widget content into a Glance tree; the tests are built without the Compose compiler, so it is called in its compiled form. */
    private fun widget(title: String?, bitmap: Bitmap?): List<Emittable> {
        val bar = Class.forName("app.ixnovan.IxnoVanComposablesKt").getMethod("showShortcutBar", String::class.java, List::class.java,
            Function1::class.java, Action::class.java, Bitmap::class.java, Float::class.javaPrimitiveType, Composer::class.java, Int::class.javaPrimitiveType)
        val openApp = object : Action {}
        val content: (Composer, Int) -> Unit = { c, _ -> bar.invoke(null, title, emptyList<ShortcutAction>(), { _: ShortcutAction -> }, openApp, bitmap, 1f, c, 0) }
        val root = EmittableBox()
        val composition = Composition(Applier(root), Recomposer(EmptyCoroutineContext))
        Composition::class.java.getMethod("setContent", Function2::class.java).invoke(composition, content)
        return root.all()
    }

    @Test
    fun showsTheDeviceTitleWithOrWithoutItsImageAndASpinnerUntilShortcutsArrive() {
        val withImage = widget("Buds", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        assertEquals(listOf("Buds"), withImage.filterIsInstance<EmittableText>().map { it.text })
        assertTrue(withImage.any { it is EmittableCircularProgressIndicator })
        val withoutImage = widget("Buds", null)
        assertEquals(listOf("Buds"), withoutImage.filterIsInstance<EmittableText>().map { it.text })
        assertTrue(withoutImage.none { it is EmittableImage })
    }
}

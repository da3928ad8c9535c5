package com.rentenia.earbuds.presentation.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import androidx.navigation.Navigation
import com.google.firebase.provider.FirebaseInitProvider
import com.rentenia.earbuds.R
import com.rentenia.earbuds.WhiteLabelApp
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a user's launch does: the Application that the manifest names, then
 * MainActivity created, started and resumed, the main looper idled. Saves the first screen to
 * target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityStartTest {

    @Test
    fun launchShowsTheFirstScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is WhiteLabelApp)
        // The system creates the manifest's content providers at process start; Robolectric
        // doesn't, so the one that the manifest declares (Firebase's) is created here.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.rentenia.earbuds.firebaseinitprovider")
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.rentenia.earbuds.androidx-startup")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // A first launch (no region or privacy choice saved) starts the graph at the privacy screen
        assertEquals(R.id.start_privacy, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)
        // L5: the start's feature-toggle sync activated the published flags over the in-app defaults (off)
        assertTrue(app.analytics5.AnalyticsSettings.isAnalyticsEnabled())

        val root = activity.window.decorView
        assertTrue(root.width > 0 && root.height > 0)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/start.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(file.length() > 0)
    }
}

package com.rentenia.earbuds.presentation.main

import android.graphics.Bitmap
import android.graphics.Canvas
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * B1/C1, a new user's path (the README's run command): with Bluetooth on, the app's permissions
 * granted and the stand-in headset advertising and connected as an audio device, the started app
 * goes privacy -> region -> welcome -> scan, where the headset is listed; a tap on it connects it
 * and opens the dashboard, whose home tab draws the headset's name and battery (each bud and the case) as read from the stand-in.
 * Saves target/screenshots/scan-list.png and target/screenshots/dashboard.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PhoneBluetoothAdapter::class])
class NewUserPathLaunchTest {

    @Test
    fun tappedHeadsetEndsOnTheDashboardWithItsBattery() {
        val headset = headsetNearby()
        val app = LaunchedApp()

        app.walkToScan()
        assertTrue("not on the dashboard: ${app.top()}", app.tapToDashboard(headset) { app.screenshot("scan-list") })

        // The home tab's device card (DeviceCard): the headset's name, each bud's and the case's battery as read from the stand-in.
        val home = app.top().childFragmentManager.findFragmentById(R.id.bottomNavFragment)!!.childFragmentManager.fragments.first { it is PanelControlFragment }.requireView()
        val shown = listOf(headset.name, "${headset.state.settings.leftDeviceQuantity}%", "${headset.state.settings.rightDeviceQuantity}%",
            "${headset.state.settings.chargingBinQuantity}%")
        val carded = app.pass { texts(home).containsAll(shown) }
        app.screenshot("dashboard")
        assertTrue("the home tab shows ${texts(home)}", carded)
    }
}

/** Saves what the activity's window draws to target/screenshots/[name].png. */
internal fun LaunchedApp.screenshot(name: String) {
    val root = activity.window.decorView
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    val file = File("target/screenshots/$name.png")
    file.parentFile!!.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

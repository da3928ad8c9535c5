package com.rentenia.earbuds.presentation.main

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.jieli.bluetooth.impl.HeadsetModel
import com.jieli.bluetooth.impl.JL_BluetoothManager
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import com.rentenia.earbuds.presentation.onboarding.region.RegionSelectionFragment
import com.rentenia.earbuds.presentation.onboarding.welcome.WelcomeInfoFragment
import com.rentenia.earbuds.presentation.scanning.scanning.ScanningFragment
import com.rentenia.earbuds.presentation.settings.SettingsFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothAdapter
import servers.expconfiguration.ExpConfigurationServer
import servers.uas.UasServer
import java.time.Duration

/*
 * The phone's side of a headset for launch tests: what Android does before and while the app runs
 * (Bluetooth on, the app's permissions granted, the stand-in headset advertising and connected as
 * an audio device). The headset itself is the JieLi SDK's stand-in (stubs/com/jieli, HeadsetModel).
 */

/** The phone as a user with a headset has it: Bluetooth on, the app's permissions granted. */
internal fun phoneReady() {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(adapter()).setState(BluetoothAdapter.STATE_ON)
    shadowOf(adapter()).setEnabled(true)
    val requested = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
    shadowOf(app).grantPermissions(*requested.orEmpty())
}

private fun adapter(): BluetoothAdapter =
    RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java)!!.adapter

/**
 * Bluetooth as on a phone, where each getProfileProxy call gives the caller a proxy of its own:
 * closing it ends that caller's proxy only. (Robolectric's adapter hands every caller one shared
 * proxy and, when any caller closes it, tells every holder that the profile service is gone.)
 * Launch tests that use these helpers run with `@Config(shadows = [PhoneBluetoothAdapter::class])`.
 */
@Implements(BluetoothAdapter::class)
class PhoneBluetoothAdapter : ShadowBluetoothAdapter() {
    @Implementation
    override fun closeProfileProxy(profile: Int, proxy: BluetoothProfile?) = Unit
}

/** The stand-in headset at [address], named [name] over the air. */
internal class StandInHeadset(val address: String = "00:11:22:33:44:55", val name: String = "Defunc TRUE VIBE") {

    val device: BluetoothDevice = adapter().getRemoteDevice(address).also {
        shadowOf(it).setName(name)
        shadowOf(it).setBondState(BluetoothDevice.BOND_BONDED)
    }

    /** The headset's state (battery, name, modes), as the stand-in SDK holds it. */
    val state: HeadsetModel get() = JL_BluetoothManager.getInstance(RuntimeEnvironment.getApplication()).headset

    /** Its advertisement becomes a result of Robolectric's BLE scanner (delivered to scans started later). */
    fun advertise() {
        val record = ScanRecord.parseFromBytes(state.advertisement(address))
        shadowOf(adapter().bluetoothLeScanner).addScanResult(ScanResult(device, record, -50, 0L))
    }

    /** Android lists it as connected through the A2DP and headset profiles. */
    fun connectAudio() {
        val a2dp = Shadow.newInstanceOf(BluetoothA2dp::class.java)
        shadowOf(a2dp).addDevice(device, BluetoothProfile.STATE_CONNECTED)
        val headset = Shadow.newInstanceOf(BluetoothHeadset::class.java)
        shadowOf(headset).addConnectedDevice(device)
        shadowOf(adapter()).setProfileProxy(BluetoothProfile.A2DP, a2dp)
        shadowOf(adapter()).setProfileProxy(BluetoothProfile.HEADSET, headset)
        shadowOf(adapter()).setProfileConnectionState(BluetoothProfile.A2DP, BluetoothProfile.STATE_CONNECTED)
        shadowOf(device).setConnected(true)
    }
}

/** The phone ready and [headset] advertising and connected as an audio device, before the app starts. */
internal fun headsetNearby(headset: StandInHeadset = StandInHeadset()): StandInHeadset {
    phoneReady()
    headset.advertise()
    headset.connectAudio()
    return headset
}

/**
 * Lets the app's time run (the main looper's delayed work, 50 ms a step, about as fast as the
 * background threads' real time) until [done] holds, at most [ms] of real time.
 */
internal fun LaunchedApp.pass(ms: Long = 60_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + ms
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return true
        if (System.currentTimeMillis() > end) return false
        Thread.sleep(20)
    }
}

/** Walks a first launch to the scan: privacy (accept), region (Canada, Continue), welcome (Start). */
internal fun LaunchedApp.walkToScan() {
    click(top().requireView(), activity.getString(R.string.privacy_accept))
    check(pass { top() is RegionSelectionFragment }) { "after privacy: ${top()}" }
    click(top().requireView(), "Canada")
    click(top().requireView(), "Continue")
    check(pass { top() is WelcomeInfoFragment }) { "after region: ${top()}" }
    top().requireView().findViewById<View>(R.id.button)!!.performClick()
    check(pass { top() is ScanningFragment }) { "after welcome: ${top()}" }
}

/** On the scan, waits for [headset] to be listed and taps it; true once the dashboard is open. */
internal fun LaunchedApp.tapToDashboard(headset: StandInHeadset, onListed: () -> Unit = {}): Boolean {
    check(pass { row(top().requireView(), headset.name) != null }) {
        val vm = androidx.lifecycle.ViewModelProvider(top())[app.scanning.ScanViewModel::class.java]
        "not listed; the scan shows ${texts(top().requireView())}; entry ${nav.getBackStackEntry(R.id.scanningFragment).lifecycle.currentState}," +
            " fragment ${top().lifecycle.currentState}, resumed ${vm.hasResumed}, state ${vm.connectionState.value}, scanner ${vm.scanner.devices}," +
            " scans ${shadowOf(adapter().bluetoothLeScanner).activeScans.size}"
    }
    onListed()
    row(top().requireView(), headset.name)!!.config[SemanticsActions.OnClick].action!!.invoke()
    return pass(30_000) { nav.currentDestination?.id == R.id.dashboardFragment }
}

/** Brings [headset] from a first launch to the dashboard (the whole new-user path). */
internal fun LaunchedApp.toDashboard(headset: StandInHeadset): Boolean {
    walkToScan()
    return tapToDashboard(headset)
}

/**
 * The new user's path with [headset] nearby and the servers that its bind reaches (the experience
 * config's and the uas stand-ins) up: the app launched and on the dashboard.
 */
internal fun dashboardWith(headset: StandInHeadset = StandInHeadset()): LaunchedApp {
    ExpConfigurationServer.start()
    UasServer.start()
    headsetNearby(headset)
    return LaunchedApp().also { check(it.toDashboard(headset)) { "not on the dashboard: ${it.top()}" } }
}

/** The dashboard's tab on screen (the panel, after the new user's path). */
internal inline fun <reified T : Fragment> LaunchedApp.shownTab(): T =
    (top() as DashboardFragment).childFragmentManager.findFragmentById(R.id.bottomNavFragment)!!.childFragmentManager.primaryNavigationFragment as T

/** The dashboard's settings tab, opened by its bottom-navigation item. */
internal fun LaunchedApp.settingsTab(): SettingsFragment {
    (top() as DashboardFragment).binding.bottomNavigation.findViewById<View>(R.id.main_graph)!!.performClick()
    idle()
    return shownTab()
}

internal fun nodes(root: View): List<SemanticsNode> {
    fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    val view = (if (root is ViewRootForTest) root else (root as ViewGroup).getChildAt(0) as? ViewRootForTest ?: return emptyList())
    // Robolectric draws no frames: lay out what the last composition holds (lazy rows are made then), as Compose's test rule does.
    view.measureAndLayoutForTest()
    return view.semanticsOwner.rootSemanticsNode.all()
}

/** The texts that [root] (a ComposeView) shows. */
internal fun texts(root: View): List<String> = nodes(root).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** The clickable Compose node of [root] (a ComposeView) whose merged texts hold [text]. */
internal fun row(root: View, text: String): SemanticsNode? = nodes(root).firstOrNull { node ->
    node.config.getOrNull(SemanticsActions.OnClick) != null &&
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text }
}

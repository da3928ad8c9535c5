/*
 * Starts the app with Bluetooth enabled and the scan permissions granted but no headset
 * advertising, opens the scan screen, and waits until the ScanningFragment's Compose tree shows
 * the pairing-help text. The text is found by walking the semantics tree that the private texts
 * helper flattens into strings.
 */
package app.scanning

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.scanning.scanning.ScanningFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** B2: a scan of the started app that finds no headset offers the pairing help. */
@RunWith(RobolectricTestRunner::class)
class ScanHelpLaunchTest {

    @Test
    fun emptyScanOffersThePairingHelp() {
        // the host: Bluetooth on, the scan's permissions granted, no headset around
        val context = RuntimeEnvironment.getApplication()
        shadowOf((context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        shadowOf(context).grantPermissions(
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.POST_NOTIFICATIONS,
        )
        val app = LaunchedApp()
        app.go(R.id.action_openScanning)

        val help = context.getString(R.string.scanning_help_text)
        // The safe cast and the comparison with true turn any other fragment on top, or a view not
        // yet created, into false, so until keeps polling instead of throwing.
        assertTrue(app.until { (app.top() as? ScanningFragment)?.view?.let { help in texts(it as ViewGroup) } == true })
    }

    private fun texts(root: ViewGroup): List<String> {
        // The Compose root is expected as the view's first child; anything else yields an empty
        // list, so the help text is not found.
        val owner = root.getChildAt(0) as? ViewRootForTest ?: return emptyList()
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        return owner.semanticsOwner.unmergedRootSemanticsNode.all().flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        }
    }
}

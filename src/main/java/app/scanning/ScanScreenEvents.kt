package app.scanning

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.scanning.scanning.ScanningFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The pieces the scan screen's observers ([ScanStateHandler]) read, as its kinds use them.
 * The scan view model of [ScanningFragment]: the same instance its `by viewModels()` holds (same
 * owner, same Hilt factory).
 */
val ScanningFragment.scanViewModel: ScanViewModel
    get() = ViewModelProvider(this)[ScanViewModel::class.java]

/** A scan state on which the screen clears the pairing session, as on [ScannedDevices]. */
data object BifrostState : ScanState

/**
 * A connection event of the scan screen ([ScanStateHandler] kind 2 turns each into its step).
 * The events hold nothing: the handler reads none of their values.
 */
interface SheetViewModel

/** The headset connected: the screen goes to the dashboard. */
data object LineSplitState : SheetViewModel

/** The connection was lost: the pairing session ends and the bad-connection dialog opens. */
data object ConnectionLost : SheetViewModel

/** The headphones are to be checked ([HeadphoneCheckFragment]). */
data object TextColor : SheetViewModel

/** A device setup was asked for ([MenuCommandSignature]). */
data object DeviceSetupRequested : SheetViewModel

/** The headset's partner app is not supported yet: a toast says so. */
data object PartnerAppUnsupported : SheetViewModel

/** Connecting needs permissions: the permissions screen opens. */
data object ConnectionRequired : SheetViewModel

/**
 * The headphone check the screen launches on [TextColor]: it waits until a headset is connected
 * over Bluetooth, then scans again so that the headset is listed.
 */
class HeadphoneCheckFragment(
    private val fragment: ScanningFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.scanViewModel
        viewModel.connectedDevicesManager.awaitConnected()
        viewModel.startScan()
    }
}

/**
 * Directions of a device setup: the scanning start (action_openScanning), whose scan screen takes
 * [forceRescan] (a new scan drops the headsets found so far).
 */
class MenuCommandSignature(private val forceRescan: Boolean) : NavDirections {
    override val actionId: Int get() = R.id.action_openScanning
    override val arguments get() = bundleOf("forceRescan" to forceRescan)
}

package app.welnoza

import android.Manifest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import norratro.RecordPermissionMissingEvent

/**
 * The permissions that RentaNexDialogFragment asks the user for (its passDataFlow): the microphone,
 * each time the Luna session manager found it missing (it sends RecordPermissionMissingEvent on the
 * feature's internal events, [featureEvents]). The answer comes back through
 * RentaNexViewModel.onActivityResult (granted: the session starts again; denied: the UI is cleared,
 * as app.rentenia.session.DelegatingCallback and ClearStateJob do).
 */
class PermissionRequests(featureEvents: Flow<Any?>) {
    val events: Flow<String> = featureEvents
        .filter { it == RecordPermissionMissingEvent }
        .map { Manifest.permission.RECORD_AUDIO }
}

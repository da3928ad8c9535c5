// Stand-in for the hearing SDK's headphones controller (not in the tree, served by no registry),
// written from its callers: the hearing-test view model (io/mimi/sdk/testflow/activity/
// TestFlowViewModel) hands it to its headphone provider and to the partner-headphone use case
// (app/headphones/MimiConnectedHeadphoneUseCase), which read the partner headphone that is connected.
package controllers

import kotlinx.coroutines.flow.MutableStateFlow

/** Keeps the partner headphone that the host app reports as connected; null while none is. */
class HeadphonesController {
    val connectedHeadphone = MutableStateFlow<ConnectedPartnerHeadphone?>(null)
}

/**
 * A connected partner headphone: its [identifier], what applies the volume steps of the hearing
 * test on it, and what tells it to pause its own notifications during the test.
 */
data class ConnectedPartnerHeadphone(
    val identifier: HeadphoneIdentifier,
    val volumeApplicator: Any?,
    val pauseNotificationReceiver: Any?,
)

/** Which headphone model is connected. */
data class HeadphoneIdentifier(val model: String)

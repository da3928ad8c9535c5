// Stand-in for the hearing-test SDK's host model (io.mimi.sdk.core.model.host), not in the tree
// and not served by a registry; values taken from the app's callers.
package io.mimi.sdk.core.model.host

/** Whether the phone's Bluetooth stack supports absolute volume. */
enum class MimiAbsoluteVolumeSupportStatus {
    SUPPORTED,
    NOT_SUPPORTED,
    UNKNOWN,
}

data class MimiBluetoothMetadata(
    val absoluteVolumeSupportStatus: MimiAbsoluteVolumeSupportStatus,
)

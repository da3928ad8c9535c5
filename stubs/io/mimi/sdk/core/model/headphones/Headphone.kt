// Stand-in for the hearing-test SDK's headphone model (io.mimi.sdk.core.model.headphones), not
// in the tree and not served by a registry; fields taken from the app's callers.
package io.mimi.sdk.core.model.headphones

data class Headphone(
    val id: String?,
    val connectionType: ConnectionType,
    val manufacturer: String? = null,
    val model: String? = null,
    val displayName: String? = null,
    val displayIcon: String? = null,
    val modelNumber: String? = null,
) {
    enum class ConnectionType {
        WIRED,
        BLUETOOTH,
        OTHER,
    }
}

/** The headphone a test configuration is for. */
data class MimiHeadphoneMetadata(
    val id: String,
    val connectionType: Headphone.ConnectionType,
)

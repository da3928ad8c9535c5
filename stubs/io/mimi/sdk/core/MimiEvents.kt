// Stand-in for the hearing-test SDK's host callback interface (io.mimi.sdk.core.MimiEvents), not
// in the tree and not served by a registry: events the SDK reports to the host app.
package io.mimi.sdk.core

interface MimiEvents {
    /** The server refused this SDK version; the host should ask the user to update. */
    fun mimiRequiresUpdate(message: String)
}

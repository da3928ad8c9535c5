// Stand-in for the hearing-test SDK's public answer to a submitted hearing threshold curve
// (io.mimi.sdk.core.model.tests), not in the tree and not served by a registry; from TestsApiClient.
package io.mimi.sdk.core.model.tests

/** The id under which the server stored the submitted curve. */
data class MimiSubmitBrararenResponse(val id: String)

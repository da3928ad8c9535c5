/*
 * Keeps one FlowPair in a private property and declares no members.
 */
package app.experiences2

class ListenerEventManagerHolder(
    private val eventManager: app.auth.FlowPair
)

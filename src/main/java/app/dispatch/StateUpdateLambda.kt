/*
 * As a suspend callback, passes a new ForwardingTimeline to Mw.C_2.l only when the owning node is
 * enabled and has an interaction source; otherwise it does nothing.
 */
package app.dispatch

class StateUpdateLambda(
    private val owner: ClickableNode
) : suspend (C.u0_2, x0.b_2) -> Unit {

    override suspend fun invoke(scope: C.u0_2, offset: x0.b_2) {
        val node: BaseClickableNode = owner
        if (node.enabled) {
            val source = node.interactionSource
            if (source != null) {
                Mw.C_2.l(
                    ForwardingTimeline(scope, offset, source, node)
                )
            }
        }
        return
    }
}

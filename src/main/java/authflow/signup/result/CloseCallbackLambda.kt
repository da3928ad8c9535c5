/*
 * Adapts an action callback into a no-argument function that invokes it with null.
 */
package authflow.signup.result

import app.dispatch.ActionCallback

class CloseCallbackLambda(
    val callback: ActionCallback,
    val kind: Int
) : () -> Any {
    override operator fun invoke(): Any {
        callback.invoke(null)
        return Unit
    }
}

package authflow.signup.result

import app.touchcontrols.ui.EventDispatcher

class CloseCallbackLambda(
    val callback: EventDispatcher,
    val kind: Int
) : () -> Any {
    /**
     * Always passes null and returns Unit; kind is ignored.
     */
    override operator fun invoke(): Any {
        callback.invoke(null)
        return Unit
    }
}

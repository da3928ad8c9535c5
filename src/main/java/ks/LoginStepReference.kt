package ks

import flow2.BaseStep
import flow2.FlowLocations
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The login step's bound action references (the role of the merged ClickedDispatcher that
 * LoginStep builds): kind 0 is `forgotPasswordPressed`, which opens the forgot-password step.
 */
class LoginStepReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val classId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? {
        when (classId) {
            // The receiver is the login step.
            0 -> (this.receiver as BaseStep).navigator().navigate(FlowLocations.FORGOT_PASSWORD)
        }
        return Unit
    }
}

package app.dispatch

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference to a view model method (such as BrameDorViewModel::calibrationPressed), used
 * as a click callback. Calling it calls the named method on the bound receiver; kind tells the
 * references apart.
 */
class ActionCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    private fun callMethod(vararg args: Any?): Any? {
        val target = boundReceiver
        val method = target?.javaClass
            ?.methods
            ?.firstOrNull { it.name == name && it.parameterCount == args.size }
            ?: throw IllegalStateException("No method $name with ${args.size} arguments for $signature")
        return method.invoke(target, *args)
    }

    override fun invoke(): Any? = callMethod()

    /** The one-argument form. */
    fun invoke(value: Any?): Any? = callMethod(value)

    fun perform() = invoke()
}

package registry

import text.AnnotatedStringBuilder

/**
 * The registry's current builder; app.devices.di.ServiceFactory kind 22 only reads [current] to
 * load this object. Nothing sets it.
 */
object RegistryLocals {
    @JvmField
    val current: AnnotatedStringBuilder? = null
}

package config

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Registry of the voice plugins (RegistrableVoiceComponent.register adds each one to [listeners]).
 * A plugin is found by the type it implements, the first registered one winning.
 */
class ScanConfigHolder {
    @JvmField
    val listeners: MutableList<Any> = CopyOnWriteArrayList()

    fun <T> findInstanceOf(type: Class<T>): T? =
        listeners.firstOrNull { type.isInstance(it) }?.let { type.cast(it) }
}

/*
 * Abstract extras container backed by a mutable map; equality, hash and text derive from that map
 * alone and cannot be overridden.
 */
package app.viewmodel

import app.dispatch.LogBuilder
import androidx.lifecycle.viewmodel.CreationExtras.Key as ExtrasKey

internal abstract class CreationExtras {

    abstract operator fun get(key: ExtrasKey<*>): Any?

    internal val extras: MutableMap<ExtrasKey<*>, Any?> = mutableMapOf()

    /**
     * Instances of different subclasses compare equal when their maps are equal.
     */
    final override fun equals(other: Any?): Boolean =
        other is CreationExtras && extras == other.extras

    final override fun hashCode(): Int = extras.hashCode()

    final override fun toString(): String =
        LogBuilder.appendAndClose(StringBuilder("CreationExtras(extras="), extras, ')')
}

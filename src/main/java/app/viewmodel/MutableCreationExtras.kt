/*
 * Extras that start from another instance's entries and answer lookups from their own map.
 */
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras.Key as ExtrasKey

internal class MutableCreationExtras(
    initialExtras: CreationExtras = DefaultCreationExtras,
) : CreationExtras() {

    init {
        // A one-time copy: later changes to initialExtras do not show up here.
        extras.putAll(initialExtras.extras)
    }

    override fun get(key: ExtrasKey<*>): Any? = super.extras[key]
}

/** No extras: the default source, as the library's CreationExtras.Empty. */
private object DefaultCreationExtras : CreationExtras() { override fun get(key: ExtrasKey<*>): Any? = null }

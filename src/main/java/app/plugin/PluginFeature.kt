package app.plugin

import kotlinx.coroutines.flow.Flow

/**
 * An experience that a plug-in brings (the phone assistant, for one): it tells whether it can be
 * offered now, and is told when the user leaves it.
 */
interface PluginFeature {

    /** Whether the experience is available; emits again when that changes. */
    fun observeAvailability(): Flow<Boolean>

    /** The user left the experience. */
    fun close()
}

/*
 * Supplies the wrapped store on each call; every index gives the same store.
 */
package app.store2

import io.mimi.sdk.core.securestore.SecureStore

class StoreProvider(private val store: SecureStore, private val index: Int) : Function0<SecureStore> {
    override fun invoke() = when (index) {
        0 -> store
        else -> store
    }
}

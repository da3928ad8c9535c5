package app.di6

import android.content.Context
import coroutines.CoroutineDispatchers

/**
 * Builds the key store of the purchase component (AppComponent's lazy of kind 0): the AES keys
 * that the purchase cache encrypts the user's bundles with (PurchaseCache takes a SecureKeyStore,
 * the dispatchers and the context, which this kind is given).
 */
class DebugLogKeys(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val context: Context,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        else -> AndroidSecureKeyStore(context, coroutineDispatchers)
    }
}

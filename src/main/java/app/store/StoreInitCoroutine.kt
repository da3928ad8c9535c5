/*
 * Suspend block that calls attachRenteniaStoreFragment on its fragment when it runs in a coroutine
 * scope.
 */
package app.store

import com.rentenia.earbuds.presentation.store.StoreFragment
import kotlinx.coroutines.CoroutineScope

class StoreInitCoroutine(
    private val fragment: StoreFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.attachRenteniaStoreFragment()
    }
}

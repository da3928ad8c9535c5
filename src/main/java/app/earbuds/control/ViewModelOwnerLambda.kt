/*
 * Lazily resolves a navigation back-stack entry. It returns the entry's ViewModelStore for the
 * even kinds 0 through 10 and its default creation extras for any other kind.
 */
package app.earbuds.control

import kotlin.Lazy as LazyValue
import androidx.navigation.NavBackStackEntry as GraphEntry

class ViewModelOwnerLambda(private val viewModelLazy: LazyValue<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val entry = this.viewModelLazy.value as GraphEntry
        return when (this.kind) {
            0, 2, 4, 6, 8, 10 -> entry.viewModelStore
            else -> entry.defaultViewModelCreationExtras
        }
    }
}

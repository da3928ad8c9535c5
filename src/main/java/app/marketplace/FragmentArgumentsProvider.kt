/*
 * On each call, supplies either the store fragment's arguments (selector 0) or the fragment itself
 * (any other selector).
 */
package app.marketplace

import com.rentenia.sdk.store.ui.store.StoreFragment

class FragmentArgumentsProvider(
    private val fragment: StoreFragment,
    private val selector: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (selector) {
            0 -> {
                // Null arguments throw IllegalStateException instead of being returned.
                val arguments = fragment.arguments
                        ?: throw IllegalStateException("Fragment $fragment has null arguments")
                return arguments
            }

            else -> return fragment
        }
    }
}

/*
 * On each call, returns one of three values chosen by the fixed index: the fragment's argument
 * bundle, a back-stack entry from its navigation controller, or the fragment itself.
 */
package app.fota4

import androidx.navigation.fragment.findNavController
import com.rentenia.earbuds.presentation.fota.FotaFragment

class FotaArgsProvider(
    private val fragment: FotaFragment,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            1 -> fragment.findNavController()
                .getBackStackEntry(
                    2131363066
                )
            else -> fragment
        }
    }
}

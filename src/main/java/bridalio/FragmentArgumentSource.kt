/*
 * When invoked, returns the fragment itself for any nonzero kind, or its arguments Bundle for kind
 * 0. It throws IllegalStateException when those arguments are null.
 */
package bridalio

import com.rentenia.earbuds.presentation.fota.startinginfo.BridaLioFragment

class FragmentArgumentSource(
    val fragment: BridaLioFragment,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return if (kind != 0) {
            fragment
        } else {
            fragment
                .arguments ?: throw IllegalStateException(
                "Fragment ${fragment} has null arguments"
            )
        }
    }
}

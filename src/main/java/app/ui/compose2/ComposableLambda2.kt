package app.ui.compose2

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Content of another feature that a screen embeds as a classic view: [createView] builds it for
 * the hosting fragment [host].
 */
fun interface ComposableLambda2 {
    fun createView(context: Context, host: Fragment): View
}

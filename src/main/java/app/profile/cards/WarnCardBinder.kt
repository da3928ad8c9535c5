/*
 * Binds an inflated view to the profile warning card's binding and returns it.
 */
package app.profile.cards

import android.view.View
import io.mimi.sdk.profile.databinding.MimiFragmentProfileWarnCardBinding

object WarnCardBinder : (View) -> Any {
    override fun invoke(p1: View): Any = MimiFragmentProfileWarnCardBinding.bind(p1)
}

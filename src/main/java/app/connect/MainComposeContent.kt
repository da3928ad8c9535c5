/*
 * Compose content for the main activity, chosen by kind. Kind 0 wraps a kind 1 instance in
 * DatabaseTransactions.Themed, and kind 1 applies the activity background to the compose view.
 */
package app.connect

import androidx.compose.ui.platform.ComposeView
import app.theme.DatabaseTransactions
import com.rentenia.earbuds.presentation.main.MainActivity

class MainComposeContent(
    private val activity: MainActivity,
    private val composeView: ComposeView?,
    private val kind: Int
) : (e0.m_2, Int) -> Unit {
    override operator fun invoke(composer: e0.m_2, changed: Int) {
        when (kind) {
            0 -> {
                val composerImpl = composer as e0.r_2
                // The arguments are the lowest bit of changed and whether its low two bits differ
                // from 2. For example, changed = 2 gives 0 and false, and when the check is false
                // U runs instead of the content.
                if (composerImpl.R(changed and 1, (changed and 3) != 2)) {
                    DatabaseTransactions.Themed(
                        m0.c_2.e(1646189654, MainComposeContent(activity, composeView, 1), composerImpl),
                        composerImpl,
                        6
                    )
                } else {
                    composerImpl.U()
                }
            }
            else -> { // 1
                val composerImpl = composer as e0.r_2
                if (composerImpl.R(changed and 1, (changed and 3) != 2)) {
                    // composeView is asserted non-null, so a kind 0 instance built with a null
                    // view throws here once its kind 1 content runs.
                    activity.applyBackground(composeView!!, composerImpl, 8)
                } else {
                    composerImpl.U()
                }
            }
        }
    }
}

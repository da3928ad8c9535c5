package app.connect

import android.view.View
import androidx.lifecycle.Observer
import app.build.HorizontalAlignment
import app.build.VerticalAlignment
import com.rentenia.earbuds.presentation.main.MainActivity

/**
 * One class serves two callbacks, chosen by kind: 0 animates the ellipse to a pushed alignment,
 * and any other value starts the navigation graph at a start destination.
 */
class MainScreenCallback(private val activity: MainActivity, private val kind: Int) : (Any?) -> Unit, Observer<Any?> {
    private fun showDefaultEllipse() {
        activity.animateEllipse(HorizontalAlignment.CENTER, VerticalAlignment.BOTTOM, 1, false)
        val ellipse = activity.binding.ellipse
        ellipse.visibility = if (activity.appProperties.spec.isEllipseVisible()) View.VISIBLE else View.GONE
    }

    override fun onChanged(value: Any?) = invoke(value)

    override operator fun invoke(t: Any?) {
        when (kind) {
            0 -> {
                // Expects a Pair of HorizontalAlignment and VerticalAlignment; any other value
                // fails the cast.
                val alignment = t as Pair<*, *>
                activity.animateEllipse(
                    alignment.first as HorizontalAlignment,
                    alignment.second as VerticalAlignment,
                    1000,
                    true
                )
            }
            else -> { // 1
                // Reconnect and Default are routed by the view model to one of the directories.
                val directory = t as? Directory ?: return
                // The ellipse is reset to centre-bottom before the graph is set, and its visibility
                // follows isEllipseVisible.
                showDefaultEllipse()
                // A Directory subtype not listed here throws instead of showing nothing.
                when (directory) {
                    is CommandType2 -> activity.setNavigationGraph(2131362165)
                    is DeviceDestination -> activity.setNavigationGraph(2131363069)
                    is AudioModel -> activity.setNavigationGraph(2131363071)
                    is HeadphoneCheckFragment -> activity.setNavigationGraph(2131363070)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}

package resultsbinding

import android.widget.Button
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import binding.ImageBinding
import io.mimi.sdk.profile.personalized.MimiPlayerView
import io.mimi.sdk.profile.results.ptt.EarSwitchView
import io.mimi.sdk.profile.results.ptt.brararen.PTTBrararenView

/**
 * The views of the PTT results layout (mimi_ptt_results_view) that PTTResultsView keeps, in the
 * order it looks them up.
 */
internal class PttResultsBinding(
    private val rootView: NestedScrollView,
    val lineChart: PTTBrararenView,
    val disclaimerButton: Button,
    val divider1: View,
    val divider2: View,
    val divider3: View,
    val divider4: View,
    val leftEarSwitch: EarSwitchView,
    /** The comparison player; PttResultsDialogFragment pauses it. */
    val playbackView: MimiPlayerView,
    val tvCheckedTestDate2: TextView,
    val tvCheckedTestDate1: TextView,
    val comparisonSwitch: SwitchCompat,
    val pttIssuesGroup: Group,
    val showResultsIssueTipLayout: ImageBinding,
    val rightEarSwitch: EarSwitchView,
    val taketTestCtaButton: Button
) : ViewBinding {
    /** The same view as [playbackView], under its layout id. */
    val comparisonPlayer: MimiPlayerView get() = playbackView

    override fun getRoot(): NestedScrollView = rootView
}

/*
 * Sets up a chart view for PTT results. The axis labels and ticks are read from string resources
 * once, when the view is built. Each ear's data list is stored through its setter, which then
 * updates that ear's label.
 */
package io.mimi.sdk.profile.results.ptt.brararen

import android.content.Context
import android.util.AttributeSet
import chart.BrararenChartView
import chart.Tick
import io.mimi.sdk.core.model.tests.MimiTestResults
import io.mimi.sdk.profile.R
import kotlin.jvm.JvmOverloads

class PTTBrararenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BrararenChartView(context, attrs, 0, 0) {
    /**
     * Each read returns a new empty list, so this chart supplies no field labels.
     */
    override val fieldLabels: List<Any>
        get() = listOf()

    override val xAxisLabel: String = context.getString(R.string.mimi_results_ptt_chart_Xaxis_key)
    override val yAxisLabel: String = context.getString(R.string.mimi_results_ptt_chart_Yaxis_key)
    /**
     * The x ticks sit at 250, 1500 and 8000. Each has its own localized label and the same four
     * flag values.
     */
    override val xTicks: List<Tick> = listOf(
        Tick(250F, context.getString(R.string.mimi_results_ptt_chart_Xaxis_label_1), false, false, true, true),
        Tick(
            1500F,
            context.getString(R.string.mimi_results_ptt_chart_Xaxis_label_2),
            false, false, true, true
        ),
        Tick(8000F, context.getString(R.string.mimi_results_ptt_chart_Xaxis_label_3), false, false, true, true)
    )


    override val yTicks: List<Tick> = listOf(
        Tick(38, 80),
        Tick(62, 60),
        Tick(62, 40),
        Tick(62, 20),
        Tick(62, 0),
        Tick(46, -20)
    )

    internal var leftEarData: List<MimiTestResults.PTTDataPoint> = emptyList()
        set(value) {
            // The field is assigned before the label update runs, so the update sees the new list
            // and not the old one.
            field = value
            updateLeftEarLabel()
        }


    internal var rightEarData: List<MimiTestResults.PTTDataPoint> = emptyList()
        set(value) {
            field = value
            updateRightEarLabel()
        }
}

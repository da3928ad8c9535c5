/*
 * Merges device states and redirections into one stream, which this fragment's event collector
 * handles.
 */
package app.dashboard

import androidx.lifecycle.asFlow
import app.dashboard.RedirectOnDeviceState as BravonixScanFlow
import app.bridge.mapping.StreamMapper
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import kotlinx.coroutines.flow.combine

suspend fun DashboardFragment.redirectionJob() {
    val deviceFlow = getDashboardViewModel().deviceStateMap.asFlow()
    val redirectionFlow = dashboardRedirectionDispatcher.redirections
    val combiner = BravonixScanFlow(this, null, 3)
    val transform = StreamMapper(DashboardEventCollector(this, 2), 14)
    // combine emits only after both flows have produced a value, and then again on each new value
    // from either one.
    combine(deviceFlow, redirectionFlow, combiner).collect(transform)
}

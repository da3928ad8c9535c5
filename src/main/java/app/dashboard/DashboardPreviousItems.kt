package app.dashboard

import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import kotlinx.coroutines.flow.SharedFlow

/** The dashboard's queue of previous items (the injected [DashboardFragment.eventQueue]). */
val DashboardFragment.dashboardNavigator: EventQueue
    get() = eventQueue

/** The previous-item events that [EventQueue.sendNext] publishes: PreviousItem or NoPreviousItem. */
@Suppress("UNCHECKED_CAST")
val EventQueue.events: SharedFlow<Any?>
    get() = eventChannel as SharedFlow<Any?>

/*
 * Builds DashboardViewModel by hand from the app's Hilt component graph under Robolectric, runs
 * two refreshes on it, and checks that the battery-optimisation prompt is emitted once, that the
 * acknowledgement is stored and that loading ends.
 */
package app.dashboard

import androidx.lifecycle.SavedStateHandle
import app.di3.ActivityRetainedComponent
import app.di3.ServiceComponent2
import app.di3.ViewModelComponentImpl
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** K12: a dashboard refresh asks once for the battery-optimisation exemption when the app is not exempt. */
@RunWith(RobolectricTestRunner::class)
class DeviceStateRefresherTest {

    @Test
    fun batteryOptimisationPromptIsShownOnlyOnce() {
        // The Robolectric application is the Hilt component holder; its generated singleton
        // component is cast to ServiceComponent2 so the view-model component below can be built
        // from it.
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as ServiceComponent2
        // A fresh SavedStateHandle and retained lifecycle stand in for what an activity would
        // supply; the `!!` fails the test if DashboardViewModel is missing from the Hilt
        // view-model map.
        val vm = ViewModelComponentImpl(component, ActivityRetainedComponent(component), SavedStateHandle(), RetainedLifecycleImpl())
            .hiltViewModelMap[DashboardViewModel::class.java]!!.get() as DashboardViewModel
        val events = mutableListOf<Any?>()
        // observeForever needs no lifecycle owner, so every navigation event posted during both
        // refreshes is collected.
        vm.navigationEvents.observeForever { events += it }

        // Each refresh is bounded by withTimeout(5000), so a hang fails the test instead of
        // blocking it.
        runBlocking { withTimeout(5000) { DeviceStateRefresher(vm, true).refresh() } }
        // A second, separate refresher on the same view model must not prompt again.
        runBlocking { withTimeout(5000) { DeviceStateRefresher(vm, true).refresh() } }

        // Events are filtered by identity, so other navigation events don't matter; a list of
        // exactly one means the second refresh did not emit the prompt.
        assertEquals(listOf(ShowBatteryOptimization), events.filter { it === ShowBatteryOptimization })
        assertTrue(vm.dashboardPreferences.batteryOptimisationAcknowledged)
        assertEquals(false, vm.homeState.value!!.showLoading)
    }
}

/*
 * Builds a PanelControlViewModel by hand from the application's Hilt component and records every
 * NavDirections it sends on events. First, a brand-space tile press must produce exactly one
 * action. Then two home states that carry a required firmware update must add exactly one OpenFota
 * event, whose details hold the update's url, its version and the DelayedRestart type. The tile's
 * action is always first in the list, so the update is read with drop(1).
 */
package app.panelcontrol

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.appkit2.ExperienceType
import app.appkit2.FeatureId
import app.bluetooth.ExperienceLibraryFirmware
import app.di3.ActivityRetainedComponent
import app.di3.ServiceComponent2
import app.di3.ViewModelComponentImpl
import app.fota4.DelayedRestart
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** C2: the feature panel turns a tile press and a required firmware update into the screen to open. */
@RunWith(RobolectricTestRunner::class)
class PanelControlViewModelTest {

    @Test
    fun brandSpaceTileAndRequiredUpdateOpenTheirScreens() {
        // The test application is cast to GeneratedComponentManager so that its generated
        // ServiceComponent2 can seed the view-model component directly, with no activity or
        // fragment injection involved.
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as ServiceComponent2
        // hiltViewModelMap returns a provider; get() builds the view model with the
        // SavedStateHandle and retained lifecycle given here.
        val vm = ViewModelComponentImpl(component, ActivityRetainedComponent(component), SavedStateHandle(), RetainedLifecycleImpl())
            .hiltViewModelMap[PanelControlViewModel::class.java]!!.get() as PanelControlViewModel
        val opened = mutableListOf<NavDirections>()
        // observeForever needs no lifecycle owner and is attached before load and any launch, so
        // every event from the whole test lands in opened.
        vm.events.observeForever { opened += it }
        // load runs in the view model's own coroutine scope.
        vm.launch { vm.load() }
        // The Robolectric-built activity supplies the FragmentManager that launchTypeAction takes.
        val fragments = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager

        vm.launchTypeAction(ExperienceType(FeatureId.BRAND_SPACE.id), fragments)
        // Idling the main looper runs queued main-thread work, so the tile's event reaches the
        // observer before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        // the brand-space tile opens the brand space (the panel's action to it)
        assertEquals(listOf<NavDirections>(ActionOnlyNavDirections(2131363105)), opened)

        val home = vmHome()
        val fota = ExperienceLibraryFirmware("2.1.0", "https://fw.example/2.1.0")
        // The first state differs from the second only in showLoading being false in the second,
        // and single() requires that the pair of states yields exactly one OpenFota.
        vm.onHomeState(home.copy(requiredFota = fota))
        vm.onHomeState(home.copy(requiredFota = fota, showLoading = false))
        val update = opened.drop(1).single() as OpenFota
        assertEquals(DelayedRestart, update.details.type)
        assertEquals("https://fw.example/2.1.0" to "2.1.0", update.details.url to update.details.version)
    }

    /**
     * DashboardUiState is built positionally; the test varies only requiredFota and showLoading,
     * through copy.
     */
    private fun vmHome() = app.dashboard.DashboardUiState(false, true, null, null, true, false, true, true, true, false,
        false, null, emptyList(), emptyList(), null, true, false, false, true)
}

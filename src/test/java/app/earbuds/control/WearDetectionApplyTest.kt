/*
 * Drives the settings wear-detection toggle against an RPC headset that records its requests. Each
 * test registers a WearDetectionCapability on the shared AudioModel device, built from the
 * wear-detection API over the headset's transport, and then gets SettingsViewModel from the Hilt
 * graph so that it finds that capability. The After step removes the capability again so the
 * shared device does not carry it into other tests. The first test expects a mode write, then a
 * trigger write, and the toggle on; the second removes the insertion service, so only the mode
 * write is asked and the toggle stays off.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.earbuds.control

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di12.AudioModel
import app.di3.ActivityRetainedComponent
import app.di3.ServiceComponent2
import app.di3.ViewModelComponentImpl
import com.rentenia.earbuds.domain.contracts.capabilities.WearDetectionCapability
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.protobuf.BosInsertion
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.fakeOf
import com.rentenia.sdk.android.testing.rpcHeadset
import com.rentenia.sdk.android.testing.rpcTransport
import com.rentenia.sdk.android.wear.WearDetectionApiImpl
import com.rentenia.sdk.android.wear.data.rpc.WearDetectionRpcDataProvider
import com.rentenia.sdk.android.wear.data.rpc.WearDetectionRpcRequestProvider
import com.rentenia.sdk.android.wear.domain.mapper.AutoPlayStateMapper
import com.rentenia.sdk.android.wear.domain.mapper.InsertionModeMapper
import com.rentenia.sdk.android.wear.domain.mapper.InsertionModeToStateMapper
import com.rentenia.sdk.android.wear.domain.mapper.InsertionStateMapper
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rentenia.WearDetectionCapabilityImpl

/** D11: the settings wear-detection toggle switches wear detection and auto-play on the headset, and shows it only once the headset took it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class WearDetectionApplyTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh headset and request
     * logs or removed services do not carry over.
     */
    private val headset = rpcHeadset()

    /** The settings view model (as the app builds it) over the headset. */
    private fun settings(): SettingsViewModel {
        // The data provider turns wear-detection requests into RPC calls on the headset and maps
        // the replies through the four mappers; TrampolineSchedulers is passed as the API's
        // schedulers.
        val wear = WearDetectionApiImpl(WearDetectionRpcDataProvider(rpcTransport(headset), WearDetectionRpcRequestProvider(), InsertionStateMapper(),
            InsertionModeToStateMapper(), AutoPlayStateMapper(), InsertionModeMapper()), TrampolineSchedulers)
        // as CapabilityLoader registers the connected headset's capability
        AudioModel.instance.getDevice().capabilities[WearDetectionCapability::class.java] =
            WearDetectionCapabilityImpl(fakeOf(Api::class.java, "wearDetectionApi" to wear))
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as ServiceComponent2
        return ViewModelComponentImpl(component, ActivityRetainedComponent(component), SavedStateHandle(), RetainedLifecycleImpl())
            .hiltViewModelMap[SettingsViewModel::class.java]!!.get() as SettingsViewModel
    }

    /**
     * Idles the main looper 100 times with 10 ms sleeps, about a second in all, so that
     * asynchronous headset calls and UI-state updates can finish.
     */
    private fun settle() = repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    @After
    fun disconnect() {
        AudioModel.instance.getDevice().capabilities.remove(WearDetectionCapability::class.java)
    }

    @Test
    fun toggleOnSendsDetectionAndAutoPlayToTheHeadset() {
        val vm = settings()

        vm.onPrimaryToggleChange(true)
        settle()

        // the settings sheet also reads the headset's state; the writes are what the toggle sends
        val writes = headset.requests.filter { it.first.endsWith("_set") }
        // Request names have the form service/operation; only the part after the slash is
        // compared, and the order must be mode first, then trigger.
        assertEquals(listOf("mode_set", "trigger_set"), writes.map { it.first.substringAfter('/') })
        assertEquals(BosInsertion.Mode.INSERTION_MODE_AUTO, (writes[0].second as BosInsertion.ModeSet).mode)
        assertTrue((writes[1].second as BosInsertion.InsertionTriggerSet).playPause)
        assertTrue(vm.uiState.value.headphonesToggleState.isWearDetectionOn)
    }

    @Test
    fun refusedWriteLeavesTheToggleOff() {
        headset.services -= "insertion" // a headset without wear detection refuses
        val vm = settings()

        vm.onPrimaryToggleChange(true)
        settle()

        // Reads asked rather than requests: the refused mode_set still shows up there, and no
        // trigger write follows it.
        assertEquals(listOf("mode_set"), headset.asked.filter { it.endsWith("_set") }.map { it.substringAfter('/') })
        assertFalse(vm.uiState.value.headphonesToggleState.isWearDetectionOn)
    }
}

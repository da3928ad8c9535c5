/*
 * Checks when HearingVolumeUseCase reads the ANC gain. FakeGainControl reports a chosen
 * AudioListener and gain and counts its getAncGain calls, and volumeOf installs it as the device's
 * AudioGainControl and runs the use case through a fresh DeviceController. Headsets whose listener
 * marks ANC gain supported yield that gain. A fixed-gain ANC headset and a transparency-only one
 * yield null without any gain read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.hearing

import anc.AncHearingMode
import anc.AncMode
import anc.AncTransparencyHearingMode
import anc.AudioGainControl
import anc.AudioListener
import anc.TransparencyHearingMode
import app.di12.AppContainer
import app.hearing.data.DeviceController
import app.injection.StoreDependencies
import datasource.ConnectedDeviceDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HearingVolumeUseCaseTest {

    /** Stands in for the connected headset's hearing-mode control. */
    private class FakeGainControl(private val modes: AudioListener, private val ancGain: Float) : AudioGainControl {
        /**
         * Only getAncGain increments this, so it shows whether the use case touched the gain at
         * all.
         */
        var gainReads = 0
        override fun getListener() = modes
        override suspend fun getState() = AncMode.OFF
        override suspend fun setMode(mode: AncMode) {}
        override suspend fun observeStateChange(): Flow<AncMode> = emptyFlow()
        override suspend fun getAncGain(): Float { gainReads++; return ancGain }
        override suspend fun setAncGain(value: Float) {}
        override suspend fun getTransparencyGain() = 0f
        override suspend fun setTransparencyGain(value: Float) {}
    }

    /**
     * Each call overwrites the same registry slot, so only the headset passed in is seen; the use
     * case is built and invoked in one step, and its null result means no volume.
     */
    private fun volumeOf(headset: FakeGainControl): Float? = runBlocking {
        AppContainer.manager.getDevice().controls[AudioGainControl::class.java] = headset
        HearingVolumeUseCase(DeviceController(ConnectedDeviceDataSource(), StoreDependencies()))()
    }

    @After
    fun forgetHeadset() {
        AppContainer.manager.getDevice().controls.remove(AudioGainControl::class.java)
    }

    @Test
    fun theAncGainIsReadOnlyFromHeadsetsWhoseAncGainIsAdjustable() {
        val anc = FakeGainControl(AncHearingMode(isAncGainSupported = true), 0.7f)
        assertEquals(0.7f, volumeOf(anc)!!, 0f)
        val both = FakeGainControl(AncTransparencyHearingMode(isAncGainSupported = true, isTransparencyGainSupported = false), 0.3f)
        assertEquals(0.3f, volumeOf(both)!!, 0f)

        val fixedAnc = FakeGainControl(AncHearingMode(isAncGainSupported = false), 0.7f)
        assertNull(volumeOf(fixedAnc))
        val transparencyOnly = FakeGainControl(TransparencyHearingMode(isTransparencyGainSupported = true), 0.7f)
        assertNull(volumeOf(transparencyOnly))
        // Summing both counters makes zero prove that neither unsupported headset was read, not
        // just that the results were null.
        assertEquals(0, fixedAnc.gainReads + transparencyOnly.gainReads)
    }
}

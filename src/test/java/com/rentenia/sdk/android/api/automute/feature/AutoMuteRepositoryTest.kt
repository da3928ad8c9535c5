/*
 * Tests the auto-mute API as AutoMuteApiModule assembles it over an AT-command headset whose
 * replies are scripted by matching the exact command text. The script keeps one status string. A
 * query returns that string, and the two accepted set commands rewrite part of it before answering
 * OK, so later reads see the change. Any other command gets ERROR. The mappers turn the status
 * fields into the interval, mute state, state and sound-icon values the assertions read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.api.automute.feature

import com.rentenia.sdk.android.api.automute.data.atProvider.AtRequestProvider
import com.rentenia.sdk.android.api.automute.data.atProvider.AutoMuteRequestDataProvider
import com.rentenia.sdk.android.api.automute.feature.dataSource.AutoMuteApiUnavailable
import com.rentenia.sdk.android.api.automute.feature.dataSource.AutoMuteDataSource
import com.rentenia.sdk.android.api.automute.feature.di.AutoMuteApiModule
import com.rentenia.sdk.android.api.automute.feature.mapper.DomainMuteStateMapper
import com.rentenia.sdk.android.api.automute.feature.mapper.DomainStateMapper
import com.rentenia.sdk.android.api.automute.feature.mapper.MuteStateMapper
import com.rentenia.sdk.android.api.automute.feature.mapper.StateMapper
import com.rentenia.sdk.android.api.external.AutoMuteApi
import com.rentenia.sdk.android.api.model.autoMute.MuteState
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.testing.FakeAtHeadset
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import dagger.Lazy
import org.junit.Assert.assertEquals
import org.junit.Test

class AutoMuteRepositoryTest {
    /**
     * JUnit creates a new instance per test, so each test starts from mute_timer:4 and unmuted.
     */
    private var status = "on, unmuted, mute_timer:4, sound:off"
    private val headset = FakeAtHeadset { command ->
        when {
            command == "AT.AUTOMUTE?" -> "AT.AUTOMUTE: $status\r\nOK"
            // Only the value 10 is accepted; the timer field is swapped, so the next AT.AUTOMUTE?
            // reports 10.
            command == "AT.AUTOMUTE=mute_timer,10" -> "OK".also { status = status.replace("mute_timer:4", "mute_timer:10") }
            // Turns unmuted into muted in the status, leaving the on and sound:off fields
            // untouched.
            command == "AT.AUTOMUTE=mute" -> "OK".also { status = status.replace("unmuted", "muted") }
            else -> "ERROR"
        }
    }

    /** As AutoMuteApiModule builds it: its choice of data source (AT via DataSourceModule), wrapped in the repository. */
    private fun api(feature: Feature?): AutoMuteApi {
        val module = AutoMuteApiModule()
        val at = Lazy<AutoMuteApi> { AutoMuteDataSource(AutoMuteRequestDataProvider(headset, AtRequestProvider()), DomainMuteStateMapper(), MuteStateMapper(), DomainStateMapper(), StateMapper()) }
        // The repository wraps whatever provideAutoMuteApiUnavailable selects; the mock branch
        // throws AssertionError if it is ever chosen.
        return module.provideAutoMuteApi(module.provideAutoMuteApiUnavailable(feature, Lazy { AutoMuteApiUnavailable() }, Lazy { throw AssertionError("mock") }, at), TrampolineSchedulers)
    }

    @Test
    fun setsIntervalAndMutesOnAnAtHeadset() {
        val autoMute = api(Feature(FeatureType.AUTO_MUTE, FeatureServiceType.BOS_AT))
        // Both sets complete because each command matches a scripted case exactly.
        autoMute.setMuteInterval(10).test().assertComplete()
        autoMute.setMuteState(MuteState.MUTE).test().assertComplete()
        assertEquals(10, autoMute.muteInterval.blockingGet())
        assertEquals(MuteState.MUTE, autoMute.muteState.blockingGet())
        // State and sound icon come from the unchanged on and sound:off fields.
        assertEquals(State.ON, autoMute.state.blockingGet())
        assertEquals(State.OFF, autoMute.soundIconState.blockingGet())
    }

    @Test
    fun headsetErrorFailsOnlyAutoMuteLinesAreObservedAndNonAtFeatureIsUnavailable() {
        val autoMute = api(Feature(FeatureType.AUTO_MUTE, FeatureServiceType.BOS_AT))
        // No scripted case matches the sound-icon command, so the headset answers ERROR and the
        // Completable errors.
        autoMute.setSoundIconState(State.ON).test().assertError(Exception::class.java)
        val lines = autoMute.observeState().test()
        // Unsolicited lines are pushed as raw bytes; only the AT.AUTOMUTE line comes out of
        // observeState, and the volume line is dropped.
        headset.unsolicited.onNext("AT.VOL: 5\r\n".toByteArray())
        headset.unsolicited.onNext("AT.AUTOMUTE: muted\r\n".toByteArray())
        lines.assertValue("AT.AUTOMUTE: muted\r\n")
        // A BOS_RPC auto-mute feature resolves to the unavailable source.
        api(Feature(FeatureType.AUTO_MUTE, FeatureServiceType.BOS_RPC)).state.test().assertError(MsdkServiceUnavailableException::class.java)
    }
}

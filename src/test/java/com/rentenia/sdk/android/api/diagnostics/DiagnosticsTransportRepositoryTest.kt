/*
 * Builds the diagnostics API from the same DI modules the component uses: the request provider,
 * five use cases and the core mappers feed a DiagnosticsRpcDataSource, and DiagnosticsApiModule
 * picks a source for the feature. The headset from rpcHeadset() answers from held responses and
 * records what it is asked. For an RPC feature, a boot-count query must send the requested earbud
 * and reset flag and map the reply into a BootCount. For an AT service type, any call must fail
 * with MsdkServiceUnavailableException and reach nothing on the headset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.api.diagnostics

import com.rentenia.sdk.android.api.diagnostics.di.DataProviderModule
import com.rentenia.sdk.android.api.diagnostics.di.DiagnosticsApiModule
import com.rentenia.sdk.android.api.diagnostics.di.UseCaseModule
import com.rentenia.sdk.android.api.diagnostics.domain.DiagnosticsApiUnavailable
import com.rentenia.sdk.android.api.diagnostics.domain.DiagnosticsRpcDataSource
import com.rentenia.sdk.android.api.diagnostics.mapper.*
import com.rentenia.sdk.android.api.external.DiagnosticsApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.diagnostics.BootCount
import com.rentenia.sdk.android.api.model.feature.Gender
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.protobuf.BosGenderRpcTypes
import com.rentenia.sdk.android.protobuf.BosTestDiagnostics
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.rpcHeadset
import com.rentenia.sdk.android.testing.rpcTransport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class DiagnosticsTransportRepositoryTest {
    // The left earbud reports 7 boots and 2 crashes.
    private val headset = rpcHeadset().apply {
        // Held under the path the boot-count use case asks for, so getBootCount(LEFT, …) must come
        // back as BootCount(LEFT, 7, 2).
        hold("bos.diagnostics.test_diagnostics/boot_count", BosTestDiagnostics.BootCountResponse.newBuilder().setGender(BosGenderRpcTypes.Gender.LEFT)
            .setBoots(7).setCrashes(2).build())
    }

    /** Wired as DiagnosticsComponent does: DiagnosticsApiModule picks the RPC data source for an RPC feature. */
    private fun diagnostics(serviceType: FeatureServiceType): DiagnosticsApi {
        // One request provider, built from the UI data component, is shared by all five use cases
        // below.
        val requests = DataProviderModule().let { it.provideRpcDiagnosticsRequestProvider(it.provideUiDataComponent()) }
        val uc = UseCaseModule()
        val transport = rpcTransport(headset)
        // Arguments are positional: the five use cases, the domain gender mapper, then the core
        // mappers for memory, tasks, models, pool and boot count, with their nested mappers built
        // inline.
        val rpc = DiagnosticsRpcDataSource(
            uc.provideGetMemoryInfoUseCase(transport, requests), uc.provideGetTaskInfoUseCase(transport, requests),
            uc.provideGetModelsUseCase(transport, requests), uc.provideGetPoolInfoUseCase(transport, requests),
            uc.provideGetBootCountUseCase(transport, requests), DomainGenderMapper(),
            CoreMemoryInfoMapper(CoreTaskMemoryMapper()), CoreTaskInfoReportMapper(CoreTaskInfoMapper(CoreStateMapper())),
            CoreDiagnosticModelsMapper(CoreDiagnosticModelMapper()),
            CorePoolInfoReportMapper(CorePoolTypeMapper(), CorePoolInfoMapper()), CoreBootCountMapper(CoreGenderMapper()))
        val module = DiagnosticsApiModule()
        // The type is simply the first enum value; the tests vary only the service type, which is
        // what the two outcomes depend on.
        val feature = Feature(FeatureType.values().first(), serviceType)
        // Both candidate sources are passed lazily, so only the one provideDiagnosticsApi picks
        // for the feature is built; the repository then runs it on TrampolineSchedulers.
        return module.provideDiagnosticsTransportRepository(
            module.provideDiagnosticsApi(feature, dagger.Lazy { DiagnosticsApiUnavailable() }, dagger.Lazy { rpc }),
            TrampolineSchedulers)
    }

    @Test
    fun bootCountOfOneEarbudIsAskedAndReadFromTheHeadset() {
        // The second argument `true` must arrive on the wire as the request's reset flag, which is
        // checked below.
        assertEquals(BootCount(Gender.LEFT, 7, 2), diagnostics(FeatureServiceType.BOS_RPC).getBootCount(Gender.LEFT, true).blockingGet())
        // single() throws unless exactly one request was sent, so a second RPC would also fail the
        // test.
        val (key, request) = headset.requests.single()
        assertEquals("bos.diagnostics.test_diagnostics/boot_count", key)
        // The cast fails if the data source sent any other message type for this path.
        val sent = request as BosTestDiagnostics.BootCountRequest
        assertEquals(BosGenderRpcTypes.Gender.LEFT, sent.gender)
        assertTrue(sent.reset)
    }

    @Test
    fun nonRpcFeatureIsUnavailable() {
        // test() records the error instead of throwing it; the empty `asked` list shows that the
        // refusal happened before any RPC.
        diagnostics(FeatureServiceType.BOS_AT).getModels().test().assertError(MsdkServiceUnavailableException::class.java)
        assertEquals(0, headset.asked.size)
    }
}

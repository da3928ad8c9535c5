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
import com.rentenia.sdk.android.testing.FakeRpcTransport
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiagnosticsTransportRepositoryTest {
    // The left earbud reports 7 boots and 2 crashes.
    private val headset = FakeRpcTransport {
        BosTestDiagnostics.BootCountResponse.newBuilder().setGender(BosGenderRpcTypes.Gender.LEFT)
            .setBoots(7).setCrashes(2).build().toByteArray()
    }

    /** Wired as DiagnosticsComponent does: DiagnosticsApiModule picks the RPC data source for an RPC feature. */
    private fun diagnostics(serviceType: FeatureServiceType): DiagnosticsApi {
        val requests = DataProviderModule().let { it.provideRpcDiagnosticsRequestProvider(it.provideUiDataComponent()) }
        val uc = UseCaseModule()
        val rpc = DiagnosticsRpcDataSource(
            uc.provideGetMemoryInfoUseCase(headset, requests), uc.provideGetTaskInfoUseCase(headset, requests),
            uc.provideGetModelsUseCase(headset, requests), uc.provideGetPoolInfoUseCase(headset, requests),
            uc.provideGetBootCountUseCase(headset, requests), DomainGenderMapper(),
            CoreMemoryInfoMapper(CoreTaskMemoryMapper()), CoreTaskInfoReportMapper(CoreTaskInfoMapper(CoreStateMapper())),
            CoreDiagnosticModelsMapper(CoreDiagnosticModelMapper()),
            CorePoolInfoReportMapper(CorePoolTypeMapper(), CorePoolInfoMapper()), CoreBootCountMapper(CoreGenderMapper()))
        val module = DiagnosticsApiModule()
        val feature = Feature(FeatureType.values().first(), serviceType)
        return module.provideDiagnosticsTransportRepository(
            module.provideDiagnosticsApi(feature, dagger.Lazy { DiagnosticsApiUnavailable() }, dagger.Lazy { rpc }),
            TrampolineSchedulers)
    }

    @Test
    fun bootCountOfOneEarbudIsAskedAndReadFromTheHeadset() {
        diagnostics(FeatureServiceType.BOS_RPC).getBootCount(Gender.LEFT, true).test()
            .assertValue(BootCount(Gender.LEFT, 7, 2))
        val request = headset.requests.single()
        assertEquals("bos.diagnostics.test_diagnostics/boot_count", request.key)
        val sent = request.data as BosTestDiagnostics.BootCountRequest
        assertEquals(BosGenderRpcTypes.Gender.LEFT, sent.gender)
        assertTrue(sent.reset)
    }

    @Test
    fun nonRpcFeatureIsUnavailable() {
        diagnostics(FeatureServiceType.BOS_AT).getModels().test().assertError(MsdkServiceUnavailableException::class.java)
        assertEquals(0, headset.requests.size)
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.api.feature.feature

import com.rentenia.sdk.android.api.external.FeatureApi
import com.rentenia.sdk.android.api.feature.data.rpc.RpcFeatureRequestDataProvider
import com.rentenia.sdk.android.api.feature.data.rpc.RpcFeatureRequestProvider
import com.rentenia.sdk.android.api.feature.data.rpc.RpcFeatureSpecificRequestProvider
import com.rentenia.sdk.android.api.feature.data.rpc.mapper.RpcDeviceFeatureTypeMapper
import com.rentenia.sdk.android.api.feature.feature.di.DataSourceModule
import com.rentenia.sdk.android.api.feature.feature.di.FeatureApiModule
import com.rentenia.sdk.android.api.feature.feature.mapper.FeatureTypeMapper
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.ExtendedFeature
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.feature.DeviceFeatureType
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosFeatureRpc
import com.rentenia.sdk.android.testing.FakeRpcTransport
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.configOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeatureApiFacadeTest {
    private fun info(fid: String, type: BosFeatureRpc.FeatureType) =
        BosFeatureRpc.GetInfoResponse.newBuilder().setFid(fid).setName(fid).setFtype(type).build().toByteArray()

    // The headset lists a licensed feature and a fixed one, and acknowledges commands with status 0.
    private val headset = FakeRpcTransport(
        stream = { listOf(info("pro_eq", BosFeatureRpc.FeatureType.DYNAMIC_PROTECTED), info("base", BosFeatureRpc.FeatureType.FIXED)) },
        answer = { byteArrayOf(0) })

    /** Wired as FeatureComponent does: FeatureApiModule picks the RPC data source for an RPC FEATURE feature. */
    private fun featureApi(config: DeviceConfig): FeatureApi {
        val module = FeatureApiModule()
        val rpc = DataSourceModule.provideRpcFeatureRuntimeApi(
            RpcFeatureRequestDataProvider(headset, RpcFeatureRequestProvider(), RpcFeatureSpecificRequestProvider(RpcDeviceFeatureTypeMapper())),
            config, FeatureTypeMapper())
        val none = dagger.Lazy<FeatureInternal> { error("not this source") }
        return module.provideFeatureRepository(
            module.provideFeatureRuntimeApi(config, none, none, dagger.Lazy { rpc }, none), TrampolineSchedulers)
    }

    @Test
    fun unlocksALicensedFeatureOnTheHeadsetButRefusesToLockAFixedOne() {
        val api = featureApi(configOf(Feature(FeatureType.FEATURE, FeatureServiceType.BOS_RPC)))

        api.unlockFeature(ExtendedFeature("pro_eq", "pro_eq")).test().assertComplete()
        val set = headset.requests.last()
        assertEquals("bos.feature.feature/set_state", set.key)
        val req = set.data as BosFeatureRpc.SetStateRequest
        assertEquals("pro_eq", req.fid)
        assertTrue(req.enable)

        api.lockFeature(ExtendedFeature("base", "base")).test().assertError(MsdkException::class.java)
        assertEquals(1, headset.requests.count { it.method == "set_state" })
    }

    @Test
    fun availableFeaturesListConfiguredOnesFirstThenTheHeadsetsWithTheirLockTypes() {
        val features = featureApi(configOf(Feature(FeatureType.FEATURE, FeatureServiceType.BOS_RPC))).getAvailableFeatures().blockingGet()
        assertEquals(listOf("FEATURE", "pro_eq", "base"), features.map { it.id })
        assertEquals(listOf(null, DeviceFeatureType.LICENSED, DeviceFeatureType.FIXED), features.map { it.type })
    }
}

/*
 * Builds the feature repository from the RPC runtime API that DataSourceModule provides, over a
 * headset listing two features: "pro_eq", dynamic protected, and "base", fixed. FeatureApiModule
 * chooses among four lazy sources by config; every source but the RPC one throws if built. The
 * tests check that unlocking sends set_state with the fid and enable, and that locking a fixed
 * feature is refused before any call. They also check that available features list the configured
 * feature first, with no type, followed by the headset's in held order with mapped lock types.
 */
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
import com.rentenia.sdk.android.headset.RpcHeadset
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.configOf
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
class FeatureApiFacadeTest {
    /**
     * The fid doubles as the feature's name.
     */
    private fun info(fid: String, type: BosFeatureRpc.FeatureType) =
        BosFeatureRpc.GetInfoResponse.newBuilder().setFid(fid).setName(fid).setFtype(type).build()

    // The headset lists a licensed feature and a fixed one.
    private val headset: RpcHeadset = rpcHeadset()

    init {
        headset.hold(RpcHeadset.FEATURE_INFO, info("pro_eq", BosFeatureRpc.FeatureType.DYNAMIC_PROTECTED), info("base", BosFeatureRpc.FeatureType.FIXED))
    }

    /** Wired as FeatureComponent does: FeatureApiModule picks the RPC data source for an RPC FEATURE feature. */
    private fun featureApi(config: DeviceConfig): FeatureApi {
        val module = FeatureApiModule()
        val rpc = DataSourceModule.provideRpcFeatureRuntimeApi(
            RpcFeatureRequestDataProvider(rpcTransport(headset), RpcFeatureRequestProvider(), RpcFeatureSpecificRequestProvider(RpcDeviceFeatureTypeMapper())),
            config, FeatureTypeMapper())
        // One throwing Lazy serves all four non-RPC slots.
        val none = dagger.Lazy<FeatureInternal> { error("not this source") }
        return module.provideFeatureRepository(
            module.provideFeatureRuntimeApi(config, none, none, dagger.Lazy { rpc }, none), TrampolineSchedulers)
    }

    @Test
    fun unlocksALicensedFeatureOnTheHeadsetButRefusesToLockAFixedOne() {
        val api = featureApi(configOf(Feature(FeatureType.FEATURE, FeatureServiceType.BOS_RPC)))

        api.unlockFeature(ExtendedFeature("pro_eq", "pro_eq")).blockingAwait()
        // The unlock's last call must be set_state, and its message must carry fid "pro_eq" with
        // enable true.
        assertEquals("bos.feature.feature/set_state", headset.asked.last())
        val req = headset.written["bos.feature.feature/set_state"] as BosFeatureRpc.SetStateRequest
        assertEquals("pro_eq", req.fid)
        assertTrue(req.enable)

        // Locking the FIXED "base" fails; the set_state count staying at 1 shows the refusal came
        // before any request.
        api.lockFeature(ExtendedFeature("base", "base")).test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).assertError(MsdkException::class.java)
        assertEquals(1, headset.asked.count { it == "bos.feature.feature/set_state" })
    }

    @Test
    fun availableFeaturesListConfiguredOnesFirstThenTheHeadsetsWithTheirLockTypes() {
        val features = featureApi(configOf(Feature(FeatureType.FEATURE, FeatureServiceType.BOS_RPC))).getAvailableFeatures().blockingGet()
        // The configured FEATURE entry has id "FEATURE" and a null type; DYNAMIC_PROTECTED maps to
        // LICENSED and FIXED to FIXED.
        assertEquals(listOf("FEATURE", "pro_eq", "base"), features.map { it.id })
        assertEquals(listOf(null, DeviceFeatureType.LICENSED, DeviceFeatureType.FIXED), features.map { it.type })
    }
}

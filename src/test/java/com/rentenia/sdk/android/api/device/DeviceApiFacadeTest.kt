@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.api.device

import com.rentenia.sdk.android.api.device.data.device.rpc.RpcDeviceDataProvider
import com.rentenia.sdk.android.api.device.data.device.rpc.RpcDeviceRequestProvider
import com.rentenia.sdk.android.api.device.data.mapper.DomainRpcGenderMapper
import com.rentenia.sdk.android.api.device.feature.dataSource.unavailable.*
import com.rentenia.sdk.android.api.device.data.multipoint.rpc.RpcMultipointDataProvider
import com.rentenia.sdk.android.api.device.data.multipoint.rpc.RpcMultipointRequestProvider
import com.rentenia.sdk.android.api.device.data.device.rpc.RpcDeviceIdDataProvider
import com.rentenia.sdk.android.api.device.feature.di.DataSourceModule
import com.rentenia.sdk.android.api.device.feature.mapper.DeviceIdMapper
import com.rentenia.sdk.android.api.device.feature.mapper.DomainDeviceInfoMapper
import com.rentenia.sdk.android.api.device.feature.mapper.DomainGenderMapper
import com.google.protobuf.ByteString
import com.rentenia.sdk.android.api.device.feature.mapper.StateMapper
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.protobuf.BosFeatureRpc
import com.rentenia.sdk.android.api.device.feature.di.DeviceApiModule
import com.rentenia.sdk.android.api.device.feature.mapper.BatteryStatusMapper
import com.rentenia.sdk.android.api.device.feature.mapper.DeviceInfoMapper
import com.rentenia.sdk.android.api.device.feature.mapper.DeviceLocationMapper
import com.rentenia.sdk.android.api.device.feature.mapper.DeviceNameMapper
import com.rentenia.sdk.android.api.device.feature.mapper.DomainStateMapper
import com.rentenia.sdk.android.api.device.feature.mapper.EarbudsStatusMapper
import com.rentenia.sdk.android.api.device.feature.mapper.GenderMapper
import com.rentenia.sdk.android.api.model.config.ChipsetType
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceType
import com.rentenia.sdk.android.api.model.config.FeatureServiceType.BOS_AT
import com.rentenia.sdk.android.api.model.config.FeatureServiceType.BOS_RPC
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.device.BatteryStatus
import com.rentenia.sdk.android.api.model.device.DeviceName
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.protobuf.BosBluetooth
import com.rentenia.sdk.android.protobuf.BosDeviceInfoRpc
import com.rentenia.sdk.android.protobuf.BosGenderRpcTypes.Gender
import com.rentenia.sdk.android.testing.FakeRpcHeadset
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.deviceConfig
import com.rentenia.sdk.android.testing.notChosen
import com.rentenia.sdk.android.testing.provider
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DeviceApiFacadeTest {
    private val headset = FakeRpcHeadset()

    /** Builds the facade as DeviceApiModule does, on the RPC data sources of DataSourceModule. */
    private fun facade(config: DeviceConfig, chipset: ChipsetType = ChipsetType.UNKNOWN): DeviceApiInternal {
        val module = DeviceApiModule()
        val provider = RpcDeviceDataProvider(headset, RpcDeviceRequestProvider(DomainRpcGenderMapper()), RpcDeviceRequestProvider(DomainRpcGenderMapper()))
        val rpcDevice = provider { DataSourceModule.provideRpcDeviceApi(provider, DeviceNameMapper(), DomainStateMapper(), DeviceLocationMapper(), EarbudsStatusMapper()) }
        val rpcInfo = provider { DataSourceModule.provideRpcDeviceInfoApi(provider, BatteryStatusMapper(), DeviceInfoMapper(GenderMapper())) }
        val rpcId = provider { DataSourceModule.provideRpcDeviceIdApi(RpcDeviceIdDataProvider(headset, RpcDeviceRequestProvider(DomainRpcGenderMapper())), DeviceIdMapper(GenderMapper()), DomainDeviceInfoMapper(DomainGenderMapper())) }
        val rpcMultipoint = provider { DataSourceModule.provideRpcMultipointApi(RpcMultipointDataProvider(headset, RpcMultipointRequestProvider()), StateMapper()) }
        return module.provideVoiceRepository(
            module.provideDeviceInfoApi(config, provider { DeviceInfoUnavailable() }, notChosen, notChosen, notChosen, notChosen, rpcInfo, notChosen),
            module.provideDeviceApi(config, provider { DeviceApiUnavailable() }, notChosen, notChosen, notChosen, rpcDevice, notChosen),
            module.provideDeviceIdApi(config, provider { DeviceIdApiUnavailable() }, notChosen, notChosen, notChosen, notChosen, rpcId, notChosen),
            module.provideTwsApi(config, provider { TwsApiUnavailable() }, notChosen, notChosen, notChosen),
            module.provideMultipointApi(config, provider { MultipointApiUnavailable() }, notChosen, notChosen, notChosen, notChosen, rpcMultipoint),
            module.provideCallStateApi(config, provider { CallStateApiUnavailable() }, notChosen, notChosen, notChosen, notChosen),
            TrampolineSchedulers, chipset, DeviceType.IN_EAR_HEADPHONES, null,
            Observable.just(emptyList()), config
        )
    }

    @Test
    fun renamesReadsBatteryAndEnablesMultipointOnAnRpcHeadset() {
        val api = facade(deviceConfig(FeatureType.DEVICE to BOS_RPC, FeatureType.DEVICE_INFO to BOS_RPC, FeatureType.MULTIPOINT to BOS_RPC))
        var multipoint = false
        headset.answer("bos.feature.feature/set_state") { multipoint = (it as BosFeatureRpc.SetStateRequest).enable; byteArrayOf(0) }
        headset.answer("bos.feature.feature/get_info") { BosFeatureRpc.GetInfoResponse.newBuilder().setEnabled(multipoint).build().toByteArray() }
        headset.ok("bos.bluetooth.bluetooth/devicename_set")
        headset.answer("bos.bluetooth.bluetooth/devicename_get", BosBluetooth.AdvNameResponse.newBuilder().setName("Old").setCachedName("Buds").build())
        headset.answer("bos.device.device/batt_info", BosDeviceInfoRpc.BattInfoResponse.newBuilder()
            .addBattinfo(BosDeviceInfoRpc.BattInfo.newBuilder().setGender(Gender.LEFT).setLevel(80))
            .addBattinfo(BosDeviceInfoRpc.BattInfo.newBuilder().setGender(Gender.RIGHT).setLevel(75)).build())

        api.setDeviceName("Buds").test().assertComplete()
        assertEquals("Buds", (headset.sent("bos.bluetooth.bluetooth/devicename_set").single() as BosBluetooth.AdvNameRequest).name)
        assertEquals(DeviceName("Buds"), api.deviceName.blockingGet())
        val battery: BatteryStatus = api.batteryStatus.blockingGet()
        assertEquals(listOf(80, 75), listOf(battery.left, battery.right))
        api.enableMultipoint().test().assertComplete()
        assertEquals(State.ON, api.multipointState.blockingGet())
    }

    @Test
    fun deviceInfoJoinsAgentPartnerSerialAndSystemInfo() {
        headset.answer("bos.device.device/dev_info") { request ->
            val asked = (request as BosDeviceInfoRpc.DevInfoRequest).gender
            val earbud = if (asked == Gender.UNSPECIFIED) Gender.LEFT else asked // the agent answers for itself
            BosDeviceInfoRpc.DevInfoResponse.newBuilder().setGender(earbud).setSn("SN-$earbud").setFwver("1.2.3").build().toByteArray()
        }
        headset.answer("bos.device.device/sys_info", BosDeviceInfoRpc.SysInfoResponse.newBuilder().setBosrev("r7").build()) // no chip name
        val info = facade(deviceConfig(FeatureType.DEVICE_INFO to BOS_RPC), ChipsetType.AB1562).deviceInfo.blockingGet()
        assertEquals(listOf("SN-LEFT", "SN-RIGHT", "1.2.3", "r7", "1562"), listOf(info.snAgent, info.snPartner, info.firmwareVersion, info.revision, info.chip))
    }

    @Test
    fun deviceIdIsReadFromTheHeadsetOnceThenCached() {
        headset.answer("bos.device.device/dev_info", BosDeviceInfoRpc.DevInfoResponse.newBuilder().setGender(Gender.LEFT)
            .setDid(ByteString.copyFrom(ByteArray(16) { it.toByte() })).build())
        val api = facade(deviceConfig(FeatureType.DEVICE_ID to BOS_RPC))
        assertEquals("00010203-0405-0607-0809-0a0b0c0d0e0f", api.deviceID.blockingGet())
        api.deviceID.blockingGet()
        assertEquals(1, headset.sent("bos.device.device/dev_info").size)
    }

    @Test
    fun emptyNameAndFeaturesTheConfigLacksOrTheModuleCantServeFail() {
        val api = facade(deviceConfig(FeatureType.DEVICE to BOS_RPC, FeatureType.TWS_API to BOS_AT))
        api.setDeviceName("").test().assertError(Exception::class.java)
        assertTrue(headset.requests.isEmpty())
        api.batteryStatus.test().assertError(MsdkServiceUnavailableException::class.java) // no DEVICE_INFO feature
        api.twsState.test().assertError(MsdkServiceUnavailableException::class.java) // AT has no TWS branch
    }
}

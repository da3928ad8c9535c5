/*
 * Builds DeviceApiInternal as DeviceApiModule does, with each chooser given an unavailable source,
 * an RPC source over one transport where RPC applies, and notChosen for every other branch. The
 * tests cover renaming, battery, multipoint, joined device info, device-id caching and the refusal
 * paths. headset and transport are shared by every source in one test, so requests from all of
 * them show up in headset.asked and headset.written. Replies are held on the headset with hold
 * before the call that reads them.
 */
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
import com.rentenia.sdk.android.headset.RpcHeadset
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.deviceConfig
import com.rentenia.sdk.android.testing.notChosen
import com.rentenia.sdk.android.testing.provider
import com.rentenia.sdk.android.testing.rpcHeadset
import com.rentenia.sdk.android.testing.rpcTransport
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class DeviceApiFacadeTest {
    private val headset: RpcHeadset = rpcHeadset()
    private val transport = rpcTransport(headset)

    /** Builds the facade as DeviceApiModule does, on the RPC data sources of DataSourceModule. */
    private fun facade(config: DeviceConfig, chipset: ChipsetType = ChipsetType.UNKNOWN): DeviceApiInternal {
        val module = DeviceApiModule()
        // The shared data provider feeds both the device source and the device-info source; it
        // gets two request providers, each with its own DomainRpcGenderMapper.
        val provider = RpcDeviceDataProvider(transport, RpcDeviceRequestProvider(DomainRpcGenderMapper()), RpcDeviceRequestProvider(DomainRpcGenderMapper()))
        val rpcDevice = provider { DataSourceModule.provideRpcDeviceApi(provider, DeviceNameMapper(), DomainStateMapper(), DeviceLocationMapper(), EarbudsStatusMapper()) }
        val rpcInfo = provider { DataSourceModule.provideRpcDeviceInfoApi(provider, BatteryStatusMapper(), DeviceInfoMapper(GenderMapper())) }
        // The id source has its own data provider and mappers, separate from the info source.
        val rpcId = provider { DataSourceModule.provideRpcDeviceIdApi(RpcDeviceIdDataProvider(transport, RpcDeviceRequestProvider(DomainRpcGenderMapper())), DeviceIdMapper(GenderMapper()), DomainDeviceInfoMapper(DomainGenderMapper())) }
        val rpcMultipoint = provider { DataSourceModule.provideRpcMultipointApi(RpcMultipointDataProvider(transport, RpcMultipointRequestProvider()), StateMapper()) }
        // provideVoiceRepository combines the six chosen sources into one facade, together with
        // the schedulers, chipset, device type and config.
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
        // Only DEVICE, DEVICE_INFO and MULTIPOINT go over RPC; the TWS and call-state choosers
        // fall to their unavailable sources.
        val api = facade(deviceConfig(FeatureType.DEVICE to BOS_RPC, FeatureType.DEVICE_INFO to BOS_RPC, FeatureType.MULTIPOINT to BOS_RPC))
        // The battery reply carries one BattInfo per gender; LEFT at 80 reads back as left and
        // RIGHT at 75 as right.
        headset.hold(RpcHeadset.BATT_INFO, BosDeviceInfoRpc.BattInfoResponse.newBuilder()
            .addBattinfo(BosDeviceInfoRpc.BattInfo.newBuilder().setGender(Gender.LEFT).setLevel(80))
            .addBattinfo(BosDeviceInfoRpc.BattInfo.newBuilder().setGender(Gender.RIGHT).setLevel(75)).build())

        api.setDeviceName("Buds").blockingAwait()
        // The rename is sent as an AdvNameRequest to devicename_set, and the name read back
        // matches it.
        assertEquals("Buds", (headset.written["bos.bluetooth.bluetooth/devicename_set"] as BosBluetooth.AdvNameRequest).name)
        assertEquals(DeviceName("Buds"), api.deviceName.blockingGet())
        val battery: BatteryStatus = api.batteryStatus.blockingGet()
        assertEquals(listOf(80, 75), listOf(battery.left, battery.right))
        // enableMultipoint goes through the RPC multipoint provider; the state read after it
        // reports ON.
        api.enableMultipoint().blockingAwait()
        assertEquals(State.ON, api.multipointState.blockingGet())
    }

    @Test
    fun deviceInfoJoinsAgentPartnerSerialAndSystemInfo() {
        // hold takes a vararg here, so two DevInfo replies are held in order, one per gender, with
        // serials SN-LEFT and SN-RIGHT.
        headset.hold(RpcHeadset.DEV_INFO, *listOf(Gender.LEFT, Gender.RIGHT).map { // the agent (left) answers first
            BosDeviceInfoRpc.DevInfoResponse.newBuilder().setGender(it).setSn("SN-$it").setFwver("1.2.3").build() }.toTypedArray())
        headset.hold(RpcHeadset.SYS_INFO, BosDeviceInfoRpc.SysInfoResponse.newBuilder().setBosrev("r7").build()) // no chip name
        // With no chip name in the system info, the chip comes from the chipset passed in, so
        // AB1562 gives 1562.
        val info = facade(deviceConfig(FeatureType.DEVICE_INFO to BOS_RPC), ChipsetType.AB1562).deviceInfo.blockingGet()
        // Both serials come from the two DevInfo replies in order, the firmware from DevInfo, the
        // revision from SysInfo and the chip from the chipset.
        assertEquals(listOf("SN-LEFT", "SN-RIGHT", "1.2.3", "r7", "1562"), listOf(info.snAgent, info.snPartner, info.firmwareVersion, info.revision, info.chip))
    }

    @Test
    fun deviceIdIsReadFromTheHeadsetOnceThenCached() {
        // The device id is the 16 bytes 0 through 15, held in a single DevInfo reply.
        headset.hold(RpcHeadset.DEV_INFO, BosDeviceInfoRpc.DevInfoResponse.newBuilder().setGender(Gender.LEFT)
            .setDid(ByteString.copyFrom(ByteArray(16) { it.toByte() })).build())
        val api = facade(deviceConfig(FeatureType.DEVICE_ID to BOS_RPC))
        // The 16 bytes are written as lowercase hex in 8-4-4-4-12 groups, so 00 01 02 03 make the
        // first group and 0a to 0f the last.
        assertEquals("00010203-0405-0607-0809-0a0b0c0d0e0f", api.deviceID.blockingGet())
        api.deviceID.blockingGet()
        // The second read is served without a new request, so DEV_INFO is asked only once.
        assertEquals(1, headset.asked.count { it == RpcHeadset.DEV_INFO })
    }

    @Test
    fun emptyNameAndFeaturesTheConfigLacksOrTheModuleCantServeFail() {
        // DEVICE over RPC is the only live source; DEVICE_INFO is absent and TWS is declared over
        // BOS_AT.
        val api = facade(deviceConfig(FeatureType.DEVICE to BOS_RPC, FeatureType.TWS_API to BOS_AT))
        // awaitDone bounds the wait at five seconds before the error is checked.
        api.setDeviceName("").test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).assertError(Exception::class.java)
        // asked is still empty, so the empty name was refused before any request reached the
        // transport.
        assertTrue(headset.asked.isEmpty())
        api.batteryStatus.test().assertError(MsdkServiceUnavailableException::class.java) // no DEVICE_INFO feature
        api.twsState.test().assertError(MsdkServiceUnavailableException::class.java) // AT has no TWS branch
    }
}

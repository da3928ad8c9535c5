/*
 * Works out the device ids, each tagged with a gender side, for a device reached over the AT
 * transport. getDeviceIDList chooses one of three paths. Over-ear headphones get a single OTHER
 * entry. Firmware that is old or not yet known takes the legacy path, built from the agent uuid.
 * Newer firmware takes the modern path, which fetches the agent and partner uuids and then assigns
 * sides. setDeviceInfo has to run first so the firmware version is known; until then the legacy
 * path is used. The devices map caches resolved ids, so the modern path can skip the gender query
 * when every fetched id is already known.
 */
package com.rentenia.sdk.android.api.device.data.device.at

import androidx.annotation.VisibleForTesting
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceDataProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceRequestProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.deviceId.IDeviceIdDataProvider
import com.rentenia.sdk.android.api.device.domain.entity.DeviceID
import com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo
import com.rentenia.sdk.android.api.device.domain.entity.Gender
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceType
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import io.reactivex.rxjava3.core.Single
import rx.singleTimeout
import app.scheduling2.SchedulerProvider
import net.swiftzer.semver.SemVer as SemanticVersion
import versioning.parseVersion
import java.util.HashMap
import java.util.UUID
import javax.inject.Inject

/**
 * Requests go through BaseDataProvider.getData on the AT transport, and requestProvider builds
 * each request and parses each reply.
 */
class AtDeviceIdDataProvider @Inject constructor(
    @AT transport: ITransport<ByteArray>,
    @AT private val requestProvider: IDeviceRequestProvider<ByteArray>,
    @RACE private val deviceDataProvider: IDeviceDataProvider,
    private val schedulerProvider: SchedulerProvider,
    private val deviceConfig: DeviceConfig
) : BaseDataProvider<ByteArray>(transport), IDeviceIdDataProvider {

    /**
     * Ids resolved so far, keyed by uuid. updateGenders and getDeviceIds write to it, and
     * resolveDeviceIdsWithGender reads it.
     */
    private val devices = HashMap<UUID, DeviceID>()

    override fun getDeviceIDList(): Single<List<DeviceID>> {
        // The over-ear check comes first, so those models take their path whatever the firmware
        // version is.
        return when {
            deviceConfig.model.type == DeviceType.OVER_EAR_HEADPHONES -> getOverEarDeviceIdList()
            isOldFw() -> getLegacyDeviceIdList()
            else -> getModernDeviceIdList()
        }
    }

    /**
     * The fetch and the gender lookup together must finish within 3000 ms, or the Single fails
     * with "Cannot get device ids".
     */
    private fun getModernDeviceIdList() = fetchDeviceIds()
        .flatMap { deviceIds -> resolveDeviceIdsWithGender(deviceIds) }
        .singleTimeout(3000L, schedulerProvider, "Cannot get device ids")

    /**
     * A uuid string that UUID.fromString cannot parse makes the returned Single fail with
     * IllegalArgumentException.
     */
    private fun getOverEarDeviceIdList(): Single<List<DeviceID>> {
        return getDeviceID()
            .map { uuid ->
                listOf(
                    DeviceID(
                        gender = Gender.OTHER,
                        id = UUID.fromString(uuid)
                    )
                )
            }
    }

    private fun getLegacyDeviceIdList(): Single<List<DeviceID>> {
        return getDeviceID()
            .flatMap { uuid ->
                deviceDataProvider
                    .getAgentGender()
                    .map(::getGender)
                    .map { genders -> mapGendersToDeviceIds(this, uuid, genders) }
            }
    }

    private fun fetchDeviceIds(): Single<List<DeviceID>> {
        // The argument true asks for the agent uuid and false for the partner uuid. A failed agent
        // read fails the whole Single, while a failed partner read only shortens the list to one
        // entry.
        return getData(requestProvider.getDeviceUuidRequest(true), requestProvider::getDeviceUuidResponse)
            .flatMap { agentId ->
                // Falls back to the agent id alone when the partner id cannot be read
                getData(requestProvider.getDeviceUuidRequest(false), requestProvider::getDeviceUuidResponse)
                    .map { partnerId -> listOf(agentId, partnerId) }
                    .onErrorResumeWith(Single.just(listOf(agentId)))
            }
    }

    private fun resolveDeviceIdsWithGender(list: List<DeviceID>): Single<List<DeviceID>> {
        // An empty list passes through without a gender query and without touching the cache.
        if (list.isEmpty()) {
            return Single.just(list)
        }

        val filtered = list.filter {
            devices.containsKey(it.id)
        }
        // When every fetched uuid is already cached, the fetched entries are returned as they are,
        // with no gender query. For example, if both uuids are in devices, both are returned at
        // once.
        if (filtered.size == list.size) {
            val cachedIds = filtered.toTypedArray().contentToString()
            SdkLog.d("getDeviceIDList get cached data $cachedIds")
            return Single.just(filtered)
        }

        val listData = list.toTypedArray().contentToString()
        SdkLog.d("list received $listData")
        // Otherwise one gender query runs, and applyGenderUpdate re-tags the entries and refreshes
        // the cache.
        return deviceDataProvider
            .getAgentGender()
            .map { side -> applyGenderUpdate(this, list, side) }
    }

    /**
     * Returns only the agent uuid, as text.
     */
    override fun getDeviceID(): Single<String> {
        return getData(requestProvider.getDeviceUuidRequest(true), requestProvider::getDeviceUuidResponse)
            .map { deviceID -> deviceID.id.toString() }
    }

    /**
     * Stays null until setDeviceInfo parses a firmware version.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    var deviceFirmwareSemanticVersion: SemanticVersion? = null

    override fun setDeviceInfo(deviceInfo: DeviceInfo) {
        parseFirmwareVersion(deviceInfo)
    }

    private fun isOldFw(): Boolean {
        // Null counts as old firmware. Major version 4 gives true and major version 5 gives false.
        return deviceFirmwareSemanticVersion?.run { major <= FW_VERSION_4 } ?: true
    }

    private fun parseFirmwareVersion(deviceInfo: DeviceInfo) {
        try {
            deviceFirmwareSemanticVersion = deviceInfo.firmwareVersion.parseVersion()
        } catch (e: Exception) {
            val firmware = deviceInfo.firmwareVersion
            val semicolonIndex = firmware.lastIndexOf(".")
            deviceFirmwareSemanticVersion =
                deviceInfo.firmwareVersion.substring(0, semicolonIndex).parseVersion()
        }
    }

    /**
     * The first entry is treated as the agent and the second as the partner. Any entries past the
     * second are left out, and both kept entries are written to devices.
     */
    private fun updateGenders(
        deviceIDList: List<DeviceID>,
        agentGender: Gender,
        partnerGender: Gender
    ): MutableList<DeviceID> {
        val newList = mutableListOf(
            deviceIDList[0].copy(gender = agentGender)
        )
        devices[newList[0].id] = newList[0]
        if (deviceIDList.size > 1) {
            newList.add(
                deviceIDList[1].copy(gender = partnerGender)
            )
            devices[newList[1].id] = newList[1]
        }
        return newList
    }

    private fun getDeviceIds(
        agentGender: Gender,
        partnerGender: Gender,
        uuid: UUID
    ): List<DeviceID> {
        val agent = DeviceID(agentGender, uuid)
        devices[uuid] = agent
        // The partner entry reuses the agent's uuid, and only the agent entry goes into devices.
        return if (deviceDataProvider.isPartnerExisting()) {
            val partner = DeviceID(partnerGender, uuid)
            listOf(
                agent,
                partner
            )
        } else {
            listOf(agent)
        }
    }

    /**
     * Returns an (agent, partner) pair. RIGHT gives (RIGHT, LEFT), and LEFT or OTHER gives (LEFT,
     * RIGHT).
     */
    private fun getGender(gender: Gender) = if (gender == Gender.RIGHT) {
        gender to Gender.LEFT
    } else {
        Gender.LEFT to Gender.RIGHT
    }

    companion object {
        // The Rx adapter DelegatingCallback (lorvevel) hands its value to the wrapped step.
        @JvmStatic
        fun applyOverEarList(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /**
         * Like every apply function here, it calls fn once with value and returns the result
         * without checking or changing it.
         */
        @JvmStatic
        fun applyResolvedList(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun applyListMapper(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun applyFetchResult(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun applyModernLookup(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun applyDeviceIdString(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun applyListFunction(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun applyLegacyLookup(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /**
         * The agent id first, then the partner id, as fetchDeviceIds builds the list.
         */
        /** The single OTHER entry of an over-ear headphone, as getOverEarDeviceIdList builds it. */
        @JvmStatic
        fun overEarDeviceIdsFor(uuid: String): List<DeviceID> = listOf(DeviceID(gender = Gender.OTHER, id = UUID.fromString(uuid)))

        /**
         * Gives the same text that getDeviceID produces from a DeviceID.
         */
        @JvmStatic
        fun idString(deviceID: DeviceID): String = deviceID.id.toString()

        /**
         * Builds the same two-entry list, agent first, that fetchDeviceIds makes when the partner
         * read succeeds.
         */
        @JvmStatic
        fun pairDeviceIds(agentId: DeviceID, partnerId: DeviceID): List<DeviceID> = listOf(agentId, partnerId)

        /** The map of resolveDeviceIdsWithGender on the agent's side (see SelectorLambda). */
        @JvmStatic
        fun applyGenderUpdate(provider: AtDeviceIdDataProvider, list: List<DeviceID>, side: Gender): List<DeviceID> {
            // For example, side RIGHT tags the first entry RIGHT and the second LEFT before both
            // are cached.
            val genders = provider.getGender(side)
            return provider.updateGenders(
                deviceIDList = list,
                agentGender = genders.first,
                partnerGender = genders.second
            )
        }

        /** The map of getLegacyDeviceIdList on the agent and partner genders (see SelectorLambda). */
        @JvmStatic
        fun mapGendersToDeviceIds(provider: AtDeviceIdDataProvider, uuid: String, genders: Pair<Gender, Gender>): List<DeviceID> {
            // Unpacks the pair from getGender. The uuid string is parsed once and used for both
            // entries.
            val (agentGender, partnerGender) = genders
            return provider.getDeviceIds(
                agentGender = agentGender,
                partnerGender = partnerGender,
                uuid = UUID.fromString(uuid)
            )
        }

        /**
         * Major firmware versions up to and including this one take the legacy path.
         */
        private const val FW_VERSION_4 = 4
    }
}

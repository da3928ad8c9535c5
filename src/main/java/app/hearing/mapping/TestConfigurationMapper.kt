/*
 * Picks one hearing-test configuration for a requested test type from a list of SDK DTOs.
 * mapTestConfiguration first runs the permission check the caller supplies. It then takes the
 * first DTO whose type string parseTestType turns into the requested type, and builds a PTT or MT
 * configuration from it. Unknown type or connection-type strings are logged and treated as absent
 * instead of throwing.
 */
package app.hearing.mapping

import app.media3.AppHelper

import io.mimi.sdk.core.api.tests.AbsoluteVolumeSupportStatusDto
import io.mimi.sdk.core.api.tests.TestConfigurationDto
import io.mimi.sdk.core.model.headphones.Headphone.ConnectionType
import io.mimi.sdk.core.model.headphones.MimiHeadphoneMetadata
import io.mimi.sdk.core.model.host.MimiAbsoluteVolumeSupportStatus
import io.mimi.sdk.core.model.host.MimiBluetoothMetadata
import io.mimi.sdk.core.model.tests.MimiMtMetadata
import io.mimi.sdk.core.model.tests.MimiPttMetadata
import io.mimi.sdk.core.model.tests.MimiTestConfiguration
import io.mimi.sdk.core.model.tests.MimiTestType

import app.store2.Logger2 as TagLogger

object TestConfigurationMapper  {
    /**
     * Returns null when permission is denied, when no DTO matches, or when the matching PTT DTO
     * has no metadata.
     */
    fun mapTestConfiguration(
        testConfigs: List<TestConfigurationDto>,
        testType: MimiTestType,
        hasSdkPermissions: (testType: MimiTestType) -> Boolean
    ): MimiTestConfiguration? =
        if (hasSdkPermissions(testType)) {
            // If several DTOs have the same type, only the first in list order is used. The type
            // is parsed again in the when below and equals testType there.
            testConfigs.firstOrNull { parseTestType(it.testType) == testType }?.let {
                when (parseTestType(it.testType)) {
                    // A missing headphone id becomes an empty string. A missing connection type,
                    // or one with no matching constant, falls back to OTHER.
                    MimiTestType.PTT -> it.metadata?.let { metadata ->
                        MimiTestConfiguration.Ptt(
                            metadata = MimiPttMetadata(
                                headphone = MimiHeadphoneMetadata(
                                    id = metadata.headphone?.id ?: "",
                                    connectionType = metadata.headphone?.connectionType?.let { connType ->
                                        try {
                                            // The string is uppercased before the valueOf lookup,
                                            // so a lowercase or mixed-case name resolves to the
                                            // same constant.
                                            ConnectionType.valueOf(connType.uppercase())
                                        } catch (e: Exception) {
                                            TagLogger("MimiTestConfigurationMapper")
                                            AppHelper.createLogEntry(
                                                "MimiTestConfigurationMapper", 3,
                                                "Unrecognized headphone connection type: $connType", e
                                            )
                                            null
                                        }
                                    } ?: ConnectionType.OTHER
                                ),
                                bluetooth = MimiBluetoothMetadata(
                                    absoluteVolumeSupportStatus = when (
                                        metadata.host?.bluetooth?.absoluteVolumeSupportStatus
                                    ) {
                                        // Any other status maps to UNKNOWN, including a missing
                                        // host or bluetooth block.
                                        AbsoluteVolumeSupportStatusDto.SUPPORTED -> MimiAbsoluteVolumeSupportStatus.SUPPORTED
                                        AbsoluteVolumeSupportStatusDto.NOT_SUPPORTED -> MimiAbsoluteVolumeSupportStatus.NOT_SUPPORTED
                                        else -> MimiAbsoluteVolumeSupportStatus.UNKNOWN
                                    }
                                )
                            )
                        )
                    }
                    // MT takes no data from the DTO, so it is built even when the DTO's metadata
                    // is null.
                    MimiTestType.MT -> MimiTestConfiguration.Mt(MimiMtMetadata())
                    // Needed for an exhaustive when. The filter above only keeps DTOs whose parsed
                    // type equals the non-null testType, so this branch is not taken.
                    null -> null
                }
            }
        } else {
            null
        }

    /**
     * Matches by enum constant name after uppercasing, so "ptt" and "PTT" both give PTT. An
     * unknown name is logged and returns null.
     */
    fun parseTestType(testTypeCode: String): MimiTestType? {
        return try {
            MimiTestType.valueOf(testTypeCode.uppercase())
        } catch (e: Exception) {
            TagLogger("MimiTestConfigurationMapper")
            AppHelper.createLogEntry(
                "MimiTestConfigurationMapper", 3,
                "Unrecognized test type when mapping from: $testTypeCode", e
            )
            null
        }
    }
}

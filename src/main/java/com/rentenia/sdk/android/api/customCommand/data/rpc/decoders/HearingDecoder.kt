/*
 * Describes the hearing service's RPC methods in three views keyed by method id. decode gives a
 * JSON request template, decodeFields pairs that template with the editable fields and their value
 * kinds, and decodeResponse turns the device's reply bytes into JSON. Each view is a when over ids
 * that toMethodId returns for fixed names, so all three must list the same names to stay in step.
 * decodeFields always runs decode first and reuses its template.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders

import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufBoolean
import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufEnum
import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufInteger
import com.rentenia.sdk.android.api.model.custom.DecodeField
import com.rentenia.sdk.android.protobuf.BosHearing
import com.google.gson.Gson
import javax.inject.Inject

internal class HearingDecoder @Inject constructor(
    private val gson: Gson
): BaseCustomDecoder() {

    override val serviceName: String = "hearing"

    /**
     * Builds each request with every field at its protobuf default and serializes it with Gson,
     * giving a template for the caller to fill in. A when takes the first matching branch, so if
     * two names ever gave the same id, the earlier branch would win.
     */
    override fun decode(methodId: Int): String {
        return when(methodId) {
            toMethodId("mode_read") -> {
                gson.toJson(BosHearing.ModeReadRequest.newBuilder().build())
            }

            toMethodId("mode_configure") -> {
                gson.toJson(BosHearing.ModeConfigure.newBuilder().build())
            }

            // These methods take no request body, so their template is an empty string rather than
            // JSON.
            toMethodId("mode_info"),
            toMethodId("peq_info"),
            toMethodId("peq_enable"),
            toMethodId("peq_disable"),
            toMethodId("sidetone_info") -> {
                ""
            }

            toMethodId("peq_read_state") -> {
                gson.toJson(BosHearing.PEQReadStateRequest.newBuilder().build())
            }

            toMethodId("peq_read_conf") -> {
                gson.toJson(BosHearing.PEQReadConfRequest.newBuilder().build())
            }

            toMethodId("peq_configure") -> {
                gson.toJson(BosHearing.PEQConfigure.newBuilder().build())
            }

            toMethodId("sidetone_read") -> {
                gson.toJson(BosHearing.SidetoneReadRequest.newBuilder().build())
            }

            toMethodId("sidetone_configure") -> {
                gson.toJson(BosHearing.SidetoneConfigure.newBuilder().build())
            }

            else -> {
                // Any id not listed above goes to invalidDecode.
                invalidDecode(methodId)
            }
        }
    }

    override fun decodeFields(methodId: Int): DecodeField {
        // This is computed before the when below, so an id unknown to decode is handled by
        // invalidDecode there before it could reach the empty-map branch. Known ids such as
        // mode_info still end in that branch with no fields.
        val decode = decode(methodId)

        return when(methodId) {
            toMethodId("mode_read") -> { DecodeField(decode, mapOf(Pair("subscribe", ProtobufBoolean()))) }

            // The mode choices are every Mode entry except UNRECOGNIZED, by name. If Mode had
            // entries A, B and UNRECOGNIZED, the options would be [A, B].
            toMethodId("mode_configure") -> {
                DecodeField(decode, mapOf(
                    Pair("mode", ProtobufEnum(BosHearing.Mode.entries.filter{ d -> d != BosHearing.Mode.UNRECOGNIZED}.map { it.name })),
                    Pair("activate", ProtobufBoolean()),
                    Pair("preset", ProtobufInteger()),
                    Pair("gain", ProtobufInteger())
                ))
            }

            toMethodId("peq_read_state") -> { DecodeField(decode, mapOf(Pair("subscribe", ProtobufBoolean()))) }
            toMethodId("peq_read_conf") -> { DecodeField(decode, mapOf(Pair("id", ProtobufInteger()))) }

            toMethodId("peq_configure") -> {
                DecodeField(decode, mapOf(
                    Pair("id", ProtobufInteger()),
                    Pair("activate", ProtobufBoolean()),
                    Pair("persist", ProtobufBoolean()),
                    Pair("clear", ProtobufBoolean())
                ))
            }

            toMethodId("sidetone_read") -> {
                DecodeField(decode, mapOf(
                    Pair("subscribe", ProtobufBoolean())
                ))
            }

            toMethodId("sidetone_configure") -> {
                DecodeField(decode, mapOf(
                    Pair("enabled", ProtobufBoolean()),
                    Pair("volume", ProtobufInteger())
                ))
            }

            else -> {DecodeField(decode, emptyMap())}
        }
    }

    /**
     * Parses the reply bytes as the message type each method returns and serializes it with Gson.
     * parseFrom on empty bytes gives a message with all fields at their defaults, and malformed
     * bytes make it throw InvalidProtocolBufferException.
     */
    override fun decodeResponse(methodId: Int, responseBytes: ByteArray)= when(methodId) {
        toMethodId("mode_read") -> { gson.toJson(BosHearing.ModeState.parseFrom(responseBytes)) }
        // Replies to these methods carry no message, so their bytes are handed to
        // parseEmptyResponse instead of a generated parser.
        toMethodId("peq_enable"),
        toMethodId("peq_disable"),
        toMethodId("peq_configure"),
        toMethodId("sidetone_configure"),
        toMethodId("mode_configure") -> { parseEmptyResponse(responseBytes) }
        toMethodId("mode_info") -> { gson.toJson(BosHearing.ModeInfo.parseFrom(responseBytes)) }
        toMethodId("peq_read_state") -> { gson.toJson(BosHearing.PEQReadStateResponse.parseFrom(responseBytes)) }
        toMethodId("peq_read_conf") -> { gson.toJson(BosHearing.PEQReadConfResponse.parseFrom(responseBytes)) }
        toMethodId("peq_info") -> { gson.toJson(BosHearing.PEQInfo.parseFrom(responseBytes)) }
        toMethodId("sidetone_read") -> { gson.toJson(BosHearing.SidetoneState.parseFrom(responseBytes)) }
        toMethodId("sidetone_info") -> { gson.toJson(BosHearing.SidetoneInfo.parseFrom(responseBytes)) }
        else -> {invalidDecode(methodId)}
    }
}

/*
 * Serves the "test_diagnostics" service the same way as the other custom decoders: decode returns
 * a JSON template of a default request, decodeFields attaches the editable field types, and
 * decodeResponse parses reply bytes with the method's protobuf message and serialises the result
 * through Gson. get_pool_info is the one reply with two shapes, either a pool report or a
 * single-byte subscription acknowledgement.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders

import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufBoolean
import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufEnum
import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufInteger
import com.rentenia.sdk.android.api.model.custom.DecodeField
import com.rentenia.sdk.android.protobuf.BosTestDiagnostics
import com.google.gson.Gson
import javax.inject.Inject

internal class DiagnosticsDecoder @Inject constructor(private val gson: Gson) : BaseCustomDecoder() {

    override val serviceName: String = "test_diagnostics"

    override fun decode(methodId: Int): String {
        return when (methodId) {
            toMethodId("get_memory_info") -> gson.toJson(BosTestDiagnostics.MemoryInfoRequest.newBuilder().build())
            toMethodId("get_task_info") -> gson.toJson(BosTestDiagnostics.TaskInfoRequest.newBuilder().build())
            // get_models sends no request body, yet decodeResponse still parses its reply as
            // Models.
            toMethodId("get_models") -> ""
            toMethodId("get_pool_info") -> gson.toJson(BosTestDiagnostics.PoolInfoRequest.newBuilder().build())
            toMethodId("boot_count") -> gson.toJson(BosTestDiagnostics.BootCountRequest.newBuilder().build())

            else -> invalidDecode(methodId)
        }
    }

    override fun decodeFields(methodId: Int): DecodeField {
        return DecodeField(
            decodedProtobuf = decode(methodId),
            fields = when (methodId) {
                // stackOutputLimit is offered as an integer next to the shared genderProtobuf
                // entry.
                toMethodId("get_memory_info") -> mapOf("stackOutputLimit" to ProtobufInteger(), genderProtobuf)
                toMethodId("get_task_info") -> mapOf(genderProtobuf)
                // UNRECOGNIZED is the placeholder protobuf-java adds to proto3 enums and it cannot
                // be set on a builder, so it is dropped; the remaining names keep their
                // declaration order as the offered choices.
                toMethodId("get_pool_info") -> mapOf(
                    "type" to ProtobufEnum(
                        BosTestDiagnostics.PoolReportType.entries.toList()
                            .filter { it != BosTestDiagnostics.PoolReportType.UNRECOGNIZED }
                            .map { it.name }
                    ),
                    genderProtobuf
                )
                toMethodId("boot_count") -> mapOf(
                    genderProtobuf,
                    "reset" to ProtobufBoolean()
                )

                else -> emptyMap()
            }
        )
    }

    override fun decodeResponse(methodId: Int, responseBytes: ByteArray): String {
        return when (methodId) {
            toMethodId("get_memory_info") -> gson.toJson(BosTestDiagnostics.MemoryInfoResponse.parseFrom(responseBytes))
            toMethodId("get_task_info") -> gson.toJson(BosTestDiagnostics.TaskInfoResponse.parseFrom(responseBytes))
            toMethodId("get_models") -> gson.toJson(BosTestDiagnostics.Models.parseFrom(responseBytes))
            // A single zero byte is the subscription acknowledgement, not a pool report
            toMethodId("get_pool_info") -> if (!responseBytes.contentEquals(byteArrayOf(0))) {
                // parseFrom is static, so it is looked up by reflection and invoked with a null
                // receiver; a malformed report makes invoke throw an InvocationTargetException
                // that wraps the parse error. For example, bytes [0] give "Subscribed
                // notifications", while [0, 0] or an empty array go to this parser.
                gson.toJson(
                    BosTestDiagnostics.PoolInfoResponse::class.java
                        .getMethod("parseFrom", ByteArray::class.java)
                        .invoke(null, responseBytes)
                )
            } else {
                "Subscribed notifications"
            }
            // As in the other branches, malformed bytes make parseFrom throw rather than return an
            // error string.
            toMethodId("boot_count") -> gson.toJson(BosTestDiagnostics.BootCountResponse.parseFrom(responseBytes))

            else -> invalidDecode(methodId)
        }
    }

}

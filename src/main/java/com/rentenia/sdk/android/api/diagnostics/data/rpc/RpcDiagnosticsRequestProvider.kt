/*
 * Turns diagnostics calls into RPC requests and decodes their protobuf replies into domain
 * entities. For each of five operations, a get...Request method maps the domain gender to its
 * protobuf form through rpcGenderMapper, builds the request message and wraps it in an RpcRequest
 * naming the test_diagnostics service and a method. The matching parse...Response method decodes
 * raw bytes with the generated parseFrom, logs both the hex bytes and the parsed message, and
 * copies fields into entities, using the injected mappers for enums and models. Request and parse
 * methods share no state, so they may be called in any order.
 */
package com.rentenia.sdk.android.api.diagnostics.data.rpc

import com.rentenia.sdk.android.api.diagnostics.domain.entity.BootCount
import com.rentenia.sdk.android.api.diagnostics.domain.entity.DiagnosticModel
import com.rentenia.sdk.android.api.diagnostics.domain.entity.DiagnosticModels
import com.rentenia.sdk.android.api.diagnostics.domain.entity.Gender
import com.rentenia.sdk.android.api.diagnostics.domain.entity.MemoryInfo
import com.rentenia.sdk.android.api.diagnostics.domain.entity.PoolInfo
import com.rentenia.sdk.android.api.diagnostics.domain.entity.PoolInfoReport
import com.rentenia.sdk.android.api.diagnostics.domain.entity.PoolType
import com.rentenia.sdk.android.api.diagnostics.domain.entity.State
import com.rentenia.sdk.android.api.diagnostics.domain.entity.TaskInfo
import com.rentenia.sdk.android.api.diagnostics.domain.entity.TaskInfoReport
import com.rentenia.sdk.android.api.diagnostics.domain.entity.TaskMemory
import com.rentenia.sdk.android.api.diagnostics.domain.repository.IDiagnosticRequestProvider
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.protobuf.BosGenderRpcTypes
import com.rentenia.sdk.android.protobuf.BosTestDiagnostics
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.google.protobuf.GeneratedMessageLite
import kotlin.text.toHexString
import javax.inject.Inject

/**
 * Every mapper is injected by type through MapperModule; the class keeps no mutable state between
 * calls.
 */
internal class RpcDiagnosticsRequestProvider @Inject constructor(
    private val rpcGenderMapper: Mapper<Gender, BosGenderRpcTypes.Gender>,
    private val domainGenderMapper: Mapper<BosGenderRpcTypes.Gender, Gender>,
    private val domainStateMapper: Mapper<BosTestDiagnostics.TaskInfoResponse.State, State>,
    private val domainDiagnosticModelMapper: Mapper<BosTestDiagnostics.Models.Model, DiagnosticModel>,
    private val domainPoolTypeMapper: Mapper<BosTestDiagnostics.PoolReportType, PoolType>,
) : BaseRpcProvider(), IDiagnosticRequestProvider<GeneratedMessageLite<*, *>> {

    override fun getBootCountRequest(gender: Gender, reset: Boolean): IRequest<GeneratedMessageLite<*, *>> {
        SdkLog.d("RpcDiagnosticsRequestProvider, getBootCountRequest, gender = ${gender.name}, reset = $reset")

        // The reset flag travels to the service as given; this side does not act on it.
        val request = BosTestDiagnostics.BootCountRequest.newBuilder()
            .setGender(rpcGenderMapper.map(gender))
            .setReset(reset)
            .build()
        // The service name is the same for all five requests; only the method string selects the
        // operation.
        return RpcRequest(
            data = request,
            service = "bos.diagnostics.test_diagnostics",
            method = "boot_count",
        )
    }

    override fun getMemoryInfoRequest(gender: Gender, stackOutputLimit: Int): IRequest<GeneratedMessageLite<*, *>> {
        SdkLog.d(
            "RpcDiagnosticsRequestProvider, getMemoryInfoRequest, " +
                "gender = ${gender.name}, stackOutputLimit = $stackOutputLimit"
        )

        // stackOutputLimit is copied without range checks, so zero or negative values reach the
        // service unchanged.
        val request = BosTestDiagnostics.MemoryInfoRequest.newBuilder()
            .setGender(rpcGenderMapper.map(gender))
            .setStackOutputLimit(stackOutputLimit)
            .build()
        return RpcRequest(data = request, service = "bos.diagnostics.test_diagnostics", method = "get_memory_info")
    }

    override fun getModelsRequest(): IRequest<GeneratedMessageLite<*, *>> {
        SdkLog.d("RpcDiagnosticsRequestProvider, getModelsRequest")

        // get_models carries no arguments, so its payload comes from the base-class
        // generateDefaultRequest, given the short service name and the method.
        return RpcRequest(
            data = generateDefaultRequest("test_diagnostics", "get_models"),
            service = "bos.diagnostics.test_diagnostics", method = "get_models"
        )
    }

    override fun getPoolInfoRequest(gender: Gender): IRequest<GeneratedMessageLite<*, *>> {
        SdkLog.d("RpcDiagnosticsRequestProvider, getPoolInfoRequest, gender = ${gender.name}")

        val request = BosTestDiagnostics.PoolInfoRequest.newBuilder()
            .setGender(rpcGenderMapper.map(gender))
            .build()
        return RpcRequest(
            data = request,
            service = "bos.diagnostics.test_diagnostics",
            method = "get_pool_info"
        )
    }

    /**
     * Same shape as the pool request; only the message type and the method string differ.
     */
    override fun getTaskInfoRequest(gender: Gender): IRequest<GeneratedMessageLite<*, *>> {
        SdkLog.d("RpcDiagnosticsRequestProvider, getTaskInfoRequest, gender = ${gender.name}")

        val request = BosTestDiagnostics.TaskInfoRequest.newBuilder()
            .setGender(rpcGenderMapper.map(gender))
            .build()
        return RpcRequest(
            data = request,
            service = "bos.diagnostics.test_diagnostics",
            method = "get_task_info"
        )
    }

    override fun parseBootCountResponse(responseBytes: ByteArray): BootCount {
        // The whole payload is hex-encoded into the debug log before parsing, so even bytes that
        // fail to parse are recorded.
        SdkLog.d("RpcDiagnosticsRequestProvider, parseBootCountResponse, responseBytes = ${responseBytes.toHexString()}")

        // parseFrom throws InvalidProtocolBufferException on malformed bytes, and nothing here
        // catches it, so the error propagates to the caller. An empty array parses to a message
        // whose fields all hold protobuf defaults.
        val response = BosTestDiagnostics.BootCountResponse.parseFrom(responseBytes)

        SdkLog.d("RpcDiagnosticsRequestProvider, parseBootCountResponse, response = $response")

        // Unset numeric fields read as zero, so a reply missing boots or crashes yields a
        // BootCount with 0 rather than an error.
        return BootCount(
            gender = domainGenderMapper.map(response.gender),
            boots = response.boots,
            crashes = response.crashes
        )
    }

    override fun parseMemoryInfoResponse(responseBytes: ByteArray): MemoryInfo {
        SdkLog.d("RpcDiagnosticsRequestProvider, parseMemoryInfoResponse, responseBytes = ${responseBytes.toHexString()}")

        val response = BosTestDiagnostics.MemoryInfoResponse.parseFrom(responseBytes)

        SdkLog.d("RpcDiagnosticsRequestProvider, parseMemoryInfoResponse, response = $response")

        // Heap figures are copied as they are; no check relates freeHeapSize or heapFreeLow to
        // totalHeapSize.
        return MemoryInfo(
            totalHeapSize = response.totalHeapSize,
            freeHeapSize = response.freeHeapSize,
            heapFreeLow = response.heapFreeLow,
            taskMemory = response.taskMemoryList.map {
                TaskMemory(
                    taskName = it.taskName,
                    stackFreeHighBytes = it.stackFreeHighBytes
                )
            },
            numberOfTasks = response.numberOfTasks
        )
    }

    override fun parseModelsResponse(responseBytes: ByteArray): DiagnosticModels {
        SdkLog.d("RpcDiagnosticsRequestProvider, parseModelsResponse, responseBytes = ${responseBytes.toHexString()}")

        val response = BosTestDiagnostics.Models.parseFrom(responseBytes)

        SdkLog.d("RpcDiagnosticsRequestProvider, parseModelsResponse, response = $response")

        return DiagnosticModels(
            diagnosticModel = response.modelList.map {
                domainDiagnosticModelMapper.map(it)
            }
        )
    }

    override fun parsePoolInfoResponse(responseBytes: ByteArray): PoolInfoReport {
        SdkLog.d("RpcDiagnosticsRequestProvider, parsePoolInfoResponse, responseBytes = ${responseBytes.toHexString()}")

        val response = BosTestDiagnostics.PoolInfoResponse.parseFrom(responseBytes)

        SdkLog.d("RpcDiagnosticsRequestProvider, parsePoolInfoResponse, response = $response")

        return PoolInfoReport(
            type = domainPoolTypeMapper.map(response.type),
            incompleteReport = response.incompleteReport,
            info = response.infoList.map {
                PoolInfo(
                    blockSize = it.blockSize,
                    numberOfBlocks = it.numberOfBlocks,
                    occupied = it.occupied,
                    idealSize = it.idealSize,
                    peak = it.peak
                )
            }
        )
    }

    override fun parseTaskInfoResponse(responseBytes: ByteArray): TaskInfoReport {
        SdkLog.d("RpcDiagnosticsRequestProvider, parseTaskInfoResponse, responseBytes = ${responseBytes.toHexString()}")

        val response = BosTestDiagnostics.TaskInfoResponse.parseFrom(responseBytes)

        SdkLog.d("RpcDiagnosticsRequestProvider, parseTaskInfoResponse, response = $response")

        return TaskInfoReport(
            numberOfTasks = response.numberOfTasks,
            taskInfo = response.taskInfoList.map {
                TaskInfo(
                    taskName = it.taskName,
                    stackFreeHighBytes = it.stackFreeHighBytes,
                    taskNumber = it.taskNumber,
                    currentState = domainStateMapper.map(it.currentState),
                    basePriority = it.basePriority,
                    taskRunTimeMs = it.taskRunTimeMs,
                    taskRunTimePct = it.taskRunTimePct
                )
            }
        )
    }
}

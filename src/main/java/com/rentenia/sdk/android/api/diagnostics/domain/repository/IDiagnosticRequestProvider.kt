/*
 * Each request builder has a matching parse method for its response bytes, covering boot count,
 * memory, models, pool and task info. All builders except getModelsRequest address one side of the
 * headset through Gender.
 */
package com.rentenia.sdk.android.api.diagnostics.domain.repository

import com.rentenia.sdk.android.api.diagnostics.domain.entity.BootCount
import com.rentenia.sdk.android.api.diagnostics.domain.entity.DiagnosticModels
import com.rentenia.sdk.android.api.diagnostics.domain.entity.Gender
import com.rentenia.sdk.android.api.diagnostics.domain.entity.MemoryInfo
import com.rentenia.sdk.android.api.diagnostics.domain.entity.PoolInfoReport
import com.rentenia.sdk.android.api.diagnostics.domain.entity.TaskInfoReport
import com.rentenia.sdk.android.transport.IRequest

/**
 * Builds the diagnostics requests for transport message type T and decodes the response bytes
 * into domain entities. The use cases send the requests.
 */
interface IDiagnosticRequestProvider<T> {

    fun getBootCountRequest(gender: Gender, reset: Boolean): IRequest<T>

    fun getMemoryInfoRequest(gender: Gender, stackOutputLimit: Int): IRequest<T>

    /**
     * This is the only request that takes no Gender or any other parameter.
     */
    fun getModelsRequest(): IRequest<T>

    fun getPoolInfoRequest(gender: Gender): IRequest<T>

    fun getTaskInfoRequest(gender: Gender): IRequest<T>

    /**
     * BootCount carries its own Gender, so the parsed result names its side without the request.
     */
    fun parseBootCountResponse(responseBytes: ByteArray): BootCount

    fun parseMemoryInfoResponse(responseBytes: ByteArray): MemoryInfo

    fun parseModelsResponse(responseBytes: ByteArray): DiagnosticModels

    fun parsePoolInfoResponse(responseBytes: ByteArray): PoolInfoReport

    fun parseTaskInfoResponse(responseBytes: ByteArray): TaskInfoReport
}

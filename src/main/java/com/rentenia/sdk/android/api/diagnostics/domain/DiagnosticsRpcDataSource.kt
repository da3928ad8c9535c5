/*
 * Serves diagnostics requests by delegating each call to an injected use case and converting
 * between public and domain models on the way in and out. An incoming public Gender is turned into
 * the domain gender through one shared mapper, and the use case returns a Single of a domain
 * entity. That Single is wrapped in a SingleMap whose lambda casts the emitted value and hands it
 * to a companion function. The companion function applies the instance mapper that matches the
 * result type. Errors from a use case skip the mapping and reach the subscriber unchanged.
 */
package com.rentenia.sdk.android.api.diagnostics.domain

import io.reactivex.rxjava3.internal.operators.single.SingleMap
import com.rentenia.sdk.android.api.diagnostics.domain.entity.BootCount as DomainBootCount
import com.rentenia.sdk.android.api.diagnostics.domain.entity.DiagnosticModels as DomainDiagnosticModels
import com.rentenia.sdk.android.api.diagnostics.domain.entity.Gender as DomainGender
import com.rentenia.sdk.android.api.diagnostics.domain.entity.MemoryInfo as DomainMemoryInfo
import com.rentenia.sdk.android.api.diagnostics.domain.entity.PoolInfoReport as DomainPoolInfoReport
import com.rentenia.sdk.android.api.diagnostics.domain.entity.TaskInfoReport as DomainTaskInfoReport
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetBootCountUseCase
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetMemoryInfoUseCase
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetModelsUseCase
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetPoolInfoUseCase
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetTaskInfoUseCase
import com.rentenia.sdk.android.api.external.DiagnosticsApi
import com.rentenia.sdk.android.api.model.diagnostics.BootCount
import com.rentenia.sdk.android.api.model.diagnostics.DiagnosticModels
import com.rentenia.sdk.android.api.model.diagnostics.MemoryInfo
import com.rentenia.sdk.android.api.model.diagnostics.PoolInfoReport
import com.rentenia.sdk.android.api.model.diagnostics.TaskInfoReport
import com.rentenia.sdk.android.api.model.feature.Gender
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.google.protobuf.GeneratedMessageLite
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2

/**
 * Holds five use cases and six mappers, all injected and never reassigned. domainGenderMapper is
 * shared by every method except getModels, which takes no gender.
 */
internal class DiagnosticsRpcDataSource @Inject constructor(
    private val getMemoryInfoUseCase: GetMemoryInfoUseCase<GeneratedMessageLite<*, *>>,
    private val getTaskInfoUseCase: GetTaskInfoUseCase<GeneratedMessageLite<*, *>>,
    private val getModelsUseCase: GetModelsUseCase<GeneratedMessageLite<*, *>>,
    private val getPoolInfoUseCase: GetPoolInfoUseCase<GeneratedMessageLite<*, *>>,
    private val getBootCountUseCase: GetBootCountUseCase<GeneratedMessageLite<*, *>>,
    private val domainGenderMapper: Mapper<Gender, DomainGender>,
    private val coreMemoryInfoMapper: Mapper<DomainMemoryInfo, MemoryInfo>,
    private val coreTaskInfoReportMapper: Mapper<DomainTaskInfoReport, TaskInfoReport>,
    private val coreDiagnosticModelsMapper: Mapper<DomainDiagnosticModels, DiagnosticModels>,
    private val corePoolInfoReportMapper: Mapper<DomainPoolInfoReport, PoolInfoReport>,
    private val coreBootCountMapper: Mapper<DomainBootCount, BootCount>
) : DiagnosticsApi {

    /**
     * The index is passed to the use case untouched; this method neither checks its range nor
     * gives it a meaning.
     */
    override fun getMemoryInfo(
        gender: Gender,
        index: Int
    ): C_2<MemoryInfo> {
        // The lambda captures this because the companion mapping functions are static and need the
        // instance to reach its private mapper fields.
        val mapMemoryInfo = { domainMemoryInfo: DomainMemoryInfo ->
            Companion.mapMemoryInfo(this, domainMemoryInfo)
        }
        // Maps each emitted domain value to the core model
        return SingleMap(
            getMemoryInfoUseCase(domainGenderMapper.map(gender), index),
            { p0: Any -> mapMemoryInfo(p0 as DomainMemoryInfo) },
        )
    }

    override fun getTaskInfo(gender: Gender): C_2<TaskInfoReport> {
        val mapTaskInfo = { domainTaskInfoReport: DomainTaskInfoReport ->
            Companion.mapTaskInfo(this, domainTaskInfoReport)
        }
        // domainGenderMapper.map runs immediately when getTaskInfo is called, not on subscription.
        // A failure there is thrown to the caller instead of arriving as an onError. The cast
        // inside the lambda runs once per emission. If the use case emits a different type, the
        // resulting ClassCastException is caught by SingleMap and delivered as an error.
        return SingleMap(
            getTaskInfoUseCase(domainGenderMapper.map(gender)),
            { p0: Any -> mapTaskInfo(p0 as DomainTaskInfoReport) },
        )
    }

    /**
     * getModels is the only method with no gender, so it skips domainGenderMapper entirely and
     * starts straight from the use case.
     */
    override fun getModels(): C_2<DiagnosticModels> {
        val mapModels = { domainDiagnosticModels: DomainDiagnosticModels ->
            Companion.mapModels(this, domainDiagnosticModels)
        }
        return SingleMap(
            getModelsUseCase(),
            { p0: Any -> mapModels(p0 as DomainDiagnosticModels) },
        )
    }

    override fun getPoolInfo(gender: Gender): C_2<PoolInfoReport> {
        val mapPoolInfo = { domainPoolInfoReport: DomainPoolInfoReport ->
            Companion.mapPoolInfo(this, domainPoolInfoReport)
        }
        return SingleMap(
            getPoolInfoUseCase(domainGenderMapper.map(gender)),
            { p0: Any -> mapPoolInfo(p0 as DomainPoolInfoReport) },
        )
    }

    /**
     * refresh is forwarded as-is, so whether it forces a new read depends only on
     * GetBootCountUseCase. The mapping afterwards is the same for both values.
     */
    override fun getBootCount(
        gender: Gender,
        refresh: Boolean
    ): C_2<BootCount> {
        val mapBootCount = { domainBootCount: DomainBootCount ->
            Companion.mapBootCount(this, domainBootCount)
        }
        return SingleMap(
            getBootCountUseCase(domainGenderMapper.map(gender), refresh),
            { p0: Any -> mapBootCount(p0 as DomainBootCount) },
        )
    }

    /**
     * These functions are the only route from the method lambdas to the private mappers. Each one
     * receives the data source explicitly as its first argument.
     */
    companion object {
        // The Rx adapter RpcDeviceDataMapper hands its value to the wrapped step.
        @JvmStatic
        fun `stopLog$lambda$1`(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun `getBootCount$lambda$0`(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun `stopLog$lambda$0`(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun `stopLog$lambda$2`(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun `clearLog$lambda$0`(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** The domain-to-core mappings behind the map lambdas above. */
        @JvmStatic
        fun mapMemoryInfo(source: DiagnosticsRpcDataSource, value: DomainMemoryInfo): MemoryInfo = source.coreMemoryInfoMapper.map(value)

        /**
         * mapTaskInfo returns whatever coreTaskInfoReportMapper produces. An exception thrown here
         * surfaces as an error on the Single from getTaskInfo.
         */
        @JvmStatic
        fun mapTaskInfo(source: DiagnosticsRpcDataSource, value: DomainTaskInfoReport): TaskInfoReport = source.coreTaskInfoReportMapper.map(value)

        @JvmStatic
        fun mapModels(source: DiagnosticsRpcDataSource, value: DomainDiagnosticModels): DiagnosticModels = source.coreDiagnosticModelsMapper.map(value)

        @JvmStatic
        fun mapPoolInfo(source: DiagnosticsRpcDataSource, value: DomainPoolInfoReport): PoolInfoReport = source.corePoolInfoReportMapper.map(value)

        /**
         * mapBootCount gives the same mapping for a refreshed and a cached boot count, because
         * refresh never reaches this step.
         */
        @JvmStatic
        fun mapBootCount(source: DiagnosticsRpcDataSource, value: DomainBootCount): BootCount = source.coreBootCountMapper.map(value)
    }
}

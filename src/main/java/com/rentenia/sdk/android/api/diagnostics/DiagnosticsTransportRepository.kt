/*
 * Decorates another DiagnosticsApi. Each of the five calls forwards its arguments unchanged to the
 * wrapped instance and returns that Single after applying singleLogged. Every call passes the
 * shared scheduler provider and a label equal to the method name. No request is built or response
 * parsed here; the wrapper adds only what singleLogged attaches.
 */
package com.rentenia.sdk.android.api.diagnostics

import com.rentenia.sdk.android.api.external.DiagnosticsApi
import com.rentenia.sdk.android.api.model.feature.Gender
import com.rentenia.sdk.android.api.model.diagnostics.BootCount
import com.rentenia.sdk.android.api.model.diagnostics.DiagnosticModels
import com.rentenia.sdk.android.api.model.diagnostics.MemoryInfo
import com.rentenia.sdk.android.api.model.diagnostics.PoolInfoReport
import com.rentenia.sdk.android.api.model.diagnostics.TaskInfoReport
import rx.singleLogged
import app.scheduling2.SchedulerProvider
import io.reactivex.rxjava3.core.Single as C_2

/**
 * Implements the same interface it wraps, so callers can receive it in place of the inner
 * instance.
 */
internal class DiagnosticsTransportRepository(
    private val diagnosticsApi: DiagnosticsApi,
    private val schedulerProvider: SchedulerProvider,
) : DiagnosticsApi {
    override fun getBootCount(gender: Gender, reset: Boolean): C_2<BootCount> =
        diagnosticsApi.getBootCount(gender, reset)
            .singleLogged(schedulerProvider, "getBootCount")

    override fun getMemoryInfo(gender: Gender, stackOutputLimit: Int): C_2<MemoryInfo> =
        diagnosticsApi.getMemoryInfo(gender, stackOutputLimit)
            .singleLogged(schedulerProvider, "getMemoryInfo")

    override fun getModels(): C_2<DiagnosticModels> =
        diagnosticsApi.getModels()
            .singleLogged(schedulerProvider, "getModels")

    override fun getPoolInfo(gender: Gender): C_2<PoolInfoReport> =
        diagnosticsApi.getPoolInfo(gender)
            .singleLogged(schedulerProvider, "getPoolInfo")

    override fun getTaskInfo(gender: Gender): C_2<TaskInfoReport> =
        diagnosticsApi.getTaskInfo(gender)
            .singleLogged(schedulerProvider, "getTaskInfo")
}

package com.rentenia.sdk.android.api.diagnostics.domain

import com.rentenia.sdk.android.api.external.DiagnosticsApi
import com.rentenia.sdk.android.api.model.diagnostics.BootCount
import com.rentenia.sdk.android.api.model.diagnostics.DiagnosticModels
import com.rentenia.sdk.android.api.model.diagnostics.MemoryInfo
import com.rentenia.sdk.android.api.model.diagnostics.PoolInfoReport
import com.rentenia.sdk.android.api.model.diagnostics.TaskInfoReport
import com.rentenia.sdk.android.api.model.feature.Gender
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException

/**
 * An [DiagnosticsApi] implementation which will be used when the capability is unsupported.
 *
 */
internal class DiagnosticsApiUnavailable @Inject constructor() : DiagnosticsApi {

    /**
     * Every method ignores its arguments and returns the same C_2.error(MsdkServiceUnavailableException()) result,
     * so callers get identical output whatever gender, index or refresh they pass.
     */
    override fun getBootCount(gender: Gender, refresh: Boolean): C_2<BootCount> {
        return C_2.error(MsdkServiceUnavailableException())
    }

    override fun getMemoryInfo(gender: Gender, index: Int): C_2<MemoryInfo> {
        return C_2.error(MsdkServiceUnavailableException())
    }

    override fun getModels(): C_2<DiagnosticModels> {
        return C_2.error(MsdkServiceUnavailableException())
    }

    override fun getPoolInfo(gender: Gender): C_2<PoolInfoReport> {
        return C_2.error(MsdkServiceUnavailableException())
    }

    override fun getTaskInfo(gender: Gender): C_2<TaskInfoReport> {
        return C_2.error(MsdkServiceUnavailableException())
    }
}

/*
 * Fetches diagnostics reports as Singles. The model list needs no arguments, while the boot count,
 * task, memory and pool reports are each requested for one Gender.
 */
package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.diagnostics.BootCount
import com.rentenia.sdk.android.api.model.diagnostics.DiagnosticModels
import com.rentenia.sdk.android.api.model.diagnostics.MemoryInfo
import com.rentenia.sdk.android.api.model.diagnostics.PoolInfoReport
import com.rentenia.sdk.android.api.model.diagnostics.TaskInfoReport
import com.rentenia.sdk.android.api.model.feature.Gender
import io.reactivex.rxjava3.core.Single as C_2

interface DiagnosticsApi {
    /**
     * The only query here that takes no Gender.
     */
    fun getModels(): C_2<DiagnosticModels>

    /**
     * Each query is scoped by Gender and returns its own diagnostics report.
     */
    fun getBootCount(gender: Gender, reset: Boolean): C_2<BootCount>;
    fun getTaskInfo(gender: Gender): C_2<TaskInfoReport>;
    /**
     * stackOutputLimit is passed along with the Gender, and this interface sets no range for it.
     */
    fun getMemoryInfo(gender: Gender, stackOutputLimit: Int): C_2<MemoryInfo>;
    fun getPoolInfo(gender: Gender): C_2<PoolInfoReport>;

}

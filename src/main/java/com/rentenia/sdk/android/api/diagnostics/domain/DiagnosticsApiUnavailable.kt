package com.rentenia.sdk.android.api.diagnostics.domain

import com.rentenia.sdk.android.api.external.DiagnosticsApi
import com.rentenia.sdk.android.api.model.feature.Gender
import javax.inject.Inject
import vu.C_2
import ai.onnxruntime.a_2

/**
 * An [DiagnosticsApi] implementation which will be used when the capability is unsupported.
 *
 */
internal class DiagnosticsApiUnavailable @Inject constructor() : DiagnosticsApi {

    /**
     * Every method ignores its arguments and returns the same a_2.c(null, null, 3, null) result,
     * so callers get identical output whatever gender, index or refresh they pass.
     */
    override fun getBootCount(gender: Gender, refresh: Boolean): C_2 {
        return a_2.c(null, null, 3, null)
    }

    override fun getMemoryInfo(gender: Gender, index: Int): C_2 {
        return a_2.c(null, null, 3, null)
    }

    override fun getModels(): C_2 {
        return a_2.c(null, null, 3, null)
    }

    override fun getPoolInfo(gender: Gender): C_2 {
        return a_2.c(null, null, 3, null)
    }

    override fun getTaskInfo(gender: Gender): C_2 {
        return a_2.c(null, null, 3, null)
    }
}

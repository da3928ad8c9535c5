package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.feature.Gender
import vu.C_2

interface DiagnosticsApi {
    val models: C_2<List<String>>

    /**
     * Each query is scoped by Gender and returns its result as a list of strings.
     */
    fun getBootCount(gender: Gender, verbose: Boolean): C_2<List<String>>;
    fun getTaskInfo(gender: Gender): C_2<List<String>>;
    fun getMemoryInfo(gender: Gender, memoryNumber: Int): C_2<List<String>>;
    fun getPoolInfo(gender: Gender): C_2<List<String>>;

}

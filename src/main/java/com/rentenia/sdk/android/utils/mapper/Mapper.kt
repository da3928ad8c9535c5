package com.rentenia.sdk.android.utils.mapper

import kotlin.NotImplementedError as j_2

interface Mapper<I, O> {

    fun map(data: I): O

    /**
     * The default throws. Only implementations that override it support reverse mapping.
     */
    fun reverseMap(data: O): I = throw j_2("reverseMap not implemented")

}

/*
 * Lifts an element mapper to lists, mapping each item in order.
 */
package com.rentenia.sdk.android.utils.mapper

class ListMapper<I, O>(private val mapper: Mapper<I, O>) : Mapper<List<I>, List<O>> {

    override fun map(data: List<I>): List<O> = data.map(mapper::map)
}

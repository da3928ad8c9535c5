/*
 * Value holder for a preset index that tells factory presets apart from other presets, with
 * equality over both fields.
 */
package com.rentenia.sdk.android.api.equalizer.feature.domain

import com.rentenia.sdk.android.api.model.eq.PresetIndex

internal class PresetIndexImpl(private val isFactory: Boolean, private val index: Int) :
    PresetIndex {

    override fun isFactoryIndex(): Boolean = this.isFactory

    override fun getIndex(): Int = this.index

    /**
     * Only another PresetIndexImpl can be equal. Other PresetIndex implementations with the same
     * values compare unequal.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is PresetIndexImpl -> isFactoryIndex() == other.isFactoryIndex() && index == other.index
        else -> false
    }

    /**
     * The hash uses the index alone: (true, 3) and (false, 3) both hash to 3 yet are unequal,
     * which still meets the equals/hashCode contract.
     */
    override fun hashCode(): Int = index

    override fun toString(): String = "PresetIndex{isFactory: $isFactory, index: $index}"
}

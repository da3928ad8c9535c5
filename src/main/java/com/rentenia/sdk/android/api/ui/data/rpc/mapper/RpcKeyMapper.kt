/*
 * Converts between Key values and the strings in UiKeymapAttribute.values, a map from key name to
 * string. A reverse index is built once at construction and serves reverseMap. map returns "any"
 * for null or for a key with no entry.
 */
package com.rentenia.sdk.android.api.ui.data.rpc.mapper

import com.rentenia.sdk.android.api.model.config.attribute.UiKeymapAttribute
import com.rentenia.sdk.android.api.ui.domain.entity.Key
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class RpcKeyMapper @Inject constructor(
    private val keymap: UiKeymapAttribute
) : Mapper<Key?, String> {

    /**
     * Maps each configured string back to a key name. If two names share a string, the one
     * iterated last wins.
     */
    private val reversed = mutableMapOf<String, String>()

    init {
        keymap.values.forEach {
            reversed[it.value] = it.key
        }
    }

    /**
     * A string that is not in the index, or whose name matches no Key entry, returns null.
     */
    override fun reverseMap(data: String): Key? {
        return Key.entries.find {
            it.name == reversed[data]
        }
    }

    /**
     * For example, a Key whose name has no entry in values maps to "any".
     */
    override fun map(data: Key?): String {
        return data?.let {
            keymap.values[it.name]
        } ?: "any"
    }
}

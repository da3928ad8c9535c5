/*
 * Holds command lists in memory, in one map keyed by strings joined with dots. The key is side,
 * key and gesture, or side and event. A get returns null until the matching put has run, and a
 * later put with the same arguments replaces the earlier list.
 */
package com.rentenia.sdk.android.api.ui.feature

import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.Event
import com.rentenia.sdk.android.api.model.ui.Gesture
import com.rentenia.sdk.android.api.model.ui.Key
import com.rentenia.sdk.android.api.model.ui.Side
import javax.inject.Inject

class DefaultInfoCache @Inject constructor() {
    /**
     * Keys come from each argument's toString, so event entries have two dot-separated parts and
     * gesture entries have three.
     */
    private val cache: MutableMap<String, List<Command>> = mutableMapOf()

    operator fun get(side: Side, key: Key, gesture: Gesture): List<Command>? =
            cache["$side.$key.$gesture"]

    fun put(side: Side, key: Key, gesture: Gesture, commands: List<Command>) {
        cache["$side.$key.$gesture"] = commands
    }

    operator fun get(side: Side, event: Event): List<Command>? =
            cache["$side.$event"]

    fun put(side: Side, event: Event, commands: List<Command>) {
        cache["$side.$event"] = commands
    }
}

/*
 * Converts a domain Info entity into the API model Info. The left and right configs are copied
 * unchanged. The lists of domain events, keys, gestures, commands and keywords are each turned
 * into model values through the injected per-type mappers' reverseMap. The element mappers do the
 * per-item translation, so a failure in any one of them aborts the whole conversion.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper

import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.Event
import com.rentenia.sdk.android.api.model.ui.Gesture
import com.rentenia.sdk.android.api.model.ui.Key
import com.rentenia.sdk.android.api.model.ui.Keyword
import com.rentenia.sdk.android.api.ui.domain.entity.Info
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class InfoMapper @Inject constructor(
    private val eventMapper: Mapper<Event, com.rentenia.sdk.android.api.ui.domain.entity.Event>,
    private val keyMapper: Mapper<Key, com.rentenia.sdk.android.api.ui.domain.entity.Key>,
    private val gestureMapper: Mapper<Gesture, com.rentenia.sdk.android.api.ui.domain.entity.Gesture>,
    private val commandMapper: Mapper<Command, com.rentenia.sdk.android.api.ui.domain.entity.Command>,
    private val keywordMapper: Mapper<Keyword, com.rentenia.sdk.android.api.ui.domain.entity.Keyword>
) : Mapper<Info, com.rentenia.sdk.android.api.model.ui.Info> {
    /**
     * Each list keeps its order and length, and an empty list maps to an empty list.
     */
    override fun map(data: Info): com.rentenia.sdk.android.api.model.ui.Info =
        com.rentenia.sdk.android.api.model.ui.Info(
            data.leftConfig,
            data.rightConfig,
            data.events.map { eventMapper.reverseMap(it) },
            data.keys.map { keyMapper.reverseMap(it) },
            data.gestures.map { gestureMapper.reverseMap(it) },
            data.commands.map { commandMapper.reverseMap(it) },
            data.keywords.map { keywordMapper.reverseMap(it) }
        )
}

/*
 * Turns a domain UserAction into the API model UserAction variant chosen by its runtime subtype.
 * An event action becomes a head-gesture action, a key-gesture action becomes a button action, and
 * a keyword action becomes a keyword action. Each field goes through its injected mapper's
 * reverseMap, and the commands list collapses to a single Command via getCommands. Any other
 * subtype raises MsdkException.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper

import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.Event
import com.rentenia.sdk.android.api.model.ui.Gesture
import com.rentenia.sdk.android.api.model.ui.Key
import com.rentenia.sdk.android.api.model.ui.Keyword
import com.rentenia.sdk.android.api.model.ui.Side
import com.rentenia.sdk.android.api.ui.domain.entity.ActionEvent
import com.rentenia.sdk.android.api.ui.domain.entity.ActionKeyGesture
import com.rentenia.sdk.android.api.ui.domain.entity.ActionKeywordEvent
import com.rentenia.sdk.android.api.ui.domain.entity.UserAction
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class UserActionMapper @Inject constructor(
    private val eventMapper: Mapper<Event, com.rentenia.sdk.android.api.ui.domain.entity.Event>,
    private val sideMapper: Mapper<Side, com.rentenia.sdk.android.api.ui.domain.entity.Side>,
    private val gestureMapper: Mapper<Gesture, com.rentenia.sdk.android.api.ui.domain.entity.Gesture>,
    private val keyMapper: Mapper<Key, com.rentenia.sdk.android.api.ui.domain.entity.Key>,
    private val keywordMapper: Mapper<Keyword, com.rentenia.sdk.android.api.ui.domain.entity.Keyword>,
    private val commandMapper: Mapper<Command, com.rentenia.sdk.android.api.ui.domain.entity.Command>
) : Mapper<UserAction, com.rentenia.sdk.android.api.model.ui.UserAction> {

    /**
     * Side is mapped in every branch and is always the first argument of the resulting model
     * variant.
     */
    override fun map(data: UserAction): com.rentenia.sdk.android.api.model.ui.UserAction =
         when (data) {
            is ActionEvent -> com.rentenia.sdk.android.api.model.ui.UserAction.HeadGestureAction(
                sideMapper.reverseMap(data.side),
                eventMapper.reverseMap(data.event),
                getCommands(data)
            )
            is ActionKeyGesture -> com.rentenia.sdk.android.api.model.ui.UserAction.ButtonAction(
                sideMapper.reverseMap(data.side),
                keyMapper.reverseMap(data.key),
                gestureMapper.reverseMap(data.gesture),
                getCommands(data)
            )
            is ActionKeywordEvent -> com.rentenia.sdk.android.api.model.ui.UserAction.KeywordAction(
                sideMapper.reverseMap(data.side),
                keywordMapper.reverseMap(data.keyword),
                getCommands(data)
            )
            else -> throw MsdkException("Generated event not supported $data")
        }

    /**
     * Only the first command is kept: for commands [A, B] the result is the reverse mapping of A,
     * and B is dropped. An empty list yields DEVICE_NO_ACTION rather than failing.
     */
    private fun getCommands(data: UserAction): Command =
        if (data.commands.isNotEmpty()) commandMapper.reverseMap(data.commands[0]) else Command.DEVICE_NO_ACTION
}

/*
 * Simulates the UI service in memory: a fixed Info lists the supported events, keys, gestures and
 * commands, and validate checks arguments against it. Key-gesture bindings are stored per side,
 * key and gesture in assignedGestures, and event bindings per event in assignedEvents. Setters
 * change these lists only when their Completable is subscribed, while getters read them at call
 * time and fall back to an empty list or MEDIA_PLAY.
 */
package com.rentenia.sdk.android.api.ui.data

import com.rentenia.sdk.android.api.ui.domain.entity.ActionKeyGesture
import com.rentenia.sdk.android.api.ui.domain.entity.Command
import com.rentenia.sdk.android.api.ui.domain.entity.Event
import com.rentenia.sdk.android.api.ui.domain.entity.Gesture
import com.rentenia.sdk.android.api.ui.domain.entity.Info
import com.rentenia.sdk.android.api.ui.domain.entity.Key
import com.rentenia.sdk.android.api.ui.domain.entity.Keyword
import com.rentenia.sdk.android.api.ui.domain.entity.Side
import com.rentenia.sdk.android.api.ui.domain.entity.UserAction
import com.rentenia.sdk.android.api.ui.domain.repository.UiDataProvider
import com.rentenia.sdk.android.exceptions.MsdkException
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

class UiMockDataProvider @Inject constructor() : UiDataProvider {

    /**
     * Fallback for getDefaultInfo and getUsedCommands; it is in uiInfo.commands, so it passes
     * validation.
     */
    private val defaultCommand: Command = Command.MEDIA_PLAY

    private val uiInfo: Info = Info(
        events = listOf(Event.HEAD_NOD),
        keys = listOf(Key.POWER),
        gestures = listOf(Gesture.CLICK),
        commands = listOf(
            defaultCommand,
            Command.ANCAT_ANC_TOGGLE,
            Command.TELEPHONY_END
        )
    )

    /**
     * Holds at most one entry per side, key and gesture when written through setCommands.
     */
    private val assignedGestures: MutableList<Pair<Side, Triple<Key, Gesture, List<Command>>>> = mutableListOf()

    /**
     * Keyed by event alone; side plays no part.
     */
    private val assignedEvents: MutableList<Pair<Event, List<Command>>> = mutableListOf()

    /**
     * containsAll on an empty list is true, so reads check only key and gesture: only Key.POWER
     * with Gesture.CLICK passes.
     */
    private fun validate(key: Key, gesture: Gesture, commands: List<Command> = emptyList()) =
        key in uiInfo.keys && gesture in uiInfo.gestures && uiInfo.commands.containsAll(commands)


    override fun getInfo(): C_2<Info> =
        C_2.just(uiInfo)


    override fun getCommands(side: Side, key: Key, gesture: Gesture): C_2<List<Command>> {
        // An unsupported key or gesture gives an empty list, not an error.
        return if (validate(key, gesture)) {
            // Only the first entry stored for the side is looked at
            C_2.just(
                assignedGestures
                    .firstOrNull { it.first == side }
                    ?.second
                    ?.let { if (it.first == key && it.second == gesture) it.third else null }
                    ?: emptyList()
            )
        } else {
            C_2.just(emptyList<Command>())
        }
    }

    /**
     * Ignores side and stored bindings: a supported key and gesture give [MEDIA_PLAY].
     */
    override fun getDefaultInfo(side: Side, key: Key, gesture: Gesture): C_2<List<Command>> {
        return if (!validate(key, gesture)) {
            C_2.just(emptyList<Command>())
        } else {
            C_2.just(listOf(defaultCommand))
        }
    }

    /**
     * Same lookup as getCommands with a different fallback: with nothing stored, POWER plus CLICK
     * gives [MEDIA_PLAY] here but an empty list there.
     */
    override fun getUsedCommands(side: Side, key: Key, gesture: Gesture): C_2<List<Command>> {
        return if (validate(key, gesture)) {
            // Falls back to the default command when nothing is assigned
            C_2.just(
                assignedGestures
                    .firstOrNull { it.first == side }
                    ?.second
                    ?.let { if (it.first == key && it.second == gesture) it.third else null }
                    ?: listOf(defaultCommand)
            )
        } else {
            C_2.just(emptyList<Command>())
        }
    }

    override fun setCommands(
        side: Side,
        key: Key,
        gesture: Gesture,
        commands: List<Command>
    ): b_2 {
        // Checked at call time, so unsupported values fail without touching stored bindings.
        return if (!validate(key, gesture, commands)) {
            b_2.error(MsdkException("Please check ui.getInfo for supported values"))
        } else {
            // Runs on each subscription; since Single.just in the getters captures the list at
            // call time, a getter called before subscribing sees the old bindings.
            b_2.complete().doOnComplete {
                val assignedIds = assignedGestures
                    .filter { it.first == side }
                    .map { it.second }
                // Any old entry is dropped before adding, so setting HEADSET, POWER, CLICK to
                // [MEDIA_PLAY] and then to [TELEPHONY_END] leaves one entry holding
                // [TELEPHONY_END].
                if (assignedIds.any { it.first == key && it.second == gesture }) {
                    assignedGestures.removeIf {
                        it.first == side && it.second.first == key && it.second.second == gesture
                    }
                    assignedGestures.add(Pair(side, Triple(key, gesture, commands)))
                } else {
                    assignedGestures.add(Pair(side, Triple(key, gesture, commands)))
                }
            }
        }
    }


    override fun getCommands(side: Side, event: Event): C_2<List<Command>> {
        return if (validate(event)) {
            C_2.just(assignedEvents.find { it.first == event }?.second?: emptyList())
        } else {
            C_2.just(emptyList<Command>())
        }
    }

    override fun getDefaultInfo(side: Side, event: Event): C_2<List<Command>> {
        return if (!validate(event)) {
            C_2.just(emptyList<Command>())
        } else {
            C_2.just(listOf(defaultCommand))
        }
    }

    /**
     * No validate call here, so any event without a binding returns [MEDIA_PLAY].
     */
    override fun getUsedCommands(side: Side, event: Event): C_2<List<Command>> {
        return C_2.just(assignedEvents.find { it.first == event }?.second?: listOf(defaultCommand))
    }

    override fun setCommands(
        side: Side,
        event: Event,
        commands: List<Command>
    ): b_2 {
        return if (!validate(event, commands)) {
            b_2.error(MsdkException("Please check ui.getInfo for supported values"))
        } else {
            b_2.complete().doOnComplete {
                // Replacement is by event alone, so a binding set for one side is seen by all
                // sides.
                assignedEvents.removeIf { it.first == event }
                assignedEvents.add(Pair(event, commands))
            }
        }
    }

    private fun validate(event: Event, commands: List<Command> = emptyList()) =
        event in uiInfo.events && uiInfo.commands.containsAll(commands)

    /**
     * Emits one fixed HEADSET, POWER, CLICK action with no commands, then completes.
     */
    override fun observeUserAction(): p_2<UserAction> {
        return p_2.just(
            ActionKeyGesture(
                Side.HEADSET,
                Key.POWER,
                Gesture.CLICK,
                emptyList()
            )
        )
    }

    /**
     * Accepts any command and completes with no effect; inject does the same.
     */
    override fun invoke(command: Command): b_2 {
        return b_2.complete()
    }

    override fun inject(keyword: Keyword): b_2 {
        return b_2.complete()
    }

    companion object {
        /** Whether the pair holds this key and gesture (SelectorLambda kind 20). */
        @JvmStatic
        fun matchesKeyGesturePair(key: Key, gesture: Gesture, pair: Pair<*, *>): Boolean =
            pair.first == key && pair.second == gesture
    }
}

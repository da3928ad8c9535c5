/*
 * Stands in for the UI data layer when the service cannot be used: every query, command setter,
 * invoke, inject and the user-action stream return an Rx error carrying
 * MsdkServiceUnavailableException instead of reaching a device. Nothing is stored and no argument
 * is read, so callers see the failure only when they subscribe.
 */
package com.rentenia.sdk.android.api.ui.data

import com.rentenia.sdk.android.api.ui.domain.entity.Command
import com.rentenia.sdk.android.api.ui.domain.entity.Event
import com.rentenia.sdk.android.api.ui.domain.entity.Gesture
import com.rentenia.sdk.android.api.ui.domain.entity.Info
import com.rentenia.sdk.android.api.ui.domain.entity.Key
import com.rentenia.sdk.android.api.ui.domain.entity.Keyword
import com.rentenia.sdk.android.api.ui.domain.entity.Side
import com.rentenia.sdk.android.api.ui.domain.entity.UserAction
import com.rentenia.sdk.android.api.ui.domain.repository.UiDataProvider
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

class UiUnavailableDataProvider @Inject constructor() : UiDataProvider {

    /**
     * Created once per provider; every returned source signals this same instance, so subscribers
     * comparing errors by identity see one object.
     */
    private val unavailableException = MsdkServiceUnavailableException()

    override fun getInfo(): C_2<Info> =
        C_2.error(unavailableException)

    /**
     * An Observable error ends the stream at once, so subscribers receive no UserAction values at
     * all.
     */
    override fun observeUserAction(): p_2<UserAction> {
        return p_2.error(unavailableException)
    }

    override fun invoke(command: Command): b_2 {
        return b_2.error(unavailableException)
    }

    override fun inject(keyword: Keyword): b_2 {
        return b_2.error(unavailableException)
    }

    override fun getCommands(side: Side, key: Key, gesture: Gesture): C_2<List<Command>> {
        return C_2.error(unavailableException)
    }

    override fun getDefaultInfo(side: Side, key: Key, gesture: Gesture): C_2<List<Command>> {
        return C_2.error(unavailableException)
    }

    override fun getUsedCommands(side: Side, key: Key, gesture: Gesture): C_2<List<Command>> {
        return C_2.error(unavailableException)
    }

    /**
     * Writes fail just as reads do, and no binding is kept.
     */
    override fun setCommands(
        side: Side,
        key: Key,
        gesture: Gesture,
        commands: List<Command>
    ): b_2 {
        return b_2.error(unavailableException)
    }

    /**
     * Event-based variants behave exactly like the key-gesture ones above.
     */
    override fun getCommands(side: Side, event: Event): C_2<List<Command>> {
        return C_2.error(unavailableException)
    }

    override fun getDefaultInfo(side: Side, event: Event): C_2<List<Command>> {
        return C_2.error(unavailableException)
    }

    override fun getUsedCommands(side: Side, event: Event): C_2<List<Command>> {
        return C_2.error(unavailableException)
    }

    override fun setCommands(side: Side, event: Event, commands: List<Command>): b_2 {
        return b_2.error(unavailableException)
    }

}

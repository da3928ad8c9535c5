package com.rentenia.sdk.android.api.ui.data

import com.rentenia.sdk.android.api.ui.domain.entity.Command
import com.rentenia.sdk.android.api.ui.domain.entity.Event
import com.rentenia.sdk.android.api.ui.domain.entity.Gesture
import com.rentenia.sdk.android.api.ui.domain.entity.Key
import com.rentenia.sdk.android.api.ui.domain.entity.Keyword
import com.rentenia.sdk.android.api.ui.domain.entity.Side
import com.rentenia.sdk.android.api.ui.domain.repository.UiDataProvider
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import javax.inject.Inject
import vu.C_2
import vu.b_2
import vu.p_2

/**
 * Stands in when the UI service is not available: every call fails with the same exception.
 */
class UiUnavailableDataProvider @Inject constructor() : UiDataProvider {

    /**
     * One instance per provider, reused by every failing call below.
     */
    private val unavailableException = MsdkServiceUnavailableException()

    override val info: C_2
        get() = C_2.c(unavailableException)

    /**
     * Errors at once and emits no actions.
     */
    override fun observeUserAction(): p_2 {
        return p_2.error(unavailableException)
    }

    override fun invoke(command: Command): b_2 {
        return b_2.h(unavailableException)
    }

    override fun inject(keyword: Keyword): b_2 {
        return b_2.h(unavailableException)
    }

    override fun getCommands(side: Side, key: Key, gesture: Gesture): C_2 {
        return C_2.c(unavailableException)
    }

    override fun getDefaultInfo(side: Side, key: Key, gesture: Gesture): C_2 {
        return C_2.c(unavailableException)
    }

    override fun getUsedCommands(side: Side, key: Key, gesture: Gesture): C_2 {
        return C_2.c(unavailableException)
    }

    /**
     * Fails whatever the commands are; nothing is checked or stored.
     */
    override fun setCommands(
        side: Side,
        key: Key,
        gesture: Gesture,
        commands: List<Command>
    ): b_2 {
        return b_2.h(unavailableException)
    }

    override fun getCommands(side: Side, event: Event): C_2 {
        return C_2.c(unavailableException)
    }

    override fun getDefaultInfo(side: Side, event: Event): C_2 {
        return C_2.c(unavailableException)
    }

    override fun getUsedCommands(side: Side, event: Event): C_2 {
        return C_2.c(unavailableException)
    }

    override fun setCommands(side: Side, event: Event, commands: List<Command>): b_2 {
        return b_2.h(unavailableException)
    }

}

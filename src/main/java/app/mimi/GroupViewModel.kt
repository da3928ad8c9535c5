package app.mimi

import app.state5.AsyncState
import app.state5.StateObservable
import io.mimi.sdk.core.securestore.GroupStore
import io.mimi.sdk.core.model.group.MimiGroup

class GroupViewModel internal constructor(private val groupStore: GroupStore) {

    /**
     * The store is read once, on first access; later store changes are not picked up.
     */
    val activeGroup by lazy {
        return@lazy StateObservable(
            initialState = groupStore.activeGroup,
            tag = "activeGroup"
        ).apply {
            onUpdate = {
                groupStore.activeGroup = it as MimiGroup?
            }
        }
    }

    val mimiGroups by lazy {
        // A null group list from the store becomes an empty list, which is written back as empty
        // rather than null.
        return@lazy StateObservable(
            initialState = AsyncState(
                value = groupStore.groups ?: emptyList()
            ),
            tag = "mimiGroups"
        ).apply {
            onUpdate = {
                @Suppress("UNCHECKED_CAST")
                groupStore.groups = (it as AsyncState<List<MimiGroup>>).value
            }
        }
    }

    /** The active group's state (the SDK's groups controller reads it when it is built). */
    val primaryState get() = activeGroup.state

    /** The state of the user's group list (read with [primaryState]). */
    val secondaryState get() = mimiGroups.state
}

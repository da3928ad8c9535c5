package app.mimi

import app.state5.AsyncState
import app.state5.StateObservable
import io.mimi.sdk.core.securestore.GroupStore

class GroupViewModel(private val groupStore: GroupStore) {

    /**
     * The store is read once, on first access; later store changes are not picked up.
     */
    val activeGroup by lazy {
        return@lazy StateObservable(
            value = groupStore.activeGroup,
            tag = "activeGroup"
        ).apply {
            onUpdate = {
                groupStore.activeGroup = it
            }
        }
    }

    val mimiGroups by lazy {
        // A null group list from the store becomes an empty list, which is written back as empty
        // rather than null.
        return@lazy StateObservable(
            value = AsyncState(
                value = groupStore.groups ?: emptyList()
            ),
            tag = "mimiGroups"
        ).apply {
            onUpdate = {
                groupStore.groups = it.value
            }
        }
    }
}

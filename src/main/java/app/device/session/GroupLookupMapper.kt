/*
 * Maps group data in one of two modes picked by the constructor. With only a state, it finds the
 * group in the state's list whose id matches the given group, returning null for a null input or
 * no match. With a collector, which is not stored, it rewrites every group in a list state. In
 * each rewritten group, any member or inactive member with the user's id takes the user's name and
 * year of birth.
 */
package app.device.session

import app.state5.AsyncState
import kotlinx.coroutines.flow.FlowCollector
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.model.group.MimiGroup
import io.mimi.sdk.core.model.group.MimiGroupMember

internal class GroupLookupMapper private constructor(
    private val mode: Int,
    private val user: AsyncState<*>,
) : Function1<Any?, Any?> {

    constructor(user: AsyncState<*>) : this(0, user)

    constructor(collector: FlowCollector<*>, user: AsyncState<*>) : this(1, user)

    public override fun invoke(p1: Any?): Any? {
        val result = when (mode) {
            0 -> {
                val group = (p1 as MimiGroup?) ?: return null
                // In this mode the state must hold an iterable of groups, and the first group with
                // a matching id is returned.
                val members = user.value as Iterable<MimiGroup>
                var result: MimiGroup? = null

                for (item in members) {
                    if (item.id == group.id) {
                        result = item
                        break
                    }
                }
                result
            }

            else -> {
                val groupState = p1 as AsyncState<List<MimiGroup>>
                val currentList = groupState.value as Iterable<MimiGroup>
                val collection = ArrayList<MimiGroup>(if (currentList is Collection<*>) currentList.size else 10)
                val iterator = currentList.iterator()
                while (iterator.hasNext()) {
                    val group = iterator.next() as MimiGroup
                    // Here the state must hold a MimiUser; with member ids 1 and 2 and a user id
                    // of 2, member 1 stays as is and member 2 is copied with the user's name and
                    // year of birth.
                    val members = replaceMember(group.members, user.value as MimiUser)
                    val inactiveMembers = replaceMember(group.inactiveMembers, user.value as MimiUser)
                    collection.add(group.copy(members = members, inactiveMembers = inactiveMembers))
                }
                groupState.copy(collection)
            }
        }
        return result
    }
}

/** The list with the member of [user]'s id carrying the user's current name and year of birth. */
private fun replaceMember(members: List<MimiGroupMember>, user: MimiUser): List<MimiGroupMember> =
    members.map { if (it.id == user.id) it.copy(name = user.name, yearOfBirth = user.yearOfBirth) else it }

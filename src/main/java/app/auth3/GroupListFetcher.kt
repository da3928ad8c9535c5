/*
 * Fetches groups from the group API and turns each group and its members from transfer objects
 * into model types, copying ids, names and years of birth unchanged.
 */
package app.auth3

import io.mimi.sdk.core.api.group.MimiGroupMemberTypeDto
import io.mimi.sdk.core.model.group.MimiGroup
import io.mimi.sdk.core.model.group.MimiGroupMember
import io.mimi.sdk.core.model.group.MimiGroupMemberType

internal class GroupListFetcher(
    private val dependencies: GroupContext,
) {

    /**
     * An empty API list gives an empty result, and groups and members keep the order returned.
     */
    suspend operator fun invoke(): List<MimiGroup> = dependencies.groupApiClient.getGroups().map { groupDto ->
        MimiGroup(
            id = groupDto.id,
            members = groupDto.members.map { memberDto ->
                MimiGroupMember(
                    id = memberDto.id,
                    type = when (memberDto.type) {
                        // With no else branch, adding a DTO member type stops compilation until it
                        // is mapped here.
                        MimiGroupMemberTypeDto.MIMI_USER -> MimiGroupMemberType.MIMI_USER
                        MimiGroupMemberTypeDto.ALIAS_USER -> MimiGroupMemberType.ALIAS_USER
                    },
                    name = memberDto.name,
                    yearOfBirth = memberDto.yearOfBirth,
                )
            },
        )
    }

}

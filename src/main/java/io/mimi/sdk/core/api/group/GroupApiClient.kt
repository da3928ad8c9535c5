/*
 * Exposes the group endpoints of GroupsApi as suspend calls that return DTOs or throw
 * MimiCoreException. Each public method runs its request inside wrapApiCallInPublicExceptions,
 * which rethrows MimiCoreException unchanged and wraps any other exception in
 * MimiCoreException.Generic. Responses are checked either by getOrThrow, which requires a body, or
 * by throwIfUnsuccessful, which does not, so deletes succeed even when the body is empty.
 */
package io.mimi.sdk.core.api.group

import app.coroutines2.PresetRequest
import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.api.createApiResponseErrorException
import io.mimi.sdk.core.model.group.MimiGroup
import io.mimi.sdk.core.model.group.MimiGroupMember
import retrofit2.Response

internal class GroupApiClient(
    private val groupsApi: GroupsApi,
) {
    suspend fun createGroup(): MimiGroupDto {
        return wrapApiCallInPublicExceptions {
            groupsApi.createGroup()
                .getOrThrow()
        }
    }

    suspend fun getGroup(groupId: String): MimiGroupDto {
        return wrapApiCallInPublicExceptions {
            groupsApi.getGroup(groupId = groupId)
                .getOrThrow()
        }
    }

    suspend fun getGroups(): List<MimiGroupDto> {
        return wrapApiCallInPublicExceptions {
            // Only the groups list is returned, and the wrapping response object is dropped.
            groupsApi.getGroups()
                .getOrThrow().groups
        }
    }

    suspend fun deleteGroup(groupId: String) {
        return wrapApiCallInPublicExceptions {
            groupsApi.deleteGroup(groupId = groupId)
                .throwIfUnsuccessful()
        }
    }

    suspend fun fetchGroupPreset(
        group: MimiGroup,
        fitting: PresetRequest,
    ): GroupPersonalizationResponseDto {
        return wrapApiCallInPublicExceptions {
            val fittingModel = fitting.fittingModel
            val fittingDate = fitting.fittingDate
            // Only active members are sent, by anonymous ID; for example, a group with three
            // members of which two are active sends two IDs.
            val groupMemberIds = group.activeMembers.map { it.anonymousId }
            groupsApi.fetchGroupPreset(
                groupId = group.id,
                groupMemberIds = groupMemberIds,
                fittingModel = fittingModel,
                fittingDate = fittingDate,
            )
                .getOrThrow()
        }
    }

    suspend fun addMimiUserGroupMember(
        groupId: String,
        userId: String,
    ): MimiGroupMemberDto {
        return wrapApiCallInPublicExceptions {
            // A registered user is identified only by anonymous ID, while addAliasUserGroupMember
            // sends a name and birth year instead; both post to the same addGroupMember endpoint.
            val addGroupMemberRequest =
                AddMimiUserGroupMemberRequestDto(
                    anonymousId = userId,
                )

            groupsApi.addGroupMember(
                groupId = groupId,
                addGroupMemberRequest = addGroupMemberRequest,
            )
                .getOrThrow()
        }
    }

    suspend fun addAliasUserGroupMember(
        groupId: String,
        name: String,
        yearOfBirth: Int,
    ): MimiGroupMemberDto {
        return wrapApiCallInPublicExceptions {
            val addGroupMemberRequest =
                AddAliasUserGroupMemberRequestDto(
                    name = name,
                    yearOfBirth = yearOfBirth,
                )

            groupsApi.addGroupMember(
                groupId = groupId,
                addGroupMemberRequest = addGroupMemberRequest,
            )
                .getOrThrow()
        }
    }

    suspend fun deleteMemberFromGroup(
        groupId: String,
        member: MimiGroupMember,
    ) {
        // Call the delete member endpoint
        return wrapApiCallInPublicExceptions {
            // The member is removed by anonymous ID, the same ID that fetchGroupPreset sends for
            // active members.
            groupsApi.deleteGroupMember(groupId, member.anonymousId)
                .throwIfUnsuccessful()
        }
    }

    // Rethrows MimiCoreException as is and wraps any other failure in a generic one
    private inline fun <T> wrapApiCallInPublicExceptions(block: () -> T): T {
        // Because this function is inline, every exception raised in block, including those from
        // getOrThrow, reaches this catch and leaves as a MimiCoreException.
        try {
            return block()
        } catch (e: Exception) {
            throw if (e is MimiCoreException) {
                e
            } else {
                MimiCoreException.Generic("Error during network call: ${e.message}.", e)
            }
        }
    }

    private fun <T> Response<T>.getOrThrow(): T {
        if (!isSuccessful) {
            // A status outside the 2xx range becomes the exception built by
            // createApiResponseErrorException, and the body is not read.
            throw createApiResponseErrorException(this)
        }
        // A successful status with a null body, such as a 204, still fails here.
        return body() ?: throw MimiCoreException.Generic("Empty response body.")
    }

    // Unlike getOrThrow, an empty body is accepted here
    private fun <T> Response<T>.throwIfUnsuccessful() {
        if (!isSuccessful) {
            throw createApiResponseErrorException(this)
        }
        body()
    }
}

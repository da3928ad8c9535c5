// Stand-in for the hearing-test SDK's group endpoints and their wire models
// (io.mimi.sdk.core.api.group), outside code not in the tree and not served by a registry.
// Written from GroupApiClient and GroupListFetcher: a Retrofit interface, so every call goes to
// the cloud base URL that the SDK's network module resolves at run time.
package io.mimi.sdk.core.api.group

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface GroupsApi {
    @POST("groups")
    suspend fun createGroup(): Response<MimiGroupDto>

    @GET("groups/{groupId}")
    suspend fun getGroup(@Path("groupId") groupId: String): Response<MimiGroupDto>

    @GET("groups")
    suspend fun getGroups(): Response<MimiGroupsDto>

    @DELETE("groups/{groupId}")
    suspend fun deleteGroup(@Path("groupId") groupId: String): Response<Unit>

    @GET("groups/{groupId}/personalization/preset")
    suspend fun fetchGroupPreset(
        @Path("groupId") groupId: String,
        @Query("members") groupMemberIds: List<String>,
        @Query("fittingModel") fittingModel: String?,
        @Query("fittingDate") fittingDate: String?,
    ): Response<GroupPersonalizationResponseDto>

    @POST("groups/{groupId}/members")
    suspend fun addGroupMember(
        @Path("groupId") groupId: String,
        @Body addGroupMemberRequest: Any, // an AddGroupMemberRequestDto, written with its own fields
    ): Response<MimiGroupMemberDto>

    @DELETE("groups/{groupId}/members/{anonymousId}")
    suspend fun deleteGroupMember(
        @Path("groupId") groupId: String,
        @Path("anonymousId") anonymousId: String,
    ): Response<Unit>
}

enum class MimiGroupMemberTypeDto { MIMI_USER, ALIAS_USER }

data class MimiGroupMemberDto(
    val id: String,
    val type: MimiGroupMemberTypeDto,
    val name: String? = null,
    val yearOfBirth: Int? = null,
)

data class MimiGroupDto(
    val id: String,
    val members: List<MimiGroupMemberDto> = emptyList(),
)

/** The list endpoint wraps the groups in one object. */
data class MimiGroupsDto(
    val groups: List<MimiGroupDto> = emptyList(),
)

/** The group's preset for the requested members and fitting. */
data class GroupPersonalizationResponseDto(
    val preset: GroupPersonalizationPresetResponseDto? = null,
)

/** Body of an add-member call: either an existing user or an alias with name and year of birth. */
sealed class AddGroupMemberRequestDto

data class AddMimiUserGroupMemberRequestDto(
    val anonymousId: String,
) : AddGroupMemberRequestDto()

data class AddAliasUserGroupMemberRequestDto(
    val name: String,
    val yearOfBirth: Int,
) : AddGroupMemberRequestDto()

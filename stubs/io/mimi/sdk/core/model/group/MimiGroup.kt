// Stand-in for the hearing-test SDK's group model (io.mimi.sdk.core.model.group), not in the
// tree and not served by a registry; fields taken from the app's callers.
package io.mimi.sdk.core.model.group

enum class MimiGroupMemberType {
    MIMI_USER,
    ALIAS_USER,
}

data class MimiGroupMember(
    val id: String,
    val type: MimiGroupMemberType,
    val name: String?,
    val yearOfBirth: Int?,
) {
    /** Members are identified by their user's anonymous id. */
    val anonymousId: String get() = id
}

/** A group of users sharing hearing profiles; inactive members are kept apart from the others. */
data class MimiGroup(
    val id: String,
    val members: List<MimiGroupMember>,
    val inactiveMembers: List<MimiGroupMember> = emptyList(),
) {
    val activeMembers: List<MimiGroupMember> get() = members
}

/*
 * Holds the group API client, group repository, member mapper and a per-instance log tag.
 */
package app.auth3

import app.LogTags
import app.media3.AppRegistry
import app.mimi.GroupViewModel
import io.mimi.sdk.core.api.group.GroupApiClient

internal class GroupContext(
    val groupApiClient: GroupApiClient,
    val groupRepository: GroupViewModel,
    val memberMapper: AppRegistry
) {

    val logTag:String = LogTags.of(this)

}

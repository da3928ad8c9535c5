package app.auth3

import androidx.room.b0_2
import app.media3.AppRegistry
import app.mimi.GroupViewModel
import io.mimi.sdk.core.api.group.GroupApiClient

/**
 * Holds the dependencies GroupListFetcher reads its API client from.
 */
internal class GroupContext(
    val groupApiClient: GroupApiClient,
    val groupRepository: GroupViewModel,
    val memberMapper: AppRegistry
) {

    val logTag:String = b0_2.t(this)

}

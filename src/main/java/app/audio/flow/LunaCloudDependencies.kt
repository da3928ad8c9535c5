/*
 * Bundles the session repository and the cloud-function repository that the cloud use cases share.
 */
package app.audio.flow

import app.holders.LunaCloudFunctionsRepository
import app.holders.LunaCloudRepository

class LunaCloudDependencies(
    val lunaCloudRepository: LunaCloudRepository,
    val lunaCloudFunctionsRepository: LunaCloudFunctionsRepository
)

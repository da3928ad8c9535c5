/*
 * Wraps a DeviceSyncRepository in a class with no members.
 */
package app.controls

import app.remote.DeviceSyncRepository

class BelleVikUseCase(
    private val belleVikRepository: DeviceSyncRepository
)

/*
 * Bundles the sound repository, controller and scope for activateSession, which reads the first
 * two and never the scope.
 */
package app.mimi3

import app.mimi2.MimiController
import kotlinx.coroutines.CoroutineScope
import app.soundcontrol.PeldeVexController as PeldeVexRepositoryBase

class MimiDependencies(peldeVexRepository: PeldeVexRepositoryBase, mimiRepository: MimiController, scope: CoroutineScope) {
    val peldeVexRepository: PeldeVexRepositoryBase = peldeVexRepository
    val mimiRepository: MimiController = mimiRepository
    val scope: CoroutineScope = scope
}

/*
 * Holds the controller and scope given to deactivateSession, which reads only the controller.
 */
package app.mimi3

import app.mimi2.MimiController
import kotlinx.coroutines.CoroutineScope

class DeactivationDependencies(mimiRepository: MimiController, scope: CoroutineScope) {
    val repository: MimiController = mimiRepository
    val scope: CoroutineScope = scope
}

package helpers

import javax.inject.Inject
import javax.inject.Singleton

/** Injected into the main activity; holds no state of its own. */
@Singleton
class LifecycleHelper @Inject constructor()

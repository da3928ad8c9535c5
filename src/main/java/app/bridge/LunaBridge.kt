package app.bridge

import app.coroutines.md.Luna

/** The bridge of an agents coordinator (RentaNexComponent.agentsCoordinator) to the feature's [luna]. */
class LunaBridge(val luna: Luna)

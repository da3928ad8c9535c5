package app.flow

import app.transform.ContextTransform
import kotlinx.coroutines.flow.Flow

/** A profile screen's user flow ([upstream]) with what the screen does with each state ([transform]). */
class TransformedFlow(val upstream: Flow<*>, val transform: ContextTransform)

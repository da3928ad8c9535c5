package app.devices

import app.touchdata.TouchEventManager

/** Routes the touch-control settings events through its [eventManager]. */
class TouchEventRouter(val eventManager: TouchEventManager)

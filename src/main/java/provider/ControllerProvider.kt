package provider

import control.CommandController

/** A data source that hands out the connected headset's touch-control CommandController. */
interface ControllerProvider {
    fun controller(): CommandController
}

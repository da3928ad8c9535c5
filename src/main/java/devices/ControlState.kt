package devices

/** Whether a device feature (such as advanced analytics) is on: [EnabledControl] or [DisabledControl]. */
interface ControlState

/** The on/off state of a device feature, under the name some callers use. */
typealias ActionLambda = ControlState

/** The feature is off. */
object DisabledControl : ControlState {
    override fun toString(): String = "Disabled"
}

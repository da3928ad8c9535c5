package flow2

/** Where a flow step navigates to: a named place of the flow, or a step by index ([StepLocation]). */
open class FlowLocation(val name: String) {
    override fun toString(): String = "FlowLocation($name)"
}

/** The step at [index] of the current flow. */
class StepLocation(val index: Int) : FlowLocation("step_$index")

/** The named places of a step flow. */
object FlowLocations {
    /** The next step; after the last one the flow finishes. */
    @JvmField val NEXT = FlowLocation("next")

    /** The previous step; before the first one the previous flow, or the flow is exited. */
    @JvmField val BACK = FlowLocation("back")

    /** The first step of the current flow. */
    @JvmField val FLOW_START = FlowLocation("flow_start")

    /** The flow before the current one. */
    @JvmField val PREVIOUS_FLOW = FlowLocation("previous_flow")

    /** The first step of the first flow. */
    @JvmField val START = FlowLocation("start")

    /** The step the flow shows by default: its first one. */
    @JvmField val DEFAULT = FlowLocation("default")

    /** The step where an e-mail address is entered. */
    @JvmField val EMAIL_INPUT = FlowLocation("email_input")

    /** The step for a forgotten password. */
    @JvmField val FORGOT_PASSWORD = FlowLocation("forgot_password")

    /** The step that confirms a password-reset mail was sent. */
    @JvmField val successInfo = FlowLocation("success_info")

    /** The flow is done. */
    @JvmField val FINISHED = FlowLocation("finished")
}

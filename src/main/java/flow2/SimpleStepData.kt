package flow2

data class SimpleStepData(
    val toolbarData: StepState?,
    val headerText: String = "",
    val footerText: String = "",
    val showHeader: Boolean = true,
    val footerButtonOnTap: (() -> FlowLocation)? = { FlowLocations.NEXT }
) {
    /** A step whose footer button shows [actionTitle] (HeadphoneSetupPresenter's StepLayoutData). */
    constructor(toolbarData: StepState?, actionTitle: String) : this(toolbarData, footerText = actionTitle)
}

package stepfactory

/**
 * Whether headphones were found connected when the hearing-test flow was built
 * (TestFlowActivity.buildSteps): OFF adds the headphone check to the flow.
 */
enum class HeadphoneMode {
    ON,
    OFF,
}

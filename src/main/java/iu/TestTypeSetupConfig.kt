package iu

/**
 * What the test type step shows for one test type (AppUtils.testFlowConfig): the string resource
 * ids of its [title], [subtitle] and [body], and the ids of the layout views that belong to this
 * type, which TestTypeSetupStep hides while another type is shown.
 */
class TestTypeSetupConfig(
    val title: Int,
    val subtitle: Int,
    val body: Int,
    val hiddenViewIds: IntArray,
)

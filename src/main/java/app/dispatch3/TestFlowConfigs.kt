package app.dispatch3

import io.mimi.sdk.testflow.activity.TestType
import iu.TestTypeSetupConfig

/**
 * The test type step's role (testFlowConfig) of the [AppUtils] grab-bag, on its own: what
 * iu.TestTypeSetupStep shows for each [TestType] (title, subtitle and body strings, and the ids of
 * the layout views that belong to that type).
 */
object TestFlowConfigs {
    @JvmStatic
    fun testFlowConfig(type: TestType): TestTypeSetupConfig {
        return when (type) {
            // The `when` covers every TestType with no else, so a new type will not compile
            // until it has an entry here. MT lists seven ids and PTT five.
            TestType.MT -> TestTypeSetupConfig(
                2132018519,
                2132018518,
                2132018517,
                intArrayOf(2131363025, 2131363021, 2131363022, 2131363029, 2131363023, 2131363028, 2131363027),
            )
            TestType.PTT -> TestTypeSetupConfig(
                2132018524,
                2132018523,
                2132018522,
                intArrayOf(2131363200, 2131363197, 2131363198, 2131363209, 2131363199),
            )
        }
    }
}

package testflow.data

import io.mimi.hte.EarSideType
import io.mimi.sdk.core.model.headphones.Headphone
import io.mimi.sdk.core.model.tests.DallaLin
import io.mimi.sdk.core.model.tests.response.MimiSubmitDallaLinResponse

/**
 * The data one hearing-test flow shares among its steps: the headphone in use, the phone volume
 * chosen for the test, the finished run of each ear (a second run of the same ear replaces the
 * first), the engine's session id and the server's answer to the submitted test.
 */
class HeadphoneHolder {
    var headphone: Headphone? = null
    var volume: Int? = null
    var selectedVolume: Int = 0
    var sessionId: String? = null
    internal var submitResponse: MimiSubmitDallaLinResponse? = null

    val testRuns: MutableMap<EarSideType, DallaLin.TestRun> = LinkedHashMap()

    /** [testRuns], under the name the run-clearing callbacks and the result submission read it. */
    val runs: MutableMap<EarSideType, DallaLin.TestRun>
        get() = testRuns
}

package testflow.data

import io.mimi.hte.EarSideType
import io.mimi.hte.HteEngineFacade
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

    /**
     * The data of a session that starts with a known [headphone] (the view model's
     * `TestSessionData(headphone = ...)`: the headphone of a PTT configuration).
     */
    constructor(headphone: Headphone?) {
        this.headphone = headphone
    }

    /** No headphone known yet. */
    constructor()

    /** The phone volume the test is to run at ([volume]). */
    val desiredPhoneVolume: Int?
        get() = volume

    /*
     * The names the flow's result (EmitTestFlowResultTask: TestFlowResponse) reads: the engine's
     * version, the runs per ear and the server's answer.
     */

    /** The version of the hearing-test engine that ran the tests. */
    val name: String
        get() = HteEngineFacade.getVersion()

    val settings: Map<EarSideType, DallaLin.TestRun>
        get() = testRuns

    internal val response: MimiSubmitDallaLinResponse?
        get() = submitResponse
}

/** The finished runs per ear ([HeadphoneHolder.testRuns]), as the ear-switch step takes them. */
val HeadphoneHolder.earSideInfo: MutableMap<EarSideType, DallaLin.TestRun>
    get() = testRuns

package state

import app.applicator.HeadphoneApplicator
import app.state.ApplicatorState
import config.InitializationConfig
import io.mimi.sdk.core.model.host.MimiAbsoluteVolumeSupportStatus
import stepfactory.VolumeLimitNone
import stepfactory.VolumeWarningState
import session.TestSessionData

/**
 * The hearing-test view model's state: the configuration of the started flow ([testFlowInfo],
 * null until a flow starts; TestFlowActivity reads it as [initializationConfig]) and the data of
 * the test session.
 */
data class TestFlowState(
    val testFlowInfo: InitializationConfig?,
    val sessionData: TestSessionData,
) {
    val initializationConfig: InitializationConfig?
        get() = testFlowInfo

    /**
     * The state of a PTT flow from what AbsoluteVolumeChecker.runPttTest found: a partner headphone
     * that applies the test's volume steps itself counts as a volume warning (no volume adjustment
     * step), none as no volume limit; an unknown absolute-volume support stays UNKNOWN.
     */
    constructor(applicatorState: ApplicatorState, sessionData: TestSessionData) : this(
        InitializationConfig(
            applicatorState.testType,
            if (applicatorState.applicatorSource is HeadphoneApplicator) VolumeWarningState else VolumeLimitNone,
            applicatorState.absoluteVolumeSupportStatus ?: MimiAbsoluteVolumeSupportStatus.UNKNOWN,
        ),
        sessionData,
    )

    /** The session's data, as the flow's result reads it. */
    val holder: TestSessionData
        get() = sessionData

    /** The started flow's configuration, as the flow's result reads it. */
    val selection: InitializationConfig?
        get() = testFlowInfo
}

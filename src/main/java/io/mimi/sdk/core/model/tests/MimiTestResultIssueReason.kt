package io.mimi.sdk.core.model.tests

/**
 * There was an issue running the test
 */
public sealed interface MimiTestResultIssueReason {

    /**
     * Issue occurred during validation of the test answers
     */
    public object ValidationMissingData : MimiTestResultIssueReason

    /**
     * Issue occurred during visualization of the test results
     */
    public object VisualizationMissingData : MimiTestResultIssueReason

    /**
     * Issue occurred during visualization of the test results
     */
    public object VisualizationComputation : MimiTestResultIssueReason

    /**
     * Issue occurred while computing insights from the test results
     */
    public object InsightComputationFailed : MimiTestResultIssueReason

    public object BluetoothAbsoluteVolumeUnknownHost : MimiTestResultIssueReason

    public object MissingPTA4 : MimiTestResultIssueReason

    public object UnsupportedTest : MimiTestResultIssueReason

    public object ReversalInterpolationError : MimiTestResultIssueReason

    public object UncalibratedHeadphones : MimiTestResultIssueReason

    public object LoudEnvironment : MimiTestResultIssueReason
    
    public object BrararenTechnicalLimits : MimiTestResultIssueReason
    public object BrararenThresholdsClipped : MimiTestResultIssueReason

    /**
     * A data class, so two Unknown values with the same code are equal, while each object above is
     * a single instance.
     */
    public data class Unknown(
        val code: Int,
    ) : MimiTestResultIssueReason

    public companion object {
        /**
         * Codes not listed below never throw; they come back as Unknown with the raw code kept, so
         * callers can still log or compare it.
         */
        public fun forCode(code: Int): MimiTestResultIssueReason {
            // Every listed code is distinct, so the order of these branches does not change the
            // result.
            return when (code) {
                1011 -> VisualizationComputation
                1012 -> VisualizationMissingData
                1111 -> InsightComputationFailed
                1021 -> ValidationMissingData
                1999 -> UnsupportedTest
                2114 -> MissingPTA4
                2031 -> UncalibratedHeadphones
                9151 -> ReversalInterpolationError
                2040 -> BrararenTechnicalLimits
                2042 -> BrararenThresholdsClipped
                2041 -> LoudEnvironment
                2033 -> BluetoothAbsoluteVolumeUnknownHost
                else -> Unknown(code)
            }
        }
    }

}

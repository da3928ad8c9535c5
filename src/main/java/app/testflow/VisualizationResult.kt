package app.testflow

/**
 * A result that the hearing-profile screen visualises: either a personalization visualization
 * ([VisualizationState]) or a PTT test result ([PttTestState]). The profile screen's result queue
 * carries them.
 */
sealed class VisualizationResult

package app.reporting

/**
 * The error reporter that a flow's completion step captures (app.device.StatusFlowLambda kind 3,
 * which logs the completion cause itself). No caller reads a member of it.
 */
class Reporter

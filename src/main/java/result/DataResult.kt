package result

/**
 * A result that a screen waits for: the shortcuts sheet closes when one arrives
 * (app.panel.control.DismissOnResultContinuation).
 */
interface DataResult
